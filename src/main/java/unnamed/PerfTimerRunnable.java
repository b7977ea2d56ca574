/*
 * Defers a call to the scheduler's startTimer with a captured timer. create wraps both references,
 * and each run starts that same timer.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

final class PerfTimerRunnable implements Runnable {
  private final TraceScheduler owner;
  private final Timer timer;

  private PerfTimerRunnable(TraceScheduler traceScheduler, Timer timer) {
    this.owner = traceScheduler;
    this.timer = timer;
  }

  public static Runnable create(TraceScheduler traceScheduler, Timer timer) {
    return new PerfTimerRunnable(traceScheduler, timer);
  }

  @Override
  public void run() {
    owner.startTimer(timer);
  }
}
