/*
 * Passes a Tasks completion on to an Executor. Once the task is complete and a handler is still
 * set, a DeferredCallbackRunner wrapping this holder is given to the executor.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * A callback holder which will execute the given callback on the provided {@link Executor}.
 */
final class CallbackHolder<TResult> implements OnCompleteListener<TResult> {

  private final Executor executor;
  CompleteHandler listener;
  final Object lock = new Object();

  public CallbackHolder(Executor executor, CompleteHandler callback) {
    this.executor = executor;
    this.listener = callback;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    if (!task.isComplete()) {
      return;
    }

    // The lock guards only the read of the handler. The executor call runs outside it, so the
    // runner is queued without holding the lock.
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    executor.execute(new DeferredCallbackRunner(this));
  }
}
