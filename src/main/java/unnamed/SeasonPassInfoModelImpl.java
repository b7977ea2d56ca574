/*
 * Runs two remote queries side by side and joins their answers. Each handler stores its answer,
 * destroys its own query, clears that field and calls maybeReady, which goes on only once both
 * query fields are null. Those two fields are the shared state: non-null means in flight, and
 * start, stop and maybeReady all read them. The listener must be set before the last answer
 * arrives to hear onModelReady.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.OfferSearch;
import com.torvatro.core.trio.SubscriptionList;
import com.torvatro.core.trio.SubscriptionSearch;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.root.Array;

/**
 * Fetches what a OnePass of a collection would cover: its upcoming offers (OfferSearch: 80 body id,
 * 238 collection id, and when a sports pass applies 9504 the team ids; the answer is an OfferList)
 * into upcomingOffers, and the body's subscriptions to it (SubscriptionSearch: 80 body id, 238
 * collection id; the answer is a SubscriptionList) into subscriptions. It is ready once both have
 * answered; a failed one leaves its field null. Then the callback runs and the listener hears
 * onModelReady.
 */
public class SeasonPassInfoModelImpl extends BaseModel2 implements SeasonPassInfoModel {
	public static String CN = "SeasonPassInfoModel";

	public Id mCollectionId;
	public Array<Id> mTeamIds;
	public OfferList upcomingOffers;
	public SubscriptionList subscriptions;
	public boolean mIsReady;
	public Function mCallback;
	public ModelListener3 mListener;
	public Query mOffersQuery;
	public Query mSubscriptionsQuery;

	public SeasonPassInfoModelImpl(Id collectionId, Array<Id> teamIds, Function callback) {
		this.mCollectionId = collectionId;
		this.mTeamIds = teamIds;
		this.mCallback = callback;
	}

	public SeasonPassInfoModelImpl(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	@Override
	public void setListener(ModelListener3 listener) {
		this.mListener = listener;
	}

	@Override
	public void start() {
		// Already fetched: the listener is told again and nothing is queried, so the data are not
		// refreshed.
		if (this.mIsReady) {
			if (this.mListener != null) {
				this.mListener.onModelReady();
			}
			return;
		}
		// A query is still in flight, so a second start adds nothing; the pending answers still
		// end in maybeReady.
		if (this.mOffersQuery != null || this.mSubscriptionsQuery != null) {
			return;
		}
		OfferSearch offerSearch = BookmarkRequests.set(BookmarkRequests.set(new OfferSearch(), 80, this.getBodyId()), 238, this.mCollectionId);
		// The team ids go in only when there is at least one, so a null or empty list sends the
		// plain collection search.
		if (this.mTeamIds != null && this.mTeamIds.length > 0) {
			BookmarkRequests.set(offerSearch, 9504, this.mTeamIds);
		}
		this.mOffersQuery = QueryFactory2.get_factory().createQuestionAnswer(offerSearch, CN, QuiesceActivityLevel.BACKGROUND,
				QueryOptions.STANDARD_REMOTE_QUERY);
		this.mOffersQuery.get_responseSignal().add(new Closure(this, "handleOffersResponse"));
		// The error signal reaches the same handler; there the answer is not an OfferList, so
		// upcomingOffers ends null.
		this.mOffersQuery.get_errorSignal().add(new Closure(this, "handleOffersResponse"));
		SubscriptionSearch subscriptionSearch = BookmarkRequests.set(BookmarkRequests.set(new SubscriptionSearch(), 80, this.getBodyId()), 238,
				this.mCollectionId);
		this.mSubscriptionsQuery = QueryFactory2.get_factory().createQuestionAnswer(subscriptionSearch, CN, QuiesceActivityLevel.BACKGROUND,
				QueryOptions.STANDARD_REMOTE_QUERY);
		this.mSubscriptionsQuery.get_responseSignal().add(new Closure(this, "handleSubscriptionsResponse"));
		this.mSubscriptionsQuery.get_errorSignal().add(new Closure(this, "handleSubscriptionsResponse"));
		this.mOffersQuery.start(null, null);
		this.mSubscriptionsQuery.start(null, null);
	}

	public void handleOffersResponse() {
		Object response = this.mOffersQuery.get_response();
		this.upcomingOffers = response instanceof OfferList ? (OfferList) response : null;
		this.log(response);
		// Clearing the field marks this query done for maybeReady.
		this.mOffersQuery.destroy();
		this.mOffersQuery = null;
		this.maybeReady();
	}

	public void handleSubscriptionsResponse() {
		Object response = this.mSubscriptionsQuery.get_response();
		this.subscriptions = response instanceof SubscriptionList ? (SubscriptionList) response : null;
		this.log(response);
		this.mSubscriptionsQuery.destroy();
		this.mSubscriptionsQuery = null;
		this.maybeReady();
	}

	private void log(Object response) {
		if (response instanceof TrioError) {
			Logger.feedLogger(LogLevel.ERROR, CN, "Failed: " + response);
		}
	}

	public void maybeReady() {
		// Example: offers answer first while subscriptions are pending, so this returns; the
		// subscriptions answer then finds both fields null and reports ready.
		if (this.mOffersQuery != null || this.mSubscriptionsQuery != null) {
			return;
		}
		this.mIsReady = true;
		// The callback runs before the listener hears onModelReady.
		if (this.mCallback != null) {
			this.mCallback.__hx_invoke0_o();
		}
		if (this.mListener != null) {
			this.mListener.onModelReady();
		}
	}

	@Override
	public void stop() {
		// Stopping before both answers leaves mIsReady false and both fields null, so a later
		// start issues both queries anew.
		if (this.mOffersQuery != null) {
			this.mOffersQuery.destroy();
			this.mOffersQuery = null;
		}
		if (this.mSubscriptionsQuery != null) {
			this.mSubscriptionsQuery.destroy();
			this.mSubscriptionsQuery = null;
		}
	}

	@Override
	public void destroy() {
		// With listener and callback cleared, a later start still queries but reports to no one.
		this.mListener = null;
		this.mCallback = null;
		this.stop();
	}
}
