package unnamed;

import haxe.lang.HxObject;

/**
 * What ServiceContext.createTask sends: the Trio request, its query header and options (either may
 * be null), and the listener that gets handleResponse(response, isError) on the core thread.
 */
public class ServiceTaskParams extends HxObject {
	public QueryResponse request;
	public ResponseHandler listener;
	public FireAndForgetRequest header;
	public QueryOptions options;

	public ServiceTaskParams(QueryResponse request, ResponseHandler listener, FireAndForgetRequest header, QueryOptions options) {
		this.request = request;
		this.listener = listener;
		this.header = header;
		this.options = options;
	}
}
