package unnamed;

/**
 * A place to seek to, in milliseconds from the start of the player's window, and whether the user
 * is still dragging the scrubber there.
 */
public final class PlaybackOffset {
	private final int positionMs;
	private final boolean scrubbing;

	public PlaybackOffset(int positionMs, boolean scrubbing) {
		this.positionMs = positionMs;
		this.scrubbing = scrubbing;
	}

	public int getPositionMs() {
		return positionMs;
	}

	public boolean isScrubbing() {
		return scrubbing;
	}
}
