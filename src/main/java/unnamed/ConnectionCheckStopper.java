/*
 * Zero-argument callable that stops a StreamSessionController's connection-check timer, if one is
 * set, and returns null.
 */
package unnamed;

import haxe.lang.Function;

public class ConnectionCheckStopper extends Function {
    public ConnectionCheckStopper(StreamSessionController streamSession) {
        super(0, 0);
        this.streamSession = streamSession;
    }

    @Override
    public Object __hx_invoke0_o() {
        StreamSessionController streamSessionController = streamSession;
        RunningTimer connectionCheckTimer = streamSessionController.mConnectionCheckTimer;
        if (connectionCheckTimer != null) {
            connectionCheckTimer.stop();
            // Clearing the field after stopping makes a second invocation a no-op instead of
            // stopping the same timer again.
            streamSessionController.mConnectionCheckTimer = null;
        }
        return null;
    }
    public StreamSessionController streamSession;
}
