package unnamed;

import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.ds.StringMap;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The base of the actions of an action list: the action's type, whether it is enabled, what it
 * acts on, and the listener told how it went. executeAction does the action's work; this base has
 * none.
 */
public class ActionImpl extends HxObject implements Action {
	public ActionType mActionType;
	public boolean mEnabled;
	/** Told when the action has started, passed or failed; may be null. */
	public ActionListener mPostExecuteAction;
	public ActionTarget mTarget;
	/** Attributes logged with the action's analytics events; null when none are logged. */
	public StringMap<String> mAnalyticsData;
	/** The actions grouped under this one; null until one is added. */
	public ActionListModel2 mSubActions;

	public ActionImpl(EmptyObject empty) {
	}

	public ActionImpl(ActionType actionType, boolean enabled, ActionListener postExecuteAction, ActionTarget target) {
		__hx_ctor_com_torvatro_uimodels_model_contentmodel_ActionImpl(this, actionType, enabled, postExecuteAction, target);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_ActionImpl(ActionImpl self, ActionType actionType, boolean enabled,
			ActionListener postExecuteAction, ActionTarget target) {
		self.mActionType = actionType;
		self.mEnabled = enabled;
		self.mPostExecuteAction = postExecuteAction;
		self.mTarget = target;
	}

	public static Object __hx_createEmpty() {
		return new ActionImpl(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr) {
		return new ActionImpl((ActionType) arr.__get(0), haxe.lang.Runtime.toBool(arr.__get(1)), (ActionListener) arr.__get(2),
				(ActionTarget) arr.__get(3));
	}

	@Override
	public ActionType getActionType() {
		return this.mActionType;
	}

	@Override
	public boolean isEnabled() {
		return this.mEnabled;
	}

	@Override
	public boolean isExtendedAction() {
		return false;
	}

	/** The base action has no work of its own. */
	@Override
	public void executeAction() {
	}

	@Override
	public void setListener(ActionListener listener) {
		this.mPostExecuteAction = listener;
	}

	/** This base leaves its button text as given. */
	@Override
	public boolean actionFormatsText() {
		return false;
	}

	@Override
	public String formatButtonText(String text) {
		return text;
	}

	/** This base shows no details. */
	@Override
	public ActionDetailsModel getDetailsModel() {
		return null;
	}

	/** Adds an action under this one, replacing one of the same type. */
	public void addSubAction(ActionType type, Action action) {
		if (this.mSubActions == null) {
			this.mSubActions = new ActionListModel2();
		}
		this.mSubActions.addAction(type, action);
	}

	@Override
	public ActionList getSubActionListModel() {
		if (this.mSubActions == null) {
			this.mSubActions = new ActionListModel2();
		}
		return this.mSubActions;
	}

	@Override
	public boolean hasSubActions() {
		return this.getCountOfSubActions() > 0;
	}

	@Override
	public int getCountOfSubActions() {
		return this.mSubActions == null ? 0 : this.mSubActions.getCount();
	}

	@Override
	public boolean allowedToDisplaySubActions() {
		return this.hasSubActions();
	}

	@Override
	public void clearSubActionList() {
		this.mSubActions = null;
	}

	/** A play request sent to the TV (WatchRequestSender) failed; actions that play override this. */
	public void playOnTvFailed() {
	}

	/** A play request sent to the TV (WatchRequestSender) succeeded; actions that play override this. */
	public void playOnTvSuccessfully() {
	}
}
