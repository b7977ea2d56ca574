package unnamed;

import haxe.lang.Function;

/** The channel-list state listen query answered: the model reads its response. */
public class ChannelListResponseHandler extends Function {
	public FeatureAvailabilityModelImpl owner;

	public ChannelListResponseHandler(FeatureAvailabilityModelImpl owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		owner.onReceivedChannelListAvailabilityEvent(owner.mChannelListStateQuery.get_response());
		return null;
	}
}
