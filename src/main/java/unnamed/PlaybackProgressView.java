package unnamed;

/**
 * A view that shows the player's progress: the play head and duration, and the buffering level.
 */
public interface PlaybackProgressView {
	void updateProgress(ShowViewModel videoPlayerViewModel, boolean fromUser);

	void setBufferingProgress(int percent);

	void startProgressUpdates();
}
