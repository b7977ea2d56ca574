/*
 * Builds an offer search with empty arrays already in fields 67, 238, 522 and 685.
 */
package com.torvatro.core.trio;

import haxe.root.Array;

public class OfferSearch extends TrioObject {
	public static OfferSearch create() {
		OfferSearch o = new OfferSearch();
		put(o, 67, new Array<Object>());
		put(o, 238, new Array<Object>());
		put(o, 522, new Array<Object>());
		put(o, 685, new Array<Object>());
		return o;
	}
}
