package unnamed;

/**
 * Indexed source of ListItem values, sized by getCount.
 */
public interface ItemSource {
	/**
	* Returns the item at the given index.
	*/
	public ListItem getItem(int index);
	/**
	* Returns the number of items.
	*/
	public int getCount();
}
