/*
 * Retries a RetryableOperation on a timer until it succeeds or the operation gives no positive
 * delay. setOperationModel attaches a delegate listener to the operation, and start schedules the
 * first run after getNextDelay(0). When the timer fires, onTimerFired runs performOperation. The
 * operation's ready or error callback lands in onOperationModelResponse, which records SUCCESS or
 * schedules the next attempt, then tells every registered BackoffListener the new state. mTimer is
 * set while an attempt is scheduled (stop pauses it without clearing it) and null while an attempt
 * runs, and forceNextIteration relies on that.
 */
package unnamed;

import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.common.BackoffState;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Std;

public class BackoffModelImpl extends HxObject implements SlsBackoffModel {
	/**
	 * Skips all initialisation, leaving the listener list, state and delegate null and the
	 * counters 0; __hx_createEmpty uses it.
	 */
	public BackoffModelImpl(EmptyObject empty) {
	}

	public BackoffModelImpl() {
		__hx_ctor_com_torvatro_uimodels_common_BackoffModelImpl(this);
	}

	/**
	 * Sets the starting values that destroy also restores: no listeners, FAIL, iteration 1. It
	 * also builds a delegate Listener whose closures route the operation's ready and error
	 * callbacks into onOperationModelReady and onOperationModelError.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_common_BackoffModelImpl(BackoffModelImpl __hx_this) {
		Array<BackoffListener> tmp = new Array<>(new BackoffListener[]{});
		__hx_this.mListeners = tmp;
		__hx_this.mState = BackoffState.FAIL;
		__hx_this.mIteration = 1;
		Listener tmp1 = new Listener(null, new Closure(__hx_this, "onOperationModelReady"), new Closure(__hx_this, "onOperationModelError"));
		__hx_this.mModelListenerDelegate = tmp1;
	}

	/**
	 * The argument array is ignored; the instance is built with the full constructor.
	 */
	public static Object __hx_create(Array arr) {
		return new BackoffModelImpl();
	}

	public static Object __hx_createEmpty() {
		return new BackoffModelImpl(EmptyObject.EMPTY);
	}

	@Override
	public void addBackoffListener(BackoffListener backoffListener) {
		mListeners.push(backoffListener);
	}

	/**
	 * Stops the timer, hands it back to TimerManager and clears mTimer, so forceNextIteration sees
	 * no pending attempt. With no timer it does nothing, which lets callers invoke it before
	 * creating a new timer.
	 */
	public void cleanupTimer() {
		RunningTimer mTimer = this.mTimer;
		if (( mTimer != null )) {
			this.mTimer.stop();
			TimerManager.get().destroyTimer(this.mTimer);
			this.mTimer = null;
		}
	}

	/**
	 * Builds an app-scoped timer that calls onTimerFired, labelled with getPurpose, with the delay
	 * widened to double. It is not started here, so callers must call start on it.
	 */
	public RunningTimer createTimer(int delay) {
		return TimerManager.get().createRunningTimer(TimerScopeEnum.APP, new Closure(this, "onTimerFired"), false, getPurpose(), (((double)(delay)) * 1.0), 1);
	}

	@Override
	public void destroy() {
		Array<BackoffListener> tmp = new Array<>(new BackoffListener[]{});
		this.mListeners = tmp;
		this.mState = BackoffState.FAIL;
		this.mIteration = 1;
		this.mCurrentDelay = 0;
		RetryableOperation mOperation = this.mOperation;
		if (( mOperation != null )) {
			this.mOperation.removeModelListener(this.mModelListenerDelegate);
			this.mOperation.destroy();
			this.mOperation = null;
		}
		Listener mModelListenerDelegate = this.mModelListenerDelegate;
		if (( mModelListenerDelegate != null )) {
			this.mModelListenerDelegate = null;
		}
		cleanupTimer();
	}

	@Override
	public void forceNextIteration() {
		RunningTimer mTimer = this.mTimer;
		if (( mTimer == null )) {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, "BackoffModelImpl", "Operations is in progress. Do not force a new one."}));
		}
		else {
			this.mIsForcingNextIteration = true;
			// onTimerFired destroys this pending timer before running the operation, so the
			// scheduled attempt does not also fire.
			onTimerFired(mTimer);
		}
	}

	@Override
	public int getCurrentDelay() {
		return this.mCurrentDelay;
	}

	@Override
	public int getIteration() {
		return this.mIteration;
	}

	@Override
	public String getPurpose() {
		RetryableOperation mOperation = this.mOperation;
		if (( mOperation == null )) {
			return "";
		}
		return this.mOperation.getPurpose();
	}

	@Override
	public BackoffState getState() {
		return this.mState;
	}

	@Override
	public BackoffType getType() {
		RetryableOperation mOperation = this.mOperation;
		if (  ! (( mOperation != null )) ) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.BackoffModelImpl", "BackoffModelImpl.hx", "getType"}, new String[]{"lineNumber"}, new double[]{46.0}));
		}
		return this.mOperation.getBackoffType();
	}

	/**
	 * Iterates over a copy, so listeners that add or remove listeners inside onOperationCompleted
	 * do not change who is told this round. Each listener receives the current mState.
	 */
	public void notifyListeners() {
		Array<BackoffListener> listeners = this.mListeners.copy();
		int i = 0;
		while (( i < listeners.length )) {
			BackoffListener listener = listeners.__get(i);
			i = ( i + 1 );
			listener.onOperationCompleted(this.mState);
		}
	}

	/**
	 * The error itself is not examined; any error counts as a failed attempt.
	 */
	public void onOperationModelError(ModelError error) {
		onOperationModelResponse(false);
	}

	public void onOperationModelReady() {
		onOperationModelResponse(true);
	}

	/**
	 * Handles one attempt's result. A failure sets FAIL and, unless the attempt was forced,
	 * advances the iteration and asks the operation for the next delay from the current one: at
	 * iteration 1 with delay d, a failure gives iteration 2 and delay getNextDelay(d). A forced
	 * failure only clears the flag and reuses the same delay. Success sets SUCCESS and discards
	 * any timer. Listeners are told in both cases, except when a failure yields a non-positive
	 * delay.
	 */
	public void onOperationModelResponse(boolean ready) {
		boolean tmp = ready;
		if (  ! (tmp) ) {
			this.mState = BackoffState.FAIL;
			if (this.mIsForcingNextIteration) {
				this.mIsForcingNextIteration = false;
			}
			else {
				this.mIteration = ( this.mIteration + 1 );
				this.mCurrentDelay = this.mOperation.getNextDelay(this.mCurrentDelay);
			}
			// A non-positive delay ends retrying: it is reported and the method returns before any
			// timer is made or any listener is notified.
			if (( this.mCurrentDelay <= 0 )) {
				Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.BackoffModelImpl", "BackoffModelImpl.hx", "onOperationModelResponse"}, new String[]{"lineNumber"}, new double[]{286.0}));
				return;
			}
			// Discards any existing timer first, so mTimer refers to at most one timer owned by
			// this model.
			cleanupTimer();
			RunningTimer resource = createTimer(this.mCurrentDelay);
			this.mTimer = resource;
			this.mTimer.start();
		}
		else {
			this.mState = BackoffState.SUCCESS;
			cleanupTimer();
		}
		notifyListeners();
	}

	/**
	 * Runs one attempt. The timer is destroyed first, so mTimer is null while the operation works
	 * and forceNextIteration will not start an overlapping run. The timer argument is not used.
	 */
	public void onTimerFired(RunningTimer timer) {
		RetryableOperation mOperation = this.mOperation;
		if (  ! (( mOperation != null )) ) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.BackoffModelImpl", "BackoffModelImpl.hx", "onTimerFired"}, new String[]{"lineNumber"}, new double[]{245.0}));
		}
		cleanupTimer();
		this.mOperation.performOperation();
	}

	@Override
	public void removeBackoffListener(BackoffListener backoffListener) {
		this.mListeners.remove(backoffListener);
	}

	@Override
	public void setListener(ModelListener3 newListener) {
		ModelListener3 tmp = newListener;
		if (  ! (tmp instanceof BackoffListener) ) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.BackoffModelImpl", "BackoffModelImpl.hx", "setListener"}, new String[]{"lineNumber"}, new double[]{113.0}));
		}
		else {
			addBackoffListener(((BackoffListener)(tmp) ));
		}
	}

	@Override
	public void setOperationModel(RetryableOperation operation) {
		RetryableOperation operation1 = operation;
		if (  ! (( operation1 != null )) ) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.BackoffModelImpl", "BackoffModelImpl.hx", "setOperationModel"}, new String[]{"lineNumber"}, new double[]{98.0}));
		}
		Listener mModelListenerDelegate = this.mModelListenerDelegate;
		if (  ! (( mModelListenerDelegate != null )) ) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.BackoffModelImpl", "BackoffModelImpl.hx", "setOperationModel"}, new String[]{"lineNumber"}, new double[]{99.0}));
		}
		this.mOperation = operation;
		this.mOperation.addModelListener(this.mModelListenerDelegate);
	}

	@Override
	public void start() {
		boolean tmp = ( ((int)(this.mListeners.length) ) == 0 );
		if (tmp) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.BackoffModelImpl", "BackoffModelImpl.hx", "start"}, new String[]{"lineNumber"}, new double[]{126.0}));
			return;
		}
		RetryableOperation nextDelay = this.mOperation;
		if (  ! (( nextDelay != null )) ) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.BackoffModelImpl", "BackoffModelImpl.hx", "start"}, new String[]{"lineNumber"}, new double[]{131.0}));
			return;
		}
		this.mIsForcingNextIteration = false;
		this.mIteration = 1;
		this.mCurrentDelay = this.mOperation.getNextDelay(0);
		if (( this.mCurrentDelay <= 0 )) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.BackoffModelImpl", "BackoffModelImpl.hx", "start"}, new String[]{"lineNumber"}, new double[]{141.0}));
			return;
		}
		cleanupTimer();
		this.mTimer = createTimer(this.mCurrentDelay);
		this.mTimer.start();
	}

	@Override
	public void stop() {
		RunningTimer mTimer = this.mTimer;
		if (( mTimer != null )) {
			this.mTimer.stop();
		}
	}

	@Override
	public String toString() {
		return "BackoffModelImpl (type " + Std.string(getType()) + ", iteration " + this.mIteration + ", currentDelay " + this.mCurrentDelay + ", state " + Std.string(this.mState) + ", purpose " + getPurpose() + ")";
	}

	public Array<BackoffListener> mListeners;
	/**
	 * Result of the last attempt. It is FAIL both at first and after destroy, so FAIL alone does
	 * not show that an attempt ran.
	 */
	public BackoffState mState;
	public RetryableOperation mOperation;
	/**
	 * Wait before the next scheduled attempt, as last returned by getNextDelay; 0 until start.
	 */
	public int mCurrentDelay;
	/**
	 * One-based attempt counter, raised only by failures that were not forced.
	 */
	public int mIteration;
	public RunningTimer mTimer;
	/**
	 * Set by forceNextIteration and cleared by the next failure or by start, so a forced run does
	 * not advance the iteration or the delay.
	 */
	public boolean mIsForcingNextIteration;
	public Listener mModelListenerDelegate;

	public static DebugEnvironment gDebugEnv;

	public static String CN = "BackoffModelImpl";

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "getIteration":
				return new Closure(this, "getIteration");
			case "toString":
				return new Closure(this, "toString");
			case "addBackoffListener":
				return new Closure(this, "addBackoffListener");
			case "getCurrentDelay":
				return new Closure(this, "getCurrentDelay");
			case "mState":
				return this.mState;
			case "mTimer":
				return this.mTimer;
			case "notifyListeners":
				return new Closure(this, "notifyListeners");
			case "setListener":
				return new Closure(this, "setListener");
			case "forceNextIteration":
				return new Closure(this, "forceNextIteration");
			case "onOperationModelResponse":
				return new Closure(this, "onOperationModelResponse");
			case "mOperation":
				return this.mOperation;
			case "createTimer":
				return new Closure(this, "createTimer");
			case "cleanupTimer":
				return new Closure(this, "cleanupTimer");
			case "mCurrentDelay":
				return this.mCurrentDelay;
			case "getType":
				return new Closure(this, "getType");
			case "stop":
				return new Closure(this, "stop");
			case "mIteration":
				return this.mIteration;
			case "start":
				return new Closure(this, "start");
			case "mIsForcingNextIteration":
				return this.mIsForcingNextIteration;
			case "onTimerFired":
				return new Closure(this, "onTimerFired");
			case "getPurpose":
				return new Closure(this, "getPurpose");
			case "mListeners":
				return this.mListeners;
			case "onOperationModelError":
				return new Closure(this, "onOperationModelError");
			case "onOperationModelReady":
				return new Closure(this, "onOperationModelReady");
			case "destroy":
				return new Closure(this, "destroy");
			case "setOperationModel":
				return new Closure(this, "setOperationModel");
			case "mModelListenerDelegate":
				return this.mModelListenerDelegate;
			case "getState":
				return new Closure(this, "getState");
			case "removeBackoffListener":
				return new Closure(this, "removeBackoffListener");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		switch (field) {
			case "mIteration":
				return ((double)(this.mIteration) );
			case "mCurrentDelay":
				return ((double)(this.mCurrentDelay) );
			default:
				break;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field) {
			case "mState":
				this.mState = ((BackoffState)(value) );
				return value;
			case "mTimer":
				this.mTimer = ((RunningTimer)(value) );
				return value;
			case "mOperation":
				this.mOperation = ((RetryableOperation)(value) );
				return value;
			case "mCurrentDelay":
				this.mCurrentDelay = haxe.lang.Runtime.toInt(value);
				return value;
			case "mIteration":
				this.mIteration = haxe.lang.Runtime.toInt(value);
				return value;
			case "mIsForcingNextIteration":
				this.mIsForcingNextIteration = haxe.lang.Runtime.toBool(value);
				return value;
			case "mListeners":
				this.mListeners = ((Array<BackoffListener>)(value) );
				return value;
			case "mModelListenerDelegate":
				this.mModelListenerDelegate = ((Listener)(value) );
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties) {
		switch (field) {
			case "mIteration":
				this.mIteration = ((int)(value) );
				return value;
			case "mCurrentDelay":
				this.mCurrentDelay = ((int)(value) );
				return value;
			default:
				break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	@Override
	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mIsForcingNextIteration");
		baseArr.push("mModelListenerDelegate");
		baseArr.push("mCurrentDelay");
		baseArr.push("mTimer");
		baseArr.push("mOperation");
		baseArr.push("mIteration");
		baseArr.push("mState");
		baseArr.push("mListeners");
		super.__hx_getFields(baseArr);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		boolean callSuper = false;
		switch (field) {
			case "getIteration":
				return this.getIteration();
			case "toString":
				return this.toString();
			case "addBackoffListener":
				this.addBackoffListener(((BackoffListener)(dynargs.__get(0)) ));
				break;
			case "getCurrentDelay":
				return this.getCurrentDelay();
			case "notifyListeners":
				this.notifyListeners();
				break;
			case "setListener":
				this.setListener(((ModelListener3)(dynargs.__get(0)) ));
				break;
			case "forceNextIteration":
				this.forceNextIteration();
				break;
			case "onOperationModelResponse":
				this.onOperationModelResponse(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "createTimer":
				return this.createTimer(haxe.lang.Runtime.toInt(dynargs.__get(0)));
			case "cleanupTimer":
				this.cleanupTimer();
				break;
			case "getType":
				return this.getType();
			case "stop":
				this.stop();
				break;
			case "start":
				this.start();
				break;
			case "onTimerFired":
				this.onTimerFired(((RunningTimer)(dynargs.__get(0)) ));
				break;
			case "getPurpose":
				return this.getPurpose();
			case "onOperationModelError":
				this.onOperationModelError(((ModelError)(dynargs.__get(0)) ));
				break;
			case "onOperationModelReady":
				this.onOperationModelReady();
				break;
			case "destroy":
				this.destroy();
				break;
			case "setOperationModel":
				this.setOperationModel(((RetryableOperation)(dynargs.__get(0)) ));
				break;
			case "getState":
				return this.getState();
			case "removeBackoffListener":
				this.removeBackoffListener(((BackoffListener)(dynargs.__get(0)) ));
				break;
			default:
				callSuper = true;
				break;
		}
		if (callSuper) {
			return super.__hx_invokeField(field, dynargs);
		}
		return null;
	}
}
