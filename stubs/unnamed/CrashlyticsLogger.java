// Stand-in for a piece of the crash-reporting SDK bundled in the app (not served here): its log, written to Android's log.
package unnamed;

import android.util.Log;

public final class CrashlyticsLogger {
	private static final CrashlyticsLogger LOGGER = new CrashlyticsLogger();
	private static final String TAG = "FirebaseCrashlytics";

	public static CrashlyticsLogger getLogger() {
		return LOGGER;
	}

	public void logDebug(String text) {
		Log.d(TAG, text);
	}

	public void logVerbose(String text) {
		Log.v(TAG, text);
	}
}
