package unnamed;

import com.torvatro.core.pf.timers.TimerScopeEnum;

import haxe.lang.Function;
import haxe.lang.HxObject;

/**
 * Makes the app's timers, which fire on the core thread (see RunningTimer). Delays are in ms.
 */
public class TimerManager extends HxObject {
	private static final TimerManager INSTANCE = new TimerManager();

	public static TimerManager get() {
		return INSTANCE;
	}

	/** A timer already counting down; purpose names it for logs. The last argument is not used. */
	public RunningTimer createRunningTimer(TimerScopeEnum scope, Function callback, boolean repeat, String purpose, double delayMs, Object unused) {
		RunningTimer timer = createStoppedTimer(scope, callback, repeat, purpose, delayMs, unused);
		timer.start();
		return timer;
	}

	/** A timer that waits for start(). */
	public RunningTimer createStoppedTimer(TimerScopeEnum scope, Function callback, boolean repeat, String purpose, double delayMs, Object unused) {
		return new RunningTimer(callback, repeat, delayMs);
	}

	/** Stops the timer for good; null is ignored. */
	public void destroyTimer(RunningTimer timer) {
		if (timer != null) timer.stop();
	}

	/** Calls f on the core thread after the current work. */
	public void callMe(Function f, String purpose) {
		CoreThreadDispatcher.schedule(() -> CoreThreadDispatcher.invoke(f, null), 0);
	}
}
