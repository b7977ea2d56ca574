package unnamed;

import com.torvatro.core.trio.ContentLocatorList;
import com.torvatro.core.trio.ContentLocatorSearch;
import com.torvatro.core.trio.Id;

import haxe.root.Array;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;

/**
 * Fetches the streaming locators of a content (ContentLocatorSearch: 25 content id, 80 body id; the
 * answer is a ContentLocatorList with the locators in 9503) into locators.
 * start() sends the request once; the answer fills the public fields, then the callback runs and the
 * listener hears onModelReady. A failed request tells the listener onModelError and the callback
 * does not run. Once ready, start() replays onModelReady.
 */
public class LocatorModelImpl extends BaseModel2 implements LocatorModel {
	public static String CN = "LocatorModel";

	public Id mContentId;
	public Array<Object> locators;

	public boolean mIsReady;
	public Function mCallback;
	public ModelListener3 mListener;
	public Query mQuery;

	public LocatorModelImpl(Id contentId, Function callback) {
		this.mContentId = contentId;
		this.mCallback = callback;
	}

	public LocatorModelImpl(EmptyObject empty) {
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
		ContentLocatorSearch request = BookmarkRequests.set(BookmarkRequests.set(new ContentLocatorSearch(), 25, this.mContentId), 80, this.getBodyId());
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
		this.locators = response instanceof ContentLocatorList ? DeviceQueryModel.list((ContentLocatorList) response, 9503) : new Array<Object>();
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
