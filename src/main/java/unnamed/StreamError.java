package unnamed;

import haxe.lang.IHxObject;

/**
 * An error of a stream.
 */
public interface StreamError extends IHxObject {
}
