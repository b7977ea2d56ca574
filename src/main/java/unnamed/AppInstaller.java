package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.torvatro.android.TivoApplication;

/**
 * Facts about the phone or tablet the app is installed on, read from Android.
 */
public class AppInstaller {
	static Context context() {
		return TivoApplication.getInstance();
	}

	public static boolean isAirplaneModeOn() {
		return Settings.Global.getInt(context().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}

	/** Android's id of this install (ANDROID_ID). */
	public static String getDeviceUniqueIdentifier() {
		return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** Seconds since the device booted, sleep included. */
	public static double elapsedTimeIncludingSleepSinceBoot() {
		return SystemClock.elapsedRealtime() / 1000.0;
	}

	/** The name the user gave the device, else its model. */
	public static String getFriendlyName() {
		String name = Settings.Global.getString(context().getContentResolver(), Settings.Global.DEVICE_NAME);
		return name != null && !name.isEmpty() ? name : Build.MODEL;
	}

	public static String getDeviceManufacturer() {
		return Build.MANUFACTURER;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/** null when Wi-Fi is unavailable. */
	@SuppressWarnings("deprecation")
	public static String getWifiMacAddress() {
		WifiManager wifi = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		return info == null ? null : info.getMacAddress();
	}

	public static Integer getScreenDpi() {
		return metrics().densityDpi;
	}

	public static Integer getScreenResolutionHeightInPixels() {
		return metrics().heightPixels;
	}

	public static Integer getScreenResolutionWidthInPixels() {
		return metrics().widthPixels;
	}

	@SuppressWarnings("deprecation")
	public static String getHardwareSerialNumber() {
		return Build.SERIAL;
	}

	static DisplayMetrics metrics() {
		return context().getResources().getDisplayMetrics();
	}
}
