package unnamed;

import haxe.lang.HxObject;

/**
 * What a successful sign-in reached: the device's body id, and whether it is signed in on the LAN
 * (local mode) or through the service.
 */
public class NetworkUpEvent extends HxObject {
	public String mBodyId;
	public boolean mLocalMode;

	public NetworkUpEvent(String bodyId, boolean localMode) {
		this.mBodyId = bodyId;
		this.mLocalMode = localMode;
	}

	@Override
	public String toString() {
		return "NetworkUpEvent(" + mBodyId + (mLocalMode ? ", LAN)" : ", WAN)");
	}
}
