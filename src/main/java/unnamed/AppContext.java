package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.HxObject;
import haxe.root.Array;

import java.util.UUID;

/**
 * The core: the one instance that holds the models the app runs on. The Application creates it;
 * it runs the startup on the core thread.
 */
public class AppContext extends HxObject {

	public static final String TAG = "AppContext";

	private static AppContext sInstance;

	public static AppContext getInstanceInternal() {
		return sInstance;
	}

	public static AppContext getInstance() {
		return sInstance;
	}

	public AppContext(CoreListener coreListener) {
		sInstance = this;
		this.mCoreListener = coreListener;
		this.mDeviceManager = new DeviceManager();
		this.mApplicationModel = new ApplicationModelImpl();
		this.mShimLoader = new ShimLoader();
		this.mNetworkScanManager = new NetworkScanManagerMobileImpl();
		this.mNetworkScanManager.init(new DatabaseHelper());
		this.mPersistentQueryCacheManager = new PersistentQueryCacheManagerImpl();
		SlsFactory.set(new SlsService());
		CoreThreadDispatcher.transferToCoreThread(new StartupRunnable(this));
	}

	public CoreListener mCoreListener;

	public ApplicationModel mApplicationModel;

	public DeviceManager mDeviceManager;

	public DeviceSettingsAnalyticsLogger mDeviceSettingsAnalyticsLogger;

	public ShimLoader mShimLoader;

	public NetworkScanManagerMobileImpl mNetworkScanManager;

	public ShimLoader get_shimLoader() {
		return this.mShimLoader;
	}

	public NetworkScanManagerMobileImpl getNetworkScanManagerInternal() {
		return this.mNetworkScanManager;
	}

	public NetworkScanManagerMobileImpl getNetworkScanManager() {
		return this.mNetworkScanManager;
	}

	public DeviceManager getDeviceManagerInternal() {
		return this.mDeviceManager;
	}

	public DeviceManager getDeviceManager() {
		return this.mDeviceManager;
	}

	public ApplicationModel getApplicationModel() {
		return this.mApplicationModel;
	}

	public SlsService getSls() {
		return SlsFactory.get();
	}

	/** The service's time, kept in sync for secured data. */
	public TrustedTimeManager mTrustedTimeManager = new TrustedTimeManager();

	public TrustedTimeManager getTrustedTimeManager() {
		return this.mTrustedTimeManager;
	}

	/** The on-disk query cache. */
	public PersistentQueryCacheManager mPersistentQueryCacheManager;

	public PersistentQueryCacheManager getPersistentQueryCacheManager() {
		return this.mPersistentQueryCacheManager;
	}

	/** A new logging session starts with every run of the app. */
	public void setSageParams() {
		SessionState.gSessionId = UUID.randomUUID().toString();
	}

	public Listener createModelListenerDelegate() {
		return new Listener(null, null, null);
	}

	public DeviceSettingsAnalyticsLogger createDeviceSettingsAnalyticsLogger() {
		return new DeviceSettingsAnalyticsLogger();
	}

	/** A service sign-in starts over: no device of an earlier account stays selected. */
	public void prepareForServiceSignIn() {
		this.mDeviceManager.clearCurrentSelectionDeviceWithoutEvent();
	}

	/**
	 * A device sign-in is about to start: the one selected before, if it is another, is let go
	 * (null when the device is not known yet).
	 */
	public void prepareForDeviceSignIn(Device device) {
		Device current = this.mDeviceManager.getCurrentDeviceInternal();
		if (current != null && current != device) {
			this.mDeviceManager.clearCurrentSelectionDeviceWithoutEvent();
		}
	}

	/** The preference store is ready. */
	public void doActionsWhenSharedPreferencesReady() {
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, TAG, "Shared preferences ready"}));
	}
}
