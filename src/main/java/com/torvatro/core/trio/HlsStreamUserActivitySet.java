/*
 * Builds a request that marks user activity on one HLS session, whose id is put in field 409.
 */
package com.torvatro.core.trio;

public class HlsStreamUserActivitySet extends TrioObject {
	public static HlsStreamUserActivitySet create(Id hlsSessionId) {
		HlsStreamUserActivitySet o = new HlsStreamUserActivitySet();
		put(o, 409, hlsSessionId);
		return o;
	}
}
