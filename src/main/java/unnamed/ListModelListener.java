package unnamed;

import haxe.lang.IHxObject;

/** Told when a list model has count items ready from index on. */
public interface ListModelListener extends IHxObject {
	void onItemsReady(int index, int count);

	/** The ids of the list are known (its size), before the items' data arrive. */
	default void onIdsReady() {
	}

	/** The list has no items. */
	default void onEmptyList() {
	}

	/** The list's size changed. */
	default void onSizeChanged() {
	}

	/** Items were removed from the list. */
	default void onItemsDeleted(int index, int count) {
	}
}
