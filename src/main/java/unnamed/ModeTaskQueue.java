/*
 * Takes tasks from a lock-free array queue reached through the inherited _cur$internal, and
 * removes the head only when its TaskMode matches the requested one. The inner loop works on one
 * packed state word. The outer loop retries after the current array has been replaced by
 * queue.grow().
 */
package unnamed;

import kotlinx.coroutines.scheduling.TaskMode;

public class ModeTaskQueue extends LockFreeSet<Task> {

	public ModeTaskQueue() {
		super(false);
	}

	// Removes the head task only if it runs in the given mode; returns null otherwise
	public final Task pollTaskForMode(TaskMode mode) {
		kotlin.jvm.internal.Intrinsics.checkNotNull(mode, "mode");

		TaskQueueState queue;
		Object value;

		while (true) {
			queue = (TaskQueueState) _cur$internal;
			while (true) {
				long state = queue._state$internal;
				// A set flag bit means this array was moved, so MOVED sends control to the outer
				// loop to install a grown array.
				if ((0x1000000000000000L & state) != 0L) {
					value = TaskQueueState.MOVED;
					break;
				}

				// The low 30 bits hold the head index and the next 30 bits hold the tail. When
				// both are equal after masking the queue is empty, so the result is null.
				int index = (int) ((state & 0x3fffffffL) >> 0);
				int nextIndex = (int) ((state & 0xfffffffc0000000L) >> 30);
				if ((nextIndex & TaskQueueState.mask(queue)) == (TaskQueueState.mask(queue) & index)) {
					value = null;
					break;
				}

				value = queue.entries.get(TaskQueueState.mask(queue) & index);
				if (value == null) {
					if (!TaskQueueState.helpResize(queue)) {
						continue;
					}

					break;
				}

				if (value instanceof TaskQueueState.Relocated) {
					value = null;
					break;
				}

				Task task = (Task) value;
				boolean found = task.getMode() == mode;
				if (found) {
					int newNextIndex = (index + 1) & 0x3fffffff;
					// The CAS claims the head by advancing its index, and only the winner clears
					// the slot. A lost race retries unless helpResize reports a resize, in which
					// case the entry is moved into the replacement arrays.
					if (TaskQueueState.stateUpdater.compareAndSet(queue, state, TaskQueueState.stateHelper.withIndex(state, newNextIndex))) {
						queue.entries.set(TaskQueueState.mask(queue) & index, null);
						break;
					}

					if (!TaskQueueState.helpResize(queue)) {
						continue;
					}

					TaskQueueState replacement = queue;
					do {
						replacement = TaskQueueState.moveEntry(replacement, index, newNextIndex);
					} while (replacement != null);

					break;
				}

				value = null;
				break;
			}

			if (value != TaskQueueState.MOVED) {
				return (Task) value;
			}

			updater.compareAndSet(this, queue, queue.grow());
		}
	}

}
