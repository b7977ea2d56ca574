/*
 * Where viewed content comes from: live, recorded or on demand.
 */
package com.torvatro.core.trio;

public enum ViewSource {
	LIVE_TV, IN_HOME_LIVE_TV, REMOTE_LIVE_TV, LOCAL_RECORDING, IN_HOME_RECORDING, REMOTE_RECORDING,
	ON_DEMAND;
}
