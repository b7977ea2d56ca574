package unnamed;

import com.torvatro.exoplayer.library.metrics.PlaybackMetrics;

/**
 * The app's playback metrics: the library's figures, tied to the player they were measured on.
 */
public class PlaybackMetricsImpl extends PlaybackMetrics {
	private final VideoPlayerController mPlayer;

	public PlaybackMetricsImpl(VideoPlayerController player) {
		mPlayer = player;
	}

	@Override public String toString() {
		return "PlaybackMetrics{player=" + mPlayer + ", hdr=" + getHdrType() + ", audio=" + getAudioCodec()
				+ ", video=" + getVideoCodec() + ", network=" + getAvgNetworkBitrate() + " Mbps, video="
				+ getAvgVideoBitrate() + " bps, profileTime=" + getProfilePlayingTime() + " ms}";
	}
}
