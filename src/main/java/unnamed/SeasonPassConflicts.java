/*
 * The constructor sorts the offers of one conflict answer into nine lists, each picked by a set of
 * labels and by whether the offer belongs to the season pass. The getters then only hand back
 * those stored lists. Each list is a new array built once, so it does not follow later changes to
 * the ConflictOffers.
 */
package unnamed;

import com.torvatro.core.trio.SubscriptionConflicts;
import com.torvatro.shared.record.ConflictOfferLabel;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * A season pass's conflicts, split once by label and by whether the offer belongs to the season
 * pass itself (member) or to another recording (other).
 */
public class SeasonPassConflicts extends HxObject {
	/**
	 * The answer the lists were built from, kept as given.
	 */
	public SubscriptionConflicts mSubscriptionConflicts;
	public Array<ConflictOffer> mWillRecordMember;
	public Array<ConflictOffer> mWillNotRecordNonDiskMember;
	public Array<ConflictOffer> mWillNotRecordNonDiskOther;
	public Array<ConflictOffer> mWillNotRecordDiskMember;
	public Array<ConflictOffer> mWillNotRecordDiskOther;
	public Array<ConflictOffer> mWillClipMember;
	public Array<ConflictOffer> mWillClipOther;
	public Array<ConflictOffer> mWillStopRecordingMember;
	public Array<ConflictOffer> mWillStopRecordingOther;

	/**
	 * Leaves every field null, so any getter on such an instance returns null rather than an empty
	 * list.
	 */
	public SeasonPassConflicts(EmptyObject empty) {
	}

	public SeasonPassConflicts(ConflictOffers offers, SubscriptionConflicts subscriptionConflicts) {
		mSubscriptionConflicts = subscriptionConflicts;
		// Requested and secondary recordings share one member list, and no will-record list is
		// built for offers outside the season pass.
		mWillRecordMember = split(offers, true, ConflictOfferLabel.WILL_RECORD_REQUESTED, ConflictOfferLabel.WILL_RECORD_SECONDARY);
		mWillNotRecordNonDiskMember = split(offers, true, ConflictOfferLabel.WILL_NOT_RECORD_NON_DISK);
		mWillNotRecordNonDiskOther = split(offers, false, ConflictOfferLabel.WILL_NOT_RECORD_NON_DISK);
		mWillNotRecordDiskMember = split(offers, true, ConflictOfferLabel.WILL_NOT_RECORD_DISK);
		mWillNotRecordDiskOther = split(offers, false, ConflictOfferLabel.WILL_NOT_RECORD_DISK);
		mWillClipMember = split(offers, true, ConflictOfferLabel.WILL_BE_CLIPPED);
		mWillClipOther = split(offers, false, ConflictOfferLabel.WILL_BE_CLIPPED);
		mWillStopRecordingMember = split(offers, true, ConflictOfferLabel.WILL_STOP_RECORDING);
		mWillStopRecordingOther = split(offers, false, ConflictOfferLabel.WILL_STOP_RECORDING);
	}

	/**
	 * Asks offers for those with the given labels, then keeps, in the order returned, only the
	 * offers whose membership flag equals member. Example: clipped offers A (member) and B (not a
	 * member) give [A] for member true and [B] for false. With no match the result is an empty
	 * array, never null; offers must not be null.
	 */
	private static Array<ConflictOffer> split(ConflictOffers offers, boolean member, ConflictOfferLabel... labels) {
		Array<ConflictOffer> labelled = offers.getOffersLabeled(new Array<ConflictOfferLabel>(labels));
		Array<ConflictOffer> result = new Array<ConflictOffer>();
		for (int i = 0; i < labelled.length; i++) {
			ConflictOffer offer = labelled.__get(i);
			if (offer.get_isSubscriptionMember() == member) {
				result.push(offer);
			}
		}
		return result;
	}

	public SubscriptionConflicts get_subscriptionConflicts() {
		return mSubscriptionConflicts;
	}

	public Array<ConflictOffer> get_willRecordMember() {
		return mWillRecordMember;
	}

	public Array<ConflictOffer> get_willNotRecordNonDiskMember() {
		return mWillNotRecordNonDiskMember;
	}

	public Array<ConflictOffer> get_willNotRecordNonDiskOther() {
		return mWillNotRecordNonDiskOther;
	}

	public Array<ConflictOffer> get_willNotRecordDiskMember() {
		return mWillNotRecordDiskMember;
	}

	public Array<ConflictOffer> get_willNotRecordDiskOther() {
		return mWillNotRecordDiskOther;
	}

	public Array<ConflictOffer> get_willClipMember() {
		return mWillClipMember;
	}

	public Array<ConflictOffer> get_willClipOther() {
		return mWillClipOther;
	}

	public Array<ConflictOffer> get_willStopRecordingMember() {
		return mWillStopRecordingMember;
	}

	public Array<ConflictOffer> get_willStopRecordingOther() {
		return mWillStopRecordingOther;
	}
}
