package unnamed;

import haxe.lang.Function;

/** The shared matcher that prefers, among channels of one number, one the device receives and is entitled to. */
public class PreferredChannelMatcher extends Function {
	public static PreferredChannelMatcher instance;

	public PreferredChannelMatcher() {
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double d, Object item) {
		return item instanceof ChannelItemModel && ((ChannelItemModel) item).isReceived() && ((ChannelItemModel) item).isEntitled();
	}
}
