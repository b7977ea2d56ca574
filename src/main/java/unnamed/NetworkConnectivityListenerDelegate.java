package unnamed;

import haxe.lang.Function;
import haxe.lang.HxObject;

/**
 * A network change listener made of functions, one per event; a null function ignores its event.
 * The fields are set after construction.
 */
public class NetworkConnectivityListenerDelegate extends HxObject implements NetworkChangeListener {
	public Function networkChangedFunc;
	public Function lostInternetConnectionFunc;
	public Function lostServerConnectivityFunc;
	public Function airplaneModeFunc;

	@Override
	public void onNetworkChanged() {
		SignInListenerDelegate.call(networkChangedFunc, null);
	}

	@Override
	public void onLostInternetConnection() {
		SignInListenerDelegate.call(lostInternetConnectionFunc, null);
	}

	@Override
	public void onLostServerConnectivity() {
		SignInListenerDelegate.call(lostServerConnectivityFunc, null);
	}

	@Override
	public void onAirplaneMode() {
		SignInListenerDelegate.call(airplaneModeFunc, null);
	}
}
