package unnamed;

import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.businessrules.WanIpAddressLocationError;
import com.torvatro.uimodels.model.businessrules.WanIpLocation;

import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * Where the device's WAN address is: in or out of the home, the region and the blacklist, and the
 * out-of-home grace period, and the listeners of their changes. No code of the app says where the
 * location comes from, so the states stay Unknown. It also logs the app's heartbeats.
 */
public class HeartbeatModel extends HxObject {
	private static HeartbeatModel sInstance;

	public WanIpLocation mInHomeState = WanIpLocation.Unknown;
	public WanIpLocation mInRegionState = WanIpLocation.Unknown;
	public WanIpLocation mInBlacklistState = WanIpLocation.Unknown;
	public WanIpAddressLocationError mErrorCode = WanIpAddressLocationError.None;
	public Array<WanIpAddressLocationListener> mListeners = new Array<WanIpAddressLocationListener>();
	public boolean mUpdateRequested;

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
	}

	public void logHeartbeatEvent() {
		Logger.feedLogger(LogLevel.INFO, "HeartbeatModel", "heartbeat");
	}
}
