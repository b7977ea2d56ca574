package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.EmptyObject;

/**
 * Watching a channel live on this device, streamed from the DVR: executing it tells the listener
 * it started and asks the streaming flow for a session for the channel.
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
		if (this.mStreamingFlowListener != null) {
			Object number = this.mChannel == null ? null : this.mChannel.mFields.get(203);
			this.mStreamingFlowListener.onStreamingSessionRequired(
					"Watch channel " + (number instanceof ChannelNumber ? number.toString() : "") + " on device");
		}
	}
}
