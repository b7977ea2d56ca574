/*
 * Callback that receives a query response together with a flag marking it as an error.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface ResponseHandler extends IHxObject {
	void handleResponse(QueryResponse response, boolean error);
}
