package unnamed;

/** The shared preferences reached by key alone: strings read, and written through at once. */
public final class PreferenceStore {
	private PreferenceStore() {
	}

	public static String getString(String key, String defaultValue) {
		return AppPreferences.getSharedPreferences().getString(key, defaultValue);
	}

	public static void storeString(String key, String value) {
		AppPreferences.getSharedPreferences().getEditor().putString(key, value, true);
	}

	/** Everything stored is already written; kept for callers that commit after storing. */
	public static void commit() {
		AppPreferences.getSharedPreferences().getEditor().commit();
	}
}
