/*
 * A partner info list whose elements come from field 40.
 */
package com.torvatro.core.trio;

import haxe.root.Array;

public class PartnerInfoList extends TrioObject implements ITrioObjectList {
	@Override
	public Array<Object> get_elements() {
		return elements(this, 40);
	}
}
