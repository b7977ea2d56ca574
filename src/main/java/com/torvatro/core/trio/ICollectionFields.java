/*
 * Default accessors that let a Trio record read its collection fields by casting itself to
 * TrioObject and passing a field number. An implementer that is not a TrioObject throws
 * ClassCastException on the first call. The plain getters return the stored value cast to its
 * type, the has methods test for the field first, and the OrDefault methods take a fallback from
 * the caller.
 */
package com.torvatro.core.trio;

import haxe.root.Array;

/** Collection fields of a Trio record: collection id 238, partner id 39, categories 9004, episode guide type 9006. */
public interface ICollectionFields extends ITrioObject {
	default Id get_collectionId() {
		return (Id) TrioObject.field((TrioObject) this, 238);
	}

	default boolean hasCollectionId() {
		return TrioObject.has((TrioObject) this, 238);
	}

	default Id getCollectionIdOrDefault(Id fallback) {
		return (Id) TrioObject.fieldOr((TrioObject) this, 238, fallback);
	}

	default Id getPartnerIdOrDefault(Id fallback) {
		return (Id) TrioObject.fieldOr((TrioObject) this, 39, fallback);
	}

	/**
	 * The unchecked cast leaves the element types unchecked, so callers must cast each category
	 * element themselves.
	 */
	@SuppressWarnings("unchecked")
	default Array<Object> get_category() {
		return (Array<Object>) TrioObject.field((TrioObject) this, 9004);
	}

	/**
	 * A value of another type stored under 9006 makes this cast throw rather than fall back.
	 */
	default EpisodeGuideType getEpisodeGuideTypeOrDefault(EpisodeGuideType fallback) {
		return (EpisodeGuideType) TrioObject.fieldOr((TrioObject) this, 9006, fallback);
	}
}
