package unnamed;

import haxe.lang.IHxObject;

/** The editor of a wishlist's title, that a rename shows (ScheduleFlowListener.onWishlistEditor). */
public interface WishlistEditor extends IHxObject {
}
