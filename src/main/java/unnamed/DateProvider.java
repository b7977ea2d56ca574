package unnamed;

import haxe.lang.IHxObject;

/**
 * A single date accessor. The interface fixes no unit for the double.
 */
public interface DateProvider extends IHxObject {

	/**
	 * @return value representing a date / timestamp
	 */
	double getDate();
}
