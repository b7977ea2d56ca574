package unnamed;

import com.torvatro.core.util.LogLevel;
import com.torvatro.platform.logger.DiagnosticLogLevel;

import haxe.ds.StringMap;

import java.util.Iterator;

/**
 * The diagnostic log: named events with their attributes, written to the app's log.
 */
public class DiagnosticLog {
	public static final String TAG = "DiagnosticLog";

	/** Attributes without a value are left out. */
	public static void logEvent(DiagnosticLogLevel level, String event, StringMap<String> attributes) {
		StringBuilder line = new StringBuilder(event);
		if (attributes != null) {
			for (Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
				String key = keys.next();
				String value = attributes.get(key);
				if (value != null) {
					line.append(' ').append(key).append('=').append(value);
				}
			}
		}
		Logger.feedLogger(level == DiagnosticLogLevel.ERROR ? LogLevel.ERROR : LogLevel.INFO, TAG, line.toString());
	}
}
