/*
 * Runnable built by create(), the only public way to get one. When an executor runs it, it passes
 * the stored metric and process state to owner.addPendingJobOrLog.
 */
package unnamed;

import com.google.firebase.perf.v1.ApplicationProcessState;

final class ExecutorProcessStateTask implements Runnable {
  private final ProcessStateOwner owner;
  private final com.google.firebase.perf.v1.f metric;
  private final ApplicationProcessState processState;

  private ExecutorProcessStateTask(
      ProcessStateOwner owner, com.google.firebase.perf.v1.f metric, ApplicationProcessState processState) {
    this.owner = owner;
    this.metric = metric;
    this.processState = processState;
  }

  public static Runnable create(ProcessStateOwner owner, com.google.firebase.perf.v1.f metric, ApplicationProcessState processState) {
    return new ExecutorProcessStateTask(owner, metric, processState);
  }

  @Override
  public void run() {
    owner.addPendingJobOrLog(metric, processState);
  }
}
