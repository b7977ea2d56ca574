/*
 * Holds a content id and writes it, under the key contentId, as the only attribute of an INFO
 * diagnostic event when creation of a streaming session starts.
 */
package unnamed;

import com.torvatro.platform.logger.DiagnosticLogLevel;

import haxe.ds.StringMap;

/**
 * Writes the diagnostic log events of one watched content's streaming session.
 */
public class WatchContentDiagnosticLogger {
	public String mContentId;

	public WatchContentDiagnosticLogger(String contentId) {
		this.mContentId = contentId;
	}

	public void onStreamingSessionCreationStarted() {
		StringMap<String> attributes = new StringMap<String>();
		attributes.set("contentId", this.mContentId);
		DiagnosticLog.logEvent(DiagnosticLogLevel.INFO, "StreamingSessionCreationStarted", attributes);
	}
}
