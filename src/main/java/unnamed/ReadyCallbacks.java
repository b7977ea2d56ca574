package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions waiting for a screen to be ready: added before, they run once it is; added after, they
 * run at once.
 */
public class ReadyCallbacks {

	/** An action to run when the screen is ready. */
	public interface ReadyCallback {
		void onReady();
	}

	private final List<ReadyCallback> pending = new ArrayList<>();
	private boolean ready;

	public void add(ReadyCallback callback) {
		boolean runNow;
		synchronized (this) {
			runNow = ready;
			if (!runNow) {
				pending.add(callback);
			}
		}
		if (runNow) {
			callback.onReady();
		}
	}

	/** Marks the screen ready and runs the waiting actions, in the order they were added. */
	public void setReady() {
		List<ReadyCallback> toRun;
		synchronized (this) {
			ready = true;
			toRun = new ArrayList<>(pending);
			pending.clear();
		}
		for (ReadyCallback callback : toRun) {
			callback.onReady();
		}
	}
}
