package unnamed;

import haxe.lang.IHxObject;

/**
 * Checks what is about to play against the parental controls and tells its listener the result.
 */
public interface ValidateModel extends IHxObject {
	void performPinChallenge(String action, boolean pinSwitch);

	void setParentalControlListener(ParentalControlListener listener);

	void monitorParentalControlViolation();

	void validateParentalControlViolation();

	void validateAdultViolation();

	void destroy();
}
