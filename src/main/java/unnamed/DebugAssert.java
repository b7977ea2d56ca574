package unnamed;

import com.torvatro.android.utils.TivoLogger;

/**
 * Reports a state the code should never reach. It logs and lets the caller go on.
 */
public final class DebugAssert {
	private DebugAssert() {
	}

	public static void fail(String message) {
		TivoLogger.error("DebugAssert", message);
	}
}
