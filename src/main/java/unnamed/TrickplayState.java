package unnamed;

import haxe.lang.IHxObject;

/** The trickplay the player is in, reported to the streaming session. */
public interface TrickplayState extends IHxObject {
}
