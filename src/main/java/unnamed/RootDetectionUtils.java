package unnamed;

import android.os.Build;

/**
 * Describes a root-check result for the streaming error report.
 */
public final class RootDetectionUtils {
	private RootDetectionUtils() {}

	public static String getRootDetectedDeviceInfo(int resultCode) {
		return "Root detected (code " + resultCode + ") on " + Build.MANUFACTURER + " " + Build.MODEL
				+ ", Android " + Build.VERSION.RELEASE + ", build " + Build.FINGERPRINT + " [" + Build.TAGS + "]";
	}
}
