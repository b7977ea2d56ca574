package unnamed;

import haxe.lang.IHxObject;

/**
 * The server a context talks to.
 */
public interface CloudCoreConfig extends IHxObject {
	String get_Host();

	int get_Port();

	/** The body the context's requests are for. */
	void set_BodyId(String bodyId);
}
