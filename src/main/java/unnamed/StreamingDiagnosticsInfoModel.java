package unnamed;

import com.torvatro.uimodels.stream.analytics.VideoPlaybackSpeed;

/**
 * The running statistics of a streaming session that the diagnostics screen shows: bitrates,
 * downloads, frames, stalls, codecs and the player's state changes.
 */
public interface StreamingDiagnosticsInfoModel extends haxe.lang.IHxObject {
	void setVideoPlayerController(VideoPlayerController controller);

	void setVideoPath(String url);

	void render();

	void firstFrameRendered();

	void pause();

	void stallBegin();

	void stallEnd();

	void trickplayChange(VideoPlaybackSpeed speed);

	void audioTrackChanged(int index);

	void setFramesRendered(int droppedFrames, int renderedFrames);

	void setIndicatedBitrate(int bitrate);

	void setDownloadSizeKb(float sizeKb);

	void setDownloadTimeSecs(float timeSecs);

	void setHdrType(String hdrType);

	void setAudioCodec(String codec);

	void setVideoCodec(String codec);

	void setConnectionSpeedBps(int bps);

	void setObservedBitrate(int bps);

	void setProfilePlayingTime(long timeMs);

	void setAvgNetworkBitrate(double mbps);

	double getAvgNetworkBitrate();

	void setNetworkBitrate(long bps);

	long getNetworkBitrate();

	void setLastContentIp(String ip);
}
