/*
 * Gets the station list from a shared per-body channel data store rather than querying for it.
 * start binds to the store for the body id. Once stations exist, onChannelDataReady wraps them in
 * a StationList object, passes it to the inherited parser, and asks the current device's channel
 * model to refresh for search. periodicRefresh pulls the store again on channel lineup events,
 * throttled by the store's last update time. mChannelData and mDataListener are set together in
 * start and released together in destroy.
 */
package unnamed;

import com.torvatro.core.trio.DrmType;
import com.torvatro.core.trio.Station;
import com.torvatro.core.trio.StationList;
import com.torvatro.core.trio.TransportEncodingType;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Type;

import java.util.GregorianCalendar;

public class CloudStationModel extends StationModel2 {
	/**
	 * Store shared per body id; it is null until the first start with a valid id, and null again
	 * after destroy.
	 */
	public ChannelDataStore mChannelData;
	/**
	 * The listener registered on mChannelData, kept so destroy can remove the same instance.
	 */
	public ModelListener3 mDataListener;

	@Override
	public void stop() {
		// The log tag is the class name after its last dot; for example, unnamed.CloudStationModel
		// gives CloudStationModel. Every log call in this class builds it the same way.
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), "STOPPED");
		this.stopStationSearchRetryTimer();
		this.mStationSearchRetryCounter = 0;
		super.stop();
	}

	@Override
	public void start() {
		// Cleared before any work, so the model reads as not ready while it binds;
		// notifyModelError sets it back when cached stations exist.
		this.isReady = false;
		this.stopStationSearchRetryTimer();
		// Body ids must start with tsn:; any other value, including null, only logs an error and
		// leaves the model unready.
		if ((this.mBodyId != null) && this.mBodyId.startsWith("tsn:")) {
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), "STARTED");

			// Binding happens once: a repeated start reuses the existing store and listener
			// instead of adding a second listener.
			if (this.mChannelData == null) {
				DirectTuneOfferModel dtom = this.getDirectTuneModel();
				if (dtom != null) {
					dtom.start();
				}

				this.mChannelData = ChannelDataStore.get(this.mBodyId);
				// The closures bind onChannelDataReady and notifyModelError on this model, so the
				// store's callbacks reach them.
				Listener listener = new Listener(null, new Closure(this, "onChannelDataReady"), new Closure(this, "notifyModelError"));
				this.mDataListener = listener;

				this.mChannelData.addListener(listener);
			}

			// Are we ready?
			if ((this.mChannelData.getStations() == null) || (this.mChannelData.getStations().length == 0)) {
				// With no stations yet nothing is parsed now; the registered listener calls
				// onChannelDataReady when data arrives.
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), "Waiting for channel data");
			} else {
				// Stations already held by the store are parsed at once, without waiting for an
				// event.
				this.onChannelDataReady();
			}
		} else {
			Logger.feedLogger(LogLevel.ERROR, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), "Bad Body ID " + this.mBodyId);
		}
	}

	@Override
	public void onInitialize(ModelInitParams params) {

	}

	@Override
	public void onRefreshObject(ModelInitParams objectRef, String whichQuestion) {

	}

	/**
	 * Runs both from start when the store already has stations and as the store's callback, so it
	 * can run more than once for one model.
	 */
	public void onChannelDataReady() {
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), "READY");

		TrioObject stationList = StationList.create();

		Array<Station> stations = this.mChannelData.getStations();
		// The array is recorded through the descriptor's audit hook and then stored in the field
		// map under the same key, 2112; both steps use the same array instance.
		stationList.mDescriptor.auditSetValue(2112, stations);
		stationList.mFields.set(2112, stations);

		this.parseStationResponseInernal(stationList);

		// The search refresh is skipped when there is no current device or it has no channel
		// model.
		Device feedContext = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();
		if ((feedContext != null) && (feedContext.getChannelModel() != null)) {
			feedContext.getChannelModel().refreshForSearch();
		}
	}

	@Override
	public boolean periodicRefresh(CallbackPolicyEvent reason) {
		// Returns true only when a refresh was started; any other reason, a null store or a
		// request inside the window returns false.
		boolean handled = false;
		if ((this.mChannelData != null) && (reason == CallbackPolicyEvent.CHANNEL_LINEUP)) {
			Date timestamp = this.mChannelData.getUpdateTimestamp();
			boolean hasTimestamp = timestamp != null;
			boolean isUntimely = false;
			if (hasTimestamp) {
				// The local calendar is filled lazily from the UTC calendar's millis before the
				// time is read; the same is done for now below.
				if (timestamp.calendar == null) {
					(timestamp.calendar = new GregorianCalendar()).setTimeInMillis(timestamp.utcCalendar.getTimeInMillis());
				}
				double updateTime = haxe.lang.Runtime.toDouble(timestamp.calendar.getTimeInMillis());
				Date now = TimeUtil.getNowTime();
				if (now.calendar == null) {
					(now.calendar = new GregorianCalendar()).setTimeInMillis(now.utcCalendar.getTimeInMillis());
				}
				// Refreshes within five minutes of the last update are ignored
				isUntimely = updateTime + 300000.0 > haxe.lang.Runtime.toDouble(now.calendar.getTimeInMillis());
			}
			// A null timestamp never counts as untimely, so a store with no update time always
			// refreshes. For example, with an update at 1,000,000 ms and now at 1,200,000,
			// 1,300,000 > 1,200,000 and the request is ignored; at 1,400,000 it refreshes.
			if (hasTimestamp && isUntimely) {
				Logger.feedLogger(LogLevel.WARNING, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), "Ignored untimely refresh request");
			} else {
				handled = true;

				Logger.feedLogger(LogLevel.INFO, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), "Periodic refresh");

				// Cleared before the store is refreshed, so the model stays unready until the new
				// data is parsed.
				this.isReady = false;

				DirectTuneOfferModel dtom = this.getDirectTuneModel();
				if (dtom != null) {
					dtom.periodicRefresh(reason);
				}

				// This will cause onChannelDataReady to fire and subsequently refreshForSearch
				this.mChannelData.refresh();
			}
		}

		return handled;
	}

	@Override
	public void attachPersistentQueryCacheManager() {
	}

	@Override
	public void destroy() {
		// The listener is removed while the store is still referenced; a second destroy skips this
		// step because the store is already null.
		if (this.mChannelData != null) {
			this.mChannelData.removeListener(this.mDataListener);
			this.mChannelData = null;
		}

		this.stop();
		super.destroy();

		Logger.feedLogger(LogLevel.INFO, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), "DESTROYED");
	}

	public DirectTuneOfferModel getDirectTuneModel() {
		Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();
		return (device != null) ? device.getDirectTuneModel() : null;
	}

	@Override
	public void notifyModelError(ModelError error) {
		// If we have cached stations, forget about any errors
		if ((this.mStationIdToStationMap != null) && haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(this.mStationIdToStationMap.keys(), "hasNext", null))) {
			// Errors are swallowed when at least one station is mapped. The keys iterator is asked
			// for hasNext through a dynamic field call, and the model is marked ready on the
			// cached data.
			this.isReady = true;
		} else {
			super.notifyModelError(error);
		}
	}

	public CloudStationModel(String bodyId, ModelListener3 listener,
			Array<DrmType> drmTypes, Array<TransportEncodingType> transportEncodingTypes) {
		// The empty-object parent constructor skips the usual setup; the static initializer below
		// then runs the StationModel2 setup with the real arguments.
		super(EmptyObject.EMPTY);
		__hx_ctor_com_torvatro_uimodels_model_channel_CloudStationModelImpl(this, bodyId, listener,
				drmTypes, transportEncodingTypes);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_channel_CloudStationModelImpl(final CloudStationModel obj,
			String bodyId, ModelListener3 listener,
			Array<DrmType> drmTypes, Array<TransportEncodingType> transportEncodingTypes) {
		StationModel2.__hx_ctor_com_torvatro_uimodels_model_channel_StationModelImpl(obj, bodyId, listener,
				drmTypes, transportEncodingTypes);
	}

	@Override
	public Object __hx_getField(final String field, final boolean throwErrors, final boolean isCheck,
			final boolean handleProperties) {
		// Fields return their value and methods return a closure bound to this; unknown names fall
		// through to the parent.
		switch (field) {
			case "mChannelData" :
				return this.mChannelData;
			case "onInitialize" :
				return new Closure(this, "onInitialize");
			case "onRefreshObject" :
				return new Closure(this, "onRefreshObject");
			case "onChannelDataReady" :
				return new Closure(this, "onChannelDataReady");
			case "mDataListener" :
				return this.mDataListener;
			case "stop" :
				return new Closure(this, "stop");
			case "start" :
				return new Closure(this, "start");
			case "attachPersistentQueryCacheManager" :
				return new Closure(this, "attachPersistentQueryCacheManager");
			case "periodicRefresh" :
				return new Closure(this, "periodicRefresh");
			case "destroy" :
				return new Closure(this, "destroy");
			case "getDirectTuneModel" :
				return new Closure(this, "getDirectTuneModel");
			case "notifyModelError" :
				return new Closure(this, "notifyModelError");
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public Object __hx_setField(final String field, final Object value, final boolean handleProperties) {
		// Values are cast to the field's type; any other name goes to the parent.
		switch (field) {
			case "mChannelData" :
				this.mChannelData = (ChannelDataStore) value;
				return value;
			case "mDataListener" :
				this.mDataListener = (ModelListener3) value;
				return value;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	@Override
	public void __hx_getFields(final Array<String> baseArr) {
		baseArr.push("mDataListener");
		baseArr.push("mChannelData");
		super.__hx_getFields(baseArr);
	}

	@Override
	public Object __hx_invokeField(final String field, final Array dynargs) {
		// Cases are the String hash codes of the method names, each confirmed with equals, so a
		// hash collision falls through to the parent. Only getDirectTuneModel and
		// onChannelDataReady are called directly; the other names go through slowCallField.
		switch (field.hashCode()) {
			case -1286835726 :
				if (field.equals("getDirectTuneModel")) {
					return this.getDirectTuneModel();
				}
				break;
			case -1050266021 :
				if (field.equals("onRefreshObject")) {
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -59015595 :
				if (field.equals("onChannelDataReady")) {
					this.onChannelDataReady();
					return null;
				}
				break;
			case 109757538 :
				if (field.equals("start")) {
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 3540994 :
				if (field.equals("stop")) {
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -83285297 :
				if (field.equals("onInitialize")) {
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1721728960 :
				if (field.equals("periodicRefresh")) {
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 526281559 :
				if (field.equals("attachPersistentQueryCacheManager")) {
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1557372922 :
				if (field.equals("destroy")) {
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1925784712 :
				if (field.equals("notifyModelError")) {
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}
				break;
		}
		return super.__hx_invokeField(field, dynargs);
	}

	public CloudStationModel(final EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public static Object __hx_create(final Array arr) {
		// Positional arguments: index 0 is the body id, 1 the listener, 2 the DRM types and 3 the
		// transport encoding types.
		return new CloudStationModel(haxe.lang.Runtime.toString(arr.__get(0)),
				((ModelListener3) (arr.__get(1))), ((Array<DrmType>) (arr.__get(2))), ((Array<TransportEncodingType>) (arr.__get(3))));
	}

	public static Object __hx_createEmpty() {
		return new CloudStationModel(EmptyObject.EMPTY);
	}
}
