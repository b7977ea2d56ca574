package unnamed;

import haxe.lang.Function;

/**
 * Signed out: no service connection is lost any more, the reconnect probe and outage check end, and
 * with no device the reachability server is checked instead, as at start.
 */
public class SignOutHandler extends Function {
	public FeatureAvailabilityModelImpl owner;

	public SignOutHandler(FeatureAvailabilityModelImpl owner) {
		super(-1, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invokeDynamic(haxe.root.Array args) {
		if (owner.mIsDestroyed) {
			return null;
		}
		owner.mServiceConnectionLost = false;
		owner.destroyNetworkReconnectModel();
		owner.destroyMiddleMindOutageDetectionQuery();
		owner.updateThirdPartyServiceState();
		owner.updateFeatureAvailability();
		return null;
	}
}
