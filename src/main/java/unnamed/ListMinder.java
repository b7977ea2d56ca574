package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;

import haxe.lang.IHxObject;

/**
 * Keeps the results of a list query for a list model: how many there are, the items fetched so
 * far, and signals (no arguments) when the query is ready, when items arrive, when the set
 * changes and on error.
 */
public interface ListMinder extends IHxObject {
	void start();

	void resolveNumResults();

	int get_lowestKnownIndex();

	int get_highestKnownIndex();

	int get_lowestKnownBadIndex();

	/** The count of results; -1 while it is not known. */
	int get_numResults();

	int set_numResults(int numResults);

	int get_knownCount();

	/** The item at index; null while it is not fetched. */
	Object getItem(int index);

	ReadySignal2 get_errorSignal();

	ReadySignal2 get_queryReadySignal();

	ReadySignal2 get_itemsReadySignal();

	ReadySignal2 get_setChangedSignal();

	void fetchItems(int startIndex, int endIndex, QuiesceActivityLevel priority);

	void cancelWorkInProgress();

	void destroy();
}
