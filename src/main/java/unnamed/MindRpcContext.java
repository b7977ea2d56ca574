/*
 * Every request lives in mTasks as a Task from creation until it is answered or destroyed. A task
 * is sent at once only when setup is complete and the context is not suspended; otherwise it waits
 * until setupDone or resume calls sendWaitingTasks. A Task builds its HTTP request from the config
 * and its query header and hands itself to TrioHttpResponseHandler, so answers return through
 * Task.handleResponse. That method removes the task, caches a good answer when the options ask for
 * it, tells the listener unless detached, and then raises the timeout or lost-server
 * notifications. A failed setup fails every pending task with the same error.
 */
package unnamed;

import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.mindrpc.MindVersionType;

import haxe.ds.StringMap;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.lang.Iter;
import haxe.root.Array;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A connection to the mind RPC service at its config's host and port. Each request is Trio JSON
 * POSTed to https://host:port/mindrpc, with the headers BodyId and SchemaVersion and the query
 * header's own; the answer is Trio JSON. Setup sends the sign-in request, if any, and keeps its
 * answer (getAuthorizationResponse); tasks created before setup completes wait for it. Answers
 * reach each task's listener on the core thread; a timeout also dispatches the timeout signal, and
 * a lost server tells the context listeners.
 */
public class MindRpcContext extends HxObject implements MindConnection {
	/**
	 * The number of request and answer lines logRecentTraffic keeps; adding a 21st line drops the
	 * oldest one.
	 */
	private static final int RECENT_TRAFFIC = 20;

	public MindConfig2 mConfig;
	public ITrioObject mAuthRequest;
	public int mAuthVersion;
	public BodyAuthenticateResponse mAuthResponse;
	public Array<ParentalSettingsListener> mSetupListeners = new Array<>();
	public Array<ContextListener> mListeners = new Array<>();
	public boolean mIsSetupComplete;
	public boolean mIsDestroyed;
	public boolean mIsSuspended;
	/**
	 * -1 means not set; while unset, getSpecificMindVersion falls back to the config's mind
	 * version.
	 */
	public int mLocalMindVersion = -1;
	public ReadySignal mTimeOutErrorSignal = new ReadySignal("MindRpcContext.timeOutError");
	/**
	 * Holds tasks that are waiting, sent or replaying from cache; Task.handleResponse and
	 * Task.destroy remove them.
	 */
	private final List<Task> mTasks = new ArrayList<>();
	/**
	 * Answer JSON keyed by cacheKey (request JSON plus query headers), each entry with its own
	 * expiry time in milliseconds.
	 */
	private final Map<String, CacheEntry> mCache = new HashMap<>();
	private final ArrayDeque<String> mTraffic = new ArrayDeque<>();

	/** authRequest (may be null) is sent first, with authVersion (if above 0) as its schema version. */
	public MindRpcContext(MindConfig2 config, ITrioObject authRequest, int authVersion) {
		mConfig = config;
		mAuthRequest = authRequest;
		mAuthVersion = authVersion;
	}

	/** Begins setup; the setup listeners hear the result on the core thread. */
	public void start() {
		// Without a host or a positive port no URL can be built, so setup fails as
		// SERVER_NOT_RESOLVED, reported through AsyncCallbacks like the other outcomes.
		if (mConfig.get_Host() == null || mConfig.get_Port() <= 0) {
			AsyncCallbacks.callBack(new Function(0, 0) {
				@Override
				public Object __hx_invoke0_o() {
					setupFailed(ServiceContextError.SERVER_NOT_RESOLVED);
					return null;
				}
			}, null);
			return;
		}
		// With no sign-in request, setup simply completes and mAuthResponse stays null.
		if (mAuthRequest == null) {
			AsyncCallbacks.callBack(new Function(0, 0) {
				@Override
				public Object __hx_invoke0_o() {
					setupDone();
					return null;
				}
			}, null);
			return;
		}
		// The sign-in request is sent at once as an ordinary Task, before setup is complete; a
		// positive authVersion such as 21 becomes its SchemaVersion header.
		FireAndForgetRequest header = new FireAndForgetRequest("authenticate");
		if (mAuthVersion > 0) {
			header.setMindVersion(mAuthVersion);
		}
		Task auth = new Task(new ServiceTaskParams(mAuthRequest, new ResponseHandler() {
			@Override
			public void handleResponse(QueryResponse response, boolean error) {
				if (!error) {
					// A good answer that is not a BodyAuthenticateResponse still completes setup,
					// but getAuthorizationResponse then returns null.
					mAuthResponse = response instanceof BodyAuthenticateResponse ? (BodyAuthenticateResponse) response : null;
					setupDone();
				} else {
					setupFailed(setupError(response));
				}
			}
		}, header, QueryOptions.STANDARD_LONG_REMOTE_QUERY));
		mTasks.add(auth);
		auth.send();
	}

	/**
	 * Maps the Trio error code in field 1003 to a setup error; an answer that is not a TrioError,
	 * or an unlisted code, becomes QUERY_FAILED.
	 */
	private static ServiceContextError setupError(QueryResponse response) {
		Object code = response instanceof TrioError ? ((TrioError) response).mFields.get(1003) : null;
		if (code == ErrorCode.AUTHENTICATION_EXPIRED) {
			return ServiceContextError.CREDENTIALS_EXPIRED;
		}
		if (code == ErrorCode.AUTHENTICATION_FAILED) {
			return ServiceContextError.CREDENTIALS_FAILED;
		}
		if (code == ErrorCode.NOT_AUTHORIZED) {
			return ServiceContextError.NOT_AUTHORIZED;
		}
		if (code == ErrorCode.NO_CONNECTION || code == ErrorCode.REQUEST_TIMEOUT) {
			return ServiceContextError.CONNECTION_FAILED;
		}
		return ServiceContextError.QUERY_FAILED;
	}

	/**
	 * The listeners are copied so one can add or remove listeners while being told; while
	 * suspended, waiting tasks are left for resume().
	 */
	private void setupDone() {
		if (mIsDestroyed) {
			return;
		}
		mIsSetupComplete = true;
		Array<ParentalSettingsListener> listeners = mSetupListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onContextSetupSuccess();
		}
		if (!mIsSuspended) {
			sendWaitingTasks();
		}
	}

	/**
	 * mIsSetupComplete stays false, so tasks created later are held rather than sent.
	 */
	private void setupFailed(ServiceContextError error) {
		if (mIsDestroyed) {
			return;
		}
		Array<ParentalSettingsListener> listeners = mSetupListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onContextSetupFailure(error);
		}
		// A copy is iterated because handleResponse removes each task from mTasks.
		for (Task task : new ArrayList<>(mTasks)) {
			task.handleResponse(ResponseFactory.createError(error), true);
		}
	}

	/**
	 * Tasks already sent or served from cache are skipped; a copy is iterated since answers remove
	 * tasks from mTasks.
	 */
	private void sendWaitingTasks() {
		for (Task task : new ArrayList<>(mTasks)) {
			if (!task.mSent) {
				task.send();
			}
		}
	}

	@Override
	public TaskHandle createTask(ServiceTaskParams params) {
		Task task = new Task(params);
		mTasks.add(task);
		// The cache is consulted only when the options ask for caching (cacheSeconds above 0).
		final CacheEntry cached = params.options != null && params.options.cacheSeconds > 0 ? mCache.get(task.cacheKey()) : null;
		// A live hit marks the task sent so sendWaitingTasks skips it, then replays the stored
		// JSON as a new Trio object; because mClient stays null, the replayed answer is not cached
		// again.
		if (cached != null && cached.expiresAt > System.currentTimeMillis()) {
			task.mSent = true;
			AsyncCallbacks.callBack(new Function(0, 0) {
				@Override
				public Object __hx_invoke0_o() {
					task.handleResponse(TrioObject.fromJsonString(cached.json, null), false);
					return null;
				}
			}, null);
		} else if (mIsSetupComplete && !mIsSuspended) {
			// Otherwise the task stays unsent in mTasks until setupDone or resume sends it.
			task.send();
		}
		return task;
	}

	@Override
	public void cancelTask(Query query) {
		for (Task task : new ArrayList<>(mTasks)) {
			// Matches by listener identity, so every task of that query is cancelled and its
			// listener is never called.
			if (task.mParams.listener == query) {
				task.destroy();
			}
		}
	}

	/** The query no longer hears its requests; they still go out and finish. */
	@Override
	public void detachTask(Query query) {
		// Nothing is removed here, so mTasks can be iterated directly; detached tasks are still
		// sent, cached and removed when answered.
		for (Task task : mTasks) {
			if (task.mParams.listener == query) {
				task.mDetached = true;
			}
		}
	}

	@Override
	public void sendUpdate(Query query, ITrioObject update) {
		// An update has no header and no options, so it is never cached; the query hears the
		// answer only if it is a ResponseHandler.
		createTask(new ServiceTaskParams(update, query instanceof ResponseHandler ? (ResponseHandler) query : null, null, null));
	}

	@Override
	public void clearCacheForRequest(ITrioObject request, StringMap<String> headers, QueryOptions options) {
		// Uses the same key as Task.cacheKey, so only the entry with the same request JSON and
		// query headers is dropped; the options play no part.
		mCache.remove(cacheKey(request, headers));
	}

	@Override
	public void clearEntireCache() {
		mCache.clear();
	}

	/**
	 * The request's JSON followed by one newline-separated name=value line per header; with no
	 * headers the key is the JSON alone. The cast requires a TrioObject.
	 */
	static String cacheKey(QueryResponse request, StringMap<String> headers) {
		StringBuilder key = new StringBuilder(((TrioObject) request).toJsonString(null));
		if (headers != null) {
			for (Iter<String> it = headers.keys(); it.hasNext(); ) {
				String name = it.next();
				key.append('\n').append(name).append('=').append(headers.get(name));
			}
		}
		return key.toString();
	}

	@Override
	public BodyAuthenticateResponse getAuthorizationResponse() {
		return mAuthResponse;
	}

	@Override
	public ApplicationInfo getContextAppInfo() {
		return AppContext.getInstanceInternal().getApplicationModel().getApplicationInfo();
	}

	/** SERVICE: the service's schema version; any other: the local mind's, once set, else the config's. */
	@Override
	public int getSpecificMindVersion(MindVersionType type) {
		// With a config of mindVersion 21 and serviceVersion 22, SERVICE gives 22; other types
		// give 21 until setLocalmindVersion(19), then 19.
		if (type == MindVersionType.SERVICE) {
			return mConfig.get_ServiceVersion();
		}
		return mLocalMindVersion >= 0 ? mLocalMindVersion : mConfig.get_MindVersion();
	}

	@Override
	public int setLocalmindVersion(int version) {
		// Returns the stored value; storing a negative value makes the version count as unset
		// again.
		return mLocalMindVersion = version;
	}

	@Override
	public boolean hasLocalmindVersionBeenSet() {
		return mLocalMindVersion >= 0;
	}

	@Override
	public CloudCoreConfig get_config() {
		return mConfig;
	}

	@Override
	public boolean get_isSetupComplete() {
		return mIsSetupComplete;
	}

	@Override
	public ReadySignal2 get_timeOutErrorSignal() {
		return mTimeOutErrorSignal;
	}

	@Override
	public String logRecentTraffic() {
		// Oldest first: ">" lines are requests and "<" lines are answers, at most RECENT_TRAFFIC
		// lines in all.
		return String.join("\n", mTraffic);
	}

	@Override
	public void addListener(ContextListener listener) {
		mListeners.push(listener);
	}

	@Override
	public void removeListener(ContextListener listener) {
		mListeners.remove(listener);
	}

	@Override
	public void addSetupListener(ParentalSettingsListener listener) {
		mSetupListeners.push(listener);
	}

	@Override
	public void removeSetupListener(ParentalSettingsListener listener) {
		mSetupListeners.remove(listener);
	}

	@Override
	public boolean isDestroyed() {
		return mIsDestroyed;
	}

	/** New requests wait until resume(). */
	@Override
	public void suspend() {
		// Requests already sent still complete, and cache hits are still replayed; only network
		// sends are held.
		mIsSuspended = true;
	}

	@Override
	public void resume() {
		mIsSuspended = false;
		// Before setup completes, waiting tasks are left for setupDone.
		if (mIsSetupComplete) {
			sendWaitingTasks();
		}
	}

	@Override
	public void destroy() {
		// Set first, so setupDone, setupFailed and the signal branches of handleResponse ignore
		// callbacks that arrive later.
		mIsDestroyed = true;
		for (Task task : new ArrayList<>(mTasks)) {
			task.destroy();
		}
		mSetupListeners = new Array<>();
		mListeners = new Array<>();
		mTimeOutErrorSignal.shutdown();
	}

	private void traffic(String line) {
		mTraffic.addLast(line);
		if (mTraffic.size() > RECENT_TRAFFIC) {
			mTraffic.removeFirst();
		}
	}

	/**
	 * Reached only from a NO_CONNECTION answer after setup; each listener (from a copy of the
	 * list) hears CONNECTION_LOST first, then onLostServerConnectivity.
	 */
	private void lostServer() {
		Array<ContextListener> listeners = mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onContextConnectionError(ServiceContextError.CONNECTION_LOST);
			listeners.__get(i).onLostServerConnectivity();
		}
	}

	private static final class CacheEntry {
		final String json;
		final long expiresAt;

		CacheEntry(String json, long expiresAt) {
			this.json = json;
			this.expiresAt = expiresAt;
		}
	}

	/** One request of this context. */
	final class Task extends HxObject implements TaskHandle, ResponseHandler {
		final ServiceTaskParams mParams;
		/**
		 * Set only by send(); a null client marks an answer that came from the cache or from a
		 * setup failure, which is never cached.
		 */
		HttpClient mClient;
		/**
		 * True once the task is sent or served from cache; sendWaitingTasks skips such tasks.
		 */
		boolean mSent;
		boolean mDetached;
		/**
		 * Makes the first answer, or destroy, final: any later answer is dropped.
		 */
		boolean mDone;

		Task(ServiceTaskParams params) {
			mParams = params;
		}

		String cacheKey() {
			return MindRpcContext.cacheKey(mParams.request, mParams.header == null ? null : mParams.header.get_queryHeadersDict());
		}

		/**
		 * Schema version: the header's own mind version if positive, else the service version if
		 * the header asks for it, else the config's; with no header and mindVersion 21,
		 * SchemaVersion is 21.
		 */
		void send() {
			mSent = true;
			TrioObject request = (TrioObject) mParams.request;
			FireAndForgetRequest header = mParams.header;
			HttpRequest http = new HttpRequest();
			http.requestUrl = "https://" + mConfig.get_Host() + ":" + mConfig.get_Port() + "/mindrpc";
			http.requestMethod = "POST";
			http.readTimeout = (mParams.options != null ? mParams.options : QueryOptions.defaultQueryProperty).getTimeoutMs();
			int version = header != null && header.mMindVersion > 0 ? header.mMindVersion
					: header != null && header.mUseServiceVersion ? mConfig.get_ServiceVersion() : mConfig.get_MindVersion();
			header(http, "Content-Type", "application/json");
			header(http, HttpHeaders.SCHEMA_VERSION, String.valueOf(version));
			// The query header's body, else the body the context was signed in to.
			header(http, HttpHeaders.BODY_ID, header != null && header.getEffectiveBodyId() != null ? header.getEffectiveBodyId() : mConfig.mBodyId);
			// The query headers go after the standard ones; header() skips any null value.
			if (header != null) {
				for (Iter<String> it = header.get_queryHeadersDict().keys(); it.hasNext(); ) {
					String name = it.next();
					header(http, name, header.get_queryHeadersDict().get(name));
				}
			}
			http.requestBody = request.toJsonString(null).getBytes(StandardCharsets.UTF_8);
			traffic("> " + request.mDescriptor.type);
			mClient = HttpClient.create();
			mClient.execute(http, new TrioHttpResponseHandler(this));
		}

		private void header(HttpRequest http, String name, String value) {
			if (value != null) {
				http.headerKeys.push(name);
				http.headerValues.push(value);
			}
		}

		@Override
		public void handleResponse(QueryResponse response, boolean error) {
			if (mDone) {
				return;
			}
			mDone = true;
			mTasks.remove(this);
			traffic("< " + (response instanceof TrioObject ? ((TrioObject) response).mDescriptor.type : String.valueOf(response)));
			Object code = response instanceof TrioError ? ((TrioError) response).mFields.get(1003) : null;
			// Only a good network answer is cached, for cacheSeconds from now (30 means 30000 ms);
			// the cast requires the answer to be a TrioObject.
			if (!error && mClient != null && mParams.options != null && mParams.options.cacheSeconds > 0) {
				mCache.put(cacheKey(), new CacheEntry(((TrioObject) response).toJsonString(null),
						System.currentTimeMillis() + mParams.options.cacheSeconds * 1000L));
			}
			if (!mDetached && mParams.listener != null) {
				mParams.listener.handleResponse(response, error);
			}
			// These run after the listener. A timeout dispatches the signal even before setup, but
			// NO_CONNECTION tells the listeners only after setup, because before that setupFailed
			// reports failures.
			if (code == ErrorCode.REQUEST_TIMEOUT && !mIsDestroyed) {
				mTimeOutErrorSignal.dispatch();
			} else if (code == ErrorCode.NO_CONNECTION && mIsSetupComplete && !mIsDestroyed) {
				lostServer();
			}
		}

		/**
		 * Ends the task without an answer: its listener is never called, and an HTTP call already
		 * sent is cancelled.
		 */
		@Override
		public void destroy() {
			mDone = true;
			mTasks.remove(this);
			if (mClient != null) {
				mClient.cancel();
			}
		}
	}
}
