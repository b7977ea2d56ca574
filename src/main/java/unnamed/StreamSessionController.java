package unnamed;

import com.torvatro.core.util.LogLevel;
import com.torvatro.platform.logger.DiagnosticLogLevel;
import com.torvatro.uimodels.stream.StreamSessionState;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

/**
 * A streaming session's state as its network tasks see it (NetworkChangeReconnectTask,
 * ConnectionCheckStopper): the session's state, whether streaming started on the home network,
 * whether a network change was handled, the connection-check timer and the player's listener.
 */
public class StreamSessionController extends HxObject {
	public static String TAG = "StreamSessionController";

	public StreamSessionState mSessionState;
	public boolean mStreamingStartedInLocalMode;
	public boolean mIsNetworkChangeHandled;
	public RunningTimer mConnectionCheckTimer;
	public VideoPlayerControllerEventListener mVideoPlayerControllerEventListener;

	public StreamSessionController(EmptyObject empty) {
	}

	public StreamSessionController() {
	}

	/** Streaming can go on after a network change while a session exists. */
	public boolean canStreamAfterNetworkChange() {
		return this.mSessionState != null;
	}

	/** Asks the player to restart the session, for the reason given. */
	public void requestSessionRestart(TivoTrackerSessionEndReason reason) {
		logProgress(DiagnosticLogLevel.INFO, TAG + ".requestSessionRestart " + reason);
		if (this.mVideoPlayerControllerEventListener != null) {
			this.mVideoPlayerControllerEventListener.onRestartRequested();
		}
	}

	public void logProgress(DiagnosticLogLevel level, String message) {
		Logger.feedLogger(level == DiagnosticLogLevel.ERROR ? LogLevel.ERROR : LogLevel.INFO, TAG, message);
	}
}
