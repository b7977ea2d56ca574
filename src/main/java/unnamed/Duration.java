package unnamed;

import haxe.lang.IHxObject;

/**
 * A length of time as the content screens read it.
 */
public interface Duration extends IHxObject {
	double getSeconds();

	double getMilliseconds();
}
