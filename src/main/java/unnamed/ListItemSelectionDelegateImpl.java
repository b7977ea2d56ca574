package unnamed;

import haxe.ds.StringMap;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The selection of items of a list model: the selected items by their unique id, and their count,
 * changed under a mutex. Subclasses say what selecting an item means and what to do with the
 * selection (processSelectedItems).
 */
public class ListItemSelectionDelegateImpl extends HxObject implements SelectionDelegate {
	public ListModel mListModel;
	public SelectionListener mSelectionListner;
	public Mutex mMutex;
	/** The selected items by unique id; null when no selection is open. */
	public StringMap<SelectableItem> mSelectionMap;
	public int mSelectionCount;

	public ListItemSelectionDelegateImpl(EmptyObject empty) {
	}

	public ListItemSelectionDelegateImpl(ListModel listModel, SelectionListener listener, Object unused) {
		__hx_ctor_com_torvatro_uimodels_model_ListItemSelectionDelegateImpl(this, listModel, listener, unused);
	}

	/** The selection starts open and empty. */
	public static void __hx_ctor_com_torvatro_uimodels_model_ListItemSelectionDelegateImpl(ListItemSelectionDelegateImpl self,
			ListModel listModel, SelectionListener listener, Object unused) {
		self.mListModel = listModel;
		self.mSelectionListner = listener;
		self.mMutex = new Mutex();
		self.mSelectionMap = new StringMap<>();
		self.mSelectionCount = 0;
	}

	public static Object __hx_createEmpty() {
		return new ListItemSelectionDelegateImpl(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr) {
		return new ListItemSelectionDelegateImpl((ListModel) arr.__get(0), (SelectionListener) arr.__get(1), arr.__get(2));
	}

	/** Adds the item to the selection, or removes it; the listener hears the new count. */
	public void selectItem(boolean select, SelectableItem item) {
		this.mMutex.acquire();
		if (this.mSelectionMap != null) {
			String id = item.getSelectableItemUniqueId();
			boolean present = this.mSelectionMap.exists(id);
			if (select && !present) {
				this.mSelectionMap.set(id, item);
				this.mSelectionCount++;
			} else if (!select && present) {
				this.mSelectionMap.remove(id);
				this.mSelectionCount--;
			} else {
				this.mMutex.release();
				return;
			}
			if (this.mSelectionListner != null) {
				this.mSelectionListner.onSelectionCount(this.mSelectionCount);
			}
		}
		this.mMutex.release();
	}

	/** Does what the selection asks; the base has nothing to do. */
	public void processSelectedItems(StringMap<SelectableItem> selectedItems, Object force) {
	}

	/** Drops the selection without doing it: the selection starts again empty. */
	public void abortSelection() {
		this.mMutex.acquire();
		cleanupSelection();
		this.mMutex.release();
	}

	/** Empties the selection. */
	public void cleanupSelection() {
		this.mSelectionMap = new StringMap<>();
		this.mSelectionCount = 0;
		if (this.mSelectionListner != null) {
			this.mSelectionListner.onSelectionCount(0);
		}
	}

	public void destroy() {
		this.mMutex.acquire();
		this.mSelectionMap = null;
		this.mSelectionListner = null;
		this.mListModel = null;
		this.mMutex.release();
	}
}
