package unnamed;

import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * An HTTP request for HttpClient: the URL, method, header keys and values at the same indexes,
 * an optional body, and timeouts in milliseconds (below 0: HttpClient's default).
 */
public class HttpRequest extends HxObject {
	public String requestUrl;
	public String requestMethod = "GET";
	public boolean isHttps = true;
	public int readTimeout = -1;
	public int connectionTimeout = -1;
	public Array<String> headerKeys = new Array<>();
	public Array<String> headerValues = new Array<>();
	public byte[] requestBody;

	public HttpRequest() {
	}
}
