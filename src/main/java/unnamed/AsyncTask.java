package unnamed;

import haxe.lang.Function;
import haxe.lang.HxObject;

/**
 * One piece of work for AsyncTaskRunner: execute does the work (on the runner's worker when it has
 * one) and leaves mResult or mError; complete then reports it on the calling thread, to
 * mOnSuccess(result) or mOnError(message). A cancelled task reports nothing.
 */
public abstract class AsyncTask extends HxObject {
	public boolean mCancelled;
	public Function mOnSuccess;
	public Function mOnError;
	public Object mResult;
	public String mError;

	public abstract void execute();

	public void complete() {
		if (mCancelled) {
			return;
		}
		if (mError != null) {
			if (mOnError != null) {
				mOnError.__hx_invoke1_o(0.0, mError);
			}
		} else if (mOnSuccess != null) {
			mOnSuccess.__hx_invoke1_o(0.0, mResult);
		}
	}

	public void cancel() {
		mCancelled = true;
	}
}
