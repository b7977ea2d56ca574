package unnamed;

/**
 * Who this app is towards the service and in the logs: its TSN (the soft TSN that service login
 * gave) and the user id the logs carry, kept in the preference store.
 */
public class DeviceIdentity {
	public static final String TSN_KEY = "deviceTsn";
	public static final String USER_ID_KEY = "logUserId";

	public static void setTSN(String tsn) {
		AppPreferences.getSharedPreferences().getEditor().putString(TSN_KEY, tsn, false).commit();
	}

	public static void setUserId(String userId) {
		AppPreferences.getSharedPreferences().getEditor().putString(USER_ID_KEY, userId, false).commit();
	}
}
