package unnamed;

import haxe.lang.IHxObject;

/**
 * A preview of the wishlist a content item would create.
 */
public interface WishlistPreviewModel extends IHxObject {
}
