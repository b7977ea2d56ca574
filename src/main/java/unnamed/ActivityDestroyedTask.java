package unnamed;

import android.app.Activity;

/**
 * Forwards an activity's destruction to the dispatcher's registered callbacks.
 */
final class ActivityDestroyedTask extends GuardedTask {
    final Activity activity;

    final ActivityLifecycleForwarder owner2;

    ActivityDestroyedTask(ActivityLifecycleForwarder owner2, Activity activity) {
        super(owner2.dispatcher, true);
        this.owner2 = owner2;
        this.activity = activity;
    }

    /**
     * The dispatcher callbacks must be set. The listener receives the wrapped activity and the
     * task's start time.
     */
    @Override final void execute() {
        ((ActivityLifecycleListener) com.google.android.gms.common.internal.Preconditions.checkNotNull(this.owner2.dispatcher.callbacks)).onActivityDestroyed(com.google.android.gms.dynamic.ObjectWrapper.wrap(this.activity), this.startElapsedMillis);
    }

}
