package com.torvatro.exoplayer.library.metrics;

/**
 * Supplies the metrics object of each session and receives it when the session ends.
 */
public interface MetricsEventListener {
    PlaybackMetrics createEmptyPlaybackMetrics();

    void playbackMetricsAvailable(PlaybackMetrics playbackMetrics, String playUrl);
}
