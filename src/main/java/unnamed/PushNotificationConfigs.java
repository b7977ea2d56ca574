package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

/**
 * The settings the platform's push service needs to register the app: the sender id, and more in
 * each transport's subclass.
 */
public class PushNotificationConfigs extends HxObject {
	public PushNotificationConfigs(EmptyObject empty) {
	}

	public PushNotificationConfigs(String senderId) {
		PushNotificationConfigs.__hx_ctor_com_torvatro_platform_app_PushNotificationConfigs(this, senderId);
	}

	public static void __hx_ctor_com_torvatro_platform_app_PushNotificationConfigs(PushNotificationConfigs __hx_this, String senderId) {
		__hx_this.senderId = senderId;
	}

	public String senderId;
}
