package unnamed;

/** One item of a browse list (a mix, a collection, an offer...). */
public interface BrowseListItem extends ListItem {
}
