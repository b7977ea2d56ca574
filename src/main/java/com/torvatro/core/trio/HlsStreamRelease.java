/*
 * An HLS stream release request; create returns it with no fields set.
 */
package com.torvatro.core.trio;

public class HlsStreamRelease extends TrioObject {
	public static HlsStreamRelease create() {
		return new HlsStreamRelease();
	}
}
