package unnamed;

/**
 * Whether the downloads are being resumed all at once (after the app starts), during which the
 * rows do not take actions of their own.
 */
public interface ResumeState {
	boolean getIsResumeInProgress();
}
