package unnamed;

import com.torvatro.shared.common.VideoPlayResult;

import haxe.lang.Function;

/**
 * The video player that the playback models drive on a phone (VideoPlatform.createVideoPlayer). The
 * picture itself is ExoPlayer's, in the player screen (com.torvatro.android.media.ExoVideoPlayer);
 * this object keeps the request now playing and the state, position and events that the models read.
 */
public class ExoVideoPlayer implements VideoPlayer {
	private final VideoPlayerState state = new VideoPlayerState();
	private final VideoTrickplay trickplay = new VideoTrickplay();
	private final ObjectSignal<Object> playbackEventListener = new ObjectSignal<>("playbackEvent");
	private PlayRequest current;

	@Override
	public VideoPlayerPlayStatus play(PlayRequest request, Function resultHandler) {
		if (request == null) {
			return VideoPlayerPlayStatus.UNSUPPORTED_REQUEST;
		}
		current = request;
		state.setPlayback(PlaybackState.PLAYING(request));
		if (resultHandler != null) {
			resultHandler.__hx_invoke3_o(0, VideoPlayResult.SUCCEEDED, 0, 0, 0, "");
		}
		return VideoPlayerPlayStatus.INITIATED;
	}

	@Override
	public void stopPlaying(Function resultHandler) {
		current = null;
		state.setPlayback(PlaybackState.STOPPED);
		if (resultHandler != null) {
			resultHandler.__hx_invoke3_o(0, VideoPlayResult.SUCCEEDED, 0, 0, 0, "");
		}
	}

	@Override
	public VideoPlayerState get_state() {
		return state;
	}

	@Override
	public VideoTrickplay get_trickplay() {
		return trickplay;
	}

	@Override
	public ObjectSignal<Object> get_playbackEventListener() {
		return playbackEventListener;
	}

	@Override
	public Object getPlaybackMetrics() {
		return null;
	}

	@Override
	public String getCurrentPlaybackEventLoggingDetails() {
		return current == null ? "" : "request=" + current.getTag();
	}

	@Override
	public String getCurrentPlayResultLoggingDetails() {
		return getCurrentPlaybackEventLoggingDetails();
	}
}
