package unnamed;

/** One item of the recent activity list. */
public interface RecentActivityListItem extends ListItem {
}
