package unnamed;

import haxe.lang.IHxObject;

/**
 * Told when a monitoring query has a new answer; it reads it with getResponse.
 */
public interface MonitorQueryListener extends IHxObject {
	void updateWithMonitoringQueryResponse(MonitorQueryEvents which);
}
