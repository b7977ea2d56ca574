package unnamed;

import haxe.lang.IHxObject;

/**
 * The rows of a conflict list, as a scheduling prompt shows them.
 */
public interface ConflictListModel extends IHxObject {
	int getCount();

	ConflictItem getConflictItem(int index);
}
