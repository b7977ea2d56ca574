package com.torvatro.core.trio;

/**
 * Asks for the live shows of a station: 80 the body id, 206 the station id, 2482 the mode
 * (WatchLiveShowMode). The answer is a WatchLiveShowList (2481).
 */
public class WatchLiveShowSearch extends TrioObject {
	public static WatchLiveShowSearch create(Id bodyId, Id stationId, WatchLiveShowMode mode) {
		WatchLiveShowSearch o = new WatchLiveShowSearch();
		put(o, 80, bodyId);
		put(o, 206, stationId);
		put(o, 2482, mode);
		return o;
	}
}
