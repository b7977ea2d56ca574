/*
 * create() builds the search from a body id in field 80 and a collection id in field 238.
 */
package com.torvatro.core.trio;

public class CollectionActivitySearch extends TrioObject {
	public static CollectionActivitySearch create(Id bodyId, Id collectionId) {
		CollectionActivitySearch o = new CollectionActivitySearch();
		put(o, 80, bodyId);
		put(o, 238, collectionId);
		return o;
	}
}
