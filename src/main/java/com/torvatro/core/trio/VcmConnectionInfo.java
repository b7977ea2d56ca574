/*
 * Builds a connection-info object from three dates: cloud URL update time, cloud URL verify time
 * and local server timestamp.
 */
package com.torvatro.core.trio;

import haxe.root.Date;

public class VcmConnectionInfo extends TrioObject {
	public static VcmConnectionInfo create(Date cloudUrlUpdateTime, Date cloudUrlVerifyTime, Date localServerTimestamp) {
		VcmConnectionInfo o = new VcmConnectionInfo();
		put(o, 9034, cloudUrlUpdateTime);
		put(o, 9035, cloudUrlVerifyTime);
		put(o, 9036, localServerTimestamp);
		return o;
	}
}
