package unnamed;

import haxe.lang.IHxObject;

/** The list of the user's recent activity (what was watched and recorded), with its selection. */
public interface RecentActivityListModel extends IHxObject, ListModel {
	RecentActivityListItem getRecentActivityListItem(int index, boolean prefetch);

	SelectionDelegate getSelectionDelegate();

	void setSelectionDelegate(SelectionDelegate selectionDelegate);
}
