/*
 * Start notifies listeners, then either reports ready at once, searches directly when a DRM device
 * id is already known, or first runs the nested DrmDeviceIdModel to fill mDrmDeviceId.
 * startProvisioningSearches opens one query per ProvisioningInfoType, each stored in mQueries
 * under the type's name. Each answer arrives in processProvisioningInfoSearchRequestResponse,
 * which counts mPendingSearches down and notifies listeners when it reaches zero. The
 * configuration getters read the stored answers from mProvisioningInfos by the same type names.
 */
package unnamed;

import com.torvatro.core.trio.DrmType;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.ProvisioningInfoSearch;
import com.torvatro.core.trio.ProvisioningInfoType;
import com.torvatro.core.trio.TransportEncodingType;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The body's streaming provisioning. It first takes the client's DRM device id (this install's CA
 * device id), then sends one ProvisioningInfoSearch per ProvisioningInfoType (80 body id, 2512 DRM
 * types, 2513 transport encodings, 2514 the type, 2515 the DRM device id) and keeps each
 * ProvisioningInfo answer (2518 its CallbackSeconds). Ready once every search answered and one
 * succeeded; a client without DRM has nothing to provision and is ready at once. Channel lineup
 * changes search again.
 */
public class DrmDeviceIdModelHolder extends HxObject implements ProvisioningInfoModel {
	public String mBodyId;
	public Array<DrmType> mDrmTypes;
	public Array<TransportEncodingType> mTransportEncodingTypes;
	public Array<ModelListener3> mListeners = new Array<ModelListener3>();
	public ImpulsePpvInfoModelInterface mDrmDeviceIdModel;
	public String mDrmDeviceId;
	/**
	 * Running queries keyed by type name; the response handler finds and removes its own query by
	 * that name.
	 */
	public StringMap<Query> mQueries = new StringMap<Query>();
	/**
	 * Answers keyed by type name; stop does not clear them, so the getters keep serving earlier
	 * answers while a new round runs.
	 */
	public StringMap<TrioObject> mProvisioningInfos = new StringMap<TrioObject>();
	public int mPendingSearches;
	public boolean mHasReceivedData;

	public DrmDeviceIdModelHolder(String bodyId, Array<DrmType> drmTypes, Array<TransportEncodingType> transportEncodingTypes) {
		this.mBodyId = bodyId;
		this.mDrmTypes = drmTypes;
		this.mTransportEncodingTypes = transportEncodingTypes;
	}

	@Override
	public void start() {
		// Listeners are notified from a copy, so one that adds or removes itself inside the
		// callback does not disturb the loop; the other notify methods do the same.
		Array<ModelListener3> listeners = this.mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onModelStarted(this.mHasReceivedData);
		}
		if (this.mDrmTypes == null) {
			this.notifyReady();
			return;
		}
		// A device id taken by an earlier start skips the device-id model.
		if (this.mDrmDeviceId != null) {
			this.startProvisioningSearches();
			return;
		}
		this.mDrmDeviceIdModel = new DrmDeviceIdModel(this);
		// The listener is set before start because DrmDeviceIdModel.start reports nothing without
		// one; its ready path leads through DrmDeviceIdReadyCallback to startProvisioningSearches,
		// its error path to notifyError.
		this.mDrmDeviceIdModel.setListener(new Listener(null, new DrmDeviceIdReadyCallback(new Listener(null, new Closure(this, "startProvisioningSearches"), null), this), new Closure(this, "notifyError")));
		this.mDrmDeviceIdModel.start();
	}

	@Override
	public void stop() {
		if (this.mDrmDeviceIdModel != null) {
			this.mDrmDeviceIdModel.destroy();
			this.mDrmDeviceIdModel = null;
		}
		// Walks the map's key iterator through the dynamic runtime and destroys each query, then
		// replaces the map, so late answers of the old round find no entry and are ignored.
		Object keys = this.mQueries.keys();
		while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(keys, "hasNext", null))) {
			this.mQueries.get(haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(keys, "next", null))).destroy();
		}
		this.mQueries = new StringMap<Query>();
		this.mPendingSearches = 0;
	}

	public void startProvisioningSearches() {
		// Clears the previous round and the device-id model first, so a refresh never leaves two
		// queries for one type.
		this.stop();
		ProvisioningInfoType[] types = ProvisioningInfoType.values();
		// With three types, say, the count goes 3, 2, 1, 0 and the third answer ends the round.
		this.mPendingSearches = types.length;
		for (ProvisioningInfoType type : types) {
			ProvisioningInfoSearch search = ProvisioningInfoSearch.create();
			DeviceQueryModel.put(search, 80, new Id(this.mBodyId));
			DeviceQueryModel.put(search, 2512, this.mDrmTypes);
			DeviceQueryModel.put(search, 2513, this.mTransportEncodingTypes);
			DeviceQueryModel.put(search, 2514, type);
			DeviceQueryModel.put(search, 2515, this.mDrmDeviceId);
			Query query = QueryFactory2.get_factory().createQuestionAnswer(search, "ProvisioningInfoModel", null, null);
			this.mQueries.set(type.name(), query);
			// The response and error signals share one handler keyed by the type name; whichever
			// fires first removes the entry, so a second call for the same query returns early.
			query.get_responseSignal().add(new ProvisioningSearchResponseTask(type.name(), this));
			query.get_errorSignal().add(new ProvisioningSearchResponseTask(type.name(), this));
		}
		// Every query is registered and counted before any starts, so an answer that comes during
		// this loop finds its entry and cannot bring the count to zero early.
		for (ProvisioningInfoType type : types) {
			Query query = this.mQueries.get(type.name());
			if (query != null) {
				query.start(null, null);
			}
		}
	}

	/** One search answered (or failed); the last one makes the model ready or failed. */
	public void processProvisioningInfoSearchRequestResponse(String requestId) {
		Query query = this.mQueries.get(requestId);
		if (query == null) {
			return;
		}
		this.mQueries.remove(requestId);
		QueryResponse response = query.get_response();
		query.destroy();
		// An error reply is also a TrioObject, so it is excluded explicitly; only a real answer is
		// stored and marks data received.
		if (response instanceof TrioObject && !(response instanceof TrioError)) {
			this.mProvisioningInfos.set(requestId, (TrioObject) response);
			this.mHasReceivedData = true;
		} else {
			Logger.feedLogger(LogLevel.ERROR, "ProvisioningInfoModel", requestId + " search failed for " + this.mBodyId);
		}
		if (--this.mPendingSearches == 0) {
			if (this.mHasReceivedData) {
				this.notifyReady();
			} else {
				// Reached only if no search has succeeded since this model was made; the error is
				// built from the last response when that is a TrioError, otherwise from null,
				// which ErrorFactory turns into an internal "no response" error.
				this.notifyError(ErrorFactory.create(response instanceof TrioError ? (TrioError) response : null));
			}
		}
	}

	public void notifyReady() {
		Array<ModelListener3> listeners = this.mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onModelReady();
		}
	}

	public void notifyError(ModelError error) {
		Array<ModelListener3> listeners = this.mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onModelError(error);
		}
	}

	@Override
	public boolean hasReceivedData() {
		return this.mHasReceivedData;
	}

	@Override
	public void addListener(ModelListener3 listener) {
		// Null and duplicate listeners are ignored, so each listener hears an event once.
		if (listener != null && this.mListeners.indexOf(listener, null) < 0) {
			this.mListeners.push(listener);
		}
	}

	@Override
	public void removeListener(ModelListener3 listener) {
		this.mListeners.remove(listener);
	}

	@Override
	public TrioObject getCallbackSeconds(ProvisioningInfoType type) {
		TrioObject info = this.mProvisioningInfos.get(type.name());
		Object callbackSeconds = DeviceQueryModel.field(info, 2518);
		return callbackSeconds instanceof TrioObject ? (TrioObject) callbackSeconds : null;
	}

	/** The configurations (2516) of one kind; empty when that search has not answered. */
	public Array<TrioObject> getConfigurations(ProvisioningInfoType type) {
		Object configurations = DeviceQueryModel.field(this.mProvisioningInfos.get(type.name()), 2516);
		return configurations instanceof Array ? (Array<TrioObject>) configurations : new Array<TrioObject>();
	}

	/** The configuration of the station's linear partner (1393), or the first one when the station names none. */
	@Override
	public TrioObject getIpLinearConfiguration(com.torvatro.core.trio.Station station) {
		Array<TrioObject> configurations = this.getConfigurations(ProvisioningInfoType.IP_LINEAR_CONFIGURATION_LIST);
		// Example: if the station's partner id matches the second configuration, that one is
		// returned; a null station or one without the field takes the first; no match or an empty
		// list gives null.
		Object partnerId = station == null ? null : station.mFields.get(1393);
		for (int i = 0; i < configurations.length; i++) {
			if (partnerId == null || partnerId.equals(configurations.__get(i).mFields.get(1393))) {
				return configurations.__get(i);
			}
		}
		return null;
	}

	@Override
	public TrioObject getIpVodConfiguration(com.torvatro.core.trio.Offer offer) {
		Array<TrioObject> configurations = this.getConfigurations(ProvisioningInfoType.IP_VOD_CONFIGURATION_LIST);
		// The offer is not read: the first VOD configuration, or null when there is none.
		return configurations.length > 0 ? configurations.__get(0) : null;
	}

	@Override
	public TrioObject getNpvrConfiguration(com.torvatro.core.trio.CloudRecording recording) {
		Array<TrioObject> configurations = this.getConfigurations(ProvisioningInfoType.NPVR_CONFIGURATION_LIST);
		// The recording is not read: the first nPVR configuration, or null when there is none.
		return configurations.length > 0 ? configurations.__get(0) : null;
	}

	@Override
	public boolean periodicRefresh(CallbackPolicyEvent which) {
		// False for any other event, or before a device id has been taken; true means a new search
		// round has started.
		if (which != CallbackPolicyEvent.CHANNEL_LINEUP || this.mDrmDeviceId == null) {
			return false;
		}
		this.startProvisioningSearches();
		return true;
	}

	/** Takes this install's DRM device id: its CA device id. */
	public static class DrmDeviceIdModel extends HxObject implements ImpulsePpvInfoModelInterface {
		public DrmDeviceIdModelHolder mHolder;
		public ModelListener3 mListener;

		public DrmDeviceIdModel(DrmDeviceIdModelHolder holder) {
			this.mHolder = holder;
		}

		@Override
		public void start() {
			String id = AppPreferences.getGlobalSettingsModel().getDeviceManagementModel().getCaDeviceId();
			// An empty CA id counts as none, so the holder never searches with an empty id.
			this.mHolder.mDrmDeviceId = id == null || id.isEmpty() ? null : id;
			if (this.mListener == null) {
				return;
			}
			if (this.mHolder.mDrmDeviceId != null) {
				this.mListener.onModelReady();
			} else {
				this.mListener.onModelError(new ErrorFactory(com.torvatro.shared.common.ModelErrorCode.INTERNAL_ERROR, "no DRM device id", "no CA device id"));
			}
		}

		@Override
		public void stop() {
			// stop and destroy only drop the listener, so a later start still sets the holder's id
			// but reports nothing.
			this.mListener = null;
		}

		@Override
		public void destroy() {
			this.mListener = null;
		}

		@Override
		public void setListener(ModelListener3 listener) {
			this.mListener = listener;
		}
	}
}
