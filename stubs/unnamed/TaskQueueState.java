// Stand-in for a piece of kotlinx.coroutines bundled in the app (org.jetbrains.kotlinx:kotlinx-coroutines-core is not served here): one array of a lock-free queue, which LockFreeSet and ModeTaskQueue go through. Its state packs head (bits 0-29), tail (bits 30-59), FROZEN (bit 60) and CLOSED (bit 61). A full array is frozen and copied into one of twice the size; an element not yet written when copied leaves a Placeholder. The two copies of the queue name some members differently (slots/entries, MARKER/MOVED, Placeholder/Relocated, needsResize/helpResize, updateHead/withIndex, migrate/moveEntry, copy/grow): both names stand for one member here.
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class TaskQueueState {
	static final int MAX_CAPACITY_MASK = (1 << 30) - 1;
	static final long HEAD_MASK = MAX_CAPACITY_MASK;
	static final long TAIL_MASK = ((long) MAX_CAPACITY_MASK) << 30;
	static final long FROZEN_MASK = 1L << 60;
	static final long CLOSED_MASK = 1L << 61;
	static final int MIN_ADD_SPIN_CAPACITY = 1024;
	static final int ADD_SUCCESS = 0;
	static final int ADD_FROZEN = 1;
	static final int ADD_CLOSED = 2;

	/** Returned by a removal from a frozen array: go to its copy. */
	public static final Object MARKER = new Object();
	public static final Object MOVED = MARKER;

	public static final AtomicLongFieldUpdater<TaskQueueState> stateUpdater =
			AtomicLongFieldUpdater.newUpdater(TaskQueueState.class, "_state$internal");
	static final AtomicReferenceFieldUpdater<TaskQueueState, TaskQueueState> nextUpdater =
			AtomicReferenceFieldUpdater.newUpdater(TaskQueueState.class, TaskQueueState.class, "_next");

	public static final StateOps stateOps = new StateOps();
	public static final StateOps stateHelper = stateOps;

	private final int capacity;
	private final boolean singleConsumer;
	private final int mask;
	public final AtomicReferenceArray<Object> slots;
	public final AtomicReferenceArray<Object> entries;
	public volatile long _state$internal;
	private volatile TaskQueueState _next;

	public TaskQueueState(int capacity, boolean singleConsumer) {
		this.capacity = capacity;
		this.singleConsumer = singleConsumer;
		this.mask = capacity - 1;
		this.slots = new AtomicReferenceArray<>(capacity);
		this.entries = this.slots;
	}

	public static int mask(TaskQueueState state) {
		return state.mask;
	}

	/** True for a queue with a single consumer, which gives up (rather than spins) when it meets an element not yet written or a concurrent change. */
	public static boolean needsResize(TaskQueueState state) {
		return state.singleConsumer;
	}

	public static boolean helpResize(TaskQueueState state) {
		return needsResize(state);
	}

	public int size() {
		long state = _state$internal;
		int head = (int) (state & HEAD_MASK);
		int tail = (int) ((state & TAIL_MASK) >> 30);
		return (tail - head) & MAX_CAPACITY_MASK;
	}

	/** Closes the queue to further adds. False when the array is frozen: close its copy instead. */
	public boolean close() {
		while (true) {
			long state = _state$internal;
			if ((state & CLOSED_MASK) != 0L) return true;
			if ((state & FROZEN_MASK) != 0L) return false;
			if (stateUpdater.compareAndSet(this, state, state | CLOSED_MASK)) return true;
		}
	}

	/** 0: added; 1: the array is frozen or full, add to its copy; 2: the queue is closed. */
	public int tryAdd(Object element) {
		while (true) {
			long state = _state$internal;
			if ((state & (FROZEN_MASK | CLOSED_MASK)) != 0L) {
				return (state & CLOSED_MASK) != 0L ? ADD_CLOSED : ADD_FROZEN;
			}
			int head = (int) (state & HEAD_MASK);
			int tail = (int) ((state & TAIL_MASK) >> 30);
			if (((tail + 2) & mask) == (head & mask)) return ADD_FROZEN;
			if (!singleConsumer && slots.get(tail & mask) != null) {
				if (capacity < MIN_ADD_SPIN_CAPACITY || ((tail - head) & MAX_CAPACITY_MASK) > (capacity >> 1)) {
					return ADD_FROZEN;
				}
				continue;
			}
			int newTail = (tail + 1) & MAX_CAPACITY_MASK;
			if (stateUpdater.compareAndSet(this, state, (state & ~TAIL_MASK) | ((long) newTail << 30))) {
				slots.set(tail & mask, element);
				TaskQueueState cur = this;
				while ((cur._state$internal & FROZEN_MASK) != 0L) {
					cur = cur.copy().fillPlaceholder(tail, element);
					if (cur == null) break;
				}
				return ADD_SUCCESS;
			}
		}
	}

	private TaskQueueState fillPlaceholder(int index, Object element) {
		Object old = slots.get(index & mask);
		if (old instanceof Placeholder && ((Placeholder) old).index == index) {
			slots.set(index & mask, element);
			return this;
		}
		return null;
	}

	/**
	 * Moves the head from oldHead to newHead after a removal that lost a race; the next array to
	 * correct, or null when done.
	 */
	public static TaskQueueState migrate(TaskQueueState queue, int oldHead, int newHead) {
		while (true) {
			long state = queue._state$internal;
			if ((state & FROZEN_MASK) != 0L) return queue.copy();
			if (stateUpdater.compareAndSet(queue, state, stateOps.updateHead(state, newHead))) {
				queue.slots.set(oldHead & queue.mask, null);
				return null;
			}
		}
	}

	public static TaskQueueState moveEntry(TaskQueueState queue, int oldHead, int newHead) {
		return migrate(queue, oldHead, newHead);
	}

	/** Freezes this array and returns its copy, made once, twice the size. */
	public TaskQueueState copy() {
		long state;
		while (true) {
			state = _state$internal;
			if ((state & FROZEN_MASK) != 0L) break;
			if (stateUpdater.compareAndSet(this, state, state | FROZEN_MASK)) {
				state |= FROZEN_MASK;
				break;
			}
		}
		while (true) {
			TaskQueueState next = _next;
			if (next != null) return next;
			nextUpdater.compareAndSet(this, null, allocateNextCopy(state));
		}
	}

	public TaskQueueState grow() {
		return copy();
	}

	private TaskQueueState allocateNextCopy(long state) {
		TaskQueueState next = new TaskQueueState(capacity * 2, singleConsumer);
		int head = (int) (state & HEAD_MASK);
		int tail = (int) ((state & TAIL_MASK) >> 30);
		for (int index = head; (index & mask) != (tail & mask); index++) {
			Object value = slots.get(index & mask);
			next.slots.set(index & next.mask, value != null ? value : new Relocated(index));
		}
		next._state$internal = state & ~FROZEN_MASK;
		return next;
	}

	/** Stands in a copy for an element whose add had not finished writing it. */
	public static class Placeholder {
		public final int index;

		Placeholder(int index) {
			this.index = index;
		}
	}

	public static final class Relocated extends Placeholder {
		Relocated(int index) {
			super(index);
		}
	}

	public static final class StateOps {
		/** The state with its head set to newHead. */
		public long updateHead(long state, int newHead) {
			return (state & ~HEAD_MASK) | newHead;
		}

		public long withIndex(long state, int newHead) {
			return updateHead(state, newHead);
		}
	}
}
