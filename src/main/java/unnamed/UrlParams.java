package unnamed;

/**
 * URL text helpers.
 */
public class UrlParams {
	/** The URL with a "/" at its end; null or empty stays as it is. */
	public static String addTrailingSlashIfMissing(String url) {
		return url == null || url.isEmpty() || url.endsWith("/") ? url : url + "/";
	}
}
