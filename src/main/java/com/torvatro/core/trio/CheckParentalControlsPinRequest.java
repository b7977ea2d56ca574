/*
 * create() returns a new CheckParentalControlsPinRequest with no fields set.
 */
package com.torvatro.core.trio;

public class CheckParentalControlsPinRequest extends TrioObject {
	public static CheckParentalControlsPinRequest create() {
		return new CheckParentalControlsPinRequest();
	}
}
