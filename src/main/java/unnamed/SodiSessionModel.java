package unnamed;

/** A session of the SODI session manager (live, recording or VOD), which takes the reason it is deleted for. */
public interface SodiSessionModel extends VideoPlayerSession {
	void setSessionDeleteReason(String reason);
}
