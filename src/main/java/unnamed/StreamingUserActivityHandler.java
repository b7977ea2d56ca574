/*
 * Tracks user activity during streaming with a single app-scoped timer that restarts on every
 * activity report. When the STREAMING_INACTIVITY_TIMEOUT_ENABLED runtime value is true,
 * fireUserActivity destroys any running timer and creates a new one through TimerManager, lasting
 * INACTIVITY_TIMEOUT_IN_MILLIS, whose callback is an InactivityTimeoutCallback holding this
 * handler. stopHandling stops the timer, and stop also drops the inactivity listener. The __hx_
 * methods expose the two fields and the methods by name to the Haxe runtime.
 */
package unnamed;

import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class StreamingUserActivityHandler extends HxObject implements StreamingSessionUserActivityHandler {
	/**
	 * Null when no timer is running; destroyUserLastActivityTimer stops it and clears it together.
	 */
	public RunningTimer mUserActivityTimer;
	public StreamingInactivityListener mStreamingInactivityListener;

	/**
	 * 10800000 ms is 10800 s, which is 3 hours of inactivity before the timer ends.
	 */
	public static int INACTIVITY_TIMEOUT_IN_MILLIS = 10800000;
	public static String TAG = "StreamingSessionUserActivityHandler";

	/**
	 * Builds without running the Haxe constructor; __hx_createEmpty uses this path.
	 */
	public StreamingUserActivityHandler(final EmptyObject $empty) {
	}

	public StreamingUserActivityHandler() {
		super();
		__hx_ctor_com_torvatro_uimodels_stream_StreamingSessionUserActivityHandlerImpl(this);
	}

	public static void __hx_ctor_com_torvatro_uimodels_stream_StreamingSessionUserActivityHandlerImpl(final StreamingUserActivityHandler streamingUserActivityHandlerImpl) {
	}

	public static Object __hx_createEmpty() {
		return new StreamingUserActivityHandler(EmptyObject.EMPTY);
	}

	public static Object __hx_create(final Array array) {
		return new StreamingUserActivityHandler();
	}

	@Override
	public Object __hx_getField(final String s, final boolean b, final boolean b2, final boolean b3) {
		switch (s) {
			default: {
				return super.__hx_getField(s, b, b2, b3);
			}
			case "stopHandling": {
				return new Closure(this, "stopHandling");
			}
			case "mUserActivityTimer": {
				return this.mUserActivityTimer;
			}
			case "fireUserActivity": {
				return new Closure(this, "fireUserActivity");
			}
			case "mStreamingInactivityListener": {
				return this.mStreamingInactivityListener;
			}
			case "stop": {
				return new Closure(this, "stop");
			}
			case "setStreamingInactivityListener": {
				return new Closure(this, "setStreamingInactivityListener");
			}
			case "createUserLastActivityTimer": {
				return new Closure(this, "createUserLastActivityTimer");
			}
			case "destroyUserLastActivityTimer": {
				return new Closure(this, "destroyUserLastActivityTimer");
			}
		}
	}

	@Override
	public Object __hx_setField(final String s, final Object mStreamingInactivityListener, final boolean b) {
		// Switches on hashCode first, then confirms with equals because distinct strings can share
		// a hash; unmatched names, and hash matches that fail equals, go to super.
		switch (s.hashCode()) {
			case -929283458: {
				if (s.equals("mUserActivityTimer")) {
					return this.mUserActivityTimer = (RunningTimer) mStreamingInactivityListener;
				}
				break;
			}
			case -422900899: {
				if (s.equals("mStreamingInactivityListener")) {
					return this.mStreamingInactivityListener = (StreamingInactivityListener) mStreamingInactivityListener;
				}
				break;
			}
		}
		return super.__hx_setField(s, mStreamingInactivityListener, b);
	}

	@Override
	public Object __hx_invokeField(final String s, final Array array) {
		// b marks an unknown name so only those reach super; every known method is void, so those
		// calls return null.
		boolean b = false;
		switch (s) {
			default: {
				b = true;
				break;
			}
			case "stopHandling": {
				this.stopHandling();
				break;
			}
			case "fireUserActivity": {
				this.fireUserActivity();
				break;
			}
			case "stop": {
				this.stop();
				break;
			}
			case "setStreamingInactivityListener": {
				this.setStreamingInactivityListener((StreamingInactivityListener) array.__get(0));
				break;
			}
			case "createUserLastActivityTimer": {
				this.createUserLastActivityTimer();
				break;
			}
			case "destroyUserLastActivityTimer": {
				this.destroyUserLastActivityTimer();
				break;
			}
		}
		if (b) {
			return super.__hx_invokeField(s, array);
		}
		return null;
	}

	@Override
	public void __hx_getFields(final Array<String> array) {
		array.push("mUserActivityTimer");
		array.push("mStreamingInactivityListener");
		super.__hx_getFields(array);
	}

	public void createUserLastActivityTimer() {
		// Destroying first keeps at most one timer per handler; otherwise the previous timer would
		// keep running with no reference left to stop it.
		this.destroyUserLastActivityTimer();
		// The new timer is stored so the next activity or stopHandling can stop it.
		this.mUserActivityTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, new InactivityTimeoutCallback(this), false, "user watching activity timer", StreamingUserActivityHandler.INACTIVITY_TIMEOUT_IN_MILLIS, null);
	}

	public void destroyUserLastActivityTimer() {
		final RunningTimer mUserActivityTimer = this.mUserActivityTimer;
		if (mUserActivityTimer != null) {
			// The timer is stopped before the reference is cleared, so the field is null exactly
			// when no timer is held.
			mUserActivityTimer.stop();
			this.mUserActivityTimer = null;
		}
	}

	@Override
	public void fireUserActivity() {
		// When the runtime value is false, no timer is created and an existing one is left as it
		// is.
		if (RuntimeValues.getBool(RuntimeValueEnum.STREAMING_INACTIVITY_TIMEOUT_ENABLED, null, null)) {
			this.createUserLastActivityTimer();
		}
	}

	@Override
	public void setStreamingInactivityListener(final StreamingInactivityListener mStreamingInactivityListener) {
		this.mStreamingInactivityListener = mStreamingInactivityListener;
	}

	@Override
	public void stop() {
		this.stopHandling();
		// Clearing the listener after stopping the timer leaves the handler reusable once a new
		// listener is set.
		this.mStreamingInactivityListener = null;
	}

	public void stopHandling() {
		this.destroyUserLastActivityTimer();
	}
}
