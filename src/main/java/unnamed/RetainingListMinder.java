package unnamed;

import haxe.root.Array;

/**
 * A list minder that keeps the ids of the results it replaces, so that the items still shown can
 * be matched with the new results.
 */
public interface RetainingListMinder extends ListMinder {
	void setOldIds(Array<Object> ids);
}
