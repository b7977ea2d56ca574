package com.torvatro.core.trio;

import haxe.root.Array;

/** A Trio list response: its elements, taken from the list's element field. */
public interface ITrioObjectList extends ITrioObject {
	Array<Object> get_elements();
}
