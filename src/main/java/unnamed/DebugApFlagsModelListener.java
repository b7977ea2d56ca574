package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears the debug feature flags kept for a device (DeviceCapabilities.getDebugApFlagsModelListener).
 */
public interface DebugApFlagsModelListener extends IHxObject {
}
