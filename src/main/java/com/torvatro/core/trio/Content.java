/*
 * Implements IContentFields; create() returns a new Content with no fields set.
 */
package com.torvatro.core.trio;

public class Content extends TrioObject implements IContentFields {
	public static Content create() {
		return new Content();
	}
}
