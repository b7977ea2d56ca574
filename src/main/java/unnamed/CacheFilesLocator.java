package unnamed;

import com.torvatro.android.TivoApplication;

/**
 * Where the app keeps its cache files: Android's app cache directory.
 */
public class CacheFilesLocator {
	/** The app cache directory, or null before the application exists. */
	public static String getCacheFilesDirectoryPath() {
		TivoApplication app = TivoApplication.getInstance();
		return app == null || app.getCacheDir() == null ? null : app.getCacheDir().getAbsolutePath();
	}
}
