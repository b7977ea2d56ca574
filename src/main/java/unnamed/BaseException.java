package unnamed;

/**
 * The base of the app's checked exceptions: a message and an optional cause.
 */
public class BaseException extends Exception {
	public BaseException(String message) {
		super(message);
	}

	public BaseException(String message, Throwable cause) {
		super(message, cause);
	}
}
