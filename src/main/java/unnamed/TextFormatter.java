package unnamed;

import com.torvatro.android.TivoApplication;
import com.torvatro.android.buckeye.R;

/**
 * Small text forms the screens show.
 */
public final class TextFormatter {
	private TextFormatter() {
	}

	/**
	 * The start-over button's label: "Start Over", or "Start Over on <app>" when the content
	 * comes from a named app.
	 */
	public static String getStartOverLabel(String appName) {
		TivoApplication app = TivoApplication.getInstance();
		if (appName == null || appName.isEmpty()) {
			return app.getString(R.string.START_OVER);
		}
		return app.getString(R.string.START_OVER_ON_APP, appName);
	}

	/** The text in double quotes; null stays null. */
	public static String addQuotes(String text) {
		if (text == null) {
			return null;
		}
		return "\u201C" + text + "\u201D";
	}
}
