package unnamed;

/**
 * The items of one level of the video-on-demand catalogue: folders and offerings.
 */
public interface VodBrowseListModel extends ListModel {
	/** The item at the index; null while it loads. */
	VodBrowseListItemModel getVodBrowseListItemModel(int index, boolean prefetch);
}
