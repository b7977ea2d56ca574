package unnamed;

import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.mediaplayer.VideoPlayDoneReason;
import com.torvatro.uimodels.stream.VideoModeEnum;

/**
 * A streaming session as the player sees it: its URLs, DRM configuration and bookmark, and the
 * reports it takes from the player (pause, play, seek, play time, buffering, done, errors). It
 * tells the player, through setStreamingSessionModelListener, when it is ready.
 */
public interface StreamingSessionModel {
	void createStreamingSession();

	void deleteSession();

	int geStreamingUrlCount();

	String selectStreamingUrl(int index);

	int getCurrentBookmarkPosition();

	String getDiagnosticSessionIdForUiOnly();

	MobileDrmConfig getMobileDrmConfiguration();

	String getWbKey();

	StreamingAnalyticsModel getStreamingAnalyticsModel();

	boolean hasStreamingDiagnosticsInfo();

	ShowViewModel getVideoPlayerViewModel();

	TranscoderTimedMetaData getTranscoderTimedMetaData();

	void setTranscoderTimedMetaData(TranscoderTimedMetaData transcoderTimedMetaData);

	UserActivityHandler getUserActivityHandler();

	boolean isTranscoderOnSameNetworkWillRemoveWhenJiraMOBILE8542();

	void setStreamingSessionModelListener(VideoPlayerControllerEventListener listener);

	void setStreamingFlowListener(StreamingEventListener streamingFlowListener);

	void pause(int position);

	void play(int position);

	void sendSeekToEvent(int playTime, int playTimeAfterSeek);

	void onCurrentPlayTime(int playTime, double duration);

	void onBufferingStart();

	void onBufferingStop();

	void onScreenInBackground();

	void onScreenInForegroud();

	void sendVideoPlayerDoneEvent(VideoPlayDoneReason reason);

	void onVideoPlayerErrorEvent(StreamErrorEnum error, int errorCode, String message);

	void setHttpErrorPayloadData(String header, String jsonPayload, String formContentType);

	void setPreferredAudioTrack(AudioTrackInfo audioTrackInfo);

	void setStreamingQuality(VideoModeEnum videoMode);
}
