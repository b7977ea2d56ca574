/*
 * A mind locale record; create returns it with no fields set.
 */
package com.torvatro.core.trio;

public class MindLocale extends TrioObject {
	public static MindLocale create() {
		return new MindLocale();
	}
}
