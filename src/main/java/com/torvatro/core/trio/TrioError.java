/*
 * Error record with type id 7181; create stores the code in field 1003 and the text in field 1004.
 */
package com.torvatro.core.trio;

public class TrioError extends TrioObject {
	public static TrioError create(ErrorCode code, String text) {
		TrioError o = new TrioError();
		put(o, 1003, code);
		put(o, 1004, text);
		return o;
	}
}
