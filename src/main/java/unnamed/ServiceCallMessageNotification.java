/*
 * Carries a push notification for a service call message. One constructor passes the six payload
 * and meta-info fields to PushNotification, and the other builds an empty instance.
 */
package unnamed;

import haxe.lang.EmptyObject;

/**
 * Push notification: A service call message for the user has arrived.
 */
public class ServiceCallMessageNotification extends PushNotification {
	public ServiceCallMessageNotification(EmptyObject empty) {
		// The argument is not used; EmptyObject.EMPTY is always passed up.
		super(EmptyObject.EMPTY);
	}

	public ServiceCallMessageNotification(String payloadType, String metaInfoMessageId, String metaInfoApplicationName,
			String metaInfoMsoPartnerId, String metaInfoOriginRequestId, String transportMessageId) {
		super(payloadType, metaInfoMessageId, metaInfoApplicationName, metaInfoMsoPartnerId, metaInfoOriginRequestId,
				transportMessageId);
	}
}
