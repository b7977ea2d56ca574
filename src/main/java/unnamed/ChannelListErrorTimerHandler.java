package unnamed;

import haxe.lang.Function;

/** The wait after a channel-list query error is over: drop the timer and listen again. */
public class ChannelListErrorTimerHandler extends Function {
	public FeatureAvailabilityModelImpl owner;

	public ChannelListErrorTimerHandler(FeatureAvailabilityModelImpl owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		owner.destroyChannelListTimer();
		if (!owner.mIsDestroyed) {
			owner.startChannelListAvailabilityMonitoring();
		}
		return null;
	}
}
