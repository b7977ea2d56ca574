package unnamed;

/**
 * Keys of the app's own preference entries.
 */
public final class PreferenceKeys {
	/** The text-track index last chosen in the player, or -1 for subtitles off. */
	public static final String PREFERENCE_SUBTITLE_SELECTION_INDEX_KEY = "subtitleSelectionIndex";

	private PreferenceKeys() {}
}
