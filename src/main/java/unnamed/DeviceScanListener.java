package unnamed;

import haxe.lang.IHxObject;

/**
 * Told when the current device has been found on the LAN, so it can now be reached locally.
 */
public interface DeviceScanListener extends IHxObject {
	void deviceChangeToLocal();
}
