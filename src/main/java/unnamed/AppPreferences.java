package unnamed;

import android.content.Context;

/**
 * The static front through which the screens and models reach the app's preference store and
 * the app-wide models.
 */
public class AppPreferences {

	private static PreferenceStore2 sSharedPreferences;

	public static void init(Context context) {
		sSharedPreferences = new PreferenceStore2(context);
		sEamModel = new EamModelImpl(context);
	}

	public static PreferenceStore2 getSharedPreferences() {
		return sSharedPreferences;
	}

	/** A new one each call: a settings screen's model lives as long as that screen, which destroys it. */
	public static GlobalSettingsModel getGlobalSettingsModel() {
		return new GlobalSettingsModel();
	}

	/** Tells extended actions (watch on device, from a provider) apart. */
	public static ExtendedActionConverter getExtendedActionConverter() {
		return ExtendedActionConverterImpl.getInstance();
	}

	/** The acceptance status of a click-through agreement (TiVo+ for the TiVo+ live channels). */
	public static TivoPlusStatusModel createClickwrapAcceptanceStatusModel(com.torvatro.uimodels.model.clickwrap.ClickwrapAgreementType type) {
		return new ClickwrapAcceptanceStatusModel(type);
	}

	private static EamModel sEamModel;

	/** The emergency alert model; null while there is none. */
	public static EamModel getEamModel() {
		return sEamModel;
	}

	private static NetworkConnectionManager sNetworkConnectionManager;

	/** Made on first use. */
	public static synchronized NetworkConnectionManager getNetworkConnectionManager() {
		if (sNetworkConnectionManager == null) {
			sNetworkConnectionManager = new NetworkConnectionManagerImpl();
		}
		return sNetworkConnectionManager;
	}

	/** An environment found by the given means, identified by it (SERVICE_LOGIN) and its host:port. */
	public static RemoteMindEnvironment createRemoteMindEnvironment(RemoteMindEnvironmentType type, String host, int port,
			String configJson) {
		return new RemoteMindEnvironment(type.name() + "@" + host + ":" + port, host, port, configJson);
	}

	/** An empty holder for a stream's timed metadata, filled by the player. */
	public static TranscoderTimedMetaData createTranscoderTimedMetaData() {
		return new TranscoderTimedMetaData();
	}

	/** The core that the Application creates. */
	public static AppContext getCore() {
		return AppContext.getInstance();
	}

	private static final AnalyticsLoggingModel sAnalyticsLoggingModel = new AnalyticsLoggingModel();

	public static AnalyticsLoggingModel getAnalyticsLoggingModel() {
		return sAnalyticsLoggingModel;
	}

	public static SignInManager getSignInManager() {
		return DefaultSignInManager.getInstance();
	}

	public static AuthenticationConfigurationProvider getAuthenticationConfigurationProvider() {
		return DefaultSignInManager.getInstance();
	}

	private static SideLoadManager sSideLoadManager;

	/** Made on first use; started (listening in the current application) on each. */
	public static synchronized SideLoadManager getSideLoadingManager() {
		if (sSideLoadManager == null) {
			sSideLoadManager = new SideLoadManager();
		}
		sSideLoadManager.start();
		return sSideLoadManager;
	}

	private static final ScreenTransitionModel sScreenTransitionModel = new ScreenTransitionModel();

	/** Follows the screens' transitions for the whole app. */
	public static ScreenTransitionModel getScreenTransitionModel() {
		return sScreenTransitionModel;
	}

	/** The settings model of the current device; null without one. */
	public static SettingsModel getSettingsModel() {
		return DeviceManager.hasCurrentDevice() ? DeviceManager.get().getDeviceGlobalData().getSettingsModel() : null;
	}

	/** The account's DVRs, the current one first. */
	public static DeviceListModel createDeviceListModel() {
		return new DeviceListModel(getCore().getDeviceManager());
	}

	/** The channel filters of the current device. */
	public static ChannelFilterModel createChannelFilterModel() {
		return new ChannelFilterController(DeviceManager.hasCurrentDevice() ? DeviceManager.get() : null, null);
	}

	/**
	 * The guide for the current device: its channels as the filter picks them (null: the device's own
	 * channel filter), each with what is on now.
	 */
	public static MobileGuideModel createMobileGuideModel(com.torvatro.uimodels.model.guide.GuideChannelFilterType filterType) {
		return new GuideChannelListModel(DeviceManager.hasCurrentDevice() ? DeviceManager.get() : null, filterType);
	}

	/** The explore model of a special folder: the current DVR's recordings of the collection the identifier names. */
	public static SearchRange createExploreModel(String exploreModelIdentifier) {
		return new ExploreModelImpl(exploreModelIdentifier);
	}

	/** The manage screens' models (to-do, cloud to-do, history, season passes), each made once. */
	public static ManageModel createManageModel() {
		return new ManageModelImpl();
	}

	/** The current device's parental control settings; null without a device. */
	public static ParentalControlSettingsModel createParentalControlsSettingsModel() {
		return DeviceManager.hasCurrentDevice() ? DeviceManager.get().getDeviceGlobalData().getParentalControlSettingsModel() : null;
	}

	/**
	 * The streaming device registration settings; null when the settings name no registration page
	 * (the settings screen then offers the device management page instead).
	 */
	public static DeviceRegistrationConfig createStreamingDeviceRegistrationModel() {
		return PartnerModelFactory.getStreamingDeviceRegistrationModel();
	}

	private static final VideoPlayerViewModelConverter sVideoPlayerViewModelConverter = new VideoPlayerViewModelConverter();

	public static VideoPlayerViewModelConverter getVideoPlayerViewModelConverter() {
		return sVideoPlayerViewModelConverter;
	}
}
