/*
 * Joins IHxObject with StreamingSessionModel. Every method except getDrmConfiguration carries
 * @Override, so getDrmConfiguration is the only one this interface adds. The methods cover session
 * setup and removal, play and pause at a position, buffering and play-time events, and choosing a
 * streaming URL. They also cover DRM, analytics and timed metadata, and listener registration.
 */
package unnamed;

import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.mediaplayer.VideoPlayDoneReason;
import com.torvatro.uimodels.stream.VideoModeEnum;

import haxe.lang.IHxObject;

public interface VideoPlayerSession extends IHxObject, StreamingSessionModel {

	@Override
	void createStreamingSession();

	@Override
	void deleteSession();

	@Override
	int geStreamingUrlCount();

	@Override
	int getCurrentBookmarkPosition();

	@Override
	String getDiagnosticSessionIdForUiOnly();

	DrmConfiguration getDrmConfiguration();

	@Override
	MobileDrmConfig getMobileDrmConfiguration();

	@Override
	StreamingAnalyticsModel getStreamingAnalyticsModel();

	@Override
	TranscoderTimedMetaData getTranscoderTimedMetaData();

	@Override
	UserActivityHandler getUserActivityHandler();

	@Override
	ShowViewModel getVideoPlayerViewModel();

	@Override
	String getWbKey();

	@Override
	boolean hasStreamingDiagnosticsInfo();

	@Override
	boolean isTranscoderOnSameNetworkWillRemoveWhenJiraMOBILE8542();

	@Override
	void onBufferingStart();

	@Override
	void onBufferingStop();

	@Override
	void onCurrentPlayTime(int playTime, double duration);

	@Override
	void onScreenInBackground();

	@Override
	void onScreenInForegroud();

	/**
	 * An error event carries the enum category, a numeric code and a message.
	 */
	@Override
	void onVideoPlayerErrorEvent(StreamErrorEnum error, int errorCode, String message);

	@Override
	void pause(int position);

	@Override
	void play(int position);

	@Override
	String selectStreamingUrl(int index);

	@Override
	void sendSeekToEvent(int playTime, int playTimeAfterSeek);

	@Override
	void sendVideoPlayerDoneEvent(VideoPlayDoneReason reason);

	@Override
	void setHttpErrorPayloadData(String header, String jsonPayload, String formContentType);

	@Override
	void setPreferredAudioTrack(AudioTrackInfo audioTrackInfo);

	@Override
	void setStreamingFlowListener(StreamingEventListener streamingFlowListener);

	@Override
	void setStreamingQuality(VideoModeEnum videoMode);

	@Override
	void setStreamingSessionModelListener(VideoPlayerControllerEventListener listener);

	@Override
	void setTranscoderTimedMetaData(TranscoderTimedMetaData transcoderTimedMetaData);
}
