package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.OfferSearch;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * Fetches the on-demand offers of the seed's content (OfferSearch: 80 body id, 25 content id, or
 * 238 collection id without one; the answer is an OfferList, 1320) and keeps the on-demand ones.
 * With the on-demand search switched off (setForceIgnoreOnDemandSearch) it has nothing to fetch.
 * Subclasses add their own searches before it (runFirstSearch).
 */
public class OnDemandContentSequencer extends HxObject implements ContentSequencer {
	public static String CN = "ContentSequencer";

	public ITrioObject mSeed;
	public Id mBodyId;
	public boolean mForceIgnoreOnDemandSearch;
	public Array<Object> mOnDemandOffers;
	public ModelListener3 mListener;
	public Query mQuery;
	public boolean mIsReady;

	public OnDemandContentSequencer(ITrioObject seed, Id bodyId) {
		this.mSeed = seed;
		this.mBodyId = bodyId;
		this.mOnDemandOffers = new Array<Object>();
	}

	public void setForceIgnoreOnDemandSearch(boolean ignore) {
		this.mForceIgnoreOnDemandSearch = ignore;
	}

	public Array<Object> get_onDemandOffers() {
		return this.mOnDemandOffers;
	}

	@Override
	public void setListener(ModelListener3 listener) {
		this.mListener = listener;
	}

	@Override
	public void start() {
		if (this.mIsReady) {
			this.ready();
			return;
		}
		if (this.mQuery == null) {
			this.runFirstSearch();
		}
	}

	/** The first search of the sequence; this sequencer starts with the on-demand one. */
	public void runFirstSearch() {
		this.runOnDemandSearch();
	}

	public void runOnDemandSearch() {
		Object contentId = this.mSeed instanceof TrioObject ? ((TrioObject) this.mSeed).mFields.get(25) : null;
		Object collectionId = this.mSeed instanceof TrioObject ? ((TrioObject) this.mSeed).mFields.get(238) : null;
		if (this.mForceIgnoreOnDemandSearch || (contentId == null && collectionId == null)) {
			this.ready();
			return;
		}
		OfferSearch search = BookmarkRequests.set(new OfferSearch(), 80, this.mBodyId);
		if (contentId != null) {
			BookmarkRequests.set(search, 25, contentId);
		} else {
			BookmarkRequests.set(search, 238, collectionId);
		}
		this.send(search, "onOnDemandResponse");
	}

	public void send(ITrioObject request, String handler) {
		this.mQuery = QueryFactory2.get_factory().createQuestionAnswer(request, CN, QuiesceActivityLevel.BACKGROUND,
				QueryOptions.STANDARD_REMOTE_QUERY);
		this.mQuery.get_responseSignal().add(new Closure(this, handler));
		this.mQuery.get_errorSignal().add(new Closure(this, handler));
		this.mQuery.start(null, null);
	}

	/** Takes the answer of the query in flight and releases it; a failure is logged and reads as null. */
	public Object takeResponse() {
		Object response = this.mQuery == null ? null : this.mQuery.get_response();
		if (this.mQuery != null) {
			this.mQuery.destroy();
			this.mQuery = null;
		}
		if (response instanceof TrioError) {
			Logger.feedLogger(com.torvatro.core.util.LogLevel.ERROR, CN, "Search failed: " + response);
			return null;
		}
		return response;
	}

	public void onOnDemandResponse() {
		Object response = this.takeResponse();
		Array<Object> offers = response instanceof OfferList ? DeviceQueryModel.list((OfferList) response, 1320) : new Array<Object>();
		this.mOnDemandOffers = new Array<Object>();
		for (int i = 0; i < offers.length; i++) {
			if (AssetUtils.isVod((Offer) offers.__get(i))) {
				this.mOnDemandOffers.push(offers.__get(i));
			}
		}
		this.ready();
	}

	public void ready() {
		this.mIsReady = true;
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
		this.stop();
	}
}
