package unnamed;

import haxe.lang.Function;

/** Finds the first channel that can be tuned: a received, entitled channel that is not a jump channel. */
public class FirstValidChannelFinder extends Function {
	public VideoPlayerModelImpl owner;

	public FirstValidChannelFinder(VideoPlayerModelImpl owner) {
		super(1, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke1_o(double d, Object item) {
		if (!(item instanceof ChannelItemModel)) {
			return false;
		}
		ChannelItemModel channel = (ChannelItemModel) item;
		return !channel.isJump() && channel.isReceived() && channel.isEntitled();
	}
}
