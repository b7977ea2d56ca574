/*
 * create() puts the collection id in field 238 and the content id in field 25.
 */
package com.torvatro.core.trio;

public class ContentLocatorCreate extends TrioObject {
	public static ContentLocatorCreate create(Id collectionId, Id contentId) {
		ContentLocatorCreate o = new ContentLocatorCreate();
		put(o, 238, collectionId);
		put(o, 25, contentId);
		return o;
	}
}
