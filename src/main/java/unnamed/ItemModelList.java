package unnamed;

import haxe.lang.IHxObject;

/**
 * Provides ItemModels to visualize itself in a list.
 */
public interface ItemModelList extends IHxObject {

	/**
	 * This is used to get the count of items in the list.
	 * @return the count of items in the list.
	 */
	int getItemCount();

    /**
     * Gets an item model by its position in the list.
     * @param	position the position of the item in the list
     * @return ItemModel the corresponding item model.
     */
	ItemModel getItemModel(int position);
}
