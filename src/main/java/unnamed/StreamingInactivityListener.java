package unnamed;

/**
 * Hears the streaming inactivity timer: the countdown before the timeout, and the timeout itself.
 */
public interface StreamingInactivityListener {
	void onInactivityCountdownRequested();

	void onInactivityTimeout();
}
