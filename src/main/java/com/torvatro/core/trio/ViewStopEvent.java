/*
 * Builds the event sent when viewing stops, with the same seven fields in the same order as
 * ViewStartEvent.
 */
package com.torvatro.core.trio;

public class ViewStopEvent extends LiveEvent {
	public static ViewStopEvent create(Id bodyId, StreamingDeviceType deviceType, long position, int offset, ViewSource viewSource, long timestamp, ViewWhat viewWhat) {
		ViewStopEvent o = new ViewStopEvent();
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
