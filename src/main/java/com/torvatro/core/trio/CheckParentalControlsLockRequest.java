/*
 * create() builds a request that holds only the given CheckParentalControlsLockRequestType, in
 * field 9007.
 */
package com.torvatro.core.trio;

public class CheckParentalControlsLockRequest extends TrioObject {
	public static CheckParentalControlsLockRequest create(CheckParentalControlsLockRequestType type) {
		CheckParentalControlsLockRequest o = new CheckParentalControlsLockRequest();
		put(o, 9007, type);
		return o;
	}
}
