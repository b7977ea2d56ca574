/*
 * Adds content accessors on top of the collection ones, using the same cast-to-TrioObject pattern.
 * Offer and Recording take both sets through this interface alongside IOfferFields, and
 * MyShowsItem takes it alone.
 */
package com.torvatro.core.trio;

import haxe.root.Date;

/** Content fields of a Trio record: content id 25, title 161, original air date 329, partner content id 9005. */
public interface IContentFields extends ICollectionFields {
	default Id get_contentId() {
		return (Id) TrioObject.field((TrioObject) this, 25);
	}

	default boolean hasContentId() {
		return TrioObject.has((TrioObject) this, 25);
	}

	default Id getContentIdOrDefault(Id fallback) {
		return (Id) TrioObject.fieldOr((TrioObject) this, 25, fallback);
	}

	/**
	 * This is a direct String cast, unlike get_partnerOfferId in IOfferFields, so a non-string
	 * value under 161 throws instead of being converted.
	 */
	default String getTitleOrDefault(String fallback) {
		return (String) TrioObject.fieldOr((TrioObject) this, 161, fallback);
	}

	/**
	 * Check hasOriginalAirdate first when an absent air date must be told apart from one that is
	 * present.
	 */
	default Date get_originalAirdate() {
		return (Date) TrioObject.field((TrioObject) this, 329);
	}

	default boolean hasOriginalAirdate() {
		return TrioObject.has((TrioObject) this, 329);
	}

	default String getPartnerContentIdOrDefault(String fallback) {
		return (String) TrioObject.fieldOr((TrioObject) this, 9005, fallback);
	}
}
