package unnamed;

import haxe.lang.IHxObject;

/**
 * Makes the rows of conflict lists; ConflictItemListBuilder is handed one.
 */
public interface ConflictItemCreator extends IHxObject {
}
