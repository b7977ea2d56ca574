package unnamed;

import haxe.lang.IHxObject;

/**
 * Follows whether the device is bound to the account, through its device-binding status query.
 */
public interface DeviceBindingStatusManager extends IHxObject {
	void destroyDeviceBindingStatusQuery();
}
