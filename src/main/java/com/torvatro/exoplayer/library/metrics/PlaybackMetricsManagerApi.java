package com.torvatro.exoplayer.library.metrics;

/**
 * Keeps the metrics of the current playback session.
 */
public interface PlaybackMetricsManagerApi {
    /** The current session's metrics, starting a session when none is open. */
    PlaybackMetrics createOrReturnCurrent();

    /** Writes the figures gathered so far into the given metrics. */
    void updateFromCurrentStats(PlaybackMetrics metrics);

    /** Closes the open session, hands its metrics to the listener and stops listening to the player. */
    void endAllSessions();
}
