/*
 * A recording list; create seeds field 143 with an empty array, the same field get_elements reads.
 */
package com.torvatro.core.trio;

import haxe.root.Array;

public class RecordingList extends TrioObject implements ITrioObjectList {
	public static RecordingList create() {
		RecordingList o = new RecordingList();
		put(o, 143, new Array<Object>());
		return o;
	}

	@Override
	public Array<Object> get_elements() {
		return elements(this, 143);
	}
}
