/*
 * A fixed conflict list over an array of rows built once. A null array is replaced by an empty
 * one, so getCount returns 0 instead of failing.
 */
package unnamed;

import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * A conflict list over rows built once by ConflictItemListBuilder.
 */
public class ConflictListModelImpl extends HxObject implements ConflictListModel {
	public Array<ConflictItem> mItems;

	public ConflictListModelImpl(Array<ConflictItem> items) {
		this.mItems = items != null ? items : new Array<ConflictItem>();
	}

	@Override
	public int getCount() {
		return this.mItems.length;
	}

	@Override
	public ConflictItem getConflictItem(int index) {
		return this.mItems.__get(index);
	}
}
