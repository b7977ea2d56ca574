package unnamed;

import com.torvatro.android.utils.TivoLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the screens as they open, pause, resume and close, and which screen is the current
 * context (the one most recently created or resumed).
 */
public class ScreenTransitionModel {
	private static final String TAG = "ScreenTransitionModel";

	private final List<String> openScreens = new ArrayList<>();
	private String screenContext;

	public synchronized void screenEntered(String screenName) {
		openScreens.add(screenName);
		TivoLogger.debug(TAG, "entered " + screenName + ", open screens " + openScreens);
	}

	public synchronized void screenExited(String screenName) {
		openScreens.remove(screenName);
		if (screenName != null && screenName.equals(screenContext)) {
			screenContext = openScreens.isEmpty() ? null : openScreens.get(openScreens.size() - 1);
		}
		TivoLogger.debug(TAG, "exited " + screenName + ", open screens " + openScreens);
	}

	public synchronized void screenSuspended(String screenName) {
		TivoLogger.debug(TAG, "suspended " + screenName);
	}

	public synchronized void screenResumed(String screenName) {
		TivoLogger.debug(TAG, "resumed " + screenName);
	}

	public synchronized void setScreenContext(String screenName) {
		screenContext = screenName;
	}
}
