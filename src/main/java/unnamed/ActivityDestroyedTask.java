/*
 * Runs the activity-destroyed event as a guarded task on the forwarder's dispatcher, passing the
 * dispatcher's registered callbacks the activity wrapped as an object along with the task's start
 * time.
 */
package unnamed;

import android.app.Activity;

final class ActivityDestroyedTask extends GuardedTask {
    final Activity activity;

    final ActivityLifecycleForwarder forwarder;

    ActivityDestroyedTask(ActivityLifecycleForwarder forwarder, Activity activity) {
        super(forwarder.dispatcher, true);
        this.forwarder = forwarder;
        this.activity = activity;
    }

    /**
     * checkNotNull throws when the dispatcher has no callbacks set, so the event is never silently
     * dropped.
     */
    @Override final void execute() {
        ((ActivityLifecycleListener) com.google.android.gms.common.internal.Preconditions.checkNotNull(this.forwarder.dispatcher.callbacks)).onActivityDestroyed(com.google.android.gms.dynamic.ObjectWrapper.wrap(this.activity), this.startElapsedMillis);
    }

}
