package unnamed;

import haxe.lang.IHxObject;

/**
 * A group of a wishlist's search terms.
 */
public interface WishlistSearchTermGroup extends IHxObject {
	int getCount();

	WishlistSearchTerm getWishlistSearchTermItem(int index);
}
