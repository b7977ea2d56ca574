package unnamed;

import haxe.lang.IHxObject;

/**
 * The transcoders the user may choose from.
 */
public interface TranscoderChoice extends IHxObject {
}
