package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.Station;
import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.EmptyObject;

/**
 * Watching a channel live on this device, streamed from the partner's CDN for the channel's
 * station.
 */
public class CdnLinearWatchAction extends WatchLinearOnDeviceAction {
	public Station mStation;

	public CdnLinearWatchAction(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public CdnLinearWatchAction(ActionType type, ActionListener listener, ActionTarget target, Station station, Channel channel,
			StreamingEventListener streamingFlowListener) {
		super(type, listener, target, channel, streamingFlowListener);
		this.mStation = station;
	}
}
