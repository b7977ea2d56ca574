package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferSearch;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.Function;
import haxe.root.Array;
import haxe.root.Date;

/**
 * Fetches the offers of a content (OfferSearch: 80 body id, 25 content id; the answer is an OfferList
 * with the offers in 1320). The on-demand ones are the broadband offers (offers); a start-over or
 * catch-up offer of the same showing (the searched station 206 and time 248) is the socuOffer, and its
 * partner (39) the socuBrandingPartnerId. The life cycle is FetcherQueryModel's.
 */
public class BroadbandOffersModelImpl extends FetcherQueryModel implements BroadbandOffersModel {
	public static String CN = "BroadbandOffersModel";

	public Id mConfigContentId;
	public Date mOfferingDate;
	public Id mStationId;
	public Id mContentId;
	public Array<Object> offers;
	public Offer socuOffer;
	public Id socuBrandingPartnerId;

	public BroadbandOffersModelImpl(Id configContentId, Date offeringDate, Id stationId, Id contentId, Function callback) {
		super(CN, callback);
		this.mConfigContentId = configContentId;
		this.mOfferingDate = offeringDate;
		this.mStationId = stationId;
		this.mContentId = contentId;
	}

	@Override
	protected ITrioObject createRequest() {
		return BookmarkRequests.set(BookmarkRequests.set(new OfferSearch(), 80, currentBodyId()), 25, this.mContentId);
	}

	@Override
	protected void parseResponse(TrioObject response) {
		Array<Object> all = list(response, 1320);
		this.offers = new Array<Object>();
		this.socuOffer = null;
		for (int i = 0; i < all.length; i++) {
			Offer candidate = (Offer) all.__get(i);
			if (AssetUtils.isVod(candidate)) {
				this.offers.push(candidate);
			} else if (this.socuOffer == null && this.isSameShowing(candidate) && AssetUtils.isOfferStartover(candidate)) {
				this.socuOffer = candidate;
			}
		}
		this.socuBrandingPartnerId = this.socuOffer == null ? null : this.socuOffer.getPartnerIdOrDefault(null);
	}

	/** An offer of the searched showing: the same station (its channel's 206) and start time (248). */
	public boolean isSameShowing(Offer offer) {
		if (this.mStationId == null || this.mOfferingDate == null) {
			return false;
		}
		Object channel = offer.mFields.get(133);
		Object start = offer.mFields.get(248);
		return channel instanceof com.torvatro.core.trio.Channel
				&& this.mStationId.equals(((com.torvatro.core.trio.Channel) channel).mFields.get(206)) && start instanceof Date
				&& ((Date) start).utcCalendar.getTimeInMillis() == this.mOfferingDate.utcCalendar.getTimeInMillis();
	}
}
