package unnamed;

import com.torvatro.core.trio.IWishlistFields;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.WishlistStore;

/** Builds the request that stores a wishlist on a DVR. */
public class WishlistStoreFactory {
	/** The store carries a copy of every field of the wishlist, and 80 the body. */
	public static WishlistStore createWishListStore(Id bodyId, IWishlistFields wishlist) {
		WishlistStore store = new WishlistStore();
		if (wishlist != null) {
			WishlistUtil.copyFields((TrioObject) wishlist, store);
		}
		return BookmarkRequests.set(store, 80, bodyId);
	}
}
