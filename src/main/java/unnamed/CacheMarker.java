package unnamed;

import haxe.lang.IHxObject;

/**
 * Marker interface with no members of its own.
 */
public interface CacheMarker extends IHxObject {
}
