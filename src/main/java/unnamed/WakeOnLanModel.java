package unnamed;

import haxe.lang.IHxObject;

/**
 * Wakes a sleeping DVR on the home network by signing in to it locally.
 */
public interface WakeOnLanModel extends IHxObject {
	void start();

	boolean isDeviceWakeUpAttemptMade();

	void addDeviceWakeUpAttemptListener(WakeUpListener listener);

	void removeDeviceWakeUpAttemptListener(WakeUpListener listener);
}
