package unnamed;

/**
 * Hears a player popup: shown, and dismissed (with whether it closed to hide the player controls).
 */
public interface DismissListener {
	void onPopupShown();

	void onPopupDismissed(boolean hideControls);
}
