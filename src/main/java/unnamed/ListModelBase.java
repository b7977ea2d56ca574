package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.shared.common.ModelErrorCode;
import com.torvatro.uimodels.model.ModelRunningState;

import haxe.ds.IntMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The base of the list models: on start it makes its minder (onCreateMinder), and makes an item
 * (onCreateListItem) for each result as it is asked for. Its model listener hears when the list is
 * ready or failed, its list listeners when items are ready (not while updates are frozen). A list
 * without a minder is ready and empty.
 */
public abstract class ListModelBase extends HxObject implements ListModel {
	public Array<ListModelListener> mListModelListeners;
	public ModelListener3 mModelListener;
	public ListMinder mMinder;
	public IntMap<BaseModel2> mListItems;
	public ModelRunningState mRunningState;
	public boolean mUpdatesFrozen;
	public int mSelectedIndex;

	public ListModelBase(EmptyObject empty) {
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_ListModelBaseImpl(ListModelBase model) {
		model.mListModelListeners = new Array<>();
		model.mListItems = new IntMap<>();
		model.mRunningState = ModelRunningState.NEW;
		model.mSelectedIndex = -1;
	}

	/** The item of a result of the minder. */
	public abstract BaseModel2 onCreateListItem(Object dataItem, int index);

	/** The minder of the list's results; null for a list with none. */
	public abstract ListMinder onCreateMinder();

	@Override
	public void addListener(ListModelListener listener) {
		if (this.mListModelListeners.indexOf(listener, null) < 0) {
			this.mListModelListeners.push(listener);
		}
	}

	@Override
	public void removeListener(ListModelListener listener) {
		this.mListModelListeners.remove(listener);
	}

	@Override
	public void setListener(ModelListener3 modelListener) {
		this.mModelListener = modelListener;
	}

	@Override
	public void start() {
		if (this.mRunningState == ModelRunningState.STARTED || this.mRunningState == ModelRunningState.READY) {
			return;
		}
		this.mRunningState = ModelRunningState.STARTED;
		for (haxe.lang.Iter<Integer> it = this.mListItems.keys(); it.hasNext(); ) {
			this.mListItems.get(it.next()).destroy();
		}
		this.mListItems = new IntMap<>();
		if (this.mMinder != null) {
			this.mMinder.destroy();
		}
		this.mMinder = onCreateMinder();
		if (this.mMinder == null) {
			onMinderReady();
			return;
		}
		this.mMinder.get_queryReadySignal().add(new Closure(this, "onMinderReady"));
		this.mMinder.get_itemsReadySignal().add(new Closure(this, "onMinderItemsReady"));
		this.mMinder.get_setChangedSignal().add(new Closure(this, "onMinderItemsReady"));
		this.mMinder.get_errorSignal().add(new Closure(this, "onMinderError"));
		this.mMinder.start();
	}

	public void onMinderReady() {
		this.mRunningState = ModelRunningState.READY;
		if (this.mModelListener != null) {
			this.mModelListener.onModelReady();
		}
	}

	public void onMinderItemsReady() {
		notifyItemsReady(0, getCount());
	}

	public void onMinderError() {
		this.mRunningState = ModelRunningState.ERROR;
		if (this.mModelListener != null) {
			this.mModelListener.onModelError(new ErrorFactory(ModelErrorCode.MIDDLEMIND_ERROR, "list query failed", "list query failed"));
		}
	}

	private void notifyItemsReady(int index, int count) {
		if (this.mUpdatesFrozen) {
			return;
		}
		for (int i = 0; i < this.mListModelListeners.length; i++) {
			this.mListModelListeners.__get(i).onItemsReady(index, count);
		}
	}

	@Override
	public void stop() {
		if (this.mMinder != null) {
			this.mMinder.cancelWorkInProgress();
		}
		this.mRunningState = ModelRunningState.STOPPED;
	}

	@Override
	public void destroy() {
		onDestroy();
		this.mRunningState = ModelRunningState.DESTROYED;
	}

	/** Drops the items and the minder; no listener is told anything after this. */
	public void onDestroy() {
		for (haxe.lang.Iter<Integer> it = this.mListItems.keys(); it.hasNext(); ) {
			this.mListItems.get(it.next()).destroy();
		}
		this.mListItems = new IntMap<>();
		if (this.mMinder != null) {
			this.mMinder.destroy();
			this.mMinder = null;
		}
		this.mListModelListeners = new Array<>();
		this.mModelListener = null;
	}

	@Override
	public void freezeUpdates(boolean freeze) {
		this.mUpdatesFrozen = freeze;
	}

	@Override
	public int getCount() {
		return this.mMinder == null ? 0 : Math.max(0, this.mMinder.get_numResults());
	}

	@Override
	public int getHighestKnownIndex() {
		return this.mMinder == null ? -1 : this.mMinder.get_highestKnownIndex();
	}

	@Override
	public int getLowestKnownIndex() {
		return this.mMinder == null ? -1 : this.mMinder.get_lowestKnownIndex();
	}

	/** The item at index, made on first use; null while its result is not fetched (prefetch asks for it). */
	@Override
	public ListItem getItem(int index, boolean prefetch) {
		BaseModel2 item = this.mListItems.get(index);
		if (item == null && this.mMinder != null) {
			Object data = this.mMinder.getItem(index);
			if (data != null) {
				item = onCreateListItem(data, index);
				this.mListItems.set(index, item);
			} else if (prefetch) {
				this.mMinder.fetchItems(index, index + 1, QuiesceActivityLevel.FOREGROUND);
			}
		}
		return (ListItem) item;
	}

	@Override
	public ModelRunningState getRunningState() {
		return this.mRunningState;
	}

	@Override
	public void notifySelectionModeEnded() {
	}

	@Override
	public void notifySelectionModeStarted() {
	}

	@Override
	public void onListItemDataReady(int indexOfItem) {
		notifyItemsReady(indexOfItem, 1);
	}

	/** The list's order does not change: an index stays the same. */
	@Override
	public int remapIndex(int oldIndex) {
		return oldIndex;
	}

	@Override
	public void resetSelection() {
		this.mSelectedIndex = -1;
	}

	@Override
	public void setSelectedIndex(int sel) {
		this.mSelectedIndex = sel;
	}

	/** Asks the minder for the items of the range the screen shows. */
	@Override
	public void setCurrentWindowWrappable(int windowStart, int windowEnd, boolean rangeWrapped) {
		if (this.mMinder != null && windowStart <= windowEnd) {
			this.mMinder.fetchItems(windowStart, windowEnd, QuiesceActivityLevel.FOREGROUND);
		}
	}

	/** The windows carry no range of their own: the minder fetches as it needs. */
	@Override
	public void setCurrentWindows(Array<ModelWindow> windows, boolean canWrap) {
	}
}
