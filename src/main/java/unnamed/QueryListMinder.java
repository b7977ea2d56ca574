/*
 * Presents the answer of a single question-answer query as a list minder. start creates and starts
 * the query. onResponse copies the response's elements into mItems, capped at mMaxItems, then
 * fires the query-ready and items-ready signals. Any other response, and any query error, fires
 * only the error signal. Until an answer arrives, the index getters report -1 and numResults is
 * -1.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.FeedItemResults;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.ITrioObjectList;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * A list minder over one question-answer query that answers with the whole list: a list record
 * (its elements) or FeedItemResults (1289), of which it keeps at most maxItems. The query is sent
 * on start; the items are all known once it answers.
 */
public class QueryListMinder extends HxObject implements ListMinder {
	public ITrioObject mRequest;
	public String mName;
	public QueryOptions mOptions;
	public int mMaxItems;
	public Query mQuery;
	public Array<Object> mItems;
	public int mNumResults;
	public ReadySignal2 mErrorSignal;
	public ReadySignal2 mQueryReadySignal;
	public ReadySignal2 mItemsReadySignal;
	public ReadySignal2 mSetChangedSignal;

	public QueryListMinder(ITrioObject request, String name, QueryOptions options, int maxItems) {
		this.mRequest = request;
		this.mName = name;
		this.mOptions = options;
		this.mMaxItems = maxItems;
		// -1 means the count is not yet known, and it stays -1 after an error.
		this.mNumResults = -1;
		this.mErrorSignal = new ReadySignal2(name + ".error");
		this.mQueryReadySignal = new ReadySignal2(name + ".queryReady");
		this.mItemsReadySignal = new ReadySignal2(name + ".itemsReady");
		this.mSetChangedSignal = new ReadySignal2(name + ".setChanged");
	}

	@Override
	public void start() {
		// The null level makes the factory use FOREGROUND, and start gets no header and no
		// options.
		this.mQuery = QueryFactory2.get_factory().createQuestionAnswer(this.mRequest, this.mName, null, this.mOptions);
		this.mQuery.get_responseSignal().add(new Closure(this, "onResponse"));
		this.mQuery.get_errorSignal().add(new Closure(this, "onError"));
		this.mQuery.start(null, null);
	}

	public void onResponse() {
		Object response = this.mQuery.get_response();
		Array<?> all;
		if (response instanceof ITrioObjectList) {
			all = ((ITrioObjectList) response).get_elements();
		} else if (response instanceof FeedItemResults) {
			all = DeviceQueryModel.list((TrioObject) response, 1289);
		} else {
			onError();
			return;
		}
		Array<Object> items = new Array<>();
		// A limit of 0 or less keeps everything; with mMaxItems 3 and five elements, items 0 to 2
		// are kept and mNumResults becomes 3. A null element array gives an empty list.
		for (int i = 0; all != null && i < all.length && (this.mMaxItems <= 0 || i < this.mMaxItems); i++) {
			items.push(all.__get(i));
		}
		this.mItems = items;
		this.mNumResults = items.length;
		// Query-ready is dispatched before items-ready, and both carry no arguments.
		this.mQueryReadySignal.doDispatch(new Array<>());
		this.mItemsReadySignal.doDispatch(new Array<>());
	}

	public void onError() {
		this.mErrorSignal.doDispatch(new Array<>());
	}

	@Override
	public void resolveNumResults() {
	}

	@Override
	public int get_lowestKnownIndex() {
		return this.mItems == null || this.mItems.length == 0 ? -1 : 0;
	}

	@Override
	public int get_highestKnownIndex() {
		// An empty answer gives -1 here, matching the lowest known index of -1.
		return this.mItems == null ? -1 : this.mItems.length - 1;
	}

	/** No index is bad: the query answers all or nothing. */
	@Override
	public int get_lowestKnownBadIndex() {
		return -1;
	}

	@Override
	public int get_numResults() {
		return this.mNumResults;
	}

	@Override
	public int set_numResults(int numResults) {
		return this.mNumResults = numResults;
	}

	@Override
	public int get_knownCount() {
		return this.mItems == null ? 0 : this.mItems.length;
	}

	@Override
	public Object getItem(int index) {
		// Negative, out-of-range and pre-answer indices give null rather than failing.
		return this.mItems == null || index < 0 || index >= this.mItems.length ? null : this.mItems.__get(index);
	}

	@Override
	public ReadySignal2 get_errorSignal() {
		return this.mErrorSignal;
	}

	@Override
	public ReadySignal2 get_queryReadySignal() {
		return this.mQueryReadySignal;
	}

	@Override
	public ReadySignal2 get_itemsReadySignal() {
		return this.mItemsReadySignal;
	}

	@Override
	public ReadySignal2 get_setChangedSignal() {
		return this.mSetChangedSignal;
	}

	/** Every item comes with the query's answer: there is nothing more to fetch. */
	@Override
	public void fetchItems(int startIndex, int endIndex, QuiesceActivityLevel priority) {
	}

	@Override
	public void cancelWorkInProgress() {
		if (this.mQuery != null) {
			// Nulling the query makes a second call, as from destroy, do nothing.
			this.mQuery.destroy();
			this.mQuery = null;
		}
	}

	@Override
	public void destroy() {
		cancelWorkInProgress();
		this.mErrorSignal.shutdown();
		this.mQueryReadySignal.shutdown();
		this.mItemsReadySignal.shutdown();
		this.mSetChangedSignal.shutdown();
		// Afterwards knownCount is 0 and every index getter reports -1.
		this.mItems = null;
	}
}
