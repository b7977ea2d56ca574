// Stand-in for a piece of the performance-monitoring SDK bundled in the app (not served here): logs a network metric with the process state.
package unnamed;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.NetworkRequestMetric;

public interface MetricLogger {
	void log(NetworkRequestMetric metric, ApplicationProcessState processState);

	static void logMetric(MetricLogger owner, NetworkRequestMetric metric, ApplicationProcessState processState) {
		owner.log(metric, processState);
	}
}
