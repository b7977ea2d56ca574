// Stand-in for a piece of the measurement SDK bundled in the app (not served here): the service that hears the app's activity changes, with the activity wrapped and the time the change was seen.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ActivityLifecycleListener {
	void onActivityCreated(IObjectWrapper activity, Bundle savedInstanceState, long elapsedMillis);

	void onActivityStarted(IObjectWrapper activity, long elapsedMillis);

	void onActivityResumed(IObjectWrapper activity, long elapsedMillis);

	void onActivityPaused(IObjectWrapper activity, long elapsedMillis);

	void onActivityStopped(IObjectWrapper activity, long elapsedMillis);

	void onActivityDestroyed(IObjectWrapper activity, long elapsedMillis);

	void onActivitySaveInstanceState(IObjectWrapper activity, EventRecord outState, long elapsedMillis);
}
