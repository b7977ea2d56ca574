package unnamed;

import com.torvatro.android.screens.videoplayer.VideoPlayerActivity;

/**
 * The player screen's side of its streaming session: it finds the session by id, attaches the
 * screen's flow delegate to it (errors, prompts, the end of the session), follows the screen
 * going to the background and back, and turns the controls' seeks into player seeks within the
 * content.
 */
public class VideoStreamingModel {
	private final VideoPlayerActivity activity;
	private final StreamingSessionModel sessionModel;
	private final PlayerStreamingFlowDelegate flowDelegate;
	/**
	 * True once the screen has taken the view model to start its models, until the screen goes
	 * to the background.
	 */
	private boolean started = false;

	public VideoStreamingModel(VideoPlayerActivity activity, int sessionId) {
		this.activity = activity;
		this.sessionModel = sessionId < 0 ? null
				: AppPreferences.getCore().getStreamingSessionManager().getStreamingSessionModelBySessionId(sessionId);
		if (sessionModel != null) {
			flowDelegate = new PlayerStreamingFlowDelegate(activity, sessionModel);
			flowDelegate.onScreenForeground();
		} else {
			flowDelegate = null;
		}
	}

	/** True when the session id found no session: the screen cannot play. */
	public boolean isSessionInvalid() {
		return sessionModel == null;
	}

	public boolean isStarted() {
		return started;
	}

	public ShowViewModel getVideoPlayerViewModel() {
		if (sessionModel == null) {
			return null;
		}
		started = true;
		return sessionModel.getVideoPlayerViewModel();
	}

	/** The session's user-activity timer, or null without a session. */
	public UserActivityHandler getInactivityMonitor() {
		return sessionModel != null ? sessionModel.getUserActivityHandler() : null;
	}

	public void onPause() {
		started = false;
		if (flowDelegate != null) {
			flowDelegate.onScreenBackground();
		}
	}

	public void onResume() {
		if (flowDelegate != null) {
			flowDelegate.onScreenForeground();
		}
	}

	/**
	 * Seeks the player to the offset, kept within the content's length.
	 */
	public void seekTo(PlaybackOffset offset) {
		VideoPlayerController player = activity.getVideoPlayerController();
		if (player == null || offset == null) {
			return;
		}
		int duration = player.getDuration();
		int position = Math.max(0, offset.getPositionMs());
		if (duration > 0) {
			position = Math.min(position, duration);
		}
		player.seekTo(position, true, offset.isScrubbing());
	}

	/**
	 * The video may be shown again after blanking: the inactivity countdown starts over.
	 */
	public void onContentCleared() {
		UserActivityHandler monitor = getInactivityMonitor();
		if (monitor != null) {
			monitor.fireUserActivity();
		}
	}
}
