package unnamed;

/**
 * Hears the player's progress: start, buffering, the play head each second, the audio track list,
 * timed metadata and the end of the content.
 */
public interface PlaybackListener {
	void onPlaybackStarted();

	void onBufferingStart();

	void onBufferingStop();

	void onTranscoderTimedMetaData(TranscoderTimedMetaData timedMetaData);

	default void onCurrentPosition(int positionMs) {}

	default void onAudioTracksReady() {}

	default void onPlaybackEnded() {}
}
