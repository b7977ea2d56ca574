/*
 * create() sets field 25 to a new, empty Array instead of a single id.
 */
package com.torvatro.core.trio;

import haxe.root.Array;

public class ContentSearch extends TrioObject {
	public static ContentSearch create() {
		ContentSearch o = new ContentSearch();
		put(o, 25, new Array<Object>());
		return o;
	}
}
