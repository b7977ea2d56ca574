package com.torvatro.core.trio;

/** Wishlist fields of a Trio record: title 161, titled by user 781. */
public interface IWishlistFields extends ITrioObject {
	default String set_title(String title) {
		return TrioObject.put((TrioObject) this, 161, title);
	}

	default boolean set_titledByUser(boolean titledByUser) {
		TrioObject.put((TrioObject) this, 781, titledByUser);
		return titledByUser;
	}
}
