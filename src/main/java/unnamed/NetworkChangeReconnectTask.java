/*
 * Zero-argument callable run after a reconnect following a network change, with all its state on
 * the shared StreamSessionController. If the controller's mIsNetworkChangeHandled flag is already
 * set, it only logs and returns. Otherwise it sets the flag and, when the controller says
 * streaming may continue, either requests a session restart with NETWORK_CHANGED or tells the
 * video player listener it reconnected.
 */
package unnamed;

import com.torvatro.core.util.LogLevel;
import com.torvatro.platform.logger.DiagnosticLogLevel;
import com.torvatro.uimodels.stream.StreamSessionState;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;

import haxe.lang.Function;
import haxe.root.Array;

/**
 * Task to handle network change reconnect: either restarts the session or notifies the listener of the reconnect.
 */
public class NetworkChangeReconnectTask extends Function {
    public NetworkChangeReconnectTask(boolean skipRestart, StreamSessionController session) {
        super(0, 0);
        this.skipRestart = skipRestart;
        this.session = session;
    }

    @Override
    public Object __hx_invoke0_o() {
        StreamSessionController session = this.session;
        // While the flag stays set, later invocations only log, so the restart or the listener
        // callback fires once per set of the flag.
        if (session.mIsNetworkChangeHandled) {
            haxe.lang.Runtime.callField(Logger.get(), "log",
                    new Array(new Object[]{LogLevel.INFO,
                    StreamSessionController.TAG,
                    StreamSessionController.TAG + " onReconnectingSuccessful - mIsNetworkChangeHandled is true"}));
            return null;
        }
        // Set before any check below, so the change counts as handled even when streaming cannot
        // continue.
        session.mIsNetworkChangeHandled = true;
        if (session.canStreamAfterNetworkChange()) {
            StreamSessionController streamSession = this.session;
            // Example: a session started in local mode with skipRestart false is restarted; with
            // skipRestart true it takes the listener path instead.
            if (streamSession.mStreamingStartedInLocalMode && !skipRestart) {
                streamSession.logProgress(
                        DiagnosticLogLevel.INFO,
                        StreamSessionController.TAG + ".onReconnectingSuccessful session restart required");
                this.session.requestSessionRestart(TivoTrackerSessionEndReason.NETWORK_CHANGED);
            } else {
                VideoPlayerControllerEventListener mVideoPlayerControllerEventListener =
                        streamSession.mVideoPlayerControllerEventListener;
                if (mVideoPlayerControllerEventListener != null) {
                    // onReconnected is sent only when a listener is set and the session is already
                    // SESSION_CREATED; otherwise nothing is signalled.
                    if (streamSession.mSessionState == StreamSessionState.SESSION_CREATED) {
                        mVideoPlayerControllerEventListener.onReconnected();
                    }
                }
            }
        }
        return null;
    }

    public boolean skipRestart;
    public StreamSessionController session;
}
