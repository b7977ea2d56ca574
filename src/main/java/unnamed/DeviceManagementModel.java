package unnamed;

import java.util.UUID;

/**
 * This install's identity towards the service: the CA device id, made once and kept in the
 * preference store, and the device management page: the one that sign-in saves (from the
 * authentication configuration), else the one the settings name (DEVICE_MANAGEMENT_URL).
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
		String url = AppPreferences.getSharedPreferences().getString("deviceManagementUrl", null);
		return StringUtils.isNotEmpty(url) ? url : RuntimeValues.getString(com.torvatro.shared.util.RuntimeValueEnum.DEVICE_MANAGEMENT_URL, null, null);
	}
}
