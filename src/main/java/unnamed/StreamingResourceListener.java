package unnamed;

/**
 * Hears when a stream needs the DVR's transcoder and when it lets it go.
 */
public interface StreamingResourceListener {
	void onStreamingResourceRequired(String transcoderId);

	void onStreamingResourceReleased(String transcoderId);
}
