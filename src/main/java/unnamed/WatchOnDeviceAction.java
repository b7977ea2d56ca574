package unnamed;

import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.EmptyObject;

/**
 * Watching on this device: groups the ways to stream the item here as its sub-actions, and is
 * itself one of them in its subclasses. Executing the group runs its first enabled way.
 */
public class WatchOnDeviceAction extends ActionImpl {
	public StreamingEventListener mStreamingFlowListener;

	public WatchOnDeviceAction(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public WatchOnDeviceAction(ActionType type, ActionListener listener, StreamingEventListener streamingFlowListener) {
		super(EmptyObject.EMPTY);
		ActionImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ActionImpl(this, type, true, listener, null);
		this.mStreamingFlowListener = streamingFlowListener;
	}

	/** A way to watch on the device, which the extended action converter hands to the player screen. */
	@Override
	public boolean isExtendedAction() {
		return true;
	}

	@Override
	public void executeAction() {
		for (int i = 0; i < this.getCountOfSubActions(); i++) {
			Action action = this.getSubActionListModel().getActionListItemModel(i);
			if (action.isEnabled()) {
				action.executeAction();
				return;
			}
		}
	}
}
