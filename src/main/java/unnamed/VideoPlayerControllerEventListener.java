package unnamed;

/**
 * Hears the streaming session on behalf of the player. Calls may come off the UI thread.
 */
public interface VideoPlayerControllerEventListener {
	void onStreamingSessionReady();

	void onRestartRequested();

	void onStreamingSessionReleased();

	void onStreamingStopped();

	void onPauseStreaming();

	void onResumeStreaming();

	/** The network came back without a session restart. */
	default void onReconnected() {}
}
