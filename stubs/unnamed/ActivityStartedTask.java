// Stand-in for a piece of the measurement SDK bundled in the app (not served here): forwards an activity's start to the client's registered callbacks.
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

final class ActivityStartedTask extends GuardedTask {
	final Activity activity;
	final ActivityLifecycleForwarder owner2;

	ActivityStartedTask(ActivityLifecycleForwarder owner2, Activity activity) {
		super(owner2.dispatcher, true);
		this.owner2 = owner2;
		this.activity = activity;
	}

	@Override
	final void execute() {
		Preconditions.checkNotNull(this.owner2.dispatcher.callbacks).onActivityStarted(ObjectWrapper.wrap(this.activity), this.startElapsedMillis);
	}
}
