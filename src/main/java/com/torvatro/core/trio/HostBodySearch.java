/*
 * Builds a host body search whose field 521 starts as an empty array.
 */
package com.torvatro.core.trio;

import haxe.root.Array;

public class HostBodySearch extends TrioObject {
	public static HostBodySearch create() {
		HostBodySearch o = new HostBodySearch();
		put(o, 521, new Array<Object>());
		return o;
	}
}
