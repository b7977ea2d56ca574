/*
 * create() fills the body id (80), the last update time as text (9012), the application version
 * (9013) and the fullList flag (9014).
 */
package com.torvatro.core.trio;

public class DirectTuneInstructionsGet extends TrioObject {
	public static DirectTuneInstructionsGet create(Id bodyId, String lastUpdateTime, String applicationVersion, boolean fullList) {
		DirectTuneInstructionsGet o = new DirectTuneInstructionsGet();
		put(o, 80, bodyId);
		put(o, 9012, lastUpdateTime);
		put(o, 9013, applicationVersion);
		put(o, 9014, fullList);
		return o;
	}
}
