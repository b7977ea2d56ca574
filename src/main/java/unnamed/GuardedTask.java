/*
 * Runnable base that runs a subclass's execute step unless its owner has been cancelled. Any
 * exception from execute goes to the owner's error handler, after which onAborted runs. Start
 * times are read from the owner's clock when the task is created.
 */
package unnamed;

abstract class GuardedTask implements Runnable {
    final EventOwner owner;

    final long startTimeMillis;

    final long startElapsedMillis;

    final boolean logErrors;

    abstract void execute();

    GuardedTask(EventOwner owner, boolean logErrors) {
        this.owner = owner;
        this.startTimeMillis = owner.clock.currentTimeMillis();
        this.startElapsedMillis = owner.clock.elapsedRealtime();
        this.logErrors = logErrors;
    }

    @Override
    public final void run() {
        // Cancellation is checked when the task runs, not when it is created, so a task queued
        // before cancel still aborts.
        if (owner.cancelled) {
            onAborted();
        } else {
            try {
                execute();
            } catch (Exception exception) {
                owner.onError(exception, false, logErrors);
                onAborted();
            } 
        } 
    }

    /**
     * No-op by default; it runs both on cancellation and after a failed execute.
     */
    protected void onAborted() {
    }
}
