package unnamed;

import haxe.lang.IHxObject;

/**
 * The name of a person.
 */
public interface PersonDetails extends IHxObject {
	String getFirstName();

	String getFullName();
}
