package unnamed;

/**
 * Told when the player's subtitle and closed-caption list has been rebuilt.
 */
public interface CcAvailabilityListener {
	void onCcAvailabilityChanged();
}
