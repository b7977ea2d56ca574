/*
 * Request record with type id 7160; create stores bodyId in field 80.
 */
package com.torvatro.core.trio;

public class SoftClientCertGet extends TrioObject {
	public static SoftClientCertGet create(Id bodyId) {
		SoftClientCertGet o = new SoftClientCertGet();
		put(o, 80, bodyId);
		return o;
	}
}
