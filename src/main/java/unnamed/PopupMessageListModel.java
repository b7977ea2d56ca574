/*
 * List model contract for popup messages. It restates the windowed list operations it inherits:
 * listeners, item lookup by index, the known index range, selection, window setup, running state,
 * and start and stop. It adds two queries for unread popup messages.
 */
package unnamed;

import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.IHxObject;
import haxe.root.Array;

public interface PopupMessageListModel extends IHxObject, ListModel {
    @Override
    void addListener(ListModelListener listener);

    @Override
    void destroy();

    @Override
    void freezeUpdates(boolean freeze);

    @Override
    int getCount();

    @Override
    int getHighestKnownIndex();

    /**
     * The fetch flag is passed alongside the index when looking up an item.
     */
    @Override
    ListItem getItem(int index, boolean fetch);

    @Override
    int getLowestKnownIndex();

    /**
     * This and hasUnreadPopupMessages are the only members not inherited from ListModel.
     */
    MessageCommon getNextUnreadPopupMessage();

    @Override
    ModelRunningState getRunningState();

    boolean hasUnreadPopupMessages();

    @Override
    void notifySelectionModeEnded();

    @Override
    void notifySelectionModeStarted();

    @Override
    void onListItemDataReady(int index);

    @Override
    int remapIndex(int index);

    @Override
    void removeListener(ListModelListener listener);

    @Override
    void resetSelection();

    @Override
    void setCurrentWindowWrappable(int start, int end, boolean wrappable);

    @Override
    void setCurrentWindows(Array<ModelWindow> windows, boolean wrappable);

    @Override
    void setListener(ModelListener3 listener);

    @Override
    void setSelectedIndex(int index);

    @Override
    void start();

    @Override
    void stop();
}
