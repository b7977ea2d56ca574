/*
 * Keeps one monitor query per event kind. startMonitors starts them all together, after destroying
 * any earlier ones. Each response callback stores the latest valid answer in mResponses and tells
 * that event's listeners. When the runtime flag allows, the whats-on answer is also copied to the
 * in-band rating slot. Listeners are kept per event, in the order they were added and without
 * duplicates. They are told from a copy of the list, so they can add or remove themselves during
 * the call. stop removes only the queries, so getResponse still returns the last answer
 * afterwards.
 */
package unnamed;

import com.torvatro.core.trio.CheckParentalControlsPinRequest;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.WhatsOnSearch;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.ds.EnumValueMap;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The monitor queries of the current device (80 body id): its parental control PIN state
 * (CheckParentalControlsPinRequest) and what is on (WhatsOnSearch, which also feeds in-band
 * ratings when those are supported). Each new answer is kept and its listeners told. The local
 * start asks the body itself; the remote one lets the queries go through the service.
 */
public class GlobalMonitoringQueryModelImpl extends HxObject implements GlobalMonitoringQueryModel {
	/**
	 * The running query for each event; onMonitorResponse finds a query here by its event, and
	 * stop destroys and removes these.
	 */
	public EnumValueMap<MonitorQueryEvents, Query> mQueries = new EnumValueMap<MonitorQueryEvents, Query>();
	/**
	 * Latest good answer for each event; stop does not clear it, and a later error answer does not
	 * replace it.
	 */
	public EnumValueMap<MonitorQueryEvents, ITrioObject> mResponses = new EnumValueMap<MonitorQueryEvents, ITrioObject>();
	/**
	 * Listener lists, created on first add and kept even when they become empty.
	 */
	public EnumValueMap<MonitorQueryEvents, Array<MonitorQueryListener>> mListeners = new EnumValueMap<MonitorQueryEvents, Array<MonitorQueryListener>>();

	@Override
	public void startGlobalMonitoringQueries() {
		this.startMonitors(QueryOptions.STANDARD_LOCAL_QUERY);
	}

	@Override
	public void startGlobalRemoteMonitoringQueries() {
		this.startMonitors(QueryOptions.STANDARD_REMOTE_QUERY);
	}

	public void startMonitors(QueryOptions options) {
		// Destroys any earlier monitors first, so a restart doesn't leave two queries answering
		// for the same event.
		this.stop();
		Device device = DeviceManager.get();
		// Without a current device nothing starts, and because of the stop above, no monitor runs
		// at all.
		if (device == null) {
			return;
		}
		Id bodyId = new Id(device.getBodyId());
		CheckParentalControlsPinRequest pin = CheckParentalControlsPinRequest.create();
		DeviceQueryModel.put(pin, 80, bodyId);
		this.startMonitor(MonitorQueryEvents.PARENTAL_CONTROLS_PIN, pin, options);
		WhatsOnSearch whatsOn = WhatsOnSearch.create();
		DeviceQueryModel.put(whatsOn, 80, bodyId);
		this.startMonitor(MonitorQueryEvents.WHATS_ON_LIST, whatsOn, options);
	}

	public void startMonitor(final MonitorQueryEvents which, ITrioObject request, QueryOptions options) {
		Query query = QueryFactory2.get_factory().createMonitor(request, "GlobalMonitoringQueryModel", null, options);
		// Stored before start so the response callback, which looks the query up by event, can
		// find it.
		this.mQueries.set(which, query);
		query.get_responseSignal().add(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				GlobalMonitoringQueryModelImpl.this.onMonitorResponse(which);
				return null;
			}
		});
		// The response handler is attached before start, so it is in place for the first answer.
		query.start(null, null);
	}

	public void onMonitorResponse(MonitorQueryEvents which) {
		Query query = this.mQueries.get(which);
		QueryResponse response = query == null ? null : query.get_response();
		// Error answers and non-Trio responses are ignored: the previous answer stays and no
		// listener is told.
		if (!(response instanceof TrioObject) || response instanceof TrioError) {
			return;
		}
		this.mResponses.set(which, (ITrioObject) response);
		this.notifyListeners(which);
		// With in-band ratings supported, the same whats-on answer is also stored and announced as
		// the in-band rating event, after the whats-on listeners have been told.
		if (which == MonitorQueryEvents.WHATS_ON_LIST && RuntimeValues.getBool(RuntimeValueEnum.INBAND_RATING_SUPPORTED, null, null)) {
			this.mResponses.set(MonitorQueryEvents.INBAND_RATING, (ITrioObject) response);
			this.notifyListeners(MonitorQueryEvents.INBAND_RATING);
		}
	}

	public void notifyListeners(MonitorQueryEvents which) {
		Array<MonitorQueryListener> listeners = this.mListeners.get(which);
		if (listeners != null) {
			// Walking a copy means a listener that adds or removes listeners during its call
			// doesn't shift this loop's indexes.
			listeners = listeners.copy();
			for (int i = 0; i < listeners.length; i++) {
				listeners.__get(i).updateWithMonitoringQueryResponse(which);
			}
		}
	}

	public void stop() {
		for (MonitorQueryEvents which : MonitorQueryEvents.values()) {
			Query query = this.mQueries.get(which);
			if (query != null) {
				query.destroy();
				this.mQueries.remove(which);
			}
		}
	}

	/** The latest answer of a monitor, or null. */
	@Override
	public ITrioObject getResponse(MonitorQueryEvents which) {
		return this.mResponses.get(which);
	}

	@Override
	public void addMonitorQueryListener(MonitorQueryEvents which, MonitorQueryListener listener) {
		Array<MonitorQueryListener> listeners = this.mListeners.get(which);
		if (listeners == null) {
			listeners = new Array<MonitorQueryListener>();
			this.mListeners.set(which, listeners);
		}
		// Adding the same listener twice for an event is a no-op, so it is told once per answer.
		if (listeners.indexOf(listener, null) < 0) {
			listeners.push(listener);
		}
	}

	@Override
	public void removeMonitorQueryListener(MonitorQueryEvents which, MonitorQueryListener listener) {
		Array<MonitorQueryListener> listeners = this.mListeners.get(which);
		if (listeners != null) {
			// Removing a listener that isn't registered, or one for an event with no list, changes
			// nothing.
			listeners.remove(listener);
		}
	}
}
