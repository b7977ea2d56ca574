package unnamed;

/**
 * Hears that a folder of the video-on-demand catalogue was chosen.
 */
public interface FolderSelectionListener {
	void onFolderSelected(VodBrowseListModel browseModel);
}
