package unnamed;

import haxe.lang.IHxObject;
import haxe.root.Array;

/** Tells the Trio type names of the requests that the app serves itself. */
public interface SupportedOperationsRegistry extends IHxObject {
	Array<String> getListOfSupportedOperations();
}
