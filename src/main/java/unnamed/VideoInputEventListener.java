package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears the video input events of a player.
 */
public interface VideoInputEventListener extends IHxObject {
}
