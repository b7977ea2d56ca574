// Stand-in for a piece of the measurement SDK bundled in the app (not served here): asks the client's registered callbacks for the state to save with an activity; the answer goes into the record.
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

final class ActivitySaveStateTask extends GuardedTask {
	final Activity activity;
	final EventRecord record;
	final ActivityLifecycleForwarder forwarder;

	ActivitySaveStateTask(ActivityLifecycleForwarder forwarder, Activity activity, EventRecord record) {
		super(forwarder.dispatcher, true);
		this.forwarder = forwarder;
		this.activity = activity;
		this.record = record;
	}

	@Override
	final void execute() {
		Preconditions.checkNotNull(this.forwarder.dispatcher.callbacks).onActivitySaveInstanceState(ObjectWrapper.wrap(this.activity), this.record, this.startElapsedMillis);
	}

	/** The waiting caller is released with no state. */
	@Override
	protected final void onAborted() {
		this.record.setResult(null);
	}
}
