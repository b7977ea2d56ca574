package unnamed;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * A retryable operation made of two functions: one that performs an attempt, given the listener
 * that hears its outcome (the backoff model's), and one that gives the next delay from the
 * previous one.
 */
public class BackoffOperationModelImpl extends HxObject implements RetryableOperation {
	public Function mPerformOperation;
	public Function mGetNextDelay;
	public String mPurpose;
	public BackoffType mBackoffType;
	public Array<ModelListener3> mListeners = new Array<ModelListener3>();

	public BackoffOperationModelImpl(Function performOperation, Function getNextDelay, String purpose, BackoffType backoffType) {
		this.mPerformOperation = performOperation;
		this.mGetNextDelay = getNextDelay;
		this.mPurpose = purpose;
		this.mBackoffType = backoffType;
	}

	@Override
	public void destroy() {
		this.mListeners = new Array<ModelListener3>();
	}

	@Override
	public String getPurpose() {
		return this.mPurpose;
	}

	@Override
	public BackoffType getBackoffType() {
		return this.mBackoffType;
	}

	@Override
	public int getNextDelay(int previousDelay) {
		return Runtime.toInt(this.mGetNextDelay.__hx_invokeDynamic(new Array<Object>(new Object[]{previousDelay})));
	}

	/** The attempt reports to the first listener added. */
	@Override
	public void performOperation() {
		ModelListener3 listener = this.mListeners.length > 0 ? this.mListeners.__get(0) : null;
		this.mPerformOperation.__hx_invokeDynamic(new Array<Object>(new Object[]{listener}));
	}

	@Override
	public void addModelListener(ModelListener3 listener) {
		if (this.mListeners.indexOf(listener, null) == -1) {
			this.mListeners.push(listener);
		}
	}

	@Override
	public void removeModelListener(ModelListener3 listener) {
		this.mListeners.remove(listener);
	}
}
