package unnamed;

import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.IHxObject;

/**
 * The actions offered for a content item, in the order they were added, at most one of each type
 * (also reached as SubActionListModel).
 */
public interface ActionList extends IHxObject {
	int getCount();

	/** The action at a position of the list. */
	Action getActionListItemModel(int index);

	boolean existsAction(ActionType type);

	/** The action of a type, or null. */
	Action getAction(ActionType type);
}
