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
		SlsFactory.set(new SlsService());
		CoreThreadDispatcher.transferToCoreThread(new StartupRunnable(this));
	}

	public CoreListener mCoreListener;

	public ApplicationModel mApplicationModel;

	public DeviceManager mDeviceManager;

	public DeviceSettingsAnalyticsLogger mDeviceSettingsAnalyticsLogger;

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

	/** The preference store is ready. */
	public void doActionsWhenSharedPreferencesReady() {
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, TAG, "Shared preferences ready"}));
	}
}
