package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.SubscriptionConflicts;
import com.torvatro.shared.record.ConflictOfferLabel;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Date;

/**
 * The offers of a SubscriptionConflicts reply, each labelled with what the conflict does to it.
 * The reply lists the offers under one field per outcome:
 * <pre>
 *   2501 will record, as requested       (Offer[])  WILL_RECORD_REQUESTED
 *   2502 will record, other recordings   (Offer[])  WILL_RECORD_SECONDARY
 *   2503 will not record, tuners busy    (Offer[])  WILL_NOT_RECORD_NON_DISK
 *   2504 will not record, disk full      (Offer[])  WILL_NOT_RECORD_DISK
 *   2505 will be clipped                 (Offer[])  WILL_BE_CLIPPED
 *   2506 will stop recording             (Offer[])  WILL_STOP_RECORDING
 *   2507 offer ids of the subscription's own offers (Id[])
 * </pre>
 * An offer's times are its start (248) and duration in seconds (28); the defaults given to build
 * stand in for missing ones. Each offer that loses (is not recorded, clipped or stopped) loses to
 * the offers that will record and overlap it in time; a clipped offer is clipped at the start or
 * end that falls inside one of those.
 */
public class ConflictOffers extends HxObject {
	public static final int FIELD_WILL_RECORD_REQUESTED = 2501;
	public static final int FIELD_WILL_RECORD_SECONDARY = 2502;
	public static final int FIELD_WILL_NOT_RECORD_NON_DISK = 2503;
	public static final int FIELD_WILL_NOT_RECORD_DISK = 2504;
	public static final int FIELD_WILL_BE_CLIPPED = 2505;
	public static final int FIELD_WILL_STOP_RECORDING = 2506;
	public static final int FIELD_MEMBER_OFFER_IDS = 2507;

	public Array<ConflictOffer> mOffers = new Array<ConflictOffer>();
	public SubscriptionConflicts mSubscriptionConflicts;

	public ConflictOffers(EmptyObject empty) {
	}

	public ConflictOffers() {
	}

	public void build(SubscriptionConflicts conflicts, int defaultStartTime, int requestedDurationSecs) {
		mSubscriptionConflicts = conflicts;
		mOffers = new Array<ConflictOffer>();
		if (conflicts == null) {
			return;
		}
		Array<String> memberIds = new Array<String>();
		Object ids = conflicts.mFields.get(FIELD_MEMBER_OFFER_IDS);
		if (ids instanceof Array) {
			Array<?> idArray = (Array<?>) ids;
			for (int i = 0; i < idArray.length; i++) {
				memberIds.push(String.valueOf(idArray.__get(i)));
			}
		}
		add(conflicts, FIELD_WILL_RECORD_REQUESTED, ConflictOfferLabel.WILL_RECORD_REQUESTED, memberIds, defaultStartTime, requestedDurationSecs);
		add(conflicts, FIELD_WILL_RECORD_SECONDARY, ConflictOfferLabel.WILL_RECORD_SECONDARY, memberIds, defaultStartTime, requestedDurationSecs);
		add(conflicts, FIELD_WILL_NOT_RECORD_NON_DISK, ConflictOfferLabel.WILL_NOT_RECORD_NON_DISK, memberIds, defaultStartTime, requestedDurationSecs);
		add(conflicts, FIELD_WILL_NOT_RECORD_DISK, ConflictOfferLabel.WILL_NOT_RECORD_DISK, memberIds, defaultStartTime, requestedDurationSecs);
		add(conflicts, FIELD_WILL_BE_CLIPPED, ConflictOfferLabel.WILL_BE_CLIPPED, memberIds, defaultStartTime, requestedDurationSecs);
		add(conflicts, FIELD_WILL_STOP_RECORDING, ConflictOfferLabel.WILL_STOP_RECORDING, memberIds, defaultStartTime, requestedDurationSecs);
		linkWinners();
	}

	private void add(SubscriptionConflicts conflicts, int field, ConflictOfferLabel label, Array<String> memberIds,
			int defaultStartTime, int requestedDurationSecs) {
		Object list = conflicts.mFields.get(field);
		if (!(list instanceof Array)) {
			return;
		}
		Array<?> offers = (Array<?>) list;
		for (int i = 0; i < offers.length; i++) {
			Object item = offers.__get(i);
			if (!(item instanceof Offer)) {
				continue;
			}
			Offer offer = (Offer) item;
			Object startField = offer.mFields.get(248);
			Date start = startField instanceof Date ? (Date) startField
					: defaultStartTime > 0 ? Date.fromTime(defaultStartTime * 1000.0) : null;
			Object durationField = offer.mFields.get(28);
			int durationSecs = durationField instanceof Number ? ((Number) durationField).intValue() : requestedDurationSecs;
			Date end = (start != null && durationSecs > 0)
					? Date.fromTime(start.utcCalendar.getTimeInMillis() + durationSecs * 1000.0) : null;
			Object id = offer.mFields.get(153);
			boolean member = id != null && memberIds.indexOf(String.valueOf(id), null) >= 0;
			mOffers.push(new ConflictOffer(offer, label, start, end, member));
		}
	}

	/** Links every losing offer to the recording offers that overlap it, and marks its clipped ends. */
	private void linkWinners() {
		for (int i = 0; i < mOffers.length; i++) {
			ConflictOffer loser = mOffers.__get(i);
			if (isRecording(loser.get_label()) || loser.get_label() == ConflictOfferLabel.NONE) {
				continue;
			}
			for (int j = 0; j < mOffers.length; j++) {
				ConflictOffer winner = mOffers.__get(j);
				if (winner == loser || !isRecording(winner.get_label()) || !overlaps(loser, winner)) {
					continue;
				}
				loser.mWinningOffers.push(winner);
				if (loser.get_label() == ConflictOfferLabel.WILL_BE_CLIPPED) {
					double start = millis(loser.get_scheduledStartTime());
					double end = millis(loser.get_scheduledEndTime());
					double winnerStart = millis(winner.get_scheduledStartTime());
					double winnerEnd = millis(winner.get_scheduledEndTime());
					loser.mStartClipped |= winnerStart <= start && start < winnerEnd;
					loser.mEndClipped |= winnerStart < end && end <= winnerEnd;
				}
			}
		}
	}

	private static boolean isRecording(ConflictOfferLabel label) {
		return label == ConflictOfferLabel.WILL_RECORD_REQUESTED || label == ConflictOfferLabel.WILL_RECORD_SECONDARY;
	}

	private static boolean overlaps(ConflictOffer a, ConflictOffer b) {
		if (a.get_scheduledStartTime() == null || a.get_scheduledEndTime() == null
				|| b.get_scheduledStartTime() == null || b.get_scheduledEndTime() == null) {
			return false;
		}
		return millis(a.get_scheduledStartTime()) < millis(b.get_scheduledEndTime())
				&& millis(b.get_scheduledStartTime()) < millis(a.get_scheduledEndTime());
	}

	private static double millis(Date date) {
		return date.utcCalendar.getTimeInMillis();
	}

	public ConflictStats createConflictStats() {
		return new ConflictStats(this, mSubscriptionConflicts);
	}

	/** The offers with any of the labels, in reply order. */
	public Array<ConflictOffer> getOffersLabeled(Array<ConflictOfferLabel> labels) {
		Array<ConflictOffer> result = new Array<ConflictOffer>();
		for (int i = 0; i < mOffers.length; i++) {
			ConflictOffer offer = mOffers.__get(i);
			if (labels.indexOf(offer.get_label(), null) >= 0) {
				result.push(offer);
			}
		}
		return result;
	}

	/** The offers with none of the labels, in reply order. */
	public Array<ConflictOffer> getOffersNotLabeled(Array<ConflictOfferLabel> labels) {
		Array<ConflictOffer> result = new Array<ConflictOffer>();
		for (int i = 0; i < mOffers.length; i++) {
			ConflictOffer offer = mOffers.__get(i);
			if (labels.indexOf(offer.get_label(), null) < 0) {
				result.push(offer);
			}
		}
		return result;
	}
}
