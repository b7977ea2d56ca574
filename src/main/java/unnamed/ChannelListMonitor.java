/*
 * Contract for starting channel-list availability monitoring, refreshing bindables and teardown.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface ChannelListMonitor extends IHxObject {
	void destroy();
	
	
	void startChannelListAvailabilityMonitoring();

	void updateBindables();
	
	
}
