package unnamed;

import com.torvatro.uimodels.model.ModelRunningState;

import haxe.ds.IntMap;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * A list query: its result set minder fetches the results, which its listener hears of, and the
 * minder is rebuilt (MinderRebuildFunction) when the query must start over, unless the query is
 * frozen. Its minder signals reach it as onIdsReady, onItemsReady, onError and onQueryReady.
 */
public abstract class ListQuery extends HxObject {
	public boolean mFrozen;

	public ListQueryListener mListener;

	public Mutex mMutex;

	public ListMinder mResultSetMinder;

	/** The fetches asked for, by index; null when none is pending. */
	public IntMap<Object> mFetchRequestMap;

	public ModelRunningState mRunningState;

	/** Stops and lets go of the result set minder. */
	public abstract void destroyMinder();

	/** A new result set minder for the query; null when there is none to make. */
	public abstract ListMinder onCreateMinder();

	/** The ids of the items the current minder holds. */
	public abstract Array<Object> get_minderItemIds();
}
