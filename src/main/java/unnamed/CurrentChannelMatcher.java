package unnamed;

import haxe.lang.Function;

/** Finds the navigation model's current channel by its number and, when known, its station. */
public class CurrentChannelMatcher extends Function {
	public String channelNumber;
	public ChannelNavigationModelImpl owner;

	public CurrentChannelMatcher(String channelNumber, ChannelNavigationModelImpl owner) {
		super(1, 0);
		this.channelNumber = channelNumber;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke1_o(double d, Object item) {
		Channel2 channel = (Channel2) item;
		return haxe.lang.Runtime.valEq(this.channelNumber, channel.getChannelNumberString())
				&& (this.owner.mCurrentStationId == null || haxe.lang.Runtime.valEq(this.owner.mCurrentStationId, channel.getStationIdString()));
	}
}
