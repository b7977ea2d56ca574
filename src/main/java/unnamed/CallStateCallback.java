package unnamed;

/**
 * Hears the phone's call state: a call rings or is active, or the phone is idle again.
 */
public interface CallStateCallback {
	void onCallActive();

	void onCallIdle();
}
