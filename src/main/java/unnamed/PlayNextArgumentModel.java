package unnamed;

import haxe.lang.IHxObject;

/**
 * A screen argument that says what list an item was played from, so the player can offer what to
 * play next.
 */
public interface PlayNextArgumentModel extends IHxObject {
	CollectionActivityParams getPlayNextArguments();
}
