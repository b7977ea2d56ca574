package unnamed;

import com.torvatro.android.TivoApplication;

import haxe.lang.Function;

/**
 * Where the app keeps its cache files: Android's app cache directory. Also the bridge to the
 * platform's push service: it hands the push model's configs out, and the service's events in to
 * the push model's handler as PendingPushEvent.
 */
public class CacheFilesLocator {
	/** The app cache directory, or null before the application exists. */
	public static String getCacheFilesDirectoryPath() {
		TivoApplication app = TivoApplication.getInstance();
		return app == null || app.getCacheDir() == null ? null : app.getCacheDir().getAbsolutePath();
	}

	/** The push model's handler of push events (PendingPushEvent to PushHandlerResult), or null. */
	public static Function sPushNotificationHandler;

	/** The platform's push service starts sending events when a handler is set, and stops at null. */
	public static void setPushNotificationHandler(Function handler) {
		sPushNotificationHandler = handler;
		PlatformPushService.get().setReceiving(handler != null);
	}

	/** The configs the push model fetched go to the platform's push service, which registers the app. */
	public static void setPushNotificationConfigs(PushNotificationConfigs configs) {
		PlatformPushService.get().configure(configs);
	}

	/** An event from the platform's push service, on the core thread: the handler's answer. */
	public static PushHandlerResult handlePushEvent(PendingPushEvent event) {
		Function handler = sPushNotificationHandler;
		if (handler == null) {
			return PushHandlerResult.failure("No push notification handler");
		}
		return (PushHandlerResult) handler.__hx_invoke1_o(0.0, event);
	}
}
