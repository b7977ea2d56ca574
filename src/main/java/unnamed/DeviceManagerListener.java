package unnamed;

import haxe.lang.IHxObject;

/**
 * Told by the device manager once it has built the devices of the signed-in account.
 */
public interface DeviceManagerListener extends IHxObject {
	void onUserAccountDevicesCreated();
}
