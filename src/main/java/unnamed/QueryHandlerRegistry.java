package unnamed;

import com.torvatro.core.trio.ITrioObject;

import haxe.lang.IHxObject;

/**
 * The handlers that answer some Trio request types inside the app, looked up by the request's
 * type id.
 */
public interface QueryHandlerRegistry extends IHxObject {
	/** A new handler for the request's type, answering for the named requester; null when none is registered. */
	QueryHandler getHandlerForRequest(ITrioObject request, String name);

	boolean hasHandlerForRequest(ITrioObject request);
}
