/*
 * A rating value list; create seeds field 1902 with an empty array, which get_elements then reads.
 */
package com.torvatro.core.trio;

import haxe.root.Array;

public class RatingValueList extends TrioObject implements ITrioObjectList {
	public static RatingValueList create() {
		RatingValueList o = new RatingValueList();
		put(o, 1902, new Array<Object>());
		return o;
	}

	@Override
	public Array<Object> get_elements() {
		return elements(this, 1902);
	}
}
