// Stand-in for the platform's push service (the messaging transport that registers the app and delivers its messages), an outside service that is not rebuilt: it asks each registration of the app's handler for its transport configs, gives it a token once configured, and delivers the messages handed to send(); each event goes through CacheFilesLocator on the core thread, to the registration it was offered to, and is offered again later while that registration does not accept it.
package unnamed;

import haxe.lang.Function;

import java.util.UUID;

public class PlatformPushService {
	/** Seconds between offers of an event that the app did not accept. */
	public static final double RETRY_SECONDS = 5.0;

	private static final PlatformPushService INSTANCE = new PlatformPushService();

	public static PlatformPushService get() {
		return INSTANCE;
	}

	private boolean mReceiving;
	/** Counts the registrations (and unregistrations) of the app's handler. */
	private int mRegistration;
	private String mToken;

	/** The app registers its handler (true) or lets it go (false); each registration is asked for its configs. */
	public synchronized void setReceiving(boolean receiving) {
		mReceiving = receiving;
		mRegistration++;
		if (receiving) {
			offer(PendingPushEvent.CONFIGS(new FirebaseCloudMessagingConfigs(null, null, null)));
		}
	}

	/** The app is registered under its configs; its token (one per run) is sent to it. */
	public synchronized void configure(PushNotificationConfigs configs) {
		if (configs == null) {
			return;
		}
		if (mToken == null) {
			String project = configs instanceof FirebaseCloudMessagingConfigs ? ((FirebaseCloudMessagingConfigs) configs).projectId : configs.senderId;
			mToken = project + ":" + UUID.randomUUID();
		}
		offer(PendingPushEvent.TOKEN(new FirebaseCloudMessagingToken(mToken)));
	}

	/** The token given to the app, or null before it was configured. */
	public synchronized String getToken() {
		return mToken;
	}

	/** A message for the app, as the transport delivers it. */
	public void send(PushNotification message) {
		offer(PendingPushEvent.MESSAGE(message));
	}

	private void offer(final PendingPushEvent event) {
		final int registration;
		synchronized (this) {
			registration = mRegistration;
		}
		CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				deliver(event, registration);
				return null;
			}
		});
	}

	private void deliver(final PendingPushEvent event, final int registration) {
		synchronized (this) {
			if (!mReceiving || registration != mRegistration) {
				return;
			}
		}
		PushHandlerResult result = CacheFilesLocator.handlePushEvent(event);
		if (result != PushHandlerResult.SUCCESS) {
			AsyncCallbacks.callBackLater(new Function(0, 0) {
				@Override
				public Object __hx_invoke0_o() {
					deliver(event, registration);
					return null;
				}
			}, RETRY_SECONDS, null);
		}
	}
}
