/*
 * A rating type list; create seeds field 1901 with an empty array, which get_elements then reads.
 */
package com.torvatro.core.trio;

import haxe.root.Array;

public class RatingTypeList extends TrioObject implements ITrioObjectList {
	public static RatingTypeList create() {
		RatingTypeList o = new RatingTypeList();
		put(o, 1901, new Array<Object>());
		return o;
	}

	@Override
	public Array<Object> get_elements() {
		return elements(this, 1901);
	}
}
