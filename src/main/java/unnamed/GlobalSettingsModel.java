package unnamed;

/**
 * The app-wide settings that the settings screen and the core read.
 */
public class GlobalSettingsModel implements StreamingQualityListener {

	private StreamingQualityListener mStreamingQualityChangeListener;

	/** One for the app: its CA device id is made once. */
	private static final DeviceManagementModel sDeviceManagementModel = new DeviceManagementModel();

	public DeviceManagementModel getDeviceManagementModel() {
		return sDeviceManagementModel;
	}

	/**
	 * Parental control is set per device (not per account) when the app ships with that on, and
	 * with the device's parental control settings model, which the device data makes only then.
	 */
	public boolean shouldShowDeviceLevelParentalControlSettings() {
		return RuntimeValues.getBool(com.torvatro.shared.util.RuntimeValueEnum.DEVICE_BASED_PARENTAL_CONTROL_ENABLED, null, null)
				&& RuntimeValues.getBool(com.torvatro.shared.util.RuntimeValueEnum.SUPPORTS_PARENTAL_CONTROL_SETTINGS_MODEL_REMOVE_WHEN_JIRA_HYDRA_12599_RESOLVED, null, null);
	}

	/**
	 * The streaming quality chosen for in-home (isLocal: the settings' in-home row and a local
	 * device pass true) or out-of-home use; BEST until one is chosen.
	 */
	public com.torvatro.uimodels.stream.VideoModeEnum getStreamingQuality(boolean isLocal) {
		String stored = AppPreferences.getSharedPreferences().getString(isLocal ? "streamingQualityInHome" : "streamingQualityOoh", null);
		return stored == null ? com.torvatro.uimodels.stream.VideoModeEnum.BEST : com.torvatro.uimodels.stream.VideoModeEnum.valueOf(stored);
	}

	/** Saves the chosen quality under the flag it was chosen with, then tells the change listener. */
	@Override
	public void onStreamingQualityChanged(com.torvatro.uimodels.stream.VideoModeEnum mode, boolean isLocal) {
		AppPreferences.getSharedPreferences().getEditor()
				.putString(isLocal ? "streamingQualityInHome" : "streamingQualityOoh", mode.name(), true);
		StreamingQualityListener listener = mStreamingQualityChangeListener;
		if (listener != null) {
			listener.onStreamingQualityChanged(mode, isLocal);
		}
	}

	/** The one listener told when a quality is saved; null for none. */
	public void setStreamingQualityChangeListener(StreamingQualityListener listener) {
		mStreamingQualityChangeListener = listener;
	}

	/** The name the signed-in account goes by; null or empty when it has none. */
	public String getFriendlyUsername() {
		return DefaultSignInManager.getInstance().getFriendlyUsername();
	}

	/** Whether the account has a DVR, as its last sign-in said. */
	public boolean isDvrPresentOnUsersAccount() {
		return PartnerInfo2.getInstance().isDvrPresentOnAccount();
	}

	/** What to Watch needs the current device to find feed items. */
	public boolean isHydraWTWSupported() {
		return DeviceManager.hasCurrentDevice() && DeviceManager.get().isFeedItemFindSupported();
	}

	/** Streaming setup is for a current device that transcodes. */
	public boolean shouldShowStreamSetupSetting() {
		return DeviceManager.hasCurrentDevice() && DeviceManager.get().supportsTranscoding();
	}

	/** Forgets the change listener, when the settings screen goes. */
	public void destroy() {
		mStreamingQualityChangeListener = null;
	}
}
