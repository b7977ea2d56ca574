package unnamed;

import haxe.lang.Function;

import java.util.HashMap;
import java.util.Map;

/**
 * Functions called later on the core thread, each under an id (from 1) that cancelCallBack takes.
 */
public final class AsyncCallbacks {
	private static int sLastId;
	private static final Map<Integer, CoreThreadDispatcher.Pending> PENDING = new HashMap<>();

	private AsyncCallbacks() {
	}

	/** Calls f (with arg, if not null) on the core thread after the current work; returns its id. */
	public static int callBack(Function f, Object arg) {
		return callBackLater(f, 0, arg);
	}

	/** As callBack, after the given seconds. */
	public static synchronized int callBackLater(Function f, double seconds, Object arg) {
		int id = ++sLastId;
		PENDING.put(id, CoreThreadDispatcher.schedule(() -> {
			synchronized (AsyncCallbacks.class) {
				PENDING.remove(id);
			}
			CoreThreadDispatcher.invoke(f, arg);
		}, seconds * 1000.0));
		return id;
	}

	/** Drops a callback that has not run yet; unknown or finished ids are ignored. */
	public static void cancelCallBack(int id) {
		CoreThreadDispatcher.Pending p;
		synchronized (AsyncCallbacks.class) {
			p = PENDING.remove(id);
		}
		if (p != null) p.cancel();
	}
}
