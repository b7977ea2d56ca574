package unnamed;

import haxe.lang.IHxObject;

/**
 * Callback signalled when a device wake-up attempt completes; it carries no result.
 */
public interface WakeUpListener extends IHxObject {
	void onDeviceWakeUpAttemptComplete();
}
