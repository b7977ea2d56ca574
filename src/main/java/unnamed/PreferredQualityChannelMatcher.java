package unnamed;

import haxe.lang.Function;

/** Finds the channel whose STB channel id is the preferred-quality channel id. */
public class PreferredQualityChannelMatcher extends Function {
	public String channelId;

	public PreferredQualityChannelMatcher(String channelId) {
		super(1, 0);
		this.channelId = channelId;
	}

	@Override
	public Object __hx_invoke1_o(double d, Object item) {
		return item instanceof ChannelItemModel && haxe.lang.Runtime.valEq(this.channelId, ((ChannelItemModel) item).getStbChannelIdString());
	}
}
