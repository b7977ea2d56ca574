/*
 * get_elements() returns the list's elements read by elements(this, 829), from field 829.
 */
package com.torvatro.core.trio;

import haxe.root.Array;

public class AuthenticationConfigurationList extends TrioObject implements ITrioObjectList {
	@Override
	public Array<Object> get_elements() {
		return elements(this, 829);
	}
}
