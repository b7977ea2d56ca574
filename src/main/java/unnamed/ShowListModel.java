package unnamed;

import haxe.lang.IHxObject;

/**
 * The list of shows a My Shows folder holds (also reached as MyShowsListModel).
 */
public interface ShowListModel extends IHxObject, ListModel {
	ShowListItem getMyShowsListItem(int index, boolean prefetch);

	/** Whether the list is a special folder (not a show's episodes). */
	boolean isSpecialFolder();
}
