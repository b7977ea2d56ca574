package com.torvatro.core.trio;

import haxe.lang.Runtime;

/**
 * get_value() converts field 9040 to an int through Runtime.toInt.
 */
public class Currency extends TrioObject {
	public int get_value() {
		return Runtime.toInt(field(this, 9040));
	}
}
