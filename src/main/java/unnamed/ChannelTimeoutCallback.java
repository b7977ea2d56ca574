package unnamed;

import haxe.lang.Function;

/** The channel list the model waited for could not be had. */
public class ChannelTimeoutCallback extends Function {
	public VideoPlayerModelImpl owner;

	public ChannelTimeoutCallback(VideoPlayerModelImpl owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.handleChannelListAvailability(false);
		return null;
	}
}
