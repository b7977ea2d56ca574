package unnamed;

import haxe.lang.IHxObject;

/**
 * A transcoder found for streaming.
 */
public interface TranscoderInfo extends IHxObject {
}
