package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * Base of the per-device models that answer from one question-answer query: start sends the
 * request, a reply is parsed and makes the model ready (the ready signal first, the changed signal
 * on later replies) and its listeners hear onModelReady; a TrioError or a failed query reaches them
 * as onModelError.
 */
public abstract class DeviceQueryModel extends HxObject {
	public String mBodyId;
	public String mTag;
	public Query mQuery;
	public boolean mIsReady;
	public ReadySignal mReadySignal;
	public ReadySignal mChangedSignal;
	public Array<ModelListener3> mListeners = new Array<ModelListener3>();

	protected DeviceQueryModel(String bodyId, String tag) {
		this.mBodyId = bodyId;
		this.mTag = tag;
		this.mReadySignal = new ReadySignal(tag + ".ready");
		this.mChangedSignal = new ReadySignal(tag + ".changed");
	}

	/** The request to send; null when there is nothing to ask (the model is then ready at once). */
	protected abstract ITrioObject createRequest();

	/** Takes in a reply that is not an error. */
	protected abstract void parseResponse(TrioObject response);

	protected QueryOptions getQueryOptions() {
		return null;
	}

	/** The quiesce level the query runs at (null: the factory's default). */
	protected QuiesceActivityLevel getActivityLevel() {
		return null;
	}

	public void start() {
		this.stopQuery();
		ITrioObject request = this.createRequest();
		if (request == null) {
			this.setReady();
			return;
		}
		this.mQuery = QueryFactory2.get_factory().createQuestionAnswer(request, this.mTag, this.getActivityLevel(), this.getQueryOptions());
		this.mQuery.get_responseSignal().add(new Closure(this, "onQueryResponse"));
		this.mQuery.get_errorSignal().add(new Closure(this, "onQueryError"));
		this.mQuery.start(null, null);
	}

	public void stop() {
		this.stopQuery();
	}

	public void destroy() {
		this.stopQuery();
		this.mListeners = new Array<ModelListener3>();
		this.mReadySignal.shutdown();
		this.mChangedSignal.shutdown();
	}

	public void onQueryResponse() {
		QueryResponse response = this.mQuery == null ? null : this.mQuery.get_response();
		this.stopQuery();
		if (response instanceof TrioError || !(response instanceof TrioObject)) {
			this.notifyError(ErrorFactory.create(response instanceof TrioError ? (TrioError) response : null));
			return;
		}
		this.parseResponse((TrioObject) response);
		this.setReady();
	}

	public void onQueryError() {
		QueryResponse response = this.mQuery == null ? null : this.mQuery.get_response();
		this.stopQuery();
		this.notifyError(ErrorFactory.create(response instanceof TrioError ? (TrioError) response : null));
	}

	public void setReady() {
		boolean wasReady = this.mIsReady;
		this.mIsReady = true;
		if (wasReady) {
			this.mChangedSignal.dispatch();
		} else {
			this.mReadySignal.dispatch();
		}
		Array<ModelListener3> listeners = this.mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onModelReady();
		}
	}

	public void notifyError(ModelError error) {
		Logger.feedLogger(LogLevel.ERROR, this.mTag, "query failed: " + error.getDebugMessage());
		Array<ModelListener3> listeners = this.mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onModelError(error);
		}
	}

	public void stopQuery() {
		if (this.mQuery != null) {
			this.mQuery.destroy();
			this.mQuery = null;
		}
	}

	public void addListener(ModelListener3 listener) {
		if (listener != null && this.mListeners.indexOf(listener, null) < 0) {
			this.mListeners.push(listener);
		}
	}

	public void removeListener(ModelListener3 listener) {
		this.mListeners.remove(listener);
	}

	/** The single-listener form: replaces every listener with this one (null clears them). */
	public void setListener(ModelListener3 listener) {
		this.mListeners = new Array<ModelListener3>();
		this.addListener(listener);
	}

	public boolean isReady() {
		return this.mIsReady;
	}

	public boolean get_isReady() {
		return this.mIsReady;
	}

	public ReadySignal2 get_readySignal() {
		return this.mReadySignal;
	}

	public ReadySignal2 get_changedSignal() {
		return this.mChangedSignal;
	}

	/** An audited read of a field of a reply. */
	public static Object field(TrioObject o, int id) {
		if (o == null) {
			return null;
		}
		o.mDescriptor.auditGetValue(id, o.mHasCalled.exists(id), o.mFields.exists(id));
		return o.mFields.get(id);
	}

	/** An audited write of a field of a request. */
	public static void put(TrioObject o, int id, Object value) {
		if (value != null) {
			o.mDescriptor.auditSetValue(id, value);
			o.mFields.set(id, value);
		}
	}

	/** The list in a field, or an empty one when the field is unset. */
	@SuppressWarnings("unchecked")
	public static Array<Object> list(TrioObject o, int id) {
		Object items = field(o, id);
		return items instanceof Array ? (Array<Object>) items : new Array<Object>();
	}

	/** The first record of a list reply, or null. */
	public static TrioObject first(TrioObject list, int id) {
		Array<Object> items = list(list, id);
		return items.length > 0 ? (TrioObject) items.__get(0) : null;
	}
}
