package unnamed;

import haxe.lang.Function;
import haxe.lang.HxObject;

/**
 * A timer made by TimerManager. When it fires it calls its function on the core thread with the
 * timer itself as the argument (or with none, if the function takes none); a repeating timer starts
 * its next period first.
 */
public class RunningTimer extends HxObject {
	private final Function mCallback;
	private final boolean mRepeat;
	private double mDelay;
	private CoreThreadDispatcher.Pending mPending;
	private int mGeneration;

	RunningTimer(Function callback, boolean repeat, double delayMs) {
		mCallback = callback;
		mRepeat = repeat;
		mDelay = delayMs;
	}

	/** (Re)starts the full delay from now. */
	public synchronized void start() {
		stop();
		final int generation = mGeneration;
		mPending = CoreThreadDispatcher.schedule(() -> fire(generation), mDelay);
	}

	public synchronized void stop() {
		mGeneration++;
		if (mPending != null) {
			mPending.cancel();
			mPending = null;
		}
	}

	/** Back to the stopped state: the time already counted is dropped and start() counts the full delay again. */
	public void reset() {
		stop();
	}

	/** The delay in ms; it applies from the next start(). */
	public double set_delay(double delayMs) {
		mDelay = delayMs;
		return delayMs;
	}

	public synchronized boolean get_running() {
		return mPending != null;
	}

	private void fire(int generation) {
		synchronized (this) {
			if (generation != mGeneration) return;
			mPending = null;
			if (mRepeat) start();
		}
		CoreThreadDispatcher.invoke(mCallback, this);
	}
}
