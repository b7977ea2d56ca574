/*
 * create() builds a response from a lock duration, stored in field 9008, and a violation flag,
 * stored in field 9009.
 */
package com.torvatro.core.trio;

public class CheckParentalControlsLockResponse extends TrioObject {
	public static CheckParentalControlsLockResponse create(long lockDuration, boolean violation) {
		CheckParentalControlsLockResponse o = new CheckParentalControlsLockResponse();
		put(o, 9008, lockDuration);
		put(o, 9009, violation);
		return o;
	}
}
