/*
 * A rating advisory list; create puts an empty array in field 1890, the same field get_elements
 * reads.
 */
package com.torvatro.core.trio;

import haxe.root.Array;

public class RatingAdvisoryList extends TrioObject implements ITrioObjectList {
	public static RatingAdvisoryList create() {
		RatingAdvisoryList o = new RatingAdvisoryList();
		put(o, 1890, new Array<Object>());
		return o;
	}

	@Override
	public Array<Object> get_elements() {
		return elements(this, 1890);
	}
}
