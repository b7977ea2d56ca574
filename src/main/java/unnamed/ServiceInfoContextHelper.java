package unnamed;

import haxe.lang.IHxObject;

/**
 * Sets up a service context at a device's service location; the device manager then hears
 * onContextResponseForServiceInfo with the outcome.
 */
public interface ServiceInfoContextHelper extends IHxObject {
	void createContextForServiceInfo(ServerEndpoint serviceInfo);
}
