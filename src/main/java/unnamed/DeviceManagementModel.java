package unnamed;

import java.util.UUID;

/**
 * This install's identity towards the service: the CA device id, made once and kept in the
 * preference store, and the device management page that sign-in saves.
 */
public class DeviceManagementModel {

	private static final String CA_DEVICE_ID_KEY = "caDeviceId";

	public synchronized String getCaDeviceId() {
		PreferenceStore2 prefs = AppPreferences.getSharedPreferences();
		String id = prefs.getString(CA_DEVICE_ID_KEY, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.getEditor().putString(CA_DEVICE_ID_KEY, id, true);
		}
		return id;
	}

	public String getDeviceManagementURL() {
		return AppPreferences.getSharedPreferences().getString("deviceManagementUrl", null);
	}
}
