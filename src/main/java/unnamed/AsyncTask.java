package unnamed;

import haxe.lang.HxObject;

/**
 * One piece of work for AsyncTaskRunner: execute does the work (on the runner's worker when it has
 * one), then complete reports it on the calling thread. A cancelled task reports nothing.
 */
public abstract class AsyncTask extends HxObject {
	public boolean mCancelled;

	public abstract void execute();

	public abstract void complete();

	public void cancel() {
		mCancelled = true;
	}
}
