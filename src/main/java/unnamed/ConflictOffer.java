package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.VideoResolution;
import com.torvatro.shared.record.ConflictOfferLabel;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Date;

/**
 * One offer of a scheduling conflict, with what the conflict does to it (its label), its
 * scheduled times, which ends of it are clipped, and the offers it loses to (the winning offers).
 * ConflictOffers builds these from a SubscriptionConflicts reply.
 */
public class ConflictOffer extends HxObject {
	public Offer mOffer;
	public ConflictOfferLabel mLabel;
	public Date mScheduledStartTime;
	public Date mScheduledEndTime;
	public boolean mStartClipped;
	public boolean mEndClipped;
	public boolean mIsSubscriptionMember;
	public Array<ConflictOffer> mWinningOffers = new Array<ConflictOffer>();

	public ConflictOffer(EmptyObject empty) {
	}

	public ConflictOffer(Offer offer, ConflictOfferLabel label, Date scheduledStartTime, Date scheduledEndTime, boolean isSubscriptionMember) {
		this.mOffer = offer;
		this.mLabel = label;
		this.mScheduledStartTime = scheduledStartTime;
		this.mScheduledEndTime = scheduledEndTime;
		this.mIsSubscriptionMember = isSubscriptionMember;
	}

	/**
	 * Orders by scheduled start, earliest first; an offer without a start time goes last.
	 */
	public static int compareChronological(ConflictOffer a, ConflictOffer b) {
		double aStart = startMillis(a);
		double bStart = startMillis(b);
		return Double.compare(aStart, bStart);
	}

	private static double startMillis(ConflictOffer offer) {
		Date start = offer.get_scheduledStartTime();
		return start == null ? Double.POSITIVE_INFINITY : start.utcCalendar.getTimeInMillis();
	}

	public Offer get_offer() {
		return mOffer;
	}

	public ConflictOfferLabel get_label() {
		return mLabel;
	}

	public Date get_scheduledStartTime() {
		return mScheduledStartTime;
	}

	public Date get_scheduledEndTime() {
		return mScheduledEndTime;
	}

	public boolean get_startClipped() {
		return mStartClipped;
	}

	public boolean get_endClipped() {
		return mEndClipped;
	}

	public boolean get_isSubscriptionMember() {
		return mIsSubscriptionMember;
	}

	public Array<ConflictOffer> get_winningOffers() {
		return mWinningOffers;
	}

	/** The offer's adult flag (field 311). */
	public boolean get_isAdult() {
		return haxe.lang.Runtime.toBool(mOffer.mFields.get(311));
	}

	public boolean get_isPpv() {
		return AssetUtils.isPpv(mOffer);
	}

	/** The resolution of the offer's channel (channel field 51); null without a channel. */
	public VideoResolution get_videoResolution() {
		Object channel = mOffer.mFields.get(133);
		if (!(channel instanceof Channel)) {
			return null;
		}
		Object resolution = ((Channel) channel).mFields.get(51);
		return resolution instanceof VideoResolution ? (VideoResolution) resolution : null;
	}

	@Override
	public String toString() {
		return "ConflictOffer(" + mLabel + ", " + mOffer.mFields.get(161) + ", " + mScheduledStartTime + ")";
	}
}
