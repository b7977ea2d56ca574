package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.OfferSearch;
import com.torvatro.core.trio.TrioObject;

import haxe.root.Date;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;

/**
 * Fetches the showing that follows one on its channel: the offer airing on the channel's station
 * when the current showing ends (OfferSearchFactory.createOnNowOfferSearch; the answer is an
 * OfferList with the offers in 1320) into offer.
 * start() sends the request once; the answer fills the public fields, then the callback runs and the
 * listener hears onModelReady. A failed request tells the listener onModelError and the callback
 * does not run. Once ready, start() replays onModelReady.
 */
public class UpNextOfferModelImpl extends BaseModel2 implements UpNextOfferModel {
	public static String CN = "UpNextOfferModel";

	public Channel mChannel;
	public Date mEndTime;
	public Offer offer;

	public boolean mIsReady;
	public Function mCallback;
	public ModelListener3 mListener;
	public Query mQuery;

	public UpNextOfferModelImpl(Channel channel, Date endTime, Function callback) {
		this.mChannel = channel;
		this.mEndTime = endTime;
		this.mCallback = callback;
	}

	public UpNextOfferModelImpl(EmptyObject empty) {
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
		OfferSearch request = OfferSearchFactory.createOnNowOfferSearch(this.getBodyId(), this.mChannel, this.mEndTime);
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
		TrioObject first = response instanceof OfferList ? DeviceQueryModel.first((OfferList) response, 1320) : null;
		this.offer = first instanceof Offer ? (Offer) first : null;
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
}
