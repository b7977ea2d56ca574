/*
 * Builds app-local data, putting the app name in 19, the Dict in 433 and the key in 434.
 */
package com.torvatro.core.trio;

public class LocalApplicationData extends TrioObject {
	public static LocalApplicationData create(String appName, Dict dict, String key) {
		LocalApplicationData o = new LocalApplicationData();
		put(o, 19, appName);
		put(o, 433, dict);
		put(o, 434, key);
		return o;
	}
}
