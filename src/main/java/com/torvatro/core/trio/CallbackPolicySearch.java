/*
 * create() returns a new CallbackPolicySearch with no fields set.
 */
package com.torvatro.core.trio;

public class CallbackPolicySearch extends TrioObject {
	public static CallbackPolicySearch create() {
		return new CallbackPolicySearch();
	}
}
