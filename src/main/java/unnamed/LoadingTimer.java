package unnamed;

import com.torvatro.android.utils.TivoLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Named load-time measurements of the screens: a timer runs from its start until it is stopped
 * (and its time logged) or cancelled; a flag records that a load has been accounted for.
 */
public final class LoadingTimer {
	private static final String TAG = "LoadingTimer";
	private static final Map<String, Long> START_TIMES = new HashMap<>();
	private static final Map<String, Boolean> FLAGS = new HashMap<>();

	private LoadingTimer() {
	}

	public static synchronized boolean isRunning(String name) {
		return START_TIMES.containsKey(name);
	}

	/** Stops the timer; report logs the time it ran. */
	public static synchronized void stop(String name, boolean report) {
		Long start = START_TIMES.remove(name);
		if (start != null && report) {
			TivoLogger.info(TAG, name + ": " + (System.currentTimeMillis() - start) + " ms");
		}
	}

	/** Drops the timer without logging a time. */
	public static synchronized void cancel(String name) {
		START_TIMES.remove(name);
	}

	public static synchronized boolean getFlag(String name) {
		Boolean flag = FLAGS.get(name);
		return flag != null && flag;
	}

	public static synchronized void setFlag(String name, boolean value) {
		FLAGS.put(name, value);
	}
}
