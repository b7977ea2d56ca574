package unnamed;

/**
 * The current device's video partners for the UI device's own type (a phone or TV app, not the
 * DVR's screens), from the device's models.
 */
public class UiVideoPartnersModelImpl extends VideoPartnersModelImpl implements UiVideoPartnersModel {
	public UiVideoPartnersModelImpl() {
		super(current().getFeatureAvailabilityModel(), current().getHwCapsModel(), current().getCapabilityModel(), current().getLocalMindHostModel(Boolean.FALSE), current().getApplicationActivationModel(), current().getUiCacheUpdateMessageModel(), StreamingDeviceUtil.getStreamingDeviceTypeForUi(), null);
	}

	public static DeviceGlobalData current() {
		return DeviceManager.get().getDeviceGlobalData();
	}
}
