/*
 * Record with type id 7157; create puts the channel in field 133, the duration in field 28 and the
 * start time in field 248. The int duration is boxed, so field 28 is always set.
 */
package com.torvatro.core.trio;

import haxe.root.Date;

public class SingleTimeChannelSource extends TrioObject {
	public static SingleTimeChannelSource create(Channel channel, int duration, Date startTime) {
		SingleTimeChannelSource o = new SingleTimeChannelSource();
		put(o, 133, channel);
		put(o, 28, duration);
		put(o, 248, startTime);
		return o;
	}
}
