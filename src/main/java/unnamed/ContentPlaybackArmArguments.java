package unnamed;

/** What the content-playback analytics event says of the content being played (all as text). */
public class ContentPlaybackArmArguments {
	public boolean start;
	public String type;
	public String entitlement;
	public String transportType;
	public String recordingOffset;
	public String startOffset;
	public String id;
	public String stationId;
	public String callsign;
	public String channel;
	public String broadcastDate;
	public String duration;
	public String videoResolution;
}
