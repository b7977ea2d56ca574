package unnamed;

import haxe.lang.IHxObject;

/**
 * One item of the video-on-demand catalogue: a folder of more items, or an offering.
 */
public interface VodBrowseListItemModel extends IHxObject {
	String getTitle();

	boolean isFolder();

	/** The user chose this item. */
	void onItemSelected();
}
