// Stand-in for a piece of the measurement SDK bundled in the app (not served here): forwards an activity's creation, with its saved state, to the client's registered callbacks.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

final class ActivityCreatedTask extends GuardedTask {
	final Bundle savedInstanceState;
	final Activity activity;
	final ActivityLifecycleForwarder forwarder;

	ActivityCreatedTask(ActivityLifecycleForwarder forwarder, Bundle savedInstanceState, Activity activity) {
		super(forwarder.dispatcher, true);
		this.forwarder = forwarder;
		this.savedInstanceState = savedInstanceState;
		this.activity = activity;
	}

	@Override
	final void execute() {
		Preconditions.checkNotNull(this.forwarder.dispatcher.callbacks).onActivityCreated(ObjectWrapper.wrap(this.activity), this.savedInstanceState, this.startElapsedMillis);
	}
}
