/*
 * create() returns an empty list; get_elements() reads its elements through elements(this, 133).
 */
package com.torvatro.core.trio;

import haxe.root.Array;

public class ChannelList extends TrioObject implements ITrioObjectList {
	public static ChannelList create() {
		return new ChannelList();
	}

	@Override
	public Array<Object> get_elements() {
		return elements(this, 133);
	}
}
