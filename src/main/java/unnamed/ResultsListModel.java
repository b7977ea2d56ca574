/*
 * Paged result list contract that re-declares its supertypes' members. These cover lifecycle
 * (start, destroy, cancelWorkInProgress), result counts and known index bounds, item access, and
 * ranged fetches with a QuiesceActivityLevel priority. Four ReadySignal2 getters report errors,
 * query readiness, item readiness and set changes. Its own two methods switch the data source to
 * another ListMinder or to a Haxe Array.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;

import haxe.lang.IHxObject;
import haxe.root.Array;

public interface ResultsListModel extends IHxObject, ListMinder {
    @Override
    public void start();

    @Override
    public void resolveNumResults();

    @Override
    public int get_lowestKnownIndex();

    @Override
    public int get_highestKnownIndex();

    @Override
    public int get_lowestKnownBadIndex();

    @Override
    public int get_numResults();

    @Override
    public int set_numResults(int anotherNumResults);

    @Override
    public int get_knownCount();

    @Override
    public Object getItem(int index);

    @Override
    public ReadySignal2 get_errorSignal();

    @Override
    public ReadySignal2 get_queryReadySignal();

    @Override
    public ReadySignal2 get_itemsReadySignal();

    @Override
    public ReadySignal2 get_setChangedSignal();

    @Override
    public void fetchItems(int startIndex, int endIndex, QuiesceActivityLevel priority);

    @Override
    public void cancelWorkInProgress();

    @Override
    public void destroy();

    public void changeToInputMinder(ListMinder minder);

    public void changeToData(Array data);
}
