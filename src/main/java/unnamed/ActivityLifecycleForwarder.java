/*
 * Turns each activity lifecycle callback into a task that carries this forwarder and the
 * callback's arguments, and passes it to the EventOwner's enqueue.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {

  final EventOwner dispatcher;

  ActivityLifecycleForwarder(EventOwner dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    dispatcher.enqueue(new ActivityCreatedTask(this, savedInstanceState, activity));
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    dispatcher.enqueue(new ActivityDestroyedTask(this, activity));
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    dispatcher.enqueue(new ActivityPausedTask(this, activity));
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    dispatcher.enqueue(new ActivityResumedTask(this, activity));
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    // Saving state is the only callback that waits for its task: the task gets an EventRecord, and
    // whatever Bundle it yields in time is merged into outState. A null result leaves outState
    // unchanged, so nothing extra is saved.
    EventRecord eventRecord = new EventRecord();
    dispatcher.enqueue(new ActivitySaveStateTask(this, activity, eventRecord));
    // waits up to 50 ms for the saved state
    Bundle result = eventRecord.awaitBundle(50L);
    if (result != null) {
      outState.putAll(result);
    }
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    dispatcher.enqueue(new ActivityStartedTask(this, activity));
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    dispatcher.enqueue(new ActivityStoppedTask(this, activity));
  }
}
