/*
 * Adds nothing to PushNotification: one constructor passes on the six push fields as given, the
 * other passes the EMPTY marker.
 */
package unnamed;

import haxe.lang.EmptyObject;

/**
 * Push notification: All the user's messages are to be removed.
 */
public class RemoveAllMessagesNotification extends PushNotification {
	/**
	 * The argument itself is ignored; EmptyObject.EMPTY is always passed on.
	 */
	public RemoveAllMessagesNotification(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public RemoveAllMessagesNotification(String payloadType, String metaInfoMessageId, String metaInfoApplicationName,
			String metaInfoMsoPartnerId, String metaInfoOriginRequestId, String transportMessageId) {
		super(payloadType, metaInfoMessageId, metaInfoApplicationName, metaInfoMsoPartnerId, metaInfoOriginRequestId,
				transportMessageId);
	}
}
