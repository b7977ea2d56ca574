package unnamed;

import haxe.lang.HxObject;

/**
 * How a device is reached: through its service location, or directly at its LAN address once it
 * has been found there. The device is in local mode while its LAN address stays accessible.
 */
public class TransCoderConnection extends HxObject {
	public ServerEndpoint mServiceInfo;
	public ServerEndpoint mLanServiceInfo;
	public boolean mLanAccessible;

	/** A local address is the LAN one; any other is the service location. */
	public TransCoderConnection(ServerEndpoint address, boolean local) {
		if (local) {
			this.setLanServiceInfo(address);
		} else {
			this.mServiceInfo = address;
		}
	}

	/** The address in use: the LAN one in local mode, else the service location (or the LAN one when no other is known). */
	public ServerEndpoint getServiceInfo() {
		return this.isLocalMode() || this.mServiceInfo == null ? this.mLanServiceInfo : this.mServiceInfo;
	}

	public ServerEndpoint getLanServiceInfo() {
		return this.mLanServiceInfo;
	}

	public void setServiceInfo(ServerEndpoint serviceInfo) {
		this.mServiceInfo = serviceInfo;
	}

	/** A newly found LAN address is taken to be accessible. */
	public void setLanServiceInfo(ServerEndpoint lanServiceInfo) {
		this.mLanServiceInfo = lanServiceInfo;
		this.mLanAccessible = lanServiceInfo != null;
	}

	public void setLanAccessible(boolean accessible) {
		this.mLanAccessible = accessible;
	}

	public boolean isLocalMode() {
		return this.mLanServiceInfo != null && this.mLanAccessible;
	}
}
