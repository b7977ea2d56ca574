/*
 * A push notification built either empty or from its payload type, meta-info and transport message
 * id.
 */
package unnamed;

import haxe.lang.EmptyObject;

/**
 * Push notification: A new user message to process.
 */
public class ProcessMessageNotification extends PushNotification {
	/**
	 * The argument is ignored; the superclass always receives EmptyObject.EMPTY.
	 */
	public ProcessMessageNotification(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public ProcessMessageNotification(String payloadType, String metaInfoMessageId, String metaInfoApplicationName,
			String metaInfoMsoPartnerId, String metaInfoOriginRequestId, String transportMessageId) {
		super(payloadType, metaInfoMessageId, metaInfoApplicationName, metaInfoMsoPartnerId, metaInfoOriginRequestId,
				transportMessageId);
	}
}
