/*
 * forceSyncSecureTime queues each listener and starts an InfoGet query only when none is running.
 * onSyncResponse is wired to both the response and error signals of that query. It destroys the
 * query, takes the queued listeners and then either stores the offset and reports success or
 * builds a ModelError and reports failure.
 */
package unnamed;

import com.torvatro.core.trio.InfoGet;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Date;

/**
 * The service's time, which secured data is checked against. A sync asks the service (InfoGet)
 * and keeps the offset of its time (field 2524) from the local clock; each waiting listener then
 * hears the outcome.
 */
public class TrustedTimeManager extends HxObject {
	public Query mQuery;
	public Array<TrustedTimeSyncListener> mListeners = new Array<TrustedTimeSyncListener>();
	/**
	 * The offset and sync flag keep their values from the last success; a failed sync changes
	 * neither.
	 */
	public double mOffsetMs;
	public boolean mIsSynced;

	public void forceSyncSecureTime(TrustedTimeSyncListener listener) {
		this.mListeners.push(listener);
		// A query already running answers this listener too, so no second query starts.
		if (this.mQuery != null) {
			return;
		}
		this.mQuery = QueryFactory2.get_factory().createQuestionAnswer(InfoGet.create(), "TrustedTimeManager", null, null);
		this.mQuery.get_responseSignal().add(new Closure(this, "onSyncResponse"));
		this.mQuery.get_errorSignal().add(new Closure(this, "onSyncResponse"));
		this.mQuery.start(null, null);
	}

	public void onSyncResponse() {
		QueryResponse response = this.mQuery.get_response();
		this.mQuery.destroy();
		this.mQuery = null;
		// The list is swapped out and the query cleared before callbacks run, so a listener that
		// calls forceSyncSecureTime again starts a new sync instead of being notified now.
		Array<TrustedTimeSyncListener> listeners = this.mListeners;
		this.mListeners = new Array<TrustedTimeSyncListener>();
		Object serviceTime = response instanceof TrioObject && !(response instanceof TrioError) ? DeviceQueryModel.field((TrioObject) response, 2524) : null;
		if (serviceTime instanceof Date) {
			// The offset is positive when the service clock is ahead: a service time of 1,000,500
			// ms and a local time of 1,000,000 ms give 500.
			this.mOffsetMs = ((Date) serviceTime).utcCalendar.getTimeInMillis() - (double) System.currentTimeMillis();
			this.mIsSynced = true;
			Logger.feedLogger(LogLevel.INFO, "TrustedTimeManager", "synced, offset ms " + this.mOffsetMs);
			for (int i = 0; i < listeners.length; i++) {
				listeners.__get(i).onTrustedTimeSynced();
			}
			return;
		}
		// Any answer without a Date in 2524 ends here; an answer that is not a TrioError passes
		// null to the factory.
		ModelError error = ErrorFactory.create(response instanceof TrioError ? (TrioError) response : null);
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onTrustedTimeSyncFailed(error);
		}
	}
}
