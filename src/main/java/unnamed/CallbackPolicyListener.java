package unnamed;

/**
 * The push notification model: refreshed by the callback policy, retried by an updater, and
 * telling its listener of each incoming message.
 */
public interface CallbackPolicyListener extends PeriodicRefreshable, AppGlobalDataProvider {
	void setPushNotificationModelListener(PushNotificationListener listener);
}
