/*
 * Builds linear viewable content tagged with its LinearViewableContentType in field 9015.
 */
package com.torvatro.core.trio;

public class LinearViewableContent extends TrioObject {
	public static LinearViewableContent create(LinearViewableContentType type) {
		LinearViewableContent o = new LinearViewableContent();
		put(o, 9015, type);
		return o;
	}
}
