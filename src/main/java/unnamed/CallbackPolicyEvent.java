/*
 * Defines the fixed set of callback policy events as singletons of a Haxe-style enum, each known
 * by its index. getTag looks that index up in TAGS, so the constant built with index n reports the
 * name at position n. Adding an event means appending its name to TAGS at the position equal to
 * its new index. Otherwise tags no longer line up with their constants.
 */
package unnamed;

import haxe.lang.Enum;

/**
 * What a callback policy schedules. The first six are the service's search names
 * (SearchTypeMapper maps them by index); the rest are the app's own refresh events.
 */
public class CallbackPolicyEvent extends Enum {
	/**
	 * Position is meaningful: each name's position must equal the index its constant passes below.
	 * For example, READY is built with 13 and TAGS[13] is "READY".
	 */
	public static final String[] TAGS = {"CHANNEL_SEARCH", "PARTNER_INFO_SEARCH", "UI_ELEMENT_SEARCH",
			"UI_DESTINATION_INSTANCE_SEARCH", "STATION_SEARCH", "VOICE_GA_C2C_CONFIG_INSTRUCTIONS_GET", "REFRESH",
			"PERIODIC_REFRESH", "CHANNEL_LINEUP", "CHANNEL_DATA", "CHANNEL_SEARCH_REFRESH", "VIDEO_PARTNERS",
			"VOICE_ASSISTANT_CONFIG", "READY", "COMMON", "STREAMING", "STREAMING_EXTRA", "STB_EXTRA"};

	public static final CallbackPolicyEvent CHANNEL_SEARCH = new CallbackPolicyEvent(0);
	public static final CallbackPolicyEvent PARTNER_INFO_SEARCH = new CallbackPolicyEvent(1);
	public static final CallbackPolicyEvent UI_ELEMENT_SEARCH = new CallbackPolicyEvent(2);
	public static final CallbackPolicyEvent UI_DESTINATION_INSTANCE_SEARCH = new CallbackPolicyEvent(3);
	public static final CallbackPolicyEvent STATION_SEARCH = new CallbackPolicyEvent(4);
	public static final CallbackPolicyEvent VOICE_GA_C2C_CONFIG_INSTRUCTIONS_GET = new CallbackPolicyEvent(5);
	public static final CallbackPolicyEvent REFRESH = new CallbackPolicyEvent(6);
	public static final CallbackPolicyEvent PERIODIC_REFRESH = new CallbackPolicyEvent(7);
	public static final CallbackPolicyEvent CHANNEL_LINEUP = new CallbackPolicyEvent(8);
	public static final CallbackPolicyEvent CHANNEL_DATA = new CallbackPolicyEvent(9);
	public static final CallbackPolicyEvent CHANNEL_SEARCH_REFRESH = new CallbackPolicyEvent(10);
	public static final CallbackPolicyEvent VIDEO_PARTNERS = new CallbackPolicyEvent(11);
	public static final CallbackPolicyEvent VOICE_ASSISTANT_CONFIG = new CallbackPolicyEvent(12);
	public static final CallbackPolicyEvent READY = new CallbackPolicyEvent(13);
	public static final CallbackPolicyEvent COMMON = new CallbackPolicyEvent(14);
	public static final CallbackPolicyEvent STREAMING = new CallbackPolicyEvent(15);
	public static final CallbackPolicyEvent STREAMING_EXTRA = new CallbackPolicyEvent(16);
	public static final CallbackPolicyEvent STB_EXTRA = new CallbackPolicyEvent(17);

	/**
	 * Private, so the eighteen constants are the only instances and events can be compared by
	 * identity.
	 */
	private CallbackPolicyEvent(int index) {
		super(index);
	}

	@Override
	public String getTag() {
		// An index outside TAGS would throw ArrayIndexOutOfBoundsException; every constant here
		// uses an index from 0 to 17, inside its eighteen entries.
		return TAGS[index];
	}
}
