package unnamed;

/** The selection of recent activity items to delete. */
public interface RecentActivityDeletionDelegate extends SelectionDelegate {
	void destroy();
}
