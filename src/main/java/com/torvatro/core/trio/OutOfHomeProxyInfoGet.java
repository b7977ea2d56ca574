package com.torvatro.core.trio;

/** Asks for a body's out-of-home streaming proxy: 80 body id; answered by OutOfHomeStreamingProxyInfo. */
public class OutOfHomeProxyInfoGet extends TrioObject {
	public static OutOfHomeProxyInfoGet create() {
		return new OutOfHomeProxyInfoGet();
	}
}
