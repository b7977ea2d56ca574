/*
 * create() fills the body id (80), the collection id (238), an untyped objectIdAndType value (252)
 * and the EpisodeGuideViewType (254).
 */
package com.torvatro.core.trio;

public class CollectionActivityStore extends TrioObject {
	public static CollectionActivityStore create(Id bodyId, Id collectionId, Object objectIdAndType, EpisodeGuideViewType viewType) {
		CollectionActivityStore o = new CollectionActivityStore();
		put(o, 80, bodyId);
		put(o, 238, collectionId);
		put(o, 252, objectIdAndType);
		put(o, 254, viewType);
		return o;
	}
}
