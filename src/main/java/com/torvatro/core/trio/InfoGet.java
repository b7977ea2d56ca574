/*
 * An info request; create returns it with no fields set.
 */
package com.torvatro.core.trio;

public class InfoGet extends TrioObject {
	public static InfoGet create() {
		return new InfoGet();
	}
}
