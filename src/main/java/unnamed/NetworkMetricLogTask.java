/*
 * Defers logging of one network request metric. create packs the logger, metric and app process
 * state into a Runnable, and running it hands all three to the static MetricLogger.logMetric, so
 * logging happens on whatever thread runs the task.
 */
package unnamed;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.NetworkRequestMetric;

final class NetworkMetricLogTask implements Runnable {
    private final NetworkRequestMetric metric;
    private final MetricLogger owner;

    private final ApplicationProcessState state;

    private NetworkMetricLogTask(MetricLogger owner, NetworkRequestMetric metric, ApplicationProcessState state) {
        this.owner = owner;
        this.metric = metric;
        this.state = state;
    }

    public static Runnable create(MetricLogger owner, NetworkRequestMetric metric, ApplicationProcessState state) {
        return new NetworkMetricLogTask(owner, metric, state);
   
    }

    @Override
    public void run() {
        MetricLogger.logMetric(this.owner, this.metric, this.state);
    }
}
