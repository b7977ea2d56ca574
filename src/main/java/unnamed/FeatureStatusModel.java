package unnamed;

import haxe.lang.IHxObject;

/**
 * The features the service has turned on for the body (cloud recording, start-over/catch-up).
 */
public interface FeatureStatusModel extends IHxObject {
	void start();

	void stop();

	boolean isReady();

	void addListener(ModelListener3 listener);

	void removeListener(ModelListener3 listener);

	boolean isCloudRecordingSupported();

	boolean isClientSocuSupported();
}
