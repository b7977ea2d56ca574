/*
 * An offer list whose elements live in field 1320; the no-argument constructor leaves that field
 * unset.
 */
package com.torvatro.core.trio;

import haxe.root.Array;

public class OfferList extends TrioObject implements ITrioObjectList {
	public OfferList() {
	}

	/** A list of these offers (1320). */
	public OfferList(Array<Offer> offers) {
		put(this, 1320, offers);
	}

	@Override
	public Array<Object> get_elements() {
		return elements(this, 1320);
	}
}
