package unnamed;

import com.torvatro.shim.stream.StreamErrorEnum;

/**
 * The error codes the streaming and download alerts show the user (and support asks for): a
 * letter for the kind of failure, the error's number, and the service's code when there is one.
 * "S" marks a streaming error and "D" a download one; for example STREAMING_DRM_ERROR with no
 * service code gives "S-<n>".
 */
public final class SideLoadingErrorMessages {
	private SideLoadingErrorMessages() {
	}

	public static String getStreamingErrorMessage(StreamErrorEnum error, int errorCode) {
		return format("S", error, errorCode);
	}

	public static String getSideLoadingErrorMessage(StreamErrorEnum error, int errorCode) {
		return format("D", error, errorCode);
	}

	private static String format(String kind, StreamErrorEnum error, int errorCode) {
		if (error == null) {
			return null;
		}
		String code = kind + "-" + error.ordinal();
		return errorCode >= 0 ? code + "-" + errorCode : code;
	}
}
