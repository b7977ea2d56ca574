/*
 * Holds the current TaskQueueState in a volatile field and replaces it by compare-and-set when an
 * operation reports that the state can no longer be used. add, clear and pop each loop: they read
 * the field, try the operation on that state, and on a replace signal install fs.copy() and retry.
 * A failed swap means another thread already installed a newer state, so the loop simply re-reads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeSet<E> {

    /**
     * Compare-and-set handle on _cur$internal; the name string must match that field exactly.
     */
    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(LockFreeSet.class, Object.class, "_cur$internal");
    public volatile Object _cur$internal;


    /**
     * Acts on tryAdd codes: 0 returns true, 1 installs a copy and retries, 2 returns false, and
     * any other code retries on a freshly read state.
     */
    public final boolean add(E element) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(element, "element");
        while (true) {
            TaskQueueState fs = (TaskQueueState) this._cur$internal;
            int d = fs.tryAdd(element);
            if (d == 0) {
                return true;
            }
            if (d == 1) {
                updater.compareAndSet(this, fs, fs.copy());
            } else if (d == 2) {
                return false;
            }
        }
    }


    /**
     * Keeps swapping in copies until the current state closes (close() is false on a frozen state).
     */
    public final void clear() {
        while (true) {
            TaskQueueState fs = (TaskQueueState) this._cur$internal;
            if (fs.close()) {
                return;
            }
            updater.compareAndSet(this, fs, fs.copy());
        }
    }


    public final int size() {
        return ((TaskQueueState) this._cur$internal).size();
    }


    public final E pop() {
        while (true) {
            TaskQueueState fs = (TaskQueueState) this._cur$internal;
            Object g;
            // Retries until an element is taken, the queue is seen empty, or the state is frozen.
            while (true) {
                long l = fs._state$internal;
                // A set flag bit means the state is frozen; MARKER makes the outer loop install a
                // copy.
                if ((l & 1152921504606846976L) != 0) {
                    g = TaskQueueState.MARKER;
                    break;
                }
                int i = (int) ((l & 1073741823) >> 0);
                // Head and tail fields are compared under the capacity mask, and equal positions
                // fall through to a null result.
                if (((int) ((l & 1152921503533105152L) >> 30) & TaskQueueState.mask(fs)) != (TaskQueueState.mask(fs) & i)) {
                    g = fs.slots.get(TaskQueueState.mask(fs) & i);
                    if (g == null) {
                        // An empty slot is re-read unless a resize is pending, in which case null
                        // is returned.
                        if (!TaskQueueState.needsResize(fs)) {
                            continue;
                        }
                    } else if (!(g instanceof TaskQueueState.Placeholder)) {
                        // Next head index, wrapped so it stays within the head bit field.
                        int i1 = (i + 1) & 1073741823;
                        if (!TaskQueueState.stateUpdater.compareAndSet(fs, l, TaskQueueState.stateOps.updateHead(l, i1))) {
                            if (!TaskQueueState.needsResize(fs)) {
                                continue;
                            }
                            // After a failed head swap during a resize, migrate is repeated until
                            // it returns null, and the element read earlier is still returned.
                            TaskQueueState fs2 = fs;
                            do {
                                fs2 = TaskQueueState.migrate(fs2, i, i1);
                            } while ((fs2 != null));
                        } else {
                            fs.slots.set(i & TaskQueueState.mask(fs), null);
                        }
                        break;
                    }
                }
                g = null;
                break;
            }
            if (g != TaskQueueState.MARKER) {
                return (E) g;
            }
            updater.compareAndSet(this, fs, fs.copy());
        }
    }


    public LockFreeSet(boolean queue) {


        // Starts with a state of capacity 8, passing the constructor flag through.
        this._cur$internal = new TaskQueueState(8, queue);
    }
}
