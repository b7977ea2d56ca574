package unnamed;

/** A download's own failure reason, besides the stream error. */
public enum SideLoadErrorCode {
	NO_RECORDING,
	RECORDING_SEARCH_FAILED
}
