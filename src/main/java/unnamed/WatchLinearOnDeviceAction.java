package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.EmptyObject;

/**
 * Watching a channel live on this device: executing it tells the listener it started and starts a
 * live TV streaming session for the channel, whose flow the streaming listener (the screen) follows
 * up to the player screen.
 */
public class WatchLinearOnDeviceAction extends WatchOnDeviceAction {
	public Channel mChannel;

	public WatchLinearOnDeviceAction(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public WatchLinearOnDeviceAction(ActionType type, ActionListener listener, ActionTarget target, Channel channel,
			StreamingEventListener streamingFlowListener) {
		super(EmptyObject.EMPTY);
		ActionImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ActionImpl(this, type, true, listener, target);
		this.mStreamingFlowListener = streamingFlowListener;
		this.mChannel = channel;
	}

	@Override
	public void executeAction() {
		if (this.mPostExecuteAction != null) {
			this.mPostExecuteAction.actionStarted(this.mActionType);
		}
		if (this.mStreamingFlowListener != null && this.mChannel != null) {
			new SodiLiveTvTivoSessionModel(this.mChannel).startStreamingFlow(this.mStreamingFlowListener, false);
		}
	}
}
