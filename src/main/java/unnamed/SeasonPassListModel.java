package unnamed;

import haxe.lang.IHxObject;

/**
 * The DVR's season passes (OnePasses), in priority order.
 */
public interface SeasonPassListModel extends IHxObject, ListModel {
	/** Whether the user may change the order. */
	boolean isReorderable();

	SeasonPassListItem getSeasonPassListItem(int index, boolean prefetch);
}
