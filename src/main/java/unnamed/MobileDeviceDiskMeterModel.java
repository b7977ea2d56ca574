package unnamed;

import haxe.lang.IHxObject;

/**
 * The disk space meter of the mobile device.
 */
public interface MobileDeviceDiskMeterModel extends IHxObject {
}
