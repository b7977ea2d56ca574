package unnamed;

/**
 * A cloud-core request; its context sends it once setup is complete.
 */
public interface CloudCoreTask extends TaskHandle {
	boolean wasRequestSent();

	void sendRequest();
}
