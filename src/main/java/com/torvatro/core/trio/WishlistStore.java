package com.torvatro.core.trio;

/**
 * Stores a wishlist on a DVR: 80 the body and the wishlist's own fields (161 title, 781 titled by
 * user, 9312 its id once stored). The answer is the stored Wishlist.
 */
public class WishlistStore extends TrioObject {
}
