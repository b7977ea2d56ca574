package unnamed;

import haxe.lang.IHxObject;

/**
 * The options of playing a show on this device.
 */
public interface PlayOnDeviceOptions extends IHxObject {
}
