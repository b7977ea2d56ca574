package unnamed;

import haxe.root.Array;

/**
 * Helpers for list minders.
 */
public class MinderUtils {
	/** Gives a retaining minder the ids of the results it replaces. */
	public static void setOldIds(RetainingListMinder minder, Array<Object> ids) {
		minder.setOldIds(ids);
	}
}
