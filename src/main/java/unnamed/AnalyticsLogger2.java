/*
 * Turns each event's arguments into a map of attribute names to string values and hands it to
 * Analytics.logEvent, which sends it as one analytics event. Callers reach the single shared
 * instance through get(). String fields go through put, which drops them when null, while the
 * remaining fields are always written with String.valueOf.
 */
package unnamed;

import haxe.ds.StringMap;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

/** Logs the app's analytics events that carry lists of key-value pairs. */
public class AnalyticsLogger2 extends HxObject {
	/**
	 * Built when the class loads, so get() never returns null.
	 */
	private static final AnalyticsLogger2 INSTANCE = new AnalyticsLogger2();

	public static AnalyticsLogger2 get() {
		return INSTANCE;
	}

	/** A OnePass recording was watched: the pairs are {key, value} objects. */
	public void logOnePassWatchNow(Array<Object> keyValues) {
		Analytics.logEvent("onePassWatchNow", toMap(keyValues));
	}

	/**
	 * Each element is read dynamically for its "key" and "value" fields, and a null list gives an
	 * empty map. A repeated key keeps the last pair's value:
	 * [{key:"a",value:"1"},{key:"a",value:"2"}] gives a → "2".
	 */
	private static StringMap<String> toMap(Array<Object> keyValues) {
		StringMap<String> map = new StringMap<>();
		for (int i = 0; keyValues != null && i < keyValues.length; i++) {
			Object pair = keyValues.__get(i);
			map.set(Runtime.toString(Runtime.getField(pair, "key", false)), Runtime.toString(Runtime.getField(pair, "value", false)));
		}
		return map;
	}

	/** Content playback started or stopped: the arguments' values under their names. */
	public void logContentPlayback(ContentPlaybackArmArguments args) {
		StringMap<String> map = new StringMap<>();
		// "start" is always present, written with String.valueOf, even when every other attribute
		// is absent.
		map.set("start", String.valueOf(args.start));
		put(map, "type", args.type);
		put(map, "entitlement", args.entitlement);
		put(map, "transportType", args.transportType);
		put(map, "recordingOffset", args.recordingOffset);
		put(map, "startOffset", args.startOffset);
		put(map, "id", args.id);
		put(map, "stationId", args.stationId);
		put(map, "callsign", args.callsign);
		put(map, "channel", args.channel);
		put(map, "broadcastDate", args.broadcastDate);
		put(map, "duration", args.duration);
		put(map, "videoResolution", args.videoResolution);
		Analytics.logEvent("contentPlayback", map);
	}

	/** A stream started or stopped being received: the arguments' values under their names. */
	public void logReceiveStream(ReceiveStreamArguments args) {
		StringMap<String> map = new StringMap<>();
		// Same rule as in logContentPlayback: "start" is always present.
		map.set("start", String.valueOf(args.start));
		put(map, "type", args.type);
		put(map, "recordingOffset", args.recordingOffset);
		put(map, "callsign", args.callsign);
		put(map, "stationId", args.stationId);
		put(map, "tmsId", args.tmsId);
		put(map, "bcastDate", args.bcastDate);
		put(map, "bcastTime", args.bcastTime);
		put(map, "duration", args.duration);
		put(map, "dropinOffset", args.dropinOffset);
		put(map, "network", args.network);
		put(map, "macrovision", args.macrovision);
		put(map, "cgms", args.cgms);
		Analytics.logEvent("receiveStream", map);
	}

	/** Watching TV: what is watched, its source and offsets. */
	public void logWatchTv4(WatchTv4ArmData data) {
		StringMap<String> map = new StringMap<>();
		put(map, "type", data.type);
		put(map, "callsign", data.callsign);
		put(map, "stationId", data.stationId);
		// These four numeric-looking fields are set unconditionally, unlike the string fields
		// above.
		map.set("originalSource", String.valueOf(data.originalSource));
		map.set("transferType", String.valueOf(data.transferType));
		map.set("recordingOffset", String.valueOf(data.recordingOffset));
		map.set("playbackOffset", String.valueOf(data.playbackOffset));
		map.set("cacheConvertedDuration", String.valueOf(data.cacheConvertedDuration));
		Analytics.logEvent("watchTv", map);
	}

	/**
	 * A null value leaves no entry, so the event carries only the attributes the arguments
	 * actually have.
	 */
	private static void put(StringMap<String> map, String key, String value) {
		if (value != null) {
			map.set(key, value);
		}
	}
}
