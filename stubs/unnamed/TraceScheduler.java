// Stand-in for a piece of the performance-monitoring SDK bundled in the app (not served here): starts a trace at the given time.
package unnamed;

import com.google.firebase.perf.util.Timer;

public interface TraceScheduler {
	void startTimer(Timer timer);
}
