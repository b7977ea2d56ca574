package unnamed;

import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The list of actions a content model builds (also reached as ActionListModel): at most one action
 * of each type, kept in the order added.
 */
public class ActionListModel2 extends HxObject implements ActionList {
	public Array<Action> mActions;

	public ActionListModel2() {
		this.mActions = new Array<Action>();
	}

	public ActionListModel2(EmptyObject empty) {
	}

	/** Adds the action, replacing an action of the same type already in the list at its place. */
	public void addAction(ActionType type, Action action) {
		for (int i = 0; i < this.mActions.length; i++) {
			if (this.mActions.__get(i).getActionType() == type) {
				this.mActions.__set(i, action);
				return;
			}
		}
		this.mActions.push(action);
	}

	/** Adds the action only when no action of its type is in the list yet. */
	public void addActionIfNotExists(ActionType type, Action action) {
		if (!this.existsAction(type)) {
			this.mActions.push(action);
		}
	}

	/** Removes the action of the type; false when there was none. */
	public boolean removeAction(ActionType type) {
		for (int i = 0; i < this.mActions.length; i++) {
			if (this.mActions.__get(i).getActionType() == type) {
				this.mActions.splice(i, 1);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean existsAction(ActionType type) {
		return this.getAction(type) != null;
	}

	@Override
	public Action getAction(ActionType type) {
		for (int i = 0; i < this.mActions.length; i++) {
			Action action = this.mActions.__get(i);
			if (action.getActionType() == type) {
				return action;
			}
		}
		return null;
	}

	@Override
	public int getCount() {
		return this.mActions.length;
	}

	@Override
	public Action getActionListItemModel(int index) {
		return this.mActions.__get(index);
	}

	public void destroy() {
		this.mActions = new Array<Action>();
	}
}
