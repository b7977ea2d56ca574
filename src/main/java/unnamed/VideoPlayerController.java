package unnamed;

import com.torvatro.uimodels.model.mediaplayer.VideoPlayDoneReason;
import com.torvatro.uimodels.model.mediaplayer.VideoPlayPauseReason;

/**
 * The player that the video player screen and its controls drive (also named PlayerController):
 * transport, tracks and subtitles, the screen's life cycle and the button clicks it reports.
 */
public interface VideoPlayerController {
	int getCurrentPosition();

	int getDuration();

	int getPlaybackSpeed();

	boolean isPlaying();

	void seekTo(int positionInMsec, boolean userAction, boolean isScrub);

	void resume();

	void pausePlayback(VideoPlayPauseReason pauseReason);

	void onVideoPlayerDone(VideoPlayDoneReason doneReason);

	void onVideoScreenBackground();

	void onVideoScreenForeground();

	void setPlaybackListener(PlaybackListener listener);

	void setAudioRendererDisabled(boolean disabled);

	int getCurrentAudioTrackIndex();

	boolean onAudioTrackChanged(int index);

	void onAudioTrackSelectionChange(int selectedOption);

	VideoPlayerAudioTrackModel getVideoPlayerAudioTrackModel();

	boolean hasClosedCaptions();

	void setCcAvailabilityListener(CcAvailabilityListener listener);

	int getSubtitlesCount();

	SelectableSubtitle getSubtitleAtIndex(int index);

	int getSelectedSubtitleIndex();

	int getSelectableSubtitleCount();

	SelectableSubtitle getSelectableSubtitleAtIndex(int index);

	int getClosedCaptionsCount();

	void onSubtitleChanged(int index);

	void onPlayPauseButton(boolean wasPlaying);

	void onSwitchOnTv();

	void onInfoButton();

	void onDownloadButton();

	void onDoneButton();

	void onIdle();

	/**
	 * The optional features below are ones a player may lack; a player without them keeps these
	 * defaults: it pushes no progress to a view (the controls read the position themselves), has
	 * no extra feature, and ignores a long press.
	 */
	default void setProgressView(PlaybackProgressView progressView) {
	}

	default boolean isFeatureSupported(int feature) {
		return false;
	}

	default void onLongPress() {
	}
}
