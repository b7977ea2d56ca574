package unnamed;

import com.torvatro.core.trio.Channel;

/** A channel of the lineup that belongs to a station (its record has a station id, 206). */
public class StationChannelItemModel extends ChannelItemModel {
	public StationChannelItemModel(Channel channel) {
		super(channel);
	}

	/** The item model of a lineup channel: a station channel when the record names its station. */
	public static ChannelItemModel create(Channel channel) {
		return channel.mFields.get(206) != null ? new StationChannelItemModel(channel) : new ChannelItemModel(channel);
	}
}
