/*
 * Search record with type id 7198; create stores an empty Array in field 522, so that field is
 * present from the start.
 */
package com.torvatro.core.trio;

import haxe.root.Array;

public class UiTransitionSearch extends TrioObject {
	public static UiTransitionSearch create() {
		UiTransitionSearch o = new UiTransitionSearch();
		put(o, 522, new Array<Object>());
		return o;
	}
}
