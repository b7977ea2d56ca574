package unnamed;

import android.content.Context;

/**
 * The static front through which the screens and models reach the app's preference store and
 * the app-wide models.
 */
public class AppPreferences {

	private static PreferenceStore2 sSharedPreferences;

	private static final GlobalSettingsModel sGlobalSettingsModel = new GlobalSettingsModel();

	public static void init(Context context) {
		sSharedPreferences = new PreferenceStore2(context);
	}

	public static PreferenceStore2 getSharedPreferences() {
		return sSharedPreferences;
	}

	public static GlobalSettingsModel getGlobalSettingsModel() {
		return sGlobalSettingsModel;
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

	public static SignInManager getSignInManager() {
		return DefaultSignInManager.getInstance();
	}

	public static AuthenticationConfigurationProvider getAuthenticationConfigurationProvider() {
		return DefaultSignInManager.getInstance();
	}

	private static SideLoadManager sSideLoadManager;

	/** Made and started on first use. */
	public static synchronized SideLoadManager getSideLoadingManager() {
		if (sSideLoadManager == null) {
			sSideLoadManager = new SideLoadManager();
			sSideLoadManager.start();
		}
		return sSideLoadManager;
	}
}
