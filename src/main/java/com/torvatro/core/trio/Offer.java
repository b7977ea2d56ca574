/*
 * An offer record exposing both offer and content accessors; create returns it empty.
 */
package com.torvatro.core.trio;

public class Offer extends TrioObject implements IOfferFields, IContentFields {
	public static Offer create() {
		return new Offer();
	}
}
