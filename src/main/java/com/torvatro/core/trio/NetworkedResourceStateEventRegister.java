/*
 * A registration request for networked resource state events; create sets no fields.
 */
package com.torvatro.core.trio;

public class NetworkedResourceStateEventRegister extends TrioObject {
	public static NetworkedResourceStateEventRegister create() {
		return new NetworkedResourceStateEventRegister();
	}
}
