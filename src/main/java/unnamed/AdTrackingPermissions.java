package unnamed;

/**
 * Facts about this device that decide what it may track and register for.
 */
public class AdTrackingPermissions {
	/** The app runs on an Android phone or tablet. */
	public static DeviceKind getDeviceType() {
		return DeviceKind.withPlatform(Platform.ANDROID);
	}
}
