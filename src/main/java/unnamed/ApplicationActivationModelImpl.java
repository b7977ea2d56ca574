package unnamed;

/**
 * The applications activated on the current device, from the feature names its body config
 * enables (field 2510): "dlnaMusicPhotos", "dlnaVideo", "mrs", "mrv", "musicPhotos", "tivoToGo",
 * "usbMusicPhotos", "usbVideo", "whatToWatchNow". Music and photos are not offered on a tablet.
 */
public class ApplicationActivationModelImpl extends BodyConfigFollower implements ApplicationActivationModel {
	public boolean mIsTablet;

	public ApplicationActivationModelImpl(Boolean isTablet) {
		super(BodyConfigFollower.currentBodyConfigModel(), "ApplicationActivationModelImpl");
		this.mIsTablet = isTablet != null && isTablet.booleanValue();
	}

	@Override
	public boolean get_isDlnaMusicPhotosEnabled() {
		return !this.mIsTablet && this.hasFeature("dlnaMusicPhotos");
	}

	@Override
	public boolean get_isDlnaVideoEnabled() {
		return this.hasFeature("dlnaVideo");
	}

	@Override
	public boolean get_isMRSEnabled() {
		return this.hasFeature("mrs");
	}

	@Override
	public boolean get_isMRVEnabled() {
		return this.hasFeature("mrv");
	}

	@Override
	public boolean get_isMusicPhotosEnabled() {
		return !this.mIsTablet && this.hasFeature("musicPhotos");
	}

	@Override
	public boolean get_isTiVoToGoEnabled() {
		return this.hasFeature("tivoToGo");
	}

	@Override
	public boolean get_isUsbMusicPhotosEnabled() {
		return !this.mIsTablet && this.hasFeature("usbMusicPhotos");
	}

	@Override
	public boolean get_isUsbVideoEnabled() {
		return this.hasFeature("usbVideo");
	}

	@Override
	public boolean get_isWhatToWatchNowEnabled() {
		return this.hasFeature("whatToWatchNow");
	}
}
