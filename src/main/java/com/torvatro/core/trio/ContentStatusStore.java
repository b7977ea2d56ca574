/*
 * create() stores only the given content id, in field 25.
 */
package com.torvatro.core.trio;

public class ContentStatusStore extends TrioObject {
	public static ContentStatusStore create(Id contentId) {
		ContentStatusStore o = new ContentStatusStore();
		put(o, 25, contentId);
		return o;
	}
}
