package unnamed;

import haxe.lang.IHxObject;

/**
 * The server a context talks to.
 */
public interface CloudCoreConfig extends IHxObject {
	String get_Host();

	int get_Port();
}
