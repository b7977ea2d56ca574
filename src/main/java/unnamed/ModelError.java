package unnamed;

import com.torvatro.shared.common.ModelErrorCode;

/**
 * A model's error: its code, the message for the user and the one for the log.
 */
public interface ModelError {

	ModelErrorCode getErrorCode();

	String getProductionMessage();

	String getDebugMessage();
}
