package com.torvatro.core.trio;

import haxe.root.Array;

/** The answer to VideoProfileSearch: 2522 the VideoProfile records (2523 the StreamingDeviceType each is for). */
public class VideoProfileList extends TrioObject implements ITrioObjectList {
	@Override
	public Array<Object> get_elements() {
		return elements(this, 2522);
	}
}
