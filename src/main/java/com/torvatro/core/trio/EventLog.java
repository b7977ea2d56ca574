/*
 * An event log record; create starts it with an empty array in field 1258.
 */
package com.torvatro.core.trio;

import haxe.root.Array;

public class EventLog extends TrioObject {
	public static EventLog create() {
		EventLog o = new EventLog();
		put(o, 1258, new Array<Object>());
		return o;
	}
}
