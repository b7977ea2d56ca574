/*
 * Builds service connection info that carries a ServiceCallStatus in field 9023.
 */
package com.torvatro.core.trio;

public class ServiceConnectionInfo extends TrioObject {
	public static ServiceConnectionInfo create(ServiceCallStatus status) {
		ServiceConnectionInfo o = new ServiceConnectionInfo();
		put(o, 9023, status);
		return o;
	}
}
