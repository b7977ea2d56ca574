package unnamed;

/** One show of an "if you like this" list. */
public interface IfYouLikeThisListItem extends ListItem {
}
