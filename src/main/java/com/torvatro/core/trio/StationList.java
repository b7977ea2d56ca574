/*
 * Station list record with type id 7162; get_elements returns field 2112, or a new empty Array
 * when that field is unset.
 */
package com.torvatro.core.trio;

import haxe.root.Array;

public class StationList extends TrioObject implements ITrioObjectList {
	public static StationList create() {
		return new StationList();
	}

	@Override
	public Array<Object> get_elements() {
		return elements(this, 2112);
	}
}
