package unnamed;

import com.torvatro.android.TivoApplication;

/**
 * The size of this device's screen in pixels; 0 before the application runs.
 */
public final class ScreenInfo {
	private ScreenInfo() {
	}

	public static int getScreenResolutionWidthInPixels() {
		TivoApplication app = TivoApplication.getInstance();
		return app == null ? 0 : app.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenResolutionHeightInPixels() {
		TivoApplication app = TivoApplication.getInstance();
		return app == null ? 0 : app.getResources().getDisplayMetrics().heightPixels;
	}
}
