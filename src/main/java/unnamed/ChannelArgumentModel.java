package unnamed;

import haxe.lang.EmptyObject;

/**
 * The argument of the player screen for a channel to tune to.
 */
public class ChannelArgumentModel extends ScreenArgumentModelBase {
	public Channel2 mChannel;

	public ChannelArgumentModel(Channel2 channel, Object unused1, Object unused2) {
		this.mChannel = channel;
	}

	public ChannelArgumentModel(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public Channel2 getChannel() {
		return this.mChannel;
	}

	@Override
	public String toString() {
		return "ChannelArgumentModel(" + this.mChannel + ")";
	}
}
