package unnamed;

import haxe.lang.IHxObject;

/**
 * A request a context is carrying for a query (ServiceContext.createTask); destroy stops it and
 * drops its response.
 */
public interface TaskHandle extends IHxObject {
	void destroy();
}
