package unnamed;

import com.torvatro.core.trio.ITrioObject;

import haxe.lang.IHxObject;

/**
 * The long-running monitor queries a device keeps open, with their latest answers.
 */
public interface GlobalMonitoringQueryModel extends IHxObject {
	void startGlobalMonitoringQueries();

	void startGlobalRemoteMonitoringQueries();

	ITrioObject getResponse(MonitorQueryEvents which);

	void addMonitorQueryListener(MonitorQueryEvents which, MonitorQueryListener listener);

	void removeMonitorQueryListener(MonitorQueryEvents which, MonitorQueryListener listener);
}
