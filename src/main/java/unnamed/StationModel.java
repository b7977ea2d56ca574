package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Station;

import haxe.lang.IHxObject;

/**
 * The stations of the body's lineup, by station id.
 */
public interface StationModel extends IHxObject, PeriodicRefreshable {
	void start();

	void destroy();

	Station getStation(Id stationId);
}
