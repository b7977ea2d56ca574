package unnamed;

import android.content.pm.PackageManager;
import android.net.Uri;

import com.torvatro.android.TivoApplication;
import com.torvatro.core.trio.Id;

/**
 * A video provider's app on this device: its package name, read from the app store location the
 * service gives for the provider (its "id" parameter), and whether it is installed.
 */
public class AppPackageUtils {
	/** Null when the provider has no app store location, or the location names no package. */
	public static String getAppPackageName(Id partnerId) {
		Device device = DeviceManager.hasCurrentDevice() ? DeviceManager.get() : null;
		String location = device == null || partnerId == null ? null : device.getDeviceGlobalData().getAppDownLoadLocationByPartnerId(partnerId);
		if (StringUtils.isEmpty(location)) {
			return null;
		}
		String packageName = Uri.parse(location).getQueryParameter("id");
		return StringUtils.isEmpty(packageName) ? null : packageName;
	}

	/** The package is installed on this device; the URI that would launch it is not looked at. */
	public static boolean isApplicationInstalled(String packageName, String uri) {
		TivoApplication app = TivoApplication.getInstance();
		if (app == null || StringUtils.isEmpty(packageName)) {
			return false;
		}
		try {
			app.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** The upcoming list's icon for a content status icon; null for none. */
	public static com.torvatro.uimodels.model.ScheduleStatusIndicator getScheduleStatusIndicatorForUpcomingList(
			com.torvatro.core.util.StatusIndicator indicator) {
		return indicator == com.torvatro.core.util.StatusIndicator.ICON_CHANNEL_NOT_RECORDABLE
				? com.torvatro.uimodels.model.ScheduleStatusIndicator.CHANNEL_NOT_RECORDABLE : null;
	}

	/** The content view shows the streaming icon when the action that streams it is enabled. */
	public static boolean showStreamIconOnContentView(Action action) {
		return action != null && action.isEnabled();
	}
}
