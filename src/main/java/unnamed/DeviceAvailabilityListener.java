package unnamed;

import haxe.lang.IHxObject;

/**
 * Told when the device's default host can no longer be reached.
 */
public interface DeviceAvailabilityListener extends IHxObject {
	void onDeviceUnavailable();
}
