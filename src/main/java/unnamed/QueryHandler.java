package unnamed;

import com.torvatro.core.trio.ITrioObject;

/**
 * A request's handler found in the QueryHandlerRegistry: it answers the request in place of the
 * service, to the listener, as a context's task would; destroy stops it.
 */
public interface QueryHandler extends TaskHandle {
	void handleRequest(ITrioObject request, ResponseHandler listener, boolean monitoring);
}
