package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

/**
 * The token under which the platform's push service reaches this app.
 */
public class PushNotificationToken extends HxObject {
	public PushNotificationToken(EmptyObject empty) {
	}

	public PushNotificationToken(String token) {
		PushNotificationToken.__hx_ctor_com_torvatro_platform_app_PushNotificationToken(this, token);
	}

	public static void __hx_ctor_com_torvatro_platform_app_PushNotificationToken(PushNotificationToken __hx_this, String token) {
		__hx_this.token = token;
	}

	public String token;
}
