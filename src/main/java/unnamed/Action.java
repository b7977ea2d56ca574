package unnamed;

import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.IHxObject;

/** Something the user can do to a content item (watch, record, delete...), from an action list. */
public interface Action extends IHxObject {
	ActionType getActionType();

	boolean isEnabled();

	/** Whether the action carries more than its type (a provider to watch from, for one). */
	boolean isExtendedAction();

	void executeAction();

	/** The listener told how the action went. */
	void setListener(ActionListener listener);

	/** Whether the action formats the text of its button itself (formatButtonText). */
	boolean actionFormatsText();

	/** The text of the action's button made from the given text. */
	String formatButtonText(String text);

	/** The details to show with the action (a price, a window...); null when it has none. */
	ActionDetailsModel getDetailsModel();

	/** The actions grouped under this one (the ways to watch, for one). */
	ActionList getSubActionListModel();

	boolean hasSubActions();

	int getCountOfSubActions();

	/** Whether the sub-actions are shown as a list of their own. */
	boolean allowedToDisplaySubActions();

	void clearSubActionList();
}
