package unnamed;
import com.torvatro.core.trio.AnyBody;
import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.ParentalSettings;
import com.torvatro.core.trio.PartnerBodyInfo;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.common.ServerState;
import com.torvatro.uimodels.model.parentalcontrol.AccountParentalControlModelImpl;
import com.torvatro.uimodels.model.watchvideo.WatchVideoDrmType;
import com.torvatro.uimodels.stream.drm.DrmConfigurationModelImpl;
import haxe.ds.IntMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

import java.util.GregorianCalendar;

public class DefaultSignInManager extends HxObject implements SignInManager, SignInManagerInternal, AccessTokenProvider, AuthenticationConfigurationProvider, DeviceManagerListener, GlobalInfoReadyListener, ServiceInfoContextHelper, DomainTokenManager, NetworkChangeListener, CredentialManager, DeviceScanListener, ServiceContextProvider, ReconnectListener, SignInStateProvider
{
	public java.lang.String mAccessToken;
	public haxe.root.Array<com.torvatro.core.trio.AnyBody> mAnyBodyList;
	public haxe.root.Array<AuthenticationConfigurationModel> mAuthenticationConfigurationModels;
	public BodyAuthenticateResponse mBodyAuthResponse;
	public Device mDevice;
	public java.lang.String mDomainToken;
	public boolean mLastSignInAsLocal;
	public com.torvatro.core.trio.PartnerBodyInfo mPartnerBodyInfo;
	public java.lang.String mSAMLToken;
	public SignInDiagnosticLogger mSignInDiagnosticLogger;
	public SignInState mSignInState;
	public BackoffModel mSlsBodyCurrentEndpointBackoffModel;
	public BackoffModelListener mSlsBodyCurrentEndpointBackoffModelListener;
	public haxe.root.Array<java.lang.String> mSlsEndpointSuccessBodyIds;

	// Starts a software upgrade check if none was done yet or the last one is older than two hours.
	public void checkSoftwareUpgradeStateIfNeeded() {
		SoftwareUpgradeManager upgradeManager = (SoftwareUpgradeManager) SoftwareUpgradeManager.get();
		Date lastCheckDate = upgradeManager.getLastCheckDate();
		int i = 0;
		int neverChecked;
		if (lastCheckDate == null) {
			neverChecked = 1;
		} else {
			neverChecked = 0;
		}
		int checkIntervalPassed;
		if (neverChecked == 0) {
			Date nowTime = TimeUtil.getNowTime();
			// Date.calendar can be null until first use, so it is built from utcCalendar's millis
			// before getTimeInMillis is read.
			if (nowTime.calendar == null) {
				(nowTime.calendar = new GregorianCalendar()).setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
			}
			double now = haxe.lang.Runtime.toDouble(nowTime.calendar.getTimeInMillis());
			if (lastCheckDate.calendar == null) {
				(lastCheckDate.calendar = new GregorianCalendar())
						.setTimeInMillis(lastCheckDate.utcCalendar.getTimeInMillis());
			}
			// Both dates are compared as epoch milliseconds, and 7.2E06 ms is 7,200,000 ms. A
			// check stored at t = 1,000 therefore triggers again only once now exceeds 7,201,000.
			if (now > haxe.lang.Runtime.toDouble(lastCheckDate.calendar.getTimeInMillis()) + 7.2E06) {
				checkIntervalPassed = 1;
			} else {
				checkIntervalPassed = 0;
			}
		} else {
			checkIntervalPassed = 0;
		}
		// i stays 0, so the check is initiated exactly when there is no stored date or the
		// interval has passed. Otherwise the bypass is logged and reported to the upgrade manager.
		if ((neverChecked != 0 || checkIntervalPassed != 0 ? 1 : i) != 0) {
			upgradeManager.initiateCheck();
		} else {
			String className = Type.getClassName(Type.getClass(this));
			String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, tag, "DefaultSignInManager: Software update check has been bypassed");
			upgradeManager.bypassCheck();
		}
	}

	public void cleanSlsAndExitDisconnectedStateIfNeeded() {
		this.cleanSlsBodyCurrentEndpointBackOffModel();
		this.exitFromDisconnectedStateIfNeeded();
	}

	/**
	 * The cached body list and auth response are always dropped. The backoff model is stopped
	 * before it is destroyed, and both model and listener are nulled so the next search starts
	 * from a fresh model.
	 */
	public void cleanSlsBodyCurrentEndpointBackOffModel() {
		this.mAnyBodyList = null;
		this.mBodyAuthResponse = null;
		BackoffModel mSlsBodyCurrentEndpointBackoffModel = this.mSlsBodyCurrentEndpointBackoffModel;
		if (mSlsBodyCurrentEndpointBackoffModel != null) {
			mSlsBodyCurrentEndpointBackoffModel.stop();
			this.mSlsBodyCurrentEndpointBackoffModel.destroy();
			this.mSlsBodyCurrentEndpointBackoffModelListener = null;
			this.mSlsBodyCurrentEndpointBackoffModel = null;
		}
	}

	public void clearAccountParentalControlPref() {
		AccountParentalControlModelImpl.getInstance().clearPref();
	}

	@Override
	public void clearDomainToken() {
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, tag, "DefaultSignInManager - clearDomainToken");
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		// The domain token is overwritten with an empty string, whereas the access token and
		// timestamps are removed. The in-memory fields change at once, but stored values change
		// only at commit.
		editor.putString("domainToken", "", true);
		this.mDomainToken = null;
		editor.removeByKey("partnerBodyInfoAccessToken");
		// Cleared access tokens are left as "", not null, so getAccessToken never returns null
		// after a clear.
		this.mAccessToken = "";
		this.trackDomainTokenClearedEvent();
		editor.removeByKey("domainTokenStoredTime");
		editor.removeByKey("startingTimeServiceLoginIsPermitted");
		Device mDevice = this.mDevice;
		if (mDevice != null) {
			// The soft TSN activation flag is keyed by body id, so it is reset only when a device
			// is known.
			editor.putBool(SoftTsnHelper.getActivatedSoftTsnKey(mDevice.getBodyId()), false);
		}
		editor.commit();
	}

	public void clearSamlToken() {
		// A stored time of -1 means no time was saved. In that case, or for any non-positive
		// value, the reported token age stays 0.
		double storedTime = AppPreferences.getSharedPreferences().getFloat("samlTokenStoredTime", -1.0);
		double tokenAge = 0.0;
		if (storedTime > 0.0) {
			Date nowTime = TimeUtil.getNowTime();
			if (nowTime.calendar == null) {
				(nowTime.calendar = new GregorianCalendar()).setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
			}
			tokenAge = haxe.lang.Runtime.toDouble(nowTime.calendar.getTimeInMillis()) - storedTime;
		}
		SignInState mSignInState = this.mSignInState;
		// The reason recorded in the event depends on whether the clear is part of a sign-out.
		String reason = mSignInState == SignInState.SIGNED_OUT ? "DeleteSAMLTokenDueToSignOut" : "DeleteSAMLToken";
		this.mSignInDiagnosticLogger.trackSamlTokenClearedEvent(reason, Std.string(mSignInState), "clearSamlToken", tokenAge);
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		editor.putString("samlToken", "", true);
		editor.removeByKey("samlTokenStoredTime");
		editor.commit();
		this.mSAMLToken = null;
	}

	/**
	 * This removes every stored credential and token and sends the SAML-cleared event with no
	 * token age. No domain-token cleared event is sent here. dvrPresentOnAccount is written as
	 * true.
	 */
	@Override
	public void clearSavedCredential() {
		UserAccountManager.getInstance().clearPartnerBodyInfoPartnerId();
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		editor.putString("userName", "", false);
		editor.putString("userFriendlyName", "", false);
		editor.putString("password", "", false);
		editor.putBool("userAgreement", false);
		editor.putString("domainToken", "", true);
		this.mDomainToken = null;
		editor.removeByKey("partnerBodyInfoAccessToken");
		this.mAccessToken = "";
		editor.removeByKey("domainTokenStoredTime");
		editor.removeByKey("startingTimeServiceLoginIsPermitted");
		Device mDevice = this.mDevice;
		if (mDevice != null) {
			editor.putBool(SoftTsnHelper.getActivatedSoftTsnKey(mDevice.getBodyId()), false);
		}
		SignInState mSignInState = this.mSignInState;
		String reason = mSignInState == SignInState.SIGNED_OUT ? "DeleteSAMLTokenDueToSignOut" : "DeleteSAMLToken";
		this.mSignInDiagnosticLogger.trackSamlTokenClearedEvent(reason, Std.string(mSignInState), "clearSavedCredential", null);
		editor.putString("samlToken", "", true);
		this.mSAMLToken = null;
		editor.removeByKey("samlTokenStoredTime");
		editor.putString("partnerBodyInfoBodyId", "", false);
		editor.putBool("dvrPresentOnAccount", true);
		editor.commit();
	}

	/**
	 * Only the password and the tokens derived from it are dropped. userName and the SAML token
	 * are kept.
	 */
	@Override
	public void clearSavedPassword() {
		UserAccountManager.getInstance().clearPartnerBodyInfoPartnerId();
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		editor.putString("password", "", false);
		editor.putString("domainToken", "", true);
		this.mDomainToken = null;
		editor.removeByKey("partnerBodyInfoAccessToken");
		this.mAccessToken = "";
		this.trackDomainTokenClearedEvent();
		editor.removeByKey("domainTokenStoredTime");
		editor.removeByKey("startingTimeServiceLoginIsPermitted");
		Device mDevice = this.mDevice;
		if (mDevice != null) {
			editor.putBool(SoftTsnHelper.getActivatedSoftTsnKey(mDevice.getBodyId()), false);
		}
		editor.putString("partnerBodyInfoBodyId", "", false);
		editor.commit();
	}

	public void clearUserAccountInfo() {
		UserAccountManager.getInstance().clearUserAccountInfo();
	}

	/**
	 * The work runs on the core thread, not in this call.
	 */
	public void closeAndCleanConnection() {
		CoreThreadDispatcher.transferToCoreThread(new CloseAndCleanConnectionTask(this));
	}

	/**
	 * The asserts record preconditions: mDevice, the service context and its config must all be
	 * non-null. The body id must be on the config before the device collects global info.
	 */
	public void collectDeviceGlobalInfo() {
		if (this.mDevice == null) {
			Asserts.INTERNAL_log(2,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx",
					"collectDeviceGlobalInfo"}, new String[]{"lineNumber"}, new double[]{5379.0}));
		}
		ServiceContext contextFromManager = this.getContextFromManager();
		if (contextFromManager == null) {
			Asserts.INTERNAL_log(2,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx",
					"collectDeviceGlobalInfo"}, new String[]{"lineNumber"}, new double[]{5382.0}));
		}
		if (contextFromManager.get_config() == null) {
			Asserts.INTERNAL_log(2,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx",
					"collectDeviceGlobalInfo"}, new String[]{"lineNumber"}, new double[]{5384.0}));
		}
		contextFromManager.get_config().set_BodyId(this.mDevice.getBodyId());
		this.mDevice.collectGlobalInfo();
	}

	@Override
	public void contentScreenGlobalInfoReady() {
		ContextLocaleManager.getInstance().updateContextLocale();
	}

	public void createAndSaveDrmConfigurationModel(String url, WatchVideoDrmType type) {
		new DrmConfigurationModelImpl(url, type, null, null).saveToPreferencesAsPrimary();
	}

	@Override
	public void createContextForServiceInfo(ServerEndpoint callback) {
		CoreThreadDispatcher.transferToCoreThread(new CreateContextForServiceInfoTask(callback, this));
	}

	public DeviceManagementModel createDeviceManagementModel() {
		return new DeviceManagementModelImpl();
	}

	public void createSamlContextWithHostInfo(String host, int port) {
		CoreThreadDispatcher.transferToCoreThread(new CreateSamlContextTask(host, port, this));
	}

	public BackoffModel createSlsBodyCurrentEndpointBackoffModel() {
		return new BackoffModelImpl();
	}

	/**
	 * The closures bind methods by name, so onRetrySlsBodyCurrentEndpointSearch and getNextDelay
	 * must keep exactly these names on this class.
	 */
	public BackoffOperationModel createSlsBodyCurrentEndpointBackoffOperationModel() {
		return new BackoffOperationModelImpl(new Closure(this, "onRetrySlsBodyCurrentEndpointSearch"), new Closure(this, "getNextDelay"),
				"slsBodyCurrentEndpointSearch is being retried", null);
	}

	/**
	 * A null response fails the sign-in immediately. With SLS endpoint search enabled, a null or
	 * empty eligible list starts nothing. Otherwise the soft TSN check gets the stored partner
	 * body id, or "" when none is stored.
	 */
	public void createUserAccountDevices(BodyAuthenticateResponse response) {
		if (response == null) {
			String className = Type.getClassName(Type.getClass(this));
			String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.ERROR, tag, "bodyAuthenticateResponse is null");
			this.mSignInState = SignInState.SIGN_IN_FAILED;
			return;
		}
		Array<AnyBody> eligibleAnyBodyArray = this.getEligibleAnyBodyArray(response);
		if (RuntimeValues.getBool(RuntimeValueEnum.SLS_BODY_CURRENT_ENDPOINT_SEARCH_ENABLED, null, null)) {
			if (eligibleAnyBodyArray != null && eligibleAnyBodyArray.length > 0) {
				this.startSlsBodyEndpointSearch(response, eligibleAnyBodyArray);
			}
		} else {
			this.checkSoftTsnServiceInfo(response, eligibleAnyBodyArray,
					AppPreferences.getSharedPreferences().getString("partnerBodyInfoBodyId", ""), null);
		}
	}

	@Override
	public void deviceChangeToLocal() {
		// There is nothing to reconnect when the last sign-in was local or the user is signed out.
		if (this.mLastSignInAsLocal) {
			return;
		}
		if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SIGNED_OUT))) {
			return;
		}
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, tag, "DefaultSignInManager - deviceChangeToLocal");
		this.reconnecting();
		this.notifySignInInProgress();
	}

	public void deviceSignInProcessBodyAuthenticateResponse(BodyAuthenticateResponse response) {
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, tag,
				new StringBuilder()
				.append("DefaultSignInManager: deviceSignInProcessBodyAuthenticateResponse: mSignInState:")
				.append(Std.string(this.mSignInState)).append(", mDevice is null:")
				.append(Std.string(Boolean.valueOf(this.mDevice == null))).toString());
		// A cancelled sign-in stops here before any state is touched. A null device returns
		// without logging anything more.
		if (this.checkAndHandleCanceledSignIn()) {
			return;
		}
		if (this.mDevice == null) {
			return;
		}
		this.mSignInDiagnosticLogger.onCollectGlobalDataStart();
		// The device must be current in the device manager before global info is collected.
		AppContext.getInstanceInternal().getDeviceManagerInternal().setCurrentDevice(this.mDevice);
		this.collectDeviceGlobalInfo();
	}

	/**
	 * In soft-TSN-only mode an empty body list leaves everything untouched, including
	 * mSignInState. Otherwise the state moves to COLLECT_DEVICE_INFO, and this manager is
	 * registered as listener and helper before devices are created.
	 */
	public void doCreateUserAccountDevices(BodyAuthenticateResponse response, Array<AnyBody> bodies) {
		if (!RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null) || bodies.length > 0) {
			this.mSignInState = SignInState.SIGNING_IN(ServerState.COLLECT_DEVICE_INFO);
			DeviceManager deviceManagerInternal = AppContext.getInstanceInternal().getDeviceManagerInternal();
			deviceManagerInternal.addListener(this);
			deviceManagerInternal.setServiceInfoContextHelper(this);
			deviceManagerInternal.createUserAccountDevices(response, bodies);
		}
	}

	/**
	 * The device is prepared synchronously, while the sign-in itself runs later on the core
	 * thread.
	 */
	public void doSignInWithDevice(Device deviceModel) {
		if (this.checkAndHandleCanceledSignIn()) {
			return;
		}
		Device device = (Device) deviceModel;
		AppContext.getInstanceInternal().prepareForDeviceSignIn(device);
		CoreThreadDispatcher.transferToCoreThread(new SignInWithDeviceTask(device, this));
	}

	public void doSignInWithDeviceAfterCheckingMultiFeature(Device baseDevice) {
		SignInEventLogger.getInstance().logDoSignInWithDeviceAfterCheckingMultiFeature(baseDevice.getBodyId(), this.mSignInState, null, null, -1);
		if (this.checkAndHandleCanceledSignIn()) {
			return;
		}
		this.mSignInDiagnosticLogger.onDeviceSignInStart();
		Device device = (Device) baseDevice;
		CoreThreadDispatcher.transferToCoreThread(new DeviceSignInTask(device, this));
	}

	/**
	 * Returns true only when the field keyed 605 holds a ParentalSettings whose field 394 is set,
	 * or whose list under 1761 has at least one entry. For example, settings present with 394
	 * unset and a two-entry list gives true, while an empty list gives false. mPartnerBodyInfo
	 * must be non-null. Each read marks the key in mHasCalled or passes through auditGetValue
	 * first.
	 */
	public boolean doesPartnerBodyInfoHasParentalSettings() {
		TrioObject mPartnerBodyInfo = this.mPartnerBodyInfo;
		IntMap<Object> mHasCalled = mPartnerBodyInfo.mHasCalled;
		Boolean calledFlag = Boolean.TRUE;
		mHasCalled.set(605, calledFlag);
		Object parentalSettingsValue = mPartnerBodyInfo.mFields.get(605);
		boolean result = true;
		int hasParentalSettings;
		if (parentalSettingsValue != null) {
			hasParentalSettings = 1;
		} else {
			hasParentalSettings = 0;
		}
		int hasContent;
		if (hasParentalSettings != 0) {
			TrioObject mPartnerBodyInfo1 = this.mPartnerBodyInfo;
			mPartnerBodyInfo1.mDescriptor.auditGetValue(605, mPartnerBodyInfo1.mHasCalled.exists(605),
					mPartnerBodyInfo1.mFields.exists(605));
			TrioObject parentalSettings = (ParentalSettings) mPartnerBodyInfo1.mFields.get(605);
			parentalSettings.mHasCalled.set(394, calledFlag);
			int hasField394;
			if (parentalSettings.mFields.get(394) != null) {
				hasField394 = 1;
			} else {
				hasField394 = 0;
			}
			int hasNonEmptyList;
			if (hasField394 == 0) {
				TrioObject mPartnerBodyInfo2 = this.mPartnerBodyInfo;
				mPartnerBodyInfo2.mDescriptor.auditGetValue(605, mPartnerBodyInfo2.mHasCalled.exists(605),
						mPartnerBodyInfo2.mFields.exists(605));
				TrioObject parentalSettings1 = (ParentalSettings) mPartnerBodyInfo2.mFields.get(605);
				parentalSettings1.mDescriptor.auditGetValue(1761, parentalSettings1.mHasCalled.exists(1761), parentalSettings1.mFields.exists(1761));
				int hasList;
				if ((Array) parentalSettings1.mFields.get(1761) != null) {
					hasList = 1;
				} else {
					hasList = 0;
				}
				int listNotEmpty;
				if (hasList != 0) {
					TrioObject mPartnerBodyInfo3 = this.mPartnerBodyInfo;
					mPartnerBodyInfo3.mDescriptor.auditGetValue(605, mPartnerBodyInfo3.mHasCalled.exists(605),
							mPartnerBodyInfo3.mFields.exists(605));
					TrioObject parentalSettings2 = (ParentalSettings) mPartnerBodyInfo3.mFields.get(605);
					parentalSettings2.mDescriptor.auditGetValue(1761, parentalSettings2.mHasCalled.exists(1761),
							parentalSettings2.mFields.exists(1761));
					if (((Array) parentalSettings2.mFields.get(1761)).length > 0) {
						listNotEmpty = 1;
					} else {
						listNotEmpty = 0;
					}
				} else {
					listNotEmpty = 0;
				}
				if (hasList != 0 && listNotEmpty != 0) {
					hasNonEmptyList = 1;
				} else {
					hasNonEmptyList = 0;
				}
			} else {
				hasNonEmptyList = 0;
			}
			if (hasField394 != 0 || hasNonEmptyList != 0) {
				hasContent = 1;
			} else {
				hasContent = 0;
			}
		} else {
			hasContent = 0;
		}
		return hasParentalSettings == 0 || hasContent == 0 ? false : result;
	}

	/**
	 * SAML logins get plain Base64 encoding of the password, and all other logins go through
	 * encryptString.
	 */
	public String encryptPassword(String password) {
		if (this.isSAMLLogin()) {
			return CryptoUtil.base64encodeString(password);
		}
		return CryptoUtil.encryptString(password);
	}

	/**
	 * True only when the success list is non-empty and one of its ids equals the stored
	 * partnerBodyInfoBodyId, which is "" when absent and is reread for every element. For example,
	 * ids [a, b] with stored b gives true. mSlsEndpointSuccessBodyIds must be non-null.
	 */
	public boolean endpointForSoftTSNFound() {
		AppPreferences.getSharedPreferences().getString("partnerBodyInfoBodyId", "");
		Array<String> mSlsEndpointSuccessBodyIds = this.mSlsEndpointSuccessBodyIds;
		int length = mSlsEndpointSuccessBodyIds.length;
		int i = 0;
		if (length > 0) {
			int found = 0;
			while (i < mSlsEndpointSuccessBodyIds.length) {
				String bodyId = mSlsEndpointSuccessBodyIds.__get(i);
				i++;
				if (haxe.lang.Runtime.valEq(bodyId, AppPreferences.getSharedPreferences().getString("partnerBodyInfoBodyId", ""))) {
					found = 1;
				}
			}
			i = found;
		}
		return i != 0;
	}

	public void enterDisconnectedStateIfNeeded() {
		CoreThreadDispatcher.transferToCoreThread(new EnterDisconnectedStateTask(this));
	}

	/**
	 * The software upgrade check runs on every call, even when the state is not DISCONNECTED.
	 */
	public void exitFromDisconnectedStateIfNeeded() {
		this.checkSoftwareUpgradeStateIfNeeded();
		SignInState mSignInState = this.mSignInState;
		// index 5 is the DISCONNECTED state, which carries the state it was entered from
		if (mSignInState.index == 5) {
			SignInState previousState = (SignInState) mSignInState.params[0];
			// If the network check fails, the state stays DISCONNECTED and nothing is logged.
			if (!this.checkNetworkAndNotifyListenersIfNeeded()) {
				return;
			}
			// If the state has become SIGNED_IN by this point, it is kept instead of rolling back
			// to the saved state.
			if (!haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SIGNED_IN))) {
				this.mSignInState = previousState;
			}
			String className = Type.getClassName(Type.getClass(this));
			String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, tag,
					"DefaultSignInManager: going from SignInState.DISCONNECTED(" + Std.string(previousState) + ") to "
					+ Std.string(this.mSignInState));
		}
	}

	public void fireAirplaneMode() {
		// One shared notification instance is created lazily and reused for every later call.
		AirplaneModeNotification notification = AirplaneModeNotification.INSTANCE;
		if (notification == null) {
			notification = new AirplaneModeNotification();
			AirplaneModeNotification.INSTANCE = notification;
		}
		this.notifySignInListeners(notification);
	}

	public void fireLostNetwork() {
		LostNetworkNotification notification = LostNetworkNotification.INSTANCE;
		if (notification == null) {
			notification = new LostNetworkNotification();
			LostNetworkNotification.INSTANCE = notification;
		}
		this.notifySignInListeners(notification);
	}

	public void fireSignOutDone() {
		SignOutDoneNotification notification = SignOutDoneNotification.INSTANCE;
		if (notification == null) {
			notification = new SignOutDoneNotification();
			SignOutDoneNotification.INSTANCE = notification;
		}
		this.notifySignInListeners(notification);
	}

	@Override
	public void forceScanAndReconnecting() {
		// SLS backoff is cleared and any disconnected state is exited before the scan starts.
		// Reconnection is skipped when signed out.
		this.cleanSlsAndExitDisconnectedStateIfNeeded();
		AppContext.getInstanceInternal().getNetworkScanManagerInternal().startDeviceScan(null, false);
		if (!haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SIGNED_OUT))) {
			this.reconnecting();
		}
	}

	@Override
	public String getAccessToken() {
		return this.mAccessToken;
	}

	@Override
	public AuthenticationConfigurationModel getAuthenticationConfigurationByIndex(int index) {
		// Valid indexes are 0 to count - 1. Anything else is logged and yields null.
		if (index >= 0 && index < this.getAuthenticationConfigurationCount()) {
			return this.mAuthenticationConfigurationModels.__get(index);
		}
		Asserts.INTERNAL_log(2,
				new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx",
				"getAuthenticationConfigurationByIndex"}, new String[]{"lineNumber"}, new double[]{5274.0}));
		return null;
	}
}
