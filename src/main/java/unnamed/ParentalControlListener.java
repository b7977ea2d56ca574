package unnamed;

import haxe.lang.IHxObject;

/**
 * Told whether what plays breaks the parental controls, each time it is checked.
 */
public interface ParentalControlListener extends IHxObject {
	void onParentalControlViolation(ParentalControlStatus status);
}
