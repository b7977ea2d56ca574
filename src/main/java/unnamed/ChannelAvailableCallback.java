package unnamed;

import haxe.lang.Function;

/** The channel list the model waited for is available. */
public class ChannelAvailableCallback extends Function {
	public VideoPlayerModelImpl owner;

	public ChannelAvailableCallback(VideoPlayerModelImpl owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.handleChannelListAvailability(true);
		return null;
	}
}
