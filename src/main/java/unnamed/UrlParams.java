package unnamed;

/**
 * URL text helpers.
 */
public class UrlParams {
	/** The URL with a "/" at its end; null or empty stays as it is. */
	public static String addTrailingSlashIfMissing(String url) {
		return url == null || url.isEmpty() || url.endsWith("/") ? url : url + "/";
	}

	/** The URL with key=value appended to its query (after "?" or "&"), both URL-encoded. */
	public static String addParameter(String url, String key, String value) {
		if (url == null || key == null) {
			return url;
		}
		String pair = encode(key) + "=" + encode(value == null ? "" : value);
		return url + (url.indexOf('?') >= 0 ? "&" : "?") + pair;
	}

	/** The URL with each string entry of the dictionary appended as a parameter, in its order. */
	public static String addParametersFromDict(String url, com.torvatro.core.trio.Dict params) {
		if (params == null) {
			return url;
		}
		try {
			org.json.JSONObject entries = new org.json.JSONObject(params.toString());
			for (java.util.Iterator<String> keys = entries.keys(); keys.hasNext();) {
				String key = keys.next();
				Object value = entries.get(key);
				if (!(value instanceof org.json.JSONObject)) {
					url = addParameter(url, key, String.valueOf(value));
				}
			}
		} catch (org.json.JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return url;
	}

	private static String encode(String text) {
		try {
			return java.net.URLEncoder.encode(text, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
