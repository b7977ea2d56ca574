package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Whether the device is in airplane mode.
 */
public final class AirplaneModeChecker {
	private AirplaneModeChecker() {
	}

	public static boolean isAirplaneModeOn(Context context) {
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}
}
