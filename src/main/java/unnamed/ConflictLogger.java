package unnamed;

import com.torvatro.core.trio.SubscriptionConflicts;
import com.torvatro.core.util.LogLevel;

/**
 * Writes a conflict reply to the log, to trace a conflict list that came out unexpected.
 */
public final class ConflictLogger {
	private static final String TAG = "ConflictLogger";

	private ConflictLogger() {
	}

	public static void logSubscriptionConflicts(SubscriptionConflicts subscriptionConflicts) {
		Logger.feedLogger(LogLevel.WARNING, TAG, "SubscriptionConflicts: "
				+ (subscriptionConflicts == null ? "none" : subscriptionConflicts.toJsonString(null)));
	}
}
