package unnamed;

import com.torvatro.platform.logger.DiagnosticLogLevel;

import haxe.ds.StringMap;

/**
 * The app's own analytics records, kept in the diagnostic log.
 */
public class AnalyticsLoggingModel {
	/** One record per push notification received, with its transport and sender details. */
	public void logPushNotification(String transportMessageId, String transportMessageType, String senderApplicationName,
			String senderOriginRequestId, String messageId, String transportToken, String transportProjectId,
			String notificationType) {
		StringMap<String> attributes = new StringMap<String>();
		attributes.set("transportMessageId", transportMessageId);
		attributes.set("transportMessageType", transportMessageType);
		attributes.set("senderApplicationName", senderApplicationName);
		attributes.set("senderOriginRequestId", senderOriginRequestId);
		attributes.set("messageId", messageId);
		attributes.set("transportToken", transportToken);
		attributes.set("transportProjectId", transportProjectId);
		attributes.set("notificationType", notificationType);
		DiagnosticLog.logEvent(DiagnosticLogLevel.INFO, "pushNotification", attributes);
	}
}
