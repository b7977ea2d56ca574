/*
 * Plays a request and stops playing, each reporting through a handler function, and exposes the
 * player's state, trickplay, playback event signal, metrics and logging details.
 */
package unnamed;

import com.torvatro.platform.video.VideoPlayerPlayStatus;

import haxe.lang.Function;

/**
 * The platform video player that the playback models drive (VideoPlatform.createVideoPlayer()).
 */
public interface VideoPlayer {
	VideoPlayerPlayStatus play(PlayRequest request, Function resultHandler);

	void stopPlaying(Function resultHandler);

	VideoPlayerState get_state();

	VideoTrickplay get_trickplay();

	ObjectSignal<Object> get_playbackEventListener();

	Object getPlaybackMetrics();

	String getCurrentPlaybackEventLoggingDetails();

	String getCurrentPlayResultLoggingDetails();
}
