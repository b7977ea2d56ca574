/*
 * Runnable that invokes a CallbackHolder's listener while holding that holder's lock, and skips
 * the call when no listener is set.
 */
package unnamed;

final class DeferredCallbackRunner implements Runnable {
    private final CallbackHolder target;

    DeferredCallbackRunner(CallbackHolder holder) {
        target = holder;
    }

    @Override
    public final void run() {
        Object lock = target.lock;
        synchronized (lock) {
            if (target.listener != null) {
                target.listener.invoke();
            }

        }
    }
}
