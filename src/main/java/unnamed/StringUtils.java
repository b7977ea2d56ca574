package unnamed;

/**
 * String helpers of the screens and models.
 */
public class StringUtils {
	/** True for null and "". */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** False for null and "". */
	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	/** True when the text has a character other than white space. */
	public static boolean hasText(CharSequence s) {
		return s != null && s.toString().trim().length() > 0;
	}

	/** The text with each run of white space made one space, and trimmed; null stays null. */
	public static String normalize(String s) {
		return s == null ? null : s.trim().replaceAll("\\s+", " ");
	}

	/** The longest text a list row shows before it is cut off with an ellipsis. */
	public static final int TRUNCATE_AT = 80;

	/** The format a formatted text is shown with: the text as it is. */
	public static final String DEFAULT_FORMAT = "%s";

	/** A percentage as it follows a status text: " 42%". */
	public static String formatPercent(double percent) {
		return " " + (int) percent + "%";
	}

	/** A size in bytes in the device's short form, e.g. "1.2 GB". */
	public static String formatSize(android.content.Context context, float bytes) {
		return android.text.format.Formatter.formatShortFileSize(context, (long) bytes);
	}

	/** The text without control characters, its white space made single spaces; null stays null. */
	public static String sanitize(String s) {
		return s == null ? null : normalize(s.replaceAll("\\p{Cntrl}", " "));
	}

	/** An episode title as the lists show it: in quotes. */
	public static String formatSubtitle(String subtitle) {
		return TextFormatter.addQuotes(subtitle);
	}

	/** An episode title as a title line shows it: in quotes. */
	public static String subtitleText(String subtitle) {
		return TextFormatter.addQuotes(subtitle);
	}

	/** "Title: Episode", or the title alone without an episode title. */
	public static String joinTitleAndSubtitle(String title, String subtitle) {
		if (isEmpty(subtitle)) {
			return title;
		}
		return isEmpty(title) ? subtitle : title + ": " + subtitle;
	}

	/** A URL the player can open: http, https, file, asset or content, with something after the scheme. */
	public static boolean isValidUrl(String url) {
		if (isEmpty(url)) {
			return false;
		}
		try {
			java.net.URI uri = new java.net.URI(url.trim());
			String scheme = uri.getScheme();
			if (scheme == null || uri.getSchemeSpecificPart() == null || uri.getSchemeSpecificPart().isEmpty()) {
				return false;
			}
			switch (scheme.toLowerCase(java.util.Locale.ROOT)) {
				case "http":
				case "https":
					return uri.getHost() != null;
				case "file":
				case "asset":
				case "content":
					return true;
				default:
					return false;
			}
		} catch (java.net.URISyntaxException e) {
			return false;
		}
	}
}
