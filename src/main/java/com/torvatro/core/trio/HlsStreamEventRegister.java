/*
 * An HLS stream event registration request; create returns it with no fields set.
 */
package com.torvatro.core.trio;

public class HlsStreamEventRegister extends TrioObject {
	public static HlsStreamEventRegister create() {
		return new HlsStreamEventRegister();
	}
}
