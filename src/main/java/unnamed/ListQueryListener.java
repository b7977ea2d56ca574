package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears that a list query was reset: its results are about to be fetched again.
 */
public interface ListQueryListener extends IHxObject {
	void onQueryReset();
}
