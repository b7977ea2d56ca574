package unnamed;

import com.torvatro.platform.logger.DiagnosticLogLevel;

import haxe.lang.HxObject;

/**
 * A streaming session on a DVR's transcoder, with the timer that checks its clients and the one
 * that ends it after SESSION_TIMEOUT_PERIOD ms.
 */
public abstract class TranscoderSession extends HxObject {
	public String mSessionId;

	public RunningTimer mClientsCheckTimer;

	public RunningTimer mSessionTimeoutTimer;

	/** In ms; set by the session. */
	public double SESSION_TIMEOUT_PERIOD;

	/** Logs the session's progress. */
	public abstract void logProgress(DiagnosticLogLevel level, String message);
}
