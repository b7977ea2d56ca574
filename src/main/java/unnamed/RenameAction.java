package unnamed;

import haxe.lang.IHxObject;

/** An action that renames something: told the new title, and whether the user typed it. */
public interface RenameAction extends IHxObject {
	void onTitle(String title, boolean titledByUser);
}
