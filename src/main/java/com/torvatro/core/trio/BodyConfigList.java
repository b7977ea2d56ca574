package com.torvatro.core.trio;

import haxe.root.Array;

/** The answer to BodyConfigSearch: 2500 the BodyConfig records. */
public class BodyConfigList extends TrioObject implements ITrioObjectList {
	@Override
	public Array<Object> get_elements() {
		return elements(this, 2500);
	}
}
