package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Knows which activity is in front, for code that must show something over it.
 */
public final class ActivityTracker {

	private static final ActivityTracker INSTANCE = new ActivityTracker();

	private WeakReference<Activity> currentActivity = new WeakReference<>(null);

	private ActivityTracker() {
	}

	public static ActivityTracker getInstance() {
		return INSTANCE;
	}

	/** The activity in front; null when none is. */
	public synchronized void setCurrentActivity(Activity activity) {
		currentActivity = new WeakReference<>(activity);
	}

	public synchronized Activity getCurrentActivity() {
		return currentActivity.get();
	}
}
