package unnamed;

/**
 * When the user last signed in with a password, and what they chose when asked to rate the app,
 * kept in the preference store for the rate-app prompt.
 */
public class AuthenticationTimeStore {
	public static final String AUTHENTICATION_TIME_KEY = "rateAppAuthenticationTime";
	public static final String RATE_CHOICE_KEY = "rateAppChoice";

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
