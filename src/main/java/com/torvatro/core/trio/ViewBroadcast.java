/*
 * Builds a broadcast ViewWhat from a channel number, a channel source type and a station id.
 */
package com.torvatro.core.trio;

public class ViewBroadcast extends ViewWhat {
	public static ViewBroadcast create(ChannelNumber channelNumber, ChannelSourceType sourceType, Id stationId) {
		ViewBroadcast o = new ViewBroadcast();
		put(o, 203, channelNumber);
		put(o, 205, sourceType);
		put(o, 206, stationId);
		return o;
	}
}
