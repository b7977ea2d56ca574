/*
 * Builds an unsubscribe request from a body id and a subscription id.
 */
package com.torvatro.core.trio;

public class Unsubscribe extends TrioObject {
	public static Unsubscribe create(Id bodyId, Id subscriptionId) {
		Unsubscribe o = new Unsubscribe();
		put(o, 80, bodyId);
		put(o, 159, subscriptionId);
		return o;
	}
}
