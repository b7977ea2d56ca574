package unnamed;

/**
 * Error codes sent with a StreamErrorEnum when no code of the source's own is known.
 */
public final class StreamErrorCodes {
	public static final int NO_ERROR_CODE_AVAILABLE = -1;

	private StreamErrorCodes() {}
}
