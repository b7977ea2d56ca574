package unnamed;

import haxe.lang.IHxObject;

/**
 * A stream prepared for playing.
 */
public interface PreparedStream extends IHxObject {
}
