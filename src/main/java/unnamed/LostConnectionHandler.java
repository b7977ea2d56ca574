package unnamed;

import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.net.NetworkReconnectState;

import haxe.lang.Function;

/**
 * The connection to the service was lost: the snapshot says so, and a reconnect model probes the
 * reachability server (the THIRD_PARTY_SERVER_IP/PORT settings) until it answers, which runs the
 * ConnectedHandler.
 */
public class LostConnectionHandler extends Function {
	public FeatureAvailabilityModelImpl owner;

	public LostConnectionHandler(FeatureAvailabilityModelImpl owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		if (owner.mIsDestroyed) {
			return null;
		}
		owner.mServiceConnectionLost = true;
		if (owner.mNetworkReconnectModel == null) {
			owner.mNetworkReconnectModel = owner.makeNetworkReconnectModel(
					RuntimeValues.getString(RuntimeValueEnum.THIRD_PARTY_SERVER_IP, null, null),
					RuntimeValues.getInt(RuntimeValueEnum.THIRD_PARTY_SERVER_PORT, null, null),
					NetworkReconnectState.DISCONNECTED_FROM_INTERNET, new ConnectedHandler(owner));
			owner.mNetworkReconnectListenerDelegate = new NetworkReconnectListenerDelegate();
			owner.mNetworkReconnectListenerDelegate.onNetworkReconnectionStateChangedFunc =
					new NetworkReconnectStateHandler(owner);
			owner.mNetworkReconnectModel.addNetworkReconnectedListener(owner.mNetworkReconnectListenerDelegate);
			owner.mNetworkReconnectModel.start();
		}
		owner.updateFeatureAvailability();
		return null;
	}
}
