package com.torvatro.core.trio;

import haxe.root.Array;

/** The body's pending UI cache update messages: 2530 the UiCacheUpdateMessage records (2531 each one's UpdateMessageType). */
public class UiCacheUpdateMessageList extends TrioObject implements ITrioObjectList {
	@Override
	public Array<Object> get_elements() {
		return elements(this, 2530);
	}
}
