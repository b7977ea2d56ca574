package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears each push notification that the push model has accepted.
 */
public interface PushNotificationListener extends IHxObject {
	void onReceived(PushNotification notification);
}
