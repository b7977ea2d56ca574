package unnamed;

import haxe.lang.Function;

/**
 * The service can be reached (again): the lost flag clears, the reconnect probe and any outage
 * check end, and the snapshot is rebuilt. Takes the reconnect state as an optional argument.
 */
public class ConnectedHandler extends Function {
	public FeatureAvailabilityModelImpl owner;

	public ConnectedHandler(FeatureAvailabilityModelImpl owner) {
		super(-1, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		if (owner.mIsDestroyed) {
			return null;
		}
		owner.mServiceConnectionLost = false;
		owner.destroyNetworkReconnectModel();
		owner.destroyMiddleMindOutageDetectionQuery();
		owner.updateFeatureAvailability();
		return null;
	}

	@Override
	public Object __hx_invokeDynamic(haxe.root.Array args) {
		return __hx_invoke0_o();
	}
}
