package unnamed;

import com.torvatro.core.trio.IWishlistFields;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.Wishlist;

import haxe.lang.Iter;

/** Copies wishlists' fields. */
public class WishlistUtil {
	/** The stored wishlist's fields replace the local copy's (its id among them). */
	public static void copyWishList(Wishlist from, IWishlistFields to) {
		if (from != null && to != null) {
			copyFields(from, (TrioObject) to);
		}
	}

	/** Every field of from is set on to (records are copied, not shared). */
	static void copyFields(TrioObject from, TrioObject to) {
		TrioObject copy = from.clone();
		for (Iter<Integer> it = copy.mFields.keys(); it.hasNext(); ) {
			int id = it.next();
			Object value = copy.mFields.get(id);
			to.mDescriptor.auditSetValue(id, value);
			to.mFields.set(id, value);
		}
	}
}
