/*
 * A registration request for service state events; create sets no fields.
 */
package com.torvatro.core.trio;

public class ServiceStateEventRegister extends TrioObject {
	public static ServiceStateEventRegister create() {
		return new ServiceStateEventRegister();
	}
}
