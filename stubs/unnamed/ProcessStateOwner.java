// Stand-in for a piece of the performance-monitoring SDK bundled in the app (not served here): logs a metric with the process state, or keeps it until the SDK is ready.
package unnamed;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.f;

public interface ProcessStateOwner {
	void addPendingJobOrLog(f metric, ApplicationProcessState processState);
}
