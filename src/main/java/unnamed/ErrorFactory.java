/*
 * Holds the model error's code and two messages, and builds one from a service TrioError. create
 * reads the code and text out of the error, createWithTrioErrorCode maps the service code to a
 * ModelErrorCode, and it also builds the two messages. A missing error or a missing code both
 * become INTERNAL_ERROR.
 */
package unnamed;

import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.TrioError;
import com.torvatro.shared.common.ModelErrorCode;

import haxe.lang.Runtime;

/**
 * The model error, and its factories from the service's Trio errors.
 */
public class ErrorFactory implements ModelError {

	public ErrorFactory(ModelErrorCode errorCode, String productionMessage, String debugMessage) {
		this.mErrorCode = errorCode;
		this.mProductionMessage = productionMessage;
		this.mDebugMessage = debugMessage;
	}

	private final ModelErrorCode mErrorCode;

	private final String mProductionMessage;

	private final String mDebugMessage;

	/** A missing reply is an internal error; the text of the reply goes to both messages. */
	public static ModelError create(TrioError error) {
		if (error == null) {
			return new ErrorFactory(ModelErrorCode.INTERNAL_ERROR, "no response", "no response");
		}
		// The field is read through the dynamic runtime; the other field is cast to ErrorCode for
		// the mapping.
		String text = Runtime.toString(error.mFields.get(1004));
		return createWithTrioErrorCode((ErrorCode) error.mFields.get(1003), text);
	}

	public static ModelError createWithTrioErrorCode(ErrorCode code, String text) {
		// The production message is the bare text; the debug message prefixes the code, e.g.
		// "REQUEST_TIMEOUT: text", or "null: text" when no code was given.
		return new ErrorFactory(modelErrorCode(code), text, String.valueOf(code) + ": " + text);
	}

	private static ModelErrorCode modelErrorCode(ErrorCode code) {
		if (code == null) {
			return ModelErrorCode.INTERNAL_ERROR;
		}
		switch (code) {
			case INTERNAL_ERROR:
				return ModelErrorCode.INTERNAL_ERROR;
			case RESOURCE_UNAVAILABLE:
				return ModelErrorCode.RESOURCE_UNAVAILABLE;
			case AUTHENTICATION_EXPIRED:
				return ModelErrorCode.AUTHENTICATION_EXPIRED;
			// Three transport failures collapse into one code, so callers cannot tell a lost
			// connection from a timeout.
			case NO_CONNECTION:
			case CONNECTION_LOST:
			case REQUEST_TIMEOUT:
				return ModelErrorCode.BODY_NOT_CONNECTED;
			// Any code not listed, including ones added to ErrorCode later, becomes
			// MIDDLEMIND_ERROR.
			default:
				return ModelErrorCode.MIDDLEMIND_ERROR;
		}
	}

	@Override
	public ModelErrorCode getErrorCode() {
		return mErrorCode;
	}

	@Override
	public String getProductionMessage() {
		return mProductionMessage;
	}

	@Override
	public String getDebugMessage() {
		return mDebugMessage;
	}
}
