package unnamed;

/** What the receive-stream analytics event says of the stream being received (all as text). */
public class ReceiveStreamArguments {
	public boolean start;
	public String type;
	public String recordingOffset;
	public String callsign;
	public String stationId;
	public String tmsId;
	public String bcastDate;
	public String bcastTime;
	public String duration;
	public String dropinOffset;
	public String network;
	public String macrovision;
	public String cgms;
}
