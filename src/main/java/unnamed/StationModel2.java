package unnamed;

import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.trio.DrmType;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Station;
import com.torvatro.core.trio.StationList;
import com.torvatro.core.trio.StationSearch;
import com.torvatro.core.trio.TransportEncodingType;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The stations of a body's lineup from StationSearch (80 body id, 2512 DRM types, 2513 transport
 * encodings) answered by a StationList (2112 stations, each keyed by its station id 206). The first
 * failure of a search is reported, then the search is retried up to three times a minute apart
 * (a retry that succeeds reports ready); a channel lineup callback searches again.
 */
public class StationModel2 extends HxObject implements StationModel {
	public static final int MAX_RETRIES = 3;
	public static final double RETRY_DELAY_MS = 60000;

	public String mBodyId;
	public ModelListener3 mListener;
	public Array<DrmType> mDrmTypes;
	public Array<TransportEncodingType> mTransportEncodingTypes;
	public StringMap<Station> mStationIdToStationMap;
	public Query mStationSearchQuery;
	public RunningTimer mStationSearchRetryTimer;
	public int mStationSearchRetryCounter;
	public boolean isReady;

	public StationModel2(EmptyObject empty) {
	}

	/** Searches at once (subclasses made through the static initialiser start when told). */
	public StationModel2(String bodyId, ModelListener3 listener, Array<DrmType> drmTypes, Array<TransportEncodingType> transportEncodingTypes) {
		__hx_ctor_com_torvatro_uimodels_model_channel_StationModelImpl(this, bodyId, listener, drmTypes, transportEncodingTypes);
		this.start();
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_channel_StationModelImpl(StationModel2 model, String bodyId, ModelListener3 listener, Array<DrmType> drmTypes, Array<TransportEncodingType> transportEncodingTypes) {
		model.mBodyId = bodyId;
		model.mListener = listener;
		model.mDrmTypes = drmTypes;
		model.mTransportEncodingTypes = transportEncodingTypes;
		model.mStationIdToStationMap = new StringMap<Station>();
	}

	@Override
	public void start() {
		this.isReady = false;
		this.destroyQuery();
		StationSearch search = StationSearch.create();
		DeviceQueryModel.put(search, 80, new Id(this.mBodyId));
		DeviceQueryModel.put(search, 2512, this.mDrmTypes);
		DeviceQueryModel.put(search, 2513, this.mTransportEncodingTypes);
		this.mStationSearchQuery = QueryFactory2.get_factory().createQuestionAnswer(search, "StationModelImpl", null, null);
		this.mStationSearchQuery.get_responseSignal().add(new Closure(this, "onStationSearchResponse"));
		this.mStationSearchQuery.get_errorSignal().add(new Closure(this, "onStationSearchError"));
		this.mStationSearchQuery.start(null, null);
	}

	/**
	 * Cache hooks: this model searches on each start and keeps no cached answer, so it attaches to
	 * no cache and ignores a node's getter and setter. CloudStationModel overrides them alike.
	 */
	public void attachPersistentQueryCacheManager() {
	}

	public void onInitialize(ModelInitParams getter) {
	}

	public void onRefreshObject(ModelInitParams setter, String serviceObjectVersion) {
	}

	public void stop() {
		this.stopStationSearchRetryTimer();
		this.destroyQuery();
	}

	@Override
	public void destroy() {
		this.stop();
		this.mListener = null;
	}

	public void onStationSearchResponse() {
		QueryResponse response = this.mStationSearchQuery.get_response();
		this.destroyQuery();
		if (response instanceof StationList) {
			this.mStationSearchRetryCounter = 0;
			this.parseStationResponseInernal((TrioObject) response);
		} else {
			this.onSearchFailed(ErrorFactory.create(response instanceof TrioError ? (TrioError) response : null));
		}
	}

	public void onStationSearchError() {
		QueryResponse response = this.mStationSearchQuery.get_response();
		this.destroyQuery();
		this.onSearchFailed(ErrorFactory.create(response instanceof TrioError ? (TrioError) response : null));
	}

	/** Keeps the stations by id and reports the model ready. */
	public void parseStationResponseInernal(TrioObject stationList) {
		StringMap<Station> stations = new StringMap<Station>();
		Object items = DeviceQueryModel.field(stationList, 2112);
		if (items instanceof Array) {
			Array<?> array = (Array<?>) items;
			for (int i = 0; i < array.length; i++) {
				TrioObject station = (TrioObject) array.__get(i);
				Object id = DeviceQueryModel.field(station, 206);
				if (id != null) {
					stations.set(id.toString(), (Station) station);
				}
			}
		}
		this.mStationIdToStationMap = stations;
		this.isReady = true;
		if (this.mListener != null) {
			this.mListener.onModelReady();
		}
	}

	public void onSearchFailed(ModelError error) {
		if (this.mStationSearchRetryCounter == 0) {
			this.notifyModelError(error);
		}
		if (this.mStationSearchRetryCounter < MAX_RETRIES) {
			this.mStationSearchRetryCounter++;
			this.stopStationSearchRetryTimer();
			// The timer hands itself to its callback; start takes nothing.
			this.mStationSearchRetryTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, new haxe.lang.Function(0, 0) {
				@Override
				public Object __hx_invoke0_o() {
					start();
					return null;
				}
			}, false, "StationSearchRetry", RETRY_DELAY_MS, null);
		}
	}

	public void notifyModelError(ModelError error) {
		Logger.feedLogger(LogLevel.ERROR, "StationModelImpl", "station search failed: " + error.getDebugMessage());
		if (this.mListener != null) {
			this.mListener.onModelError(error);
		}
	}

	public void stopStationSearchRetryTimer() {
		if (this.mStationSearchRetryTimer != null) {
			TimerManager.get().destroyTimer(this.mStationSearchRetryTimer);
			this.mStationSearchRetryTimer = null;
		}
	}

	public void destroyQuery() {
		if (this.mStationSearchQuery != null) {
			this.mStationSearchQuery.destroy();
			this.mStationSearchQuery = null;
		}
	}

	@Override
	public Station getStation(Id stationId) {
		return stationId == null || this.mStationIdToStationMap == null ? null : this.mStationIdToStationMap.get(stationId.toString());
	}

	/** A channel lineup change searches again. */
	@Override
	public boolean periodicRefresh(CallbackPolicyEvent which) {
		if (which == CallbackPolicyEvent.CHANNEL_LINEUP) {
			this.mStationSearchRetryCounter = 0;
			this.stopStationSearchRetryTimer();
			this.start();
			return true;
		}
		return false;
	}
}
