package unnamed;

/**
 * When the user last signed in with a password, and what they chose when asked to rate the app,
 * kept in the preference store for the rate-app prompt: it is due a week after that sign-in or
 * after "later", and never again once the user rated the app or said never.
 */
public class AuthenticationTimeStore {
	public static final String AUTHENTICATION_TIME_KEY = "rateAppAuthenticationTime";
	public static final String RATE_CHOICE_KEY = "rateAppChoice";
	public static final long RATE_APP_DELAY_MILLIS = 7L * 24 * 60 * 60 * 1000;

	public static boolean isRateAppDue() {
		PreferenceStore2 prefs = AppPreferences.getSharedPreferences();
		String choice = prefs.getString(RATE_CHOICE_KEY, null);
		double since = prefs.getFloat(AUTHENTICATION_TIME_KEY, -1);
		return !"never".equals(choice) && !"rated".equals(choice) && since >= 0
				&& TimeUtil.getUTCTimeAsLong() - since >= RATE_APP_DELAY_MILLIS;
	}

	public static void storeAuthenticationTime() {
		AppPreferences.getSharedPreferences().getEditor().putFloat(AUTHENTICATION_TIME_KEY, TimeUtil.getUTCTimeAsLong()).commit();
	}

	public static void onUserSelectionNeverRate() {
		storeChoice("never");
	}

	/** Asking again counts from now. */
	public static void onUserSelectionRemindLater() {
		storeChoice("later");
		storeAuthenticationTime();
	}

	public static void onUserSelectionRateNow() {
		storeChoice("rated");
	}

	static void storeChoice(String choice) {
		AppPreferences.getSharedPreferences().getEditor().putString(RATE_CHOICE_KEY, choice, false).commit();
	}
}
