package unnamed;

import haxe.lang.IHxObject;

/**
 * Processes the answer of an MFS id query.
 */
public interface MfsIdProcessor extends IHxObject {
	void processMfsIdResponse(Query result);
}
