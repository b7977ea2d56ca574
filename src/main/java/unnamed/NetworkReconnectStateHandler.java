package unnamed;

import com.torvatro.uimodels.net.NetworkReconnectState;

import haxe.lang.Function;

/** The reachability server's probe state changed: it tells whether the outside network is there. */
public class NetworkReconnectStateHandler extends Function {
	public FeatureAvailabilityModelImpl owner;

	public NetworkReconnectStateHandler(FeatureAvailabilityModelImpl owner) {
		super(1, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke1_o(double unused, Object state) {
		if (!owner.mIsDestroyed) {
			owner.mHasThirdPartyService = state == NetworkReconnectState.CONNECTED;
			owner.updateFeatureAvailability();
		}
		return null;
	}
}
