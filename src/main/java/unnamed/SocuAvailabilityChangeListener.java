package unnamed;

/**
 * Hears whether a start-over (SOCU) offer is available for the content now playing.
 */
public interface SocuAvailabilityChangeListener {
	void onSocuAvailabilityChanged(boolean isSocuAvailable);
}
