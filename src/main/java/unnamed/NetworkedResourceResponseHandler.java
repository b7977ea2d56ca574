package unnamed;

import haxe.lang.Function;

/** The networked-resource listen query answered: the model reads its response. */
public class NetworkedResourceResponseHandler extends Function {
	public FeatureAvailabilityModelImpl owner;

	public NetworkedResourceResponseHandler(FeatureAvailabilityModelImpl owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		owner.onReceivedNetworkResourceEvent(owner.mNetworkedResourceStateQuery.get_response());
		return null;
	}
}
