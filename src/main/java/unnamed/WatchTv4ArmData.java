package unnamed;

import haxe.lang.HxObject;

/**
 * What the player reports of the programme it plays (the watch event's arm data): the channel
 * (call sign, number, station, affiliate), the programme (TMS id, start time and duration in
 * seconds) and, for a recording, how clips are skipped and how a suggestion is presented.
 */
public class WatchTv4ArmData extends HxObject {
	public String callsign;
	public String channel;
	public String tmsId;
	public double startTime;
	public double duration;
	public String stationId;
	public String affilation;
	public int affilationIndex;
	public int clipSkippingMethod;
	public int presentationBehaviour;
	public int programGuideBehaviour;
	/** What is watched ("live" or "recorded"), where a recording came from, and the offsets (ms). */
	public String type;
	public int originalSource;
	public int transferType;
	public double recordingOffset;
	public double playbackOffset;
	public double cacheConvertedDuration;

	public WatchTv4ArmData() {
	}
}
