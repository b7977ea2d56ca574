/*
 * Builds the attribute map for a partner app's launch or termination and sends it through
 * Analytics.logEvent. The app name is always set; content id and source only when non-null.
 */
package unnamed;

import haxe.ds.StringMap;

/** Partner app launch and terminate events, for analytics. */
public final class AppEventLogger {
	private AppEventLogger() {
	}

	public static void createAndSendAppLaunchEvent(String appName, String contentId, String source) {
		StringMap<String> data = new StringMap<>();
		data.set("app", appName);
		if (contentId != null) {
			data.set("contentId", contentId);
		}
		if (source != null) {
			data.set("source", source);
		}
		Analytics.logEvent("appLaunch", data);
	}

	public static void createAndSendAppTerminateEvent(String appName) {
		StringMap<String> data = new StringMap<>();
		data.set("app", appName);
		Analytics.logEvent("appTerminate", data);
	}
}
