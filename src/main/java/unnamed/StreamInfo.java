package unnamed;

import haxe.lang.IHxObject;

/**
 * A stream that is ready to play.
 */
public interface StreamInfo extends IHxObject {
}
