package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.querypatterns.QueryStatus;
import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.TrioError;

import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.lang.HxObject;
import haxe.lang.Runtime;

/**
 * A query: start() hands the request to the current context as a task; the context calls
 * handleResponse on the core thread, and the query keeps the response and dispatches its response
 * or error signal. maxResponses is 1 for question-answer (done after the first answer) and -1 for
 * listen and monitor (they keep listening until destroyed); a fire-and-forget query (0, expecting
 * no response) drops what comes back.
 */
public class QueryPatternBase extends HxObject implements Query, ResponseHandler {
	public QueryResponse mRequest;
	public String mName;
	public int mMaxResponses;
	public boolean mExpectsResponse;
	public boolean mDetached;
	public QuiesceActivityLevel mLevel;
	public QueryOptions mOptions;
	public FireAndForgetRequest mHeader;
	public QueryStatus mStatus;
	public QueryResponse mResponse;
	public boolean mIsError;
	public int mResponseCount;
	public ServiceContext mContext;
	public TaskHandle mTask;
	public ReadySignal mResponseSignal;
	public ReadySignal mErrorSignal;

	public QueryPatternBase(EmptyObject empty) {
	}

	public QueryPatternBase(QueryResponse request, String name, int maxResponses, Boolean expectsResponse, QuiesceActivityLevel level, QueryOptions options) {
		__hx_ctor_com_torvatro_core_querypatterns_QueryPatternBase(this, request, name, maxResponses, expectsResponse, level, options);
	}

	public static void __hx_ctor_com_torvatro_core_querypatterns_QueryPatternBase(QueryPatternBase self, QueryResponse request, String name,
			int maxResponses, Boolean expectsResponse, QuiesceActivityLevel level, QueryOptions options) {
		self.mRequest = request;
		self.mName = name;
		self.mMaxResponses = maxResponses;
		self.mExpectsResponse = Runtime.toBool(expectsResponse);
		self.mLevel = level;
		self.mOptions = options;
		self.mResponseSignal = new ReadySignal(name + ".response");
		self.mErrorSignal = new ReadySignal(name + ".error");
		self.setInitialStatus();
	}

	public void setInitialStatus() {
		this.mStatus = QueryStatus.NOT_STARTED;
	}

	/** Sends the request (again, if it ran before); options given here replace those given at creation. */
	@Override
	public void start(FireAndForgetRequest queryHeader, QueryOptions queryOptions) {
		if (mStatus == QueryStatus.DESTROYED) {
			throw HaxeException.wrap(new QueryPatternOperationError("start() on a destroyed query " + mName));
		}
		if (mTask != null) {
			mTask.destroy();
			mTask = null;
		}
		mHeader = queryHeader;
		mResponseCount = 0;
		mDetached = false;
		if (queryOptions != null) {
			mOptions = queryOptions;
		}
		if (mStatus != QueryStatus.FORGOTTEN) {
			mStatus = QueryStatus.IN_PROGRESS;
		}
		send(mRequest);
	}

	void send(QueryResponse request) {
		// A request type that the app answers itself goes to its handler instead of the service.
		QueryHandler handler = request instanceof ITrioObject ? AppContext.getInstanceInternal().getQueryHandlerRegistry().getHandlerForRequest((ITrioObject) request, mName) : null;
		if (handler != null) {
			mTask = handler;
			handler.handleRequest((ITrioObject) request, this, mMaxResponses < 0);
			return;
		}
		ServiceContext context = ContextHolder.getInternal().get_currentContext();
		if (context == null || context.isDestroyed() || request == null) {
			final TrioError error = ResponseFactory.createError(ServiceContextError.INVALID_CONTEXT_STATE,
					request == null ? "no request" : "no service connection");
			AsyncCallbacks.callBack(new Function(0, 0) {
				@Override
				public Object __hx_invoke0_o() {
					handleResponse(error, true);
					return null;
				}
			}, null);
			return;
		}
		mContext = context;
		mTask = context.createTask(new ServiceTaskParams(request, this, mHeader,
				mOptions != null ? mOptions : QueryOptions.defaultQueryProperty));
	}

	/** Called by the context's task on the core thread. */
	@Override
	public void handleResponse(QueryResponse response, boolean error) {
		if (!mExpectsResponse || mDetached || mStatus == QueryStatus.DESTROYED || mStatus == QueryStatus.NOT_STARTED
				|| (mMaxResponses > 0 && mResponseCount >= mMaxResponses)) {
			return;
		}
		mResponse = response instanceof ErrorResponse ? ((ErrorResponse) response).error : response;
		mIsError = error || mResponse instanceof TrioError;
		mResponseCount++;
		if (mIsError) {
			mStatus = QueryStatus.ERROR;
			mTask = null;
			mErrorSignal.dispatch();
		} else {
			if (mMaxResponses > 0 && mResponseCount >= mMaxResponses) {
				mStatus = QueryStatus.COMPLETE;
				mTask = null;
			}
			mResponseSignal.dispatch();
		}
	}

	@Override
	public boolean get_isReady() {
		return mResponse != null && !mIsError;
	}

	@Override
	public void destroy() {
		if (mTask != null) {
			mTask.destroy();
			mTask = null;
		}
		mStatus = QueryStatus.DESTROYED;
		mResponseSignal.shutdown();
		mErrorSignal.shutdown();
	}

	/** Stops listening without stopping the request already sent. */
	@Override
	public void detach() {
		mTask = null;
		mDetached = true;
	}

	/** Answers with an error nobody asked for, as a failure of the service would. */
	@Override
	public void forceUnhandledError() {
		handleResponse(TrioError.create(ErrorCode.INTERNAL_ERROR, "forced unhandled error in " + mName), true);
	}

	/** Sends an update for a listen or monitor query; its answers arrive like the first one's. */
	@Override
	public void sendUpdate(QueryResponse update) {
		if (mContext instanceof RpcCacheManager && update instanceof com.torvatro.core.trio.ITrioObject) {
			((RpcCacheManager) mContext).sendUpdate(this, (com.torvatro.core.trio.ITrioObject) update);
		} else {
			if (mTask != null) {
				mTask.destroy();
				mTask = null;
			}
			send(update);
		}
	}

	@Override
	public boolean TESTONLY_isSane() {
		return (mStatus != QueryStatus.COMPLETE || (mResponse != null && !mIsError))
				&& (mStatus != QueryStatus.ERROR || (mResponse != null && mIsError))
				&& (mMaxResponses < 0 || mResponseCount <= mMaxResponses);
	}

	@Override
	public boolean get_isError() {
		return mIsError;
	}

	@Override
	public QueryStatus get_status() {
		return mStatus;
	}

	@Override
	public ReadySignal2 get_responseSignal() {
		return mResponseSignal;
	}

	@Override
	public ReadySignal2 get_errorSignal() {
		return mErrorSignal;
	}

	@Override
	public QueryResponse get_response() {
		return mResponse;
	}

	@Override
	public String toString() {
		return "Query(" + mName + ", " + mStatus + ")";
	}
}
