// Stand-in for a piece of the measurement SDK bundled in the app (not served here): forwards an activity's resume to the client's registered callbacks.
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

final class ActivityResumedTask extends GuardedTask {
	final Activity activity;
	final ActivityLifecycleForwarder forwarder;

	ActivityResumedTask(ActivityLifecycleForwarder forwarder, Activity activity) {
		super(forwarder.dispatcher, true);
		this.forwarder = forwarder;
		this.activity = activity;
	}

	@Override
	final void execute() {
		Preconditions.checkNotNull(this.forwarder.dispatcher.callbacks).onActivityResumed(ObjectWrapper.wrap(this.activity), this.startElapsedMillis);
	}
}
