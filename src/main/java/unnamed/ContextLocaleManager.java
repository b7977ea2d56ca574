package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.HxObject;

import java.util.Locale;

/**
 * The locale the service's content is asked in: the device's, taken again once the content
 * screens' data is ready and kept in the preference store.
 */
public class ContextLocaleManager extends HxObject {
	public static final String LOCALE_KEY = "contextLocale";

	private static ContextLocaleManager sInstance;

	public static ContextLocaleManager getInstance() {
		if (sInstance == null) {
			sInstance = new ContextLocaleManager();
		}
		return sInstance;
	}

	public void updateContextLocale() {
		String locale = Locale.getDefault().toLanguageTag();
		AppPreferences.getSharedPreferences().getEditor().putString(LOCALE_KEY, locale, false).commit();
		Logger.feedLogger(LogLevel.INFO, "ContextLocaleManager", "context locale " + locale);
	}
}
