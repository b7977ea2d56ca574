package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.OfferSearch;

import haxe.root.Array;
import haxe.root.Date;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;

/**
 * Fetches the offers of a content (OfferSearch: 80 body id, 25 content id; the answer is an OfferList
 * with the offers in 1320). The on-demand ones are the broadband offers (offers); a start-over or
 * catch-up offer of the same showing (the searched station 206 and time 248) is the socuOffer, and its
 * partner (39) the socuBrandingPartnerId.
 * start() sends the request once; the answer fills the public fields, then the callback runs and the
 * listener hears onModelReady. A failed request tells the listener onModelError and the callback
 * does not run. Once ready, start() replays onModelReady.
 */
public class BroadbandOffersModelImpl extends BaseModel2 implements BroadbandOffersModel {
	public static String CN = "BroadbandOffersModel";

	public Id mConfigContentId;
	public Date mOfferingDate;
	public Id mStationId;
	public Id mContentId;
	public Array<Object> offers;
	public Offer socuOffer;
	public Id socuBrandingPartnerId;

	public boolean mIsReady;
	public Function mCallback;
	public ModelListener3 mListener;
	public Query mQuery;

	public BroadbandOffersModelImpl(Id configContentId, Date offeringDate, Id stationId, Id contentId, Function callback) {
		this.mConfigContentId = configContentId;
		this.mOfferingDate = offeringDate;
		this.mStationId = stationId;
		this.mContentId = contentId;
		this.mCallback = callback;
	}

	public BroadbandOffersModelImpl(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	@Override
	public void setListener(ModelListener3 listener) {
		this.mListener = listener;
	}

	@Override
	public void start() {
		if (this.mIsReady) {
			if (this.mListener != null) {
				this.mListener.onModelReady();
			}
			return;
		}
		if (this.mQuery != null) {
			return;
		}
		OfferSearch request = BookmarkRequests.set(BookmarkRequests.set(new OfferSearch(), 80, this.getBodyId()), 25, this.mContentId);
		this.mQuery = QueryFactory2.get_factory().createQuestionAnswer(request, CN, QuiesceActivityLevel.BACKGROUND, QueryOptions.STANDARD_REMOTE_QUERY);
		this.mQuery.get_responseSignal().add(new Closure(this, "handleResponse"));
		this.mQuery.get_errorSignal().add(new Closure(this, "handleResponse"));
		this.mQuery.start(null, null);
	}

	/** Serves both the response and the error signal. */
	public void handleResponse() {
		Object response = this.mQuery.get_response();
		boolean failed = this.mQuery.get_isError() || response instanceof TrioError;
		this.mQuery.destroy();
		this.mQuery = null;
		if (failed) {
			Logger.feedLogger(LogLevel.ERROR, CN, "Failed: " + response);
			if (this.mListener != null) {
				this.mListener.onModelError(ErrorFactory.create(response instanceof TrioError ? (TrioError) response : null));
			}
			return;
		}
		Array<Object> all = response instanceof OfferList ? DeviceQueryModel.list((OfferList) response, 1320) : new Array<Object>();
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
		this.mIsReady = true;
		if (this.mCallback != null) {
			this.mCallback.__hx_invoke0_o();
		}
		if (this.mListener != null) {
			this.mListener.onModelReady();
		}
	}

	@Override
	public void stop() {
		if (this.mQuery != null) {
			this.mQuery.destroy();
			this.mQuery = null;
		}
	}

	@Override
	public void destroy() {
		this.mListener = null;
		this.mCallback = null;
		this.stop();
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
