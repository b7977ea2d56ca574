package unnamed;

import com.torvatro.core.trio.UiNavigateAction;
import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.EmptyObject;

/**
 * Watching in the app a channel is bound to: the navigate action (1431 the app's URI, 786 the
 * launch details) the screen opens the app with.
 */
public class WatchOnAppAction extends ActionImpl {
	public UiNavigateAction mNavigateAction;

	public WatchOnAppAction(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public WatchOnAppAction(UiNavigateAction navigateAction) {
		super(EmptyObject.EMPTY);
		ActionImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ActionImpl(this, ActionType.WATCH_ON_APP, navigateAction != null, null,
				new TrioObjectWrapper(navigateAction));
		this.mNavigateAction = navigateAction;
	}

	public UiNavigateAction getNavigateAction() {
		return this.mNavigateAction;
	}
}
