/*
 * Callback for when a device subscribe or unsubscribe request completes.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface DeviceSubscriptionListener extends IHxObject {
	public void onSubscribeOrUnsubscribeDone();
}
