package unnamed;

import com.torvatro.android.TivoApplication;
import com.torvatro.core.trio.UiDeviceType;
import com.torvatro.util.AndroidDeviceUtils;

/**
 * What kind of device the app runs on, as the service's UI device types name it.
 */
public final class DeviceTypeUi {
	private DeviceTypeUi() {
	}

	/** TV on a TV device, TABLET on a tablet, PHONE otherwise (and before the application runs). */
	public static UiDeviceType getUiDeviceType() {
		TivoApplication app = TivoApplication.getInstance();
		if (app == null) {
			return UiDeviceType.PHONE;
		}
		if (AndroidDeviceUtils.isTvDevice(app)) {
			return UiDeviceType.TV;
		}
		return AndroidDeviceUtils.isTablet(app) ? UiDeviceType.TABLET : UiDeviceType.PHONE;
	}
}
