/*
 * Builds a store request that pairs the body id in 80 with a collection id in 238.
 */
package com.torvatro.core.trio;

public class RecentActivityItemStore extends TrioObject {
	public static RecentActivityItemStore create(Id bodyId, Id collectionId) {
		RecentActivityItemStore o = new RecentActivityItemStore();
		put(o, 80, bodyId);
		put(o, 238, collectionId);
		return o;
	}
}
