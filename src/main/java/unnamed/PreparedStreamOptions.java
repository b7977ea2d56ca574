package unnamed;

import haxe.lang.IHxObject;

/**
 * The options a stream was prepared with.
 */
public interface PreparedStreamOptions extends IHxObject {
}
