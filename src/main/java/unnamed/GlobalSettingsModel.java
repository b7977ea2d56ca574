package unnamed;

/**
 * The app-wide settings that the settings screen and the core read.
 */
public class GlobalSettingsModel {

	private final DeviceManagementModel mDeviceManagementModel = new DeviceManagementModel();

	public DeviceManagementModel getDeviceManagementModel() {
		return mDeviceManagementModel;
	}
}
