package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears an HttpClient request on the core thread: onHttpResponseStart with the status code, then
 * the body through onHttpResponseBytes (2xx) or onHttpResponseErrorBytes (otherwise), the last
 * call with endOfData true; a status of 400 or more is then also reported through
 * onHttpResponseError(HTTP_ERROR). A request that got no status gets onHttpResponseError alone.
 */
public interface HttpResponseHandler extends IHxObject {
	void onHttpResponseStart(int code);

	void onHttpResponseBytes(byte[] data, int count, boolean endOfData);

	void onHttpResponseError(ClientError error);

	void onHttpResponseErrorBytes(byte[] data, int count, boolean endOfData);
}
