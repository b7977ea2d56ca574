package unnamed;

import haxe.lang.HxObject;

/**
 * The stream metrics: the channel name and play source given at creation, the player's metrics
 * and state read by extract, and the analytics logger's values.
 */
public class StreamMetricsModel extends HxObject implements StreamMetrics {
	public String mChannelName;
	public String mPlaySource;
	public Object mPlaybackMetrics;
	public int mAudioStreamPid;
	public int mTextServiceId;
	public String mCopyProtectionNetwork;
	public String mSessionId;

	public StreamMetricsModel(String channelName, String playSource) {
		this.mChannelName = channelName;
		this.mPlaySource = playSource;
	}

	public void extract(Object playbackMetrics, VideoPlayerState state) {
		this.mPlaybackMetrics = playbackMetrics;
		if (state != null) {
			this.mAudioStreamPid = state.get_audioStreamPid();
			this.mTextServiceId = state.get_textServiceId();
			this.mCopyProtectionNetwork = state.get_copyProtectionNetwork();
		}
	}
}
