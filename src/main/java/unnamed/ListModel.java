package unnamed;

import com.torvatro.uimodels.model.ModelRunningState;

import haxe.root.Array;

/** A list that a screen shows through a window of loaded items; it tells its listeners as items arrive. */
public interface ListModel {
	void addListener(ListModelListener listener);

	void removeListener(ListModelListener listener);

	void setListener(ModelListener3 modelListener);

	void start();

	void stop();

	void destroy();

	void freezeUpdates(boolean freeze);

	int getCount();

	int getHighestKnownIndex();

	int getLowestKnownIndex();

	ListItem getItem(int index, boolean prefetch);

	ModelRunningState getRunningState();

	void notifySelectionModeEnded();

	void notifySelectionModeStarted();

	void onListItemDataReady(int indexOfItem);

	int remapIndex(int oldIndex);

	void resetSelection();

	void setSelectedIndex(int sel);

	void setCurrentWindowWrappable(int windowStart, int windowEnd, boolean rangeWrapped);

	void setCurrentWindows(Array<ModelWindow> windows, boolean canWrap);
}
