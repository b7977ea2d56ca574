package unnamed;

import com.torvatro.core.trio.UiNavigate;
import com.torvatro.core.trio.UiNavigateAction;
import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.EmptyObject;

/**
 * Watching in the app a channel is bound to: the navigate action (1431 the app's URI, 786 the
 * launch details) that the DVR is sent, to open the app.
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

	/** Tells the DVR to open the app: a UiNavigate of the navigate action, as an upsell app is launched. */
	@Override
	public void executeAction() {
		UiNavigate navigate = UiNavigateFactory.createFromUiNavigateAction(this.mNavigateAction, null);
		QueryFactory2.get_factory().createFireAndForget(navigate, "WatchOnAppAction", null).start(null, null);
	}
}
