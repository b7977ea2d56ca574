/*
 * Keeps one app-wide answer to where the device's WAN address lies and hands each change to its
 * listeners. An update runs two queries one after the other. The first handler builds the second
 * request from the address it got. The second handler sets the three states. Each handler reads
 * its query's response before destroying the queries. Each path ends in exactly one
 * notifyLocationChanged, either from a success or through setLocationError.
 */
package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.InHomeLocation;
import com.torvatro.core.trio.InHomeLocationGet;
import com.torvatro.core.trio.MyWanIpAddress;
import com.torvatro.core.trio.MyWanIpAddressGet;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.businessrules.WanIpAddressLocationError;
import com.torvatro.uimodels.model.businessrules.WanIpLocation;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * Where the device's WAN address is: in or out of the home, the region and the blacklist, and the
 * out-of-home grace period, and the listeners of their changes. The location is asked of the
 * service whenever a device becomes current (and on request): first this client's WAN address
 * (MyWanIpAddressGet), then where that address is for the current body (InHomeLocationGet); each
 * step that fails gives its error (NoDevice, MyWanIpAddressGet, InHomeLocation) and the Error
 * state. Until then the states are Unknown. It also logs the app's heartbeats.
 */
public class HeartbeatModel extends HxObject {
	/**
	 * Created on the first getInstance call and returned by every later one.
	 */
	private static HeartbeatModel sInstance;

	public WanIpLocation mInHomeState = WanIpLocation.Unknown;
	public WanIpLocation mInRegionState = WanIpLocation.Unknown;
	public WanIpLocation mInBlacklistState = WanIpLocation.Unknown;
	public WanIpAddressLocationError mErrorCode = WanIpAddressLocationError.None;
	/**
	 * Listeners in the order they were added; addWanIpAddressLocationListener keeps out null and
	 * duplicates.
	 */
	public Array<WanIpAddressLocationListener> mListeners = new Array<WanIpAddressLocationListener>();
	public boolean mUpdateRequested;
	/**
	 * The query of the running step, or null. At most one of these two is set, because each step
	 * destroys both before it starts the next.
	 */
	public Query mWanIpAddressQuery;
	public Query mLocationQuery;

	public static HeartbeatModel getInstance() {
		if (sInstance == null) {
			sInstance = new HeartbeatModel();
		}
		return sInstance;
	}

	public WanIpLocation getInHomeState() {
		return this.mInHomeState;
	}

	public WanIpLocation getInRegionState() {
		return this.mInRegionState;
	}

	public WanIpLocation getInBlacklistState() {
		return this.mInBlacklistState;
	}

	public WanIpAddressLocationError getWanIpAddressLocationErrorCode() {
		return this.mErrorCode;
	}

	public void addWanIpAddressLocationListener(WanIpAddressLocationListener listener) {
		if (listener != null && this.mListeners.indexOf(listener, null) < 0) {
			this.mListeners.push(listener);
		}
	}

	public void removeWanIpAddressLocationListener(WanIpAddressLocationListener listener) {
		this.mListeners.remove(listener);
	}

	/** Asks for the location again. */
	public void updateWanIpAddressAndLocationInfo() {
		this.mUpdateRequested = true;
		Logger.feedLogger(LogLevel.INFO, "HeartbeatModel", "WAN address location requested");
		// Destroys an earlier chain's query first, so each update starts with no query held.
		this.destroyQueries();
		Device device = DeviceManager.get();
		if (device == null) {
			this.setLocationError(WanIpAddressLocationError.NoDevice);
			return;
		}
		TrioObject request = MyWanIpAddressGet.create();
		// The handler captures this device, so the second step is sent for the same device object
		// even if DeviceManager later returns another.
		DeviceQueryModel.put(request, 80, new Id(device.getBodyId()));
		this.mWanIpAddressQuery = this.startQuery(request, new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				onWanIpAddressResponse(device);
				return null;
			}
		});
	}

	public void onWanIpAddressResponse(Device device) {
		// This is read before destroyQueries, which nulls the field. A missing query, or a
		// response that is not a MyWanIpAddress, ends in the MyWanIpAddressGet error.
		QueryResponse response = this.mWanIpAddressQuery == null ? null : this.mWanIpAddressQuery.get_response();
		this.destroyQueries();
		// Field 2761 of the answer is copied into field 2761 of the location request; a null value
		// there also counts as failure.
		Object address = response instanceof MyWanIpAddress ? ((TrioObject) response).mFields.get(2761) : null;
		if (address == null) {
			this.setLocationError(WanIpAddressLocationError.MyWanIpAddressGet);
			return;
		}
		TrioObject request = InHomeLocationGet.create();
		DeviceQueryModel.put(request, 80, new Id(device.getBodyId()));
		DeviceQueryModel.put(request, 2761, address);
		this.mLocationQuery = this.startQuery(request, new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				onInHomeLocationResponse();
				return null;
			}
		});
	}

	public void onInHomeLocationResponse() {
		QueryResponse response = this.mLocationQuery == null ? null : this.mLocationQuery.get_response();
		this.destroyQueries();
		// Anything other than an InHomeLocation, including no response at all, gives the
		// InHomeLocation error.
		if (!(response instanceof InHomeLocation)) {
			this.setLocationError(WanIpAddressLocationError.InHomeLocation);
			return;
		}
		TrioObject location = (TrioObject) response;
		// A success clears the error left by an earlier failed chain.
		this.mErrorCode = WanIpAddressLocationError.None;
		// A true flag gives In and a false flag gives Out; for example, 2762 true and 2763 false
		// give home In and region Out.
		this.mInHomeState = haxe.lang.Runtime.toBool(location.mFields.get(2762)) ? WanIpLocation.In : WanIpLocation.Out;
		this.mInRegionState = haxe.lang.Runtime.toBool(location.mFields.get(2763)) ? WanIpLocation.In : WanIpLocation.Out;
		// As the player reads it: In passes the blacklist check, Out is blacklisted.
		this.mInBlacklistState = haxe.lang.Runtime.toBool(location.mFields.get(2764)) ? WanIpLocation.Out : WanIpLocation.In;
		this.notifyLocationChanged();
	}

	/**
	 * Every failure sets all three states to Error together, replacing whatever an earlier success
	 * had set.
	 */
	public void setLocationError(WanIpAddressLocationError error) {
		Logger.feedLogger(LogLevel.ERROR, "HeartbeatModel", "WAN address location failed: " + error);
		this.mErrorCode = error;
		this.mInHomeState = WanIpLocation.Error;
		this.mInRegionState = WanIpLocation.Error;
		this.mInBlacklistState = WanIpLocation.Error;
		this.notifyLocationChanged();
	}

	public void notifyLocationChanged() {
		// Iterates a copy, so a listener that adds or removes listeners during its callback
		// doesn't change which listeners this pass calls.
		Array<WanIpAddressLocationListener> listeners = this.mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			// The arguments go in the order blacklist, region, home, the reverse of the fields'
			// declaration order.
			listeners.__get(i).onLocationInfoChanged(this.mInBlacklistState, this.mInRegionState, this.mInHomeState);
		}
	}

	private Query startQuery(TrioObject request, Function handler) {
		Query query = QueryFactory2.get_factory().createQuestionAnswer(request, "HeartbeatModel", null, QueryOptions.STANDARD_REMOTE_QUERY);
		// The same handler is attached to both the response and the error signal. Handlers
		// therefore decide by the response's type alone, not by which signal fired.
		query.get_responseSignal().add(handler);
		query.get_errorSignal().add(handler);
		query.start(null, null);
		return query;
	}

	private void destroyQueries() {
		if (this.mWanIpAddressQuery != null) {
			this.mWanIpAddressQuery.destroy();
			this.mWanIpAddressQuery = null;
		}
		if (this.mLocationQuery != null) {
			this.mLocationQuery.destroy();
			this.mLocationQuery = null;
		}
	}

	public void logHeartbeatEvent() {
		Logger.feedLogger(LogLevel.INFO, "HeartbeatModel", "heartbeat");
	}
}
