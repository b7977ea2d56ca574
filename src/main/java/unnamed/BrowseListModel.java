/*
 * Declares a list model that re-declares the whole ListModel contract and adds one typed item
 * accessor. Extending IHxObject lets implementations take part in Haxe dynamic field access.
 */
package unnamed;

import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.IHxObject;
import haxe.root.Array;

public interface BrowseListModel extends IHxObject, ListModel {
    @Override
    void addListener(ListModelListener arg1);

    @Override
    void destroy();

    @Override
    void freezeUpdates(boolean arg1);

    /**
     * This is the only member not inherited from ListModel; it returns a BrowseListItem where
     * getItem returns a plain ListItem, and it takes the same int and boolean parameter types.
     */
    BrowseListItem getBrowseListItem(int arg1, boolean arg2);

    @Override
    int getCount();

    @Override
    int getHighestKnownIndex();

    @Override
    ListItem getItem(int arg1, boolean arg2);

    @Override
    int getLowestKnownIndex();

    @Override
    ModelRunningState getRunningState();

    @Override
    void notifySelectionModeEnded();

    @Override
    void notifySelectionModeStarted();

    @Override
    void onListItemDataReady(int arg1);

    @Override
    int remapIndex(int arg1);

    @Override
    void removeListener(ListModelListener arg1);

    @Override
    void resetSelection();

    @Override
    void setCurrentWindowWrappable(int arg1, int arg2, boolean arg3);

    @Override
    void setCurrentWindows(Array<ModelWindow> arg1, boolean arg2);

    @Override
    void setListener(ModelListener3 arg1);

    @Override
    void setSelectedIndex(int arg1);

    @Override
    void start();

    @Override
    void stop();
}
