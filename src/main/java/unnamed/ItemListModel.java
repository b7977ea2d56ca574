/*
 * List model of ListItem entries that adds a per-index restriction lookup to the contract of its
 * supertypes. Every member except getRestriction carries @Override, so the rest re-declare
 * inherited methods; ListItem narrows the return type of getItem.
 */
package unnamed;

import com.torvatro.shared.util.RestrictionType;
import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.IHxObject;
import haxe.root.Array;

public interface ItemListModel extends IHxObject, ListModel {
   @Override
   ListItem getItem(int index, boolean forceLoad);

   @Override
   int remapIndex(int index);

   @Override
   void onListItemDataReady(int index);

   @Override
   void notifySelectionModeStarted();

   @Override
   void notifySelectionModeEnded();

   RestrictionType getRestriction(int index);

   @Override
   void resetSelection();

   @Override
   void addListener(ListModelListener listener);

   @Override
   void removeListener(ListModelListener listener);

   @Override
   void setListener(ModelListener3 listener);

   @Override
   int getLowestKnownIndex();

   @Override
   int getHighestKnownIndex();

   @Override
   int getCount();

   @Override
   ModelRunningState getRunningState();

   @Override
   void destroy();

   @Override
   void freezeUpdates(boolean freeze);

   @Override
   void setSelectedIndex(int index);

   @Override
   void setCurrentWindows(Array<ModelWindow> windows, boolean forceLoad);

   @Override
   void setCurrentWindowWrappable(int from, int to, boolean isWrappable);

   @Override
   void start();

   @Override
   void stop();
}
