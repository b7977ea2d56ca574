package unnamed;

import haxe.lang.IHxObject;

/**
 * Probes a server until it can be reached, telling its listeners of each state change (a
 * NetworkReconnectState).
 */
public interface NetworkReconnectModel extends IHxObject {
	void addNetworkReconnectedListener(NetworkReconnectListenerDelegate listener);

	void start();

	void stop();

	void destroy();
}
