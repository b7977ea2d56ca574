package unnamed;

import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.IHxObject;
import haxe.root.Array;

/**
 * List model whose items can also be read as SideLoadingItem2 and which exposes a
 * SelectionDelegate; the other members restate ListModel.
 */
public interface SideLoadingListModel extends IHxObject, ListModel {
    /**
     * Add a listener.
     *
     * @param listener
     */
    @Override
    void addListener(ListModelListener listener);

    /**
     * Allow the model to cleanup; no further notifications should occur after this call.
     */
    @Override
    void destroy();

    /**
     * Freeze model updates.
     *
     * Use this when you animate between model updates. Item updates are paused.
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
     * This method gets a ListItem at an index. If supported by the concrete
     * model, the item may be pre-fetched. Prefetching helps with buffering.
     */
    @Override
    ListItem getItem(int index, boolean prefetch);

    /** Get lowest known index. */
    @Override
    int getLowestKnownIndex();

    /**
     * Returns this model's running state.
     */
    @Override
    ModelRunningState getRunningState();

    /**
     * Selection handling for this model goes through the returned delegate, which is not part of
     * ListModel.
     */
    SelectionDelegate getSelectionDelegate();

    /**
     * This method gets a SideLoadingListItem model at an index. If supported by the
     * concrete model, the item may be pre-fetched. Prefetching helps with buffering.
     */
    SideLoadingItem2 getSideLoadingListItemModel(int index, boolean prefetch);

    /** Replaces the unfinished downloads the list shows (SideLoadManager, on each state change). */
    void setIncompleteList(Array<SideLoadingItem> list);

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

    // Reset selection (if any) to default
    @Override
    void resetSelection();

    /**
     * Set the window size.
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
     * @param modelListener Listener that will receive model events.
     */
    @Override
    void setListener(ModelListener3 modelListener);

    /**
     * Set the selected index; resetSelection returns it to the default.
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
