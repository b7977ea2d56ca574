package unnamed;

/**
 * TSNs and body ids: a body id is "tsn:" + the TSN; a formatted TSN groups the TSN with dashes
 * (XXX-XXXX-XXXX-XXXX). The first three hex digits of a TSN name the box's platform, which the
 * family checks read (they take a TSN, a formatted TSN or a body id, in any case).
 */
public class FriendlyNames {
	public static final String BODY_ID_PREFIX = "tsn:";

	static final String[] SERIES_3 = {"648", "652", "658", "663"};
	static final String[] LEGO = {"a90", "a92", "a93"};
	static final String[] LEO = {"746", "748", "750", "758"};
	static final String[] SILVER_STREAK = {"a94"};

	/** The TSN of a body id (a TSN is returned as it is, without dashes); "" for null. */
	public static String getTsnFromBodyId(String bodyId) {
		if (bodyId == null) {
			return "";
		}
		String tsn = bodyId.regionMatches(true, 0, BODY_ID_PREFIX, 0, BODY_ID_PREFIX.length()) ? bodyId.substring(BODY_ID_PREFIX.length()) : bodyId;
		return tsn.replace("-", "").trim();
	}

	public static String getTsnInLowerCase(String tsnOrBodyId) {
		return getTsnFromBodyId(tsnOrBodyId).toLowerCase();
	}

	/** A body id stays as it is; a TSN, formatted or not, gets the prefix. */
	public static String convertTsnToBodyId(String tsn) {
		if (tsn == null) {
			return null;
		}
		return BODY_ID_PREFIX + getTsnFromBodyId(tsn);
	}

	public static String getBodyIdFromFormattedTsn(String formattedTsn) {
		return convertTsnToBodyId(formattedTsn);
	}

	/** Upper case, three digits then groups of four: "tsn:846000190abcdef" gives "846-0001-90AB-CDEF". */
	public static String getFormattedTsn(String tsnOrBodyId) {
		String tsn = getTsnFromBodyId(tsnOrBodyId).toUpperCase();
		StringBuilder formatted = new StringBuilder();
		for (int start = 0; start < tsn.length(); ) {
			int end = Math.min(tsn.length(), start == 0 ? 3 : start + 4);
			if (start > 0) {
				formatted.append('-');
			}
			formatted.append(tsn, start, end);
			start = end;
		}
		return formatted.toString();
	}

	static boolean hasPrefix(String tsnOrBodyId, String[] prefixes) {
		String tsn = getTsnInLowerCase(tsnOrBodyId);
		for (String prefix : prefixes) {
			if (tsn.startsWith(prefix)) {
				return true;
			}
		}
		return false;
	}

	/** Platforms 1xx, 2xx, 3xx and 5xx. */
	public static boolean isSeries2DVR(String tsnOrBodyId) {
		String tsn = getTsnInLowerCase(tsnOrBodyId);
		return !tsn.isEmpty() && "1235".indexOf(tsn.charAt(0)) >= 0;
	}

	public static boolean isSeries3DVR(String tsnOrBodyId) {
		return hasPrefix(tsnOrBodyId, SERIES_3);
	}

	/** The tunerless client boxes. */
	public static boolean isLego(String tsnOrBodyId) {
		return hasPrefix(tsnOrBodyId, LEGO);
	}

	public static boolean isLeo(String tsnOrBodyId) {
		return hasPrefix(tsnOrBodyId, LEO);
	}

	/** Any platform below 8xx (the families above included). */
	public static boolean isPreRoamio(String tsnOrBodyId) {
		String tsn = getTsnInLowerCase(tsnOrBodyId);
		return !tsn.isEmpty() && tsn.charAt(0) >= '0' && tsn.charAt(0) < '8';
	}

	/** The stand-alone streaming transcoder. */
	public static boolean isSilverStreak(String tsnOrBodyId) {
		return hasPrefix(tsnOrBodyId, SILVER_STREAK);
	}

	/** A DVR whose recordings can be downloaded through a transcoder: Leo and later, not a client box or the transcoder itself. */
	public static boolean hasDownloadCapablities(String tsnOrBodyId) {
		return !getTsnFromBodyId(tsnOrBodyId).isEmpty() && !isSeries2DVR(tsnOrBodyId) && !isSeries3DVR(tsnOrBodyId) && !isLego(tsnOrBodyId) && !isSilverStreak(tsnOrBodyId);
	}

	static String lastDigits(String bodyId) {
		String tsn = getTsnFromBodyId(bodyId).toUpperCase();
		return tsn.substring(Math.max(0, tsn.length() - 4));
	}

	/** For a DVR without a name: "DVR" and the TSN's last four digits. */
	public static String getDefaultDVRFriendlyName(String bodyId) {
		return "DVR " + lastDigits(bodyId);
	}

	public static String getDefaultTranscoderFriendlyName(String bodyId) {
		return "Transcoder " + lastDigits(bodyId);
	}
}
