package unnamed;

/**
 * The download list's gate for row actions: whether a row may act now, and the note that a row
 * started one (so other rows wait).
 */
public interface DownloadActions {
	boolean isActionAllowed();

	void onItemActionStarted(int orderableItemUniqueId);
}
