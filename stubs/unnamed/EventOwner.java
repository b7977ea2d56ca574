// Stand-in for a piece of the measurement SDK bundled in the app (not served here): the client that runs its work as tasks on one background thread, one after another, and reports an error of a task.
package unnamed;

import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventOwner {
	final Clock clock = DefaultClock.getInstance();
	final ExecutorService executor = Executors.newSingleThreadExecutor();
	volatile boolean cancelled;
	volatile ActivityLifecycleListener callbacks;
	volatile EventIdGenerator eventIdGenerator;

	void enqueue(Runnable task) {
		executor.execute(task);
	}

	/** fatal: the client stops running tasks. */
	void onError(Exception exception, boolean fatal, boolean log) {
		cancelled |= fatal;
		if (log) {
			Log.w("EventOwner", "Error with data collection", exception);
		}
	}
}
