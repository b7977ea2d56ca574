/*
 * Status snapshot record, type id 7175, built in one call. create stores its ten arguments in
 * fields 9025 to 9033, with tsn in field 512. The int and boolean arguments are boxed, so they are
 * always stored; a null object argument leaves its field unset, because put clears the field on
 * null.
 */
package com.torvatro.core.trio;

import haxe.root.Date;

public class SystemInformation extends TrioObject {
	public static SystemInformation create(int uptime, boolean isMindReachable, boolean isServiceReachable, String platformName, ServiceConnectionInfo serviceConnectionInfo, String status, ServiceState serviceState, String tsn, Date todaysDate, VcmConnectionInfo vcmConnectionInfo) {
		SystemInformation o = new SystemInformation();
		put(o, 9025, uptime);
		put(o, 9026, isMindReachable);
		put(o, 9027, isServiceReachable);
		put(o, 9028, platformName);
		put(o, 9029, serviceConnectionInfo);
		put(o, 9030, status);
		put(o, 9031, serviceState);
		put(o, 512, tsn);
		put(o, 9032, todaysDate);
		put(o, 9033, vcmConnectionInfo);
		return o;
	}
}
