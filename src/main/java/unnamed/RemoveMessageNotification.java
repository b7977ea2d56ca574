/*
 * Adds nothing to PushNotification: one constructor passes on the six push fields unchanged, the
 * other passes the EMPTY marker.
 */
package unnamed;

import haxe.lang.EmptyObject;

/**
 * Push notification: One user message is to be removed.
 */
public class RemoveMessageNotification extends PushNotification {
	/**
	 * Whatever is given, EmptyObject.EMPTY is what reaches the superclass.
	 */
	public RemoveMessageNotification(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public RemoveMessageNotification(String payloadType, String metaInfoMessageId, String metaInfoApplicationName,
			String metaInfoMsoPartnerId, String metaInfoOriginRequestId, String transportMessageId) {
		super(payloadType, metaInfoMessageId, metaInfoApplicationName, metaInfoMsoPartnerId, metaInfoOriginRequestId,
				transportMessageId);
	}
}
