/*
 * create() pairs a domain, stored in field 9010, with its token, stored in field 9011.
 */
package com.torvatro.core.trio;

public class DomainToken extends TrioObject {
	public static DomainToken create(String domain, String token) {
		DomainToken o = new DomainToken();
		put(o, 9010, domain);
		put(o, 9011, token);
		return o;
	}
}
