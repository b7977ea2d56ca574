/*
 * Builds the event sent when viewing starts: body, device type, position, offset, view source,
 * timestamp and the ViewWhat being watched.
 */
package com.torvatro.core.trio;

public class ViewStartEvent extends LiveEvent {
	public static ViewStartEvent create(Id bodyId, StreamingDeviceType deviceType, long position, int offset, ViewSource viewSource, long timestamp, ViewWhat viewWhat) {
		ViewStartEvent o = new ViewStartEvent();
		put(o, 80, bodyId);
		put(o, 67, deviceType);
		put(o, 626, position);
		put(o, 9037, offset);
		put(o, 157, viewSource);
		put(o, 9038, timestamp);
		put(o, 9039, viewWhat);
		return o;
	}
}
