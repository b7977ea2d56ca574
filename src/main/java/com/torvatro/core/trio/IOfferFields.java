/*
 * Default offer accessors, each casting the record to TrioObject and reading, testing or writing
 * one field number. Reads come in three forms: get_ returns the stored value, has tests for the
 * field, and OrDefault takes the caller's fallback. A caller that needs to tell a missing field
 * from a present one uses has before get_. Offer and Recording both implement this alongside
 * IContentFields.
 */
package com.torvatro.core.trio;

import haxe.lang.Runtime;
import haxe.root.Date;

/**
 * Offer fields of a Trio record: offer id 153, channel 133, start time 248, adult 311, cc 408,
 * audio description 543, sign language 544, 3D 548, repeat 563, transport type 572, partner offer
 * id 9001, screen format 9002, available end time 9003.
 */
public interface IOfferFields extends ITrioObject {
	default Id getOfferIdOrDefault(Id fallback) {
		return (Id) TrioObject.fieldOr((TrioObject) this, 153, fallback);
	}

	/**
	 * Goes through Runtime.toString rather than a cast, so a non-string value in 9001 becomes text
	 * instead of throwing ClassCastException.
	 */
	default String get_partnerOfferId() {
		return Runtime.toString(TrioObject.field((TrioObject) this, 9001));
	}

	default boolean hasPartnerOfferId() {
		return TrioObject.has((TrioObject) this, 9001);
	}

	default Channel get_channel() {
		return (Channel) TrioObject.field((TrioObject) this, 133);
	}

	default boolean hasChannel() {
		return TrioObject.has((TrioObject) this, 133);
	}

	/**
	 * This is the only setter in the interface; it hands back whatever put returns, typed as
	 * Channel.
	 */
	default Channel set_channel(Channel channel) {
		return TrioObject.put((TrioObject) this, 133, channel);
	}

	default Channel getChannelOrDefault(Channel fallback) {
		return (Channel) TrioObject.fieldOr((TrioObject) this, 133, fallback);
	}

	default ScreenFormat get_screenFormat() {
		return (ScreenFormat) TrioObject.field((TrioObject) this, 9002);
	}

	default boolean hasScreenFormat() {
		return TrioObject.has((TrioObject) this, 9002);
	}

	default Date get_startTime() {
		return (Date) TrioObject.field((TrioObject) this, 248);
	}

	default boolean hasStartTime() {
		return TrioObject.has((TrioObject) this, 248);
	}

	default Date getAvailableEndTimeOrDefault(Date fallback) {
		return (Date) TrioObject.fieldOr((TrioObject) this, 9003, fallback);
	}

	/**
	 * Runtime.toBool yields a primitive, so an absent field and a stored false may read alike;
	 * hasIsAdult tells them apart.
	 */
	default boolean get_isAdult() {
		return Runtime.toBool(TrioObject.field((TrioObject) this, 311));
	}

	default boolean hasIsAdult() {
		return TrioObject.has((TrioObject) this, 311);
	}

	/**
	 * The Boolean is boxed so a caller can pass null as the fallback, and a non-Boolean stored
	 * under 408 makes the cast throw.
	 */
	default Boolean getCcOrDefault(Boolean fallback) {
		return (Boolean) TrioObject.fieldOr((TrioObject) this, 408, fallback);
	}

	/**
	 * Uses the same boxed-fallback pattern as getCcOrDefault, applied to field 543.
	 */
	default Boolean getHasAudioDescriptionOrDefault(Boolean fallback) {
		return (Boolean) TrioObject.fieldOr((TrioObject) this, 543, fallback);
	}

	default Boolean getHasSignLanguageOrDefault(Boolean fallback) {
		return (Boolean) TrioObject.fieldOr((TrioObject) this, 544, fallback);
	}

	default Boolean getIsThreeDOrDefault(Boolean fallback) {
		return (Boolean) TrioObject.fieldOr((TrioObject) this, 548, fallback);
	}

	default Boolean getRepeatOrDefault(Boolean fallback) {
		return (Boolean) TrioObject.fieldOr((TrioObject) this, 563, fallback);
	}

	default OfferTransportType get_transportType() {
		return (OfferTransportType) TrioObject.field((TrioObject) this, 572);
	}

	default boolean hasTransportType() {
		return TrioObject.has((TrioObject) this, 572);
	}

	/**
	 * This is the fallback counterpart of get_transportType for field 572, for callers that skip
	 * hasTransportType.
	 */
	default OfferTransportType getTransportTypeOrDefault(OfferTransportType fallback) {
		return (OfferTransportType) TrioObject.fieldOr((TrioObject) this, 572, fallback);
	}
}
