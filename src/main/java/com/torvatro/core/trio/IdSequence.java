/*
 * Builds an id sequence flagged as bottom (10) and top (11), with field 668 starting as an empty
 * array.
 */
package com.torvatro.core.trio;

import haxe.root.Array;

public class IdSequence extends TrioObject {
	public static IdSequence create(boolean isBottom, boolean isTop) {
		IdSequence o = new IdSequence();
		put(o, 10, isBottom);
		put(o, 11, isTop);
		put(o, 668, new Array<Object>());
		return o;
	}
}
