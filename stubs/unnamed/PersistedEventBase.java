// Stand-in for a piece of the data-transport runtime bundled in the app (not served here): an event kept in the runtime's store, with its id.
package unnamed;

abstract class PersistedEventBase {
	abstract long getId();

	abstract TransportContext getTransportContext();

	abstract Event getEvent();
}
