/*
 * create() returns a new Channel with no fields set.
 */
package com.torvatro.core.trio;

public class Channel extends TrioObject {
	public static Channel create() {
		return new Channel();
	}
}
