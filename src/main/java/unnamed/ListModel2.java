/*
 * Declares the list-model contract: listener registration, start, stop and destroy, item access by
 * index within known index bounds, window and selection control, and freezing updates.
 */
package unnamed;

import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.IHxObject;
import haxe.root.Array;

/**
 * Also extends IHxObject, so implementations take part in Haxe runtime reflection.
 */
public interface ListModel2 extends IHxObject, ListModel {

	public void addListener(ListModelListener listener);

	public void destroy();

	public void freezeUpdates(boolean freeze);

	public int getCount();

	public int getHighestKnownIndex();

	public ListItem getItem(int index, boolean now);

	public int getLowestKnownIndex();

	public ModelRunningState getRunningState();

	public void notifySelectionModeEnded();

	public void notifySelectionModeStarted();

	public void onListItemDataReady(int index);

	public int remapIndex(int index);

	public void removeListener(ListModelListener l);

	public void resetSelection();

	public void setCurrentWindowWrappable(int index, int offset, boolean newValue);

	public void setCurrentWindows(Array<ModelWindow> windows, boolean now);

	public void setListener(ModelListener3 listener);

	public void setSelectedIndex(int index);

	public void start();

	public void stop();

	public String toString();
}
