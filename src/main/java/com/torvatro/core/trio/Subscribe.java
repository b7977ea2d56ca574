package com.torvatro.core.trio;

/**
 * Asks a DVR to record (80 the body, 9314 what to record: an Offer, a Subscription, a
 * SingleTimeChannelSource...). The answer is a SubscribeResult (146 the Subscription made).
 */
public class Subscribe extends TrioObject {
	public static Subscribe create(Id bodyId, ITrioObject source) {
		Subscribe o = new Subscribe();
		put(o, 80, bodyId);
		put(o, 9314, source);
		return o;
	}
}
