package unnamed;

import com.torvatro.uimodels.net.NetworkReconnectState;

import haxe.lang.Function;
import haxe.lang.HxObject;

/** Hears a NetworkReconnectModel's state changes through a function set after construction. */
public class NetworkReconnectListenerDelegate extends HxObject {
	public Function onNetworkReconnectionStateChangedFunc;

	public void onNetworkReconnectionStateChanged(NetworkReconnectState state) {
		SignInListenerDelegate.call(onNetworkReconnectionStateChangedFunc, state);
	}
}
