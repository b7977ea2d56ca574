package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * A message that came in through the platform's push service: its payload type, the sender's meta
 * info (message id, application name, MSO partner id, origin request id) and the transport's own
 * message id. Each kind of message is a subclass.
 */
public class PushNotification extends HxObject {
	public PushNotification(EmptyObject empty) {
	}

	public PushNotification(String payloadType, String metaInfoMessageId, String metaInfoApplicationName,
			String metaInfoMsoPartnerId, String metaInfoOriginRequestId, String transportMessageId) {
		PushNotification.__hx_ctor_com_torvatro_platform_app_PushNotification(this, payloadType, metaInfoMessageId,
				metaInfoApplicationName, metaInfoMsoPartnerId, metaInfoOriginRequestId, transportMessageId);
	}

	public static void __hx_ctor_com_torvatro_platform_app_PushNotification(PushNotification __hx_this,
			String payloadType, String metaInfoMessageId, String metaInfoApplicationName, String metaInfoMsoPartnerId,
			String metaInfoOriginRequestId, String transportMessageId) {
		__hx_this.payloadType = payloadType;
		__hx_this.metaInfoMessageId = metaInfoMessageId;
		__hx_this.metaInfoApplicationName = metaInfoApplicationName;
		__hx_this.metaInfoMsoPartnerId = metaInfoMsoPartnerId;
		__hx_this.metaInfoOriginRequestId = metaInfoOriginRequestId;
		__hx_this.transportMessageId = transportMessageId;
	}

	public static Object __hx_createEmpty() {
		return new PushNotification(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr) {
		return new PushNotification(haxe.lang.Runtime.toString(arr.__get(0)), haxe.lang.Runtime.toString(arr.__get(1)),
				haxe.lang.Runtime.toString(arr.__get(2)), haxe.lang.Runtime.toString(arr.__get(3)),
				haxe.lang.Runtime.toString(arr.__get(4)), haxe.lang.Runtime.toString(arr.__get(5)));
	}

	public String payloadType;

	public String metaInfoMessageId;

	public String metaInfoApplicationName;

	public String metaInfoMsoPartnerId;

	public String metaInfoOriginRequestId;

	public String transportMessageId;
}
