/*
 * A wishlist object that exposes its fields through IWishlistFields.
 */
package com.torvatro.core.trio;

public class Wishlist extends TrioObject implements IWishlistFields {
}
