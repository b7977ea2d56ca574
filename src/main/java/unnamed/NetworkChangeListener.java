package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears the network connection manager: the network changed, the internet or the service can no
 * longer be reached, airplane mode was turned on.
 */
public interface NetworkChangeListener extends IHxObject {
	void onNetworkChanged();

	void onLostInternetConnection();

	void onLostServerConnectivity();

	void onAirplaneMode();
}
