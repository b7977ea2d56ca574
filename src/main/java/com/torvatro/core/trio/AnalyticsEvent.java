package com.torvatro.core.trio;

/**
 * One analytics event for the service's event log (EventLog, field 1258): 80 the body id of the
 * current device (absent without one), 9040 the event name, 9041 its attributes.
 */
public class AnalyticsEvent extends LiveEvent {
	public static AnalyticsEvent create(Id bodyId, String eventName, Dict attributes) {
		AnalyticsEvent o = new AnalyticsEvent();
		put(o, 80, bodyId);
		put(o, 9040, eventName);
		put(o, 9041, attributes);
		return o;
	}
}
