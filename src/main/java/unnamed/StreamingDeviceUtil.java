package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.root.Std;

/**
 * What this app runs on and what it streams from, as the service's StreamingDeviceType, and the
 * identifying headers of its requests.
 */
public final class StreamingDeviceUtil {
	private static int sRequestIdCounter;

	private StreamingDeviceUtil() {
	}

	/** The device the UI runs on: an Android TV, else a tablet (smallest width 600 dp) or a phone. */
	public static StreamingDeviceType getStreamingDeviceTypeForUi() {
		Configuration config = Resources.getSystem().getConfiguration();
		if ((config.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
			return StreamingDeviceType.ANDROID_TV;
		}
		return config.smallestScreenWidthDp >= 600 ? StreamingDeviceType.ANDROID_TABLET : StreamingDeviceType.ANDROID_PHONE;
	}

	/** The device the video comes from: the current device's type, a DVR when there is none. */
	public static StreamingDeviceType getStreamingDeviceTypeForHost() {
		Device device = DeviceManager.get();
		return device == null ? StreamingDeviceType.STB : device.getDeviceType();
	}

	public static boolean isMobileDevice() {
		StreamingDeviceType type = getStreamingDeviceTypeForUi();
		return type == StreamingDeviceType.ANDROID_PHONE || type == StreamingDeviceType.ANDROID_TABLET;
	}

	public static String getApplicationName() {
		return RuntimeValues.getString(RuntimeValueEnum.APPLICATION_BRANCH_STRING, null, null);
	}

	/** "utcMs-pid-caDeviceId-n", n counting this process's requests from 0. */
	public static synchronized String getOriginRequestId() {
		return Std.string(TimeUtil.getUTCTimeAsLong()) + "-" + ProcessUtils.getPid() + "-"
				+ AppPreferences.getGlobalSettingsModel().getDeviceManagementModel().getCaDeviceId() + "-" + (sRequestIdCounter++);
	}
}
