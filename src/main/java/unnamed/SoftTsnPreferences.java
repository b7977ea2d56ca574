package unnamed;

/**
 * Shared-preference keys kept per soft TSN (a streamer's TSN given by the service). A key is the
 * same whether it is asked for with the TSN or with its body id ("tsn:" + TSN), in any case.
 */
public class SoftTsnPreferences {
	public static String getActivatedSoftTsnKey(String tsnOrBodyId) {
		return "activatedSoftTsn_" + FriendlyNames.getTsnInLowerCase(tsnOrBodyId);
	}

	public static String getOohProxySecureAddressKey(String tsnOrBodyId) {
		return "oohProxySecureAddress_" + FriendlyNames.getTsnInLowerCase(tsnOrBodyId);
	}

	public static String getOohProxySecurePortKey(String tsnOrBodyId) {
		return "oohProxySecurePort_" + FriendlyNames.getTsnInLowerCase(tsnOrBodyId);
	}

	public static String getOohStreamingAddressKey(String tsnOrBodyId) {
		return "oohProxyStreamingAddress_" + FriendlyNames.getTsnInLowerCase(tsnOrBodyId);
	}

	public static String getOohProxyStreamingPortKey(String tsnOrBodyId) {
		return "oohProxyStreamingPort_" + FriendlyNames.getTsnInLowerCase(tsnOrBodyId);
	}

	/** Set once the transcoder answered its out-of-home proxy info: it is set up for use away from home. */
	public static String getOohEnabledKey(String tsnOrBodyId) {
		return "oohEnabled_" + FriendlyNames.getTsnInLowerCase(tsnOrBodyId);
	}
}
