/*
 * Wraps a Firebase Cloud Messaging push token string as a PushNotificationToken and adds no state
 * of its own. The string constructor defers to the parent's Haxe initializer with that token. The
 * EmptyObject constructor and __hx_createEmpty skip that initializer so the runtime can fill the
 * object later.
 */
package unnamed;

import haxe.lang.EmptyObject;
import haxe.root.Array;

public class FirebaseCloudMessagingToken extends PushNotificationToken
{
	public FirebaseCloudMessagingToken(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}
	
	
	public FirebaseCloudMessagingToken(String pushToken)
	{
		super(EmptyObject.EMPTY);
		FirebaseCloudMessagingToken.__hx_ctor_com_torvatro_platform_app_FirebaseCloudMessagingToken(this, pushToken);
	}
	
	
	public static   void __hx_ctor_com_torvatro_platform_app_FirebaseCloudMessagingToken(FirebaseCloudMessagingToken __hx_this, String pushToken)
	{
		PushNotificationToken.__hx_ctor_com_torvatro_platform_app_PushNotificationToken(__hx_this, pushToken);
	}
	
	
	public static  Object __hx_createEmpty()
	{
		return new FirebaseCloudMessagingToken(EmptyObject.EMPTY);
	}
	
	
	public static  Object __hx_create(Array arr)
	{
		return new FirebaseCloudMessagingToken(haxe.lang.Runtime.toString(arr.__get(0)));
	}
	
	
}
