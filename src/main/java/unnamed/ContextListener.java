package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears a set-up context lose its server: a connection error, a failed automatic re-authentication,
 * and lost connectivity.
 */
public interface ContextListener extends IHxObject {
	void onContextConnectionError(ServiceContextError error);

	void onContextAutoReconnectError(ServiceContextError error);

	void onLostServerConnectivity();
}
