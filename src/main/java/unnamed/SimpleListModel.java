package unnamed;

import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The bookkeeping of a list model whose rows all arrive at once: its listeners, its running
 * state and its selected index. A subclass loads its rows in start and calls setRows when they
 * are in (or setError). Windows do not apply: the whole list is loaded.
 */
public abstract class SimpleListModel extends HxObject implements ListModel {
	public Array<ListModelListener> mListeners = new Array<ListModelListener>();
	public ModelListener3 mModelListener;
	public ModelRunningState mRunningState = ModelRunningState.NEW;
	public int mCount;
	public int mSelectedIndex = -1;
	public boolean mFrozen;

	@Override
	public void addListener(ListModelListener listener) {
		if (this.mListeners.indexOf(listener, null) < 0) {
			this.mListeners.push(listener);
		}
	}

	@Override
	public void removeListener(ListModelListener listener) {
		this.mListeners.remove(listener);
	}

	@Override
	public void setListener(ModelListener3 modelListener) {
		this.mModelListener = modelListener;
	}

	@Override
	public void stop() {
		this.mRunningState = ModelRunningState.STOPPED;
	}

	@Override
	public void destroy() {
		this.mRunningState = ModelRunningState.DESTROYED;
		this.mListeners = new Array<ListModelListener>();
		this.mModelListener = null;
	}

	/** While frozen, rows that come in are kept but listeners are not told. */
	@Override
	public void freezeUpdates(boolean freeze) {
		this.mFrozen = freeze;
	}

	@Override
	public int getCount() {
		return this.mCount;
	}

	@Override
	public int getHighestKnownIndex() {
		return this.mCount - 1;
	}

	@Override
	public int getLowestKnownIndex() {
		return this.mCount > 0 ? 0 : -1;
	}

	/** The rows are not ListItems; subclasses hand them out through their own getters. */
	@Override
	public ListItem getItem(int index, boolean prefetch) {
		return null;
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
		this.notifyItems(indexOfItem, 1);
	}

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

	@Override
	public void setCurrentWindowWrappable(int windowStart, int windowEnd, boolean rangeWrapped) {
	}

	@Override
	public void setCurrentWindows(Array<ModelWindow> windows, boolean canWrap) {
	}

	/** The rows are in: the count changes, and the listeners and the model listener hear it. */
	protected void setRows(int count) {
		if (this.mRunningState == ModelRunningState.DESTROYED) {
			return;
		}
		this.mCount = count;
		this.mRunningState = ModelRunningState.READY;
		this.notifyItems(0, count);
		if (this.mModelListener != null) {
			this.mModelListener.onModelReady();
		}
	}

	/** Loading failed: the model listener hears the error. */
	protected void setError(ModelError error) {
		if (this.mRunningState == ModelRunningState.DESTROYED) {
			return;
		}
		this.mRunningState = ModelRunningState.ERROR;
		if (this.mModelListener != null) {
			this.mModelListener.onModelError(error);
		}
	}

	protected void notifyItems(int index, int count) {
		if (this.mFrozen) {
			return;
		}
		Array<ListModelListener> listeners = this.mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onItemsReady(index, count);
		}
	}
}
