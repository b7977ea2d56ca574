/*
 * Base for list models fed by one question-answer query. start marks the model STARTED, asks the
 * subclass for the request, and wires the query's signals by name to onQueryResponse and
 * onQueryError through __hx_invokeField. A good answer replaces mItems with what parseResponse
 * returns, sets READY and tells each list listener, unless updates are frozen. A missing request
 * or a bad answer sets ERROR and reports to the one model listener. Items survive stop and are
 * cleared only by destroy.
 */
package unnamed;

import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.root.Array;

import java.util.ArrayList;
import java.util.List;

/**
 * A list model whose items come from one question to the service: start asks it, and the answer's
 * records become the items. The listeners then hear the ids and the items at once, or that the
 * list is empty; the model listener hears started, ready or the error.
 */
public abstract class QueryListModel extends HxObject implements ListModel {
	public final String mTag;
	public final List<ListModelListener> mListeners = new ArrayList<>();
	public ModelListener3 mModelListener;
	public final List<ListItem> mItems = new ArrayList<>();
	public ModelRunningState mState = ModelRunningState.NEW;
	public Query mQuery;
	public boolean mFrozen;
	public int mSelectedIndex = -1;

	protected QueryListModel(String tag) {
		this.mTag = tag;
	}

	/** The question to ask; null when it cannot be asked (no device). */
	protected abstract ITrioObject createRequest();

	/** The items of the answer. */
	protected abstract List<ListItem> parseResponse(TrioObject response);

	/** The body id of the current DVR, or null without one. */
	protected static com.torvatro.core.trio.Id currentBodyId() {
		String bodyId = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceBodyId();
		return bodyId == null ? null : new com.torvatro.core.trio.Id(bodyId);
	}

	/** The records of a list field of the answer. */
	protected static List<Object> elements(TrioObject response, int field) {
		List<Object> result = new ArrayList<>();
		// A null response, a missing field and a non-Array value all give an empty list.
		Object list = response == null ? null : response.mFields.get(field);
		if (list instanceof Array) {
			Array<?> array = (Array<?>) list;
			for (int i = 0; i < array.length; i++) {
				result.add(array.__get(i));
			}
		}
		return result;
	}

	@Override
	public void start() {
		mState = ModelRunningState.STARTED;
		if (mModelListener != null) {
			// Reports true when items from an earlier run are still held, since stop does not
			// clear them.
			mModelListener.onModelStarted(!mItems.isEmpty());
		}
		ITrioObject request = createRequest();
		if (request == null) {
			// With no query response to read, onQueryError reports INTERNAL_ERROR naming the tag.
			onQueryError();
			return;
		}
		mQuery = QueryFactory2.get_factory().createQuestionAnswer(request, mTag, null, null);
		mQuery.get_responseSignal().add(new Closure(this, "onQueryResponse"));
		mQuery.get_errorSignal().add(new Closure(this, "onQueryError"));
		mQuery.start(null, null);
	}

	public void onQueryResponse() {
		Object response = mQuery != null ? mQuery.get_response() : null;
		// A TrioError is tested for separately from TrioObject so that an error record never
		// reaches parseResponse.
		if (!(response instanceof TrioObject) || response instanceof TrioError) {
			onQueryError();
			return;
		}
		mItems.clear();
		mItems.addAll(parseResponse((TrioObject) response));
		// READY is set before notifying, so that a listener that reads the state, or a later
		// freezeUpdates(false), sees the list as ready.
		mState = ModelRunningState.READY;
		notifyItems();
		if (mModelListener != null) {
			mModelListener.onModelReady();
		}
	}

	public void onQueryError() {
		mState = ModelRunningState.ERROR;
		if (mModelListener != null) {
			Object response = mQuery != null ? mQuery.get_response() : null;
			// The query's own TrioError is passed on when there is one; otherwise a generic
			// INTERNAL_ERROR names the tag.
			mModelListener.onModelError(response instanceof TrioError ? ErrorFactory.create((TrioError) response)
					: ErrorFactory.createWithTrioErrorCode(ErrorCode.INTERNAL_ERROR, mTag + ": no answer"));
		}
	}

	/** Tells the listeners the list as it now is. */
	protected void notifyItems() {
		if (mFrozen) {
			return;
		}
		// Iterates over a copy, so a listener can add or remove listeners during its callback
		// without a ConcurrentModificationException.
		for (ListModelListener listener : new ArrayList<>(mListeners)) {
			if (mItems.isEmpty()) {
				listener.onEmptyList();
			} else {
				listener.onIdsReady();
				// The whole list is announced as one range; with four items this is
				// onItemsReady(0, 4).
				listener.onItemsReady(0, mItems.size());
			}
		}
	}

	@Override
	public void addListener(ListModelListener listener) {
		// Null and already-registered listeners are ignored, so each listener hears every
		// notification once.
		if (listener != null && !mListeners.contains(listener)) {
			mListeners.add(listener);
		}
	}

	@Override
	public void removeListener(ListModelListener listener) {
		mListeners.remove(listener);
	}

	@Override
	public void setListener(ModelListener3 modelListener) {
		mModelListener = modelListener;
	}

	@Override
	public void stop() {
		if (mQuery != null) {
			mQuery.destroy();
			mQuery = null;
		}
		// Items and listeners are kept, so a later start can report that it holds data.
		mState = ModelRunningState.STOPPED;
	}

	@Override
	public void destroy() {
		stop();
		mListeners.clear();
		mModelListener = null;
		mItems.clear();
		mState = ModelRunningState.DESTROYED;
	}

	@Override
	public void freezeUpdates(boolean freeze) {
		boolean wasFrozen = mFrozen;
		mFrozen = freeze;
		// Only the change from frozen to unfrozen while READY resends the list. Notifications
		// skipped while frozen are not replayed; the current list is sent once, whole.
		if (wasFrozen && !freeze && mState == ModelRunningState.READY) {
			notifyItems();
		}
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public int getHighestKnownIndex() {
		return mItems.size() - 1;
	}

	@Override
	public int getLowestKnownIndex() {
		return mItems.isEmpty() ? -1 : 0;
	}

	@Override
	public ListItem getItem(int index, boolean prefetch) {
		// prefetch is unused because every item is already loaded.
		return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
	}

	@Override
	public ModelRunningState getRunningState() {
		return mState;
	}

	@Override
	public void notifySelectionModeEnded() {
	}

	@Override
	public void notifySelectionModeStarted() {
	}

	@Override
	public void onListItemDataReady(int indexOfItem) {
		for (ListModelListener listener : new ArrayList<>(mListeners)) {
			// Each listener gets a range of length 1 at that index.
			listener.onItemsReady(indexOfItem, 1);
		}
	}

	@Override
	public int remapIndex(int oldIndex) {
		return oldIndex;
	}

	@Override
	public void resetSelection() {
		mSelectedIndex = -1;
	}

	@Override
	public void setSelectedIndex(int sel) {
		mSelectedIndex = sel;
	}

	@Override
	public void setCurrentWindowWrappable(int windowStart, int windowEnd, boolean rangeWrapped) {
	}

	@Override
	public void setCurrentWindows(Array<ModelWindow> windows, boolean canWrap) {
	}

	/** A record of the answer as a list item. */
	public static class RecordItem extends HxObject implements ListItem {
		public final TrioObject mRecord;

		public RecordItem(TrioObject record) {
			this.mRecord = record;
		}

		public TrioObject getRecord() {
			return mRecord;
		}
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		// These cases match the names given to the Closures in start; any other name goes to the
		// superclass.
		switch (field) {
			case "onQueryResponse":
				onQueryResponse();
				return null;
			case "onQueryError":
				onQueryError();
				return null;
			default:
				return super.__hx_invokeField(field, dynargs);
		}
	}
}
