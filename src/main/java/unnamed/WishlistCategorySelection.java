package unnamed;

import haxe.lang.IHxObject;

/**
 * The categories selected for a wishlist.
 */
public interface WishlistCategorySelection extends IHxObject {
	int getSelectedCategoriesCount();

	String getSelectedCategoryLabel(int index);
}
