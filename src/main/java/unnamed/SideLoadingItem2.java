package unnamed;

/** A row of the downloads list. */
public interface SideLoadingItem2 extends ListItem {
}
