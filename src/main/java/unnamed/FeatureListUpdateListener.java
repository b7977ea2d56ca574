package unnamed;

import haxe.lang.IHxObject;

/**
 * Registers with the sign-in manager for feature list updates.
 */
public interface FeatureListUpdateListener extends IHxObject {
}
