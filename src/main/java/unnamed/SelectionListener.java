package unnamed;

import haxe.lang.IHxObject;

/** Told how many items a list's selection holds, each time it changes. */
public interface SelectionListener extends IHxObject {
	void onSelectionCount(int count);

	/** Told that the item at the position was chosen; the flag says whether the user chose it. */
	default void onSelectionChanged(int position, boolean userInitiated) {
	}
}
