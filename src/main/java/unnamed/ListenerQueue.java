package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.Queue;

final class ListenerQueue<TResult> {
    private Queue<OnCompleteListener<TResult>> listeners;
    private boolean dispatching;
    private final Object lock = new Object();

    /**
     * Hands the task to each queued listener, removing them from the queue.
     *
     * @param task The task to pass to the queued listeners.
     */
    public final void drain(Task<TResult> task) {
        synchronized (lock) {
            if (listeners == null || dispatching) {
                return; // No listeners or already dispatching
            }
            dispatching = true; // Mark the start of dispatching
        }

        while (true) {
            OnCompleteListener<TResult> nextListener;
            synchronized (lock) {
                nextListener = listeners.poll(); // Retrieve the next listener
                if (nextListener == null) {
                    dispatching = false; // Mark the end of dispatching
                    return;
                }
            }

            nextListener.onComplete(task);
        }
    }

    /**
     * Adds a listener to the queue.
     *
     * @param listener The listener to add to the queue.
     */
    public final void addListener(OnCompleteListener<TResult> listener) {
        synchronized (lock) {
            if (listeners == null) {
                listeners = new ArrayDeque<>();
            }
            listeners.add(listener);
        }
    }
}
