package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.torvatro.android.TivoApplication;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.UiLaunchPoint;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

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
		this.mQueryHandlerRegistry = new QueryHandlerRegistryImpl(true);
		this.mCoreListener = coreListener;
		this.mDeviceManager = new DeviceManager();
		this.mApplicationModel = new ApplicationModelImpl();
		this.mShimLoader = new ShimLoader();
		this.mNetworkScanManager = new NetworkScanManagerMobileImpl();
		this.mNetworkScanManager.init(new DatabaseHelper());
		this.mPersistentQueryCacheManager = new PersistentQueryCacheManagerImpl();
		SlsFactory.set(new SlsService());
		StreamingUtils.setStreamingUtilsInstance(new CellularStreamingPolicyImpl());
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_USER_MESSAGING_BASED_ON_FIREBASE_REMOVE_IN_IPTV_18207, null, null)) {
			this.startUserMessaging();
		}
		this.mHdmiModel = new HdmiConnectionModel();
		CoreThreadDispatcher.transferToCoreThread(new StartupRunnable(this));
	}

	/** The app is exiting: AppExitHandler lets the models go, on the core thread. */
	public void appExit() {
		CoreThreadDispatcher.transferToCoreThread(new AppExitHandler(this));
	}

	/** The set top box's HDMI connection. */
	public HdmiModel mHdmiModel;

	/** The hospitality model, used when EnableHospitalityMode is set. */
	public ImpulsePpvInfoModelInterface mHospitalityModel;

	/** The suspend timer (null: none) has run out; it is stopped for good. */
	public void onSuspendTimer(RunningTimer timer) {
		TimerManager.get().destroyTimer(timer);
	}

	/** The push notification model, behind its flag. */
	public CallbackPolicyListener mPushNotificationModel;

	/** The user's messages, which push notifications update. */
	public MessageListModel mMessageListModel;

	public MessageListModel getMessageListModelInternal() {
		return this.mMessageListModel;
	}

	/** The user's messages and the push model that fills them in (behind its flag; AppExitHandler destroys both). */
	public void startUserMessaging() {
		this.mMessageListModel = new MessageListModelImpl();
		this.mPushNotificationModel = new PushNotificationModelImpl();
		this.mPushNotificationModel.setPushNotificationModelListener(new PushNotificationModelListenerImpl());
		this.mPushNotificationModel.start();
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

	/** The request types that the app answers itself, with every handler the app has. */
	public QueryHandlerRegistryImpl mQueryHandlerRegistry;

	public QueryHandlerRegistry getQueryHandlerRegistry() {
		return this.mQueryHandlerRegistry;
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

	/** The streaming sessions, by id. */
	public StreamingSessionManager mStreamingSessionManager = new StreamingSessionManager();

	public StreamingSessionManager getStreamingSessionManager() {
		return this.mStreamingSessionManager;
	}

	/**
	 * Launches an app on this device from its launch parameters (AppLaunchParams: the URI to view,
	 * in the named package): the callback hears true when it was started, false otherwise.
	 */
	public void callDeviceStartApplication(String appLaunchParams, UiLaunchPoint launchPoint, Id partnerId, Id objectId, Function callback) {
		boolean launched = false;
		TivoApplication app = TivoApplication.getInstance();
		try {
			JSONObject launch = new JSONObject(appLaunchParams);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(launch.getString("uri")));
			String packageName = launch.optString("packageName", null);
			if (packageName != null) {
				intent.setPackage(packageName);
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (app != null) {
				app.startActivity(intent);
				launched = true;
			}
		} catch (JSONException | ActivityNotFoundException e) {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, TAG, "Could not start " + appLaunchParams + ": " + e}));
		}
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, TAG, "Start application for " + partnerId + " / " + objectId + " at " + launchPoint + ": " + launched}));
		if (callback != null) {
			callback.__hx_invoke1_o(0.0, launched);
		}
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
