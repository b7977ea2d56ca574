// Stand-in for a piece of the measurement SDK bundled in the app (not served here): the service that answers the client's event-id and app-id requests into a record.
package unnamed;

public interface EventIdGenerator {
	void generateEventId(EventRecord record);

	void getGmpAppId(EventRecord record);
}
