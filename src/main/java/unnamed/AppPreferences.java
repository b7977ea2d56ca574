package unnamed;

import android.content.Context;

/**
 * The static front through which the screens and models reach the app's preference store and
 * the app-wide models.
 */
public class AppPreferences {

	private static PreferenceStore2 sSharedPreferences;

	private static final GlobalSettingsModel sGlobalSettingsModel = new GlobalSettingsModel();

	public static void init(Context context) {
		sSharedPreferences = new PreferenceStore2(context);
	}

	public static PreferenceStore2 getSharedPreferences() {
		return sSharedPreferences;
	}

	public static GlobalSettingsModel getGlobalSettingsModel() {
		return sGlobalSettingsModel;
	}
}
