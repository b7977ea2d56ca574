package unnamed;

import haxe.lang.IHxObject;

/**
 * Acquires a download (side-loading) session for a request, and hears the response to it.
 */
public interface SideLoadingAcquirer extends IHxObject {
	void onAcquireResponse(Object response, Request request);
}
