package unnamed;

import haxe.lang.IHxObject;

/**
 * The runtime values of the mobile app, for a partner build and platform.
 */
public interface MobileRuntimeValues extends IHxObject {
}
