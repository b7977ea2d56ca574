/*
 * Declares three string getters, name, sport name and title, the last redeclared from Titled.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface SportItem extends IHxObject, Titled {
	String getName();

	String getSportName();

	@Override
	String getTitle();
}
