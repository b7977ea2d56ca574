package unnamed;

import haxe.lang.IHxObject;

/** Told when a list model has count items ready from index on. */
public interface ListModelListener extends IHxObject {
	void onItemsReady(int index, int count);
}
