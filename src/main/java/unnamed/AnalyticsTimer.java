package unnamed;

import haxe.lang.HxObject;

/**
 * Times a watch session for analytics from its creation, and gives the player's quality statistics
 * (null while the player has none).
 */
public class AnalyticsTimer extends HxObject implements StreamingVideoQualityMetricsProvider {
	public double mStartMillis = (double) TimeUtil.getUTCTimeAsLong();

	/** Milliseconds since the session was opened. */
	public double getElapsedMillis() {
		return (double) TimeUtil.getUTCTimeAsLong() - this.mStartMillis;
	}

	@Override
	public VideoPlaybackStats getStreamingVideoQualityMetrics() {
		Object metrics = VideoPlatform.createVideoPlayer().getPlaybackMetrics();
		return metrics instanceof VideoPlaybackStats ? (VideoPlaybackStats) metrics : null;
	}
}
