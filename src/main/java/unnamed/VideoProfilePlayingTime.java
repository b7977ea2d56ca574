package unnamed;

import haxe.lang.IHxObject;

/**
 * How long one video profile played.
 */
public interface VideoProfilePlayingTime extends IHxObject {
}
