package unnamed;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.torvatro.android.TivoApplication;

import haxe.lang.Function;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Facts about the phone or tablet the app is installed on, read from Android.
 */
public class AppInstaller {
	static Context context() {
		return TivoApplication.getInstance();
	}

	/**
	 * Opens the app store's page of the package so the user can install it; false when no app
	 * store could be opened.
	 */
	public static boolean installApplication(String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context().startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	/** Android asks the user no ad-tracking permission, so none is ever being requested. */
	public static boolean requestAdTrackingPermission() {
		return false;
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

	private static final List<Function> sDeviceEventListeners = new CopyOnWriteArrayList<>();

	private static BroadcastReceiver sHdmiReceiver;

	/** The application the receiver is registered with; the listeners belong to it. */
	private static Context sHdmiReceiverContext;

	/**
	 * The listener is called on the core thread with a DeviceStateEvent each time Android reports
	 * HDMI plugged or unplugged (a listener already added is not added again).
	 */
	public static synchronized void addDeviceEventListener(Function listener) {
		Context context = context();
		if (sHdmiReceiverContext != context) {
			// Another application instance (a new run of the app): it starts with no listeners.
			sDeviceEventListeners.clear();
			sHdmiReceiver = null;
			sHdmiReceiverContext = null;
		}
		if (!sDeviceEventListeners.contains(listener)) {
			sDeviceEventListeners.add(listener);
		}
		if (sHdmiReceiver == null) {
			sHdmiReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					DeviceStateEvent event = DeviceStateEvent.HDMI_CONNECTION(intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1);
					for (Function f : sDeviceEventListeners) {
						CoreThreadDispatcher.schedule(() -> CoreThreadDispatcher.invoke(f, event), 0);
					}
				}
			};
			IntentFilter filter = new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(sHdmiReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				context.registerReceiver(sHdmiReceiver, filter);
			}
			sHdmiReceiverContext = context;
		}
	}

	/** Removes a listener equal to the given one; Android's HDMI reports are no longer followed once none is left. */
	public static synchronized void removeDeviceEventListener(Function listener) {
		sDeviceEventListeners.remove(listener);
		if (sDeviceEventListeners.isEmpty() && sHdmiReceiver != null) {
			sHdmiReceiverContext.unregisterReceiver(sHdmiReceiver);
			sHdmiReceiver = null;
			sHdmiReceiverContext = null;
		}
	}
}
