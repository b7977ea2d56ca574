/*
 * Exception that carries an integer error code, fixed at construction, along with the message and
 * an optional cause.
 */
package unnamed;

public class CodedException extends BaseException {
	private final int errorCode;
	
	public CodedException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}
	
	public CodedException(int errorCode, String message, Throwable caught) {
		super(message, caught);
		this.errorCode = errorCode;		
	}
	
	public int getErrorCode() {
		return errorCode;
	}
}
