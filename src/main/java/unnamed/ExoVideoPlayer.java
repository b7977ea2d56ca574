package unnamed;

import com.torvatro.platform.video.VideoPlayerPlayStatus;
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
		PlaybackSource source = request == null ? null : toPlaybackSource(request);
		if (source == null) {
			return VideoPlayerPlayStatus.UNSUPPORTED_REQUEST;
		}
		current = request;
		state.setPlayback(PlaybackState.PLAYING(source));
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

	/**
	 * What a request plays: a recording, a URI or a VOD asset. A phone has no tuner, so live TV,
	 * video inputs and the QAM alert have none.
	 */
	private static PlaybackSource toPlaybackSource(PlayRequest request) {
		Object[] p = request.params;
		switch (request.index) {
			case 2:
				return PlaybackSource.RECORDING((RecordingAction) p[0]);
			case 3:
				return PlaybackSource.URI((String) p[0]);
			case 4:
				return PlaybackSource.VOD((String) p[0], (String) p[2], p[3], p[4], (VodAssetInfo) p[1]);
			default:
				return null;
		}
	}
}
