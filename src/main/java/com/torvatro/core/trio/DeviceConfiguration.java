/*
 * create() stores the given StreamingDeviceType in field 67 and sets nothing else.
 */
package com.torvatro.core.trio;

public class DeviceConfiguration extends TrioObject {
	public static DeviceConfiguration create(StreamingDeviceType deviceType) {
		DeviceConfiguration o = new DeviceConfiguration();
		put(o, 67, deviceType);
		return o;
	}
}
