package unnamed;

import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.IHxObject;
import haxe.root.Array;

/**
 * List model whose items can also be read as IfYouLikeThisListItem; every other member restates
 * the ListModel contract, and IHxObject adds dynamic field access.
 */
public interface IfYouLikeThisListModel extends IHxObject, ListModel {
    /**
     * Add a listener.
     *
     * @param listener
     */
    @Override
    void addListener(ListModelListener listener);

    /**
     * Allow the model to cleanup.
     *
     * Important, no further notifications will occur after this call.
     */
    @Override
    void destroy();

    /**
     * Freeze model updates. Use this when you animate between model updates. Item
     * updates are paused.
     *
     * @param freeze
     */
    @Override
    void freezeUpdates(boolean freeze);

    /**
     * Get model data count.
     *
     * @return the number of items the model data has.
     */
    @Override
    int getCount();

    /**
     * Get the highest known index.
     */
    @Override
    int getHighestKnownIndex();

    /**
     * Typed counterpart of getItem. It takes no prefetch flag, so callers that need prefetching go
     * through getItem and cast.
     */
    IfYouLikeThisListItem getIfYouLikeThisListItem(int index);

    /**
     * This method gets a ListItem at an index. If supported by the concrete
     * model, the item may be pre-fetched. Prefetching helps with buffering.
     *
     * @param index
     * @param prefetch
     */
    @Override
    ListItem getItem(int index, boolean prefetch);

    /**
     * Get lowest known index.
     */
    @Override
    int getLowestKnownIndex();

    /**
     * Returns this model's running state.
     */
    @Override
    ModelRunningState getRunningState();

    /**
     * Notify model that selection mode has ended.
     */
    @Override
    void notifySelectionModeEnded();

    /**
     * Notify model that selection mode started.
     */
    @Override
    void notifySelectionModeStarted();

    /**
     * Handler to be called when an item in the list becomes ready for consumption.
     *
     * @param indexOfItem index of the list item whose data is now available
     */
    @Override
    void onListItemDataReady(int indexOfItem);

    /**
     * Remap the given index to adjust for things like deleted episode.
     * Some models might not need to do anything here.
     *
     * @param oldIndex old index value.
     * @return new index value.
     */
    @Override
    int remapIndex(int oldIndex);

    /**
     * Remove a listener.
     *
     * @param listener
     */
    @Override
    void removeListener(ListModelListener listener);

    /**
     * Reset selection to default.
     */
    @Override
    void resetSelection();

    /**
     * Set the window size.
     *
     * @param windowStart
     * @param windowEnd
     */
    @Override
    void setCurrentWindowWrappable(int windowStart, int windowEnd, boolean rangeWrapped);

    /**
     * Sets the current model window list. The previous window is replaced.
     *
     * @param windows
     */
    @Override
    void setCurrentWindows(Array<ModelWindow> windows, boolean canWrap);

    /**
     * Set this ListModel's listener.
     *
     * @param modelListener
     *            listener that will receive model events.
     */
    @Override
    void setListener(ModelListener3 modelListener);

    /**
     * Set the selected index.
     *
     * @param sel
     */
    @Override
    void setSelectedIndex(int sel);

    /**
     * Start this model.
     */
    @Override
    void start();

    /**
     * Stop this model.
     */
    @Override
    void stop();
}
