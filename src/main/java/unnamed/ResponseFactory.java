package unnamed;

import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.TrioError;

/**
 * Builds the TrioError a query gets when the transport, not the service, failed.
 */
public class ResponseFactory {
	public static TrioError createError(ServiceContextError error) {
		return createError(error, null);
	}

	/** The error code that stands for the context error, with detail (may be null) as the text. */
	public static TrioError createError(ServiceContextError error, String detail) {
		ErrorCode code;
		if (error == ServiceContextError.CONNECTION_FAILED || error == ServiceContextError.SERVER_NOT_RESOLVED
				|| error == ServiceContextError.INVALID_CONTEXT_STATE || error == ServiceContextError.LOCAL_DEVICE_UNREACHABLE) {
			code = ErrorCode.NO_CONNECTION;
		} else if (error == ServiceContextError.CONNECTION_LOST) {
			code = ErrorCode.CONNECTION_LOST;
		} else if (error == ServiceContextError.CREDENTIALS_FAILED) {
			code = ErrorCode.AUTHENTICATION_FAILED;
		} else if (error == ServiceContextError.CREDENTIALS_EXPIRED) {
			code = ErrorCode.AUTHENTICATION_EXPIRED;
		} else if (error == ServiceContextError.NOT_AUTHORIZED) {
			code = ErrorCode.NOT_AUTHORIZED;
		} else {
			code = ErrorCode.INTERNAL_ERROR;
		}
		return TrioError.create(code, "ServiceContextError." + error.getTag() + (detail == null ? "" : ": " + detail));
	}

	/** A request that got no answer in time. */
	public static TrioError createTimeout(String detail) {
		return TrioError.create(ErrorCode.REQUEST_TIMEOUT, detail);
	}
}
