package unnamed;

import android.os.Build;

/**
 * The device part of the player's HTTP user agent.
 */
public final class UserAgentInfo {
	private UserAgentInfo() {}

	public static String getDeviceInfo() {
		return Build.BRAND + "/" + Build.DEVICE + "/" + Build.ID;
	}
}
