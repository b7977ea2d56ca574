package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import haxe.lang.Function;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The app's single core thread: a HandlerThread named "core" whose Looper runs the model work,
 * async callbacks and timers in the order they are posted. Delays are counted in real time by a
 * daemon clock thread that posts the due work to the core thread.
 */
public final class CoreThreadDispatcher {
	private static Handler sHandler;
	private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "core-clock");
		t.setDaemon(true);
		return t;
	});

	private CoreThreadDispatcher() {
	}

	/** The core thread's Handler; the thread is started on first use, and again if its Looper has quit. */
	static synchronized Handler handler() {
		if (sHandler == null || !sHandler.getLooper().getThread().isAlive()) {
			HandlerThread thread = new HandlerThread("core");
			thread.setDaemon(true);
			thread.start();
			sHandler = new Handler(thread.getLooper());
		}
		return sHandler;
	}

	/** Queues f to run (f.__hx_invoke0_o()) on the core thread; it never runs inside this call. */
	public static void transferToCoreThread(Function f) {
		handler().post(f::__hx_invoke0_o);
	}

	/** Queues work to run on the core thread; it never runs inside this call. */
	public static void transferToCoreThread(Runnable work) {
		handler().post(work);
	}

	/** Runs task on the core thread once delayMs (0 or less: at once) have passed, unless cancelled first. */
	static Pending schedule(Runnable task, double delayMs) {
		Pending p = new Pending(task);
		if (delayMs <= 0) {
			handler().post(p);
		} else {
			p.future = CLOCK.schedule(() -> handler().post(p), Math.round(delayMs), TimeUnit.MILLISECONDS);
		}
		return p;
	}

	/** Calls f with arg, or with nothing when f takes no argument (or arg is null and f takes any). */
	static void invoke(Function f, Object arg) {
		if (f.__hx_arity == 0 || (arg == null && f.__hx_arity < 0)) {
			f.__hx_invoke0_o();
		} else {
			f.__hx_invoke1_o(0.0, arg);
		}
	}

	/** Work queued by schedule; cancel() keeps it from running, whether it is still waiting or already posted. */
	static final class Pending implements Runnable {
		private final Runnable task;
		private volatile boolean cancelled;
		private volatile ScheduledFuture<?> future;

		Pending(Runnable task) {
			this.task = task;
		}

		@Override
		public void run() {
			if (!cancelled) task.run();
		}

		void cancel() {
			cancelled = true;
			ScheduledFuture<?> f = future;
			if (f != null) f.cancel(false);
			handler().removeCallbacks(this);
		}
	}
}
