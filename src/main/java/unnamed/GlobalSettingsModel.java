package unnamed;

/**
 * The app-wide settings that the settings screen and the core read.
 */
public class GlobalSettingsModel {

	private final DeviceManagementModel mDeviceManagementModel = new DeviceManagementModel();

	public DeviceManagementModel getDeviceManagementModel() {
		return mDeviceManagementModel;
	}

	/** Parental control is set per device (not per account) when the app ships with that on. */
	public boolean shouldShowDeviceLevelParentalControlSettings() {
		return RuntimeValues.getBool(com.torvatro.shared.util.RuntimeValueEnum.DEVICE_BASED_PARENTAL_CONTROL_ENABLED, null, null);
	}
}
