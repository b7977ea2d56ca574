package unnamed;
import com.torvatro.core.service.sls.SlsEndpointId;
import com.torvatro.core.trio.AnyBody;
import com.torvatro.core.trio.AuthenticationType;
import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.MultiFeatureSearch;
import com.torvatro.core.trio.ParentalSettings;
import com.torvatro.core.trio.PartnerBodyInfo;
import com.torvatro.core.trio.ServiceLogin;
import com.torvatro.core.trio.SoftClientCertGet;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.mindrpc.QueryTimeoutValue;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.common.DeviceState;
import com.torvatro.uimodels.model.parentalcontrol.AccountParentalControlModelImpl;
import com.torvatro.uimodels.model.setup.SignInResponseCode;
import com.torvatro.uimodels.model.setup.UserAuthenticationProviderType;
import haxe.lang.DynamicObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

import java.util.GregorianCalendar;

/**
 * Drives sign-in: SAML and service login, SLS endpoint lookups for the service-login and body
 * endpoints, soft client cert and feature queries. It holds one current mDevice and is registered
 * as that device's global-info and availability listener.
 */
public class DefaultSignInManager extends HxObject implements ContextEventListener, SlsEndpointListener, AccessTokenProvider, ContextConnectionListener, NetworkChangeListener, SoftClientCertListener, SamlTokenListener, DeviceAvailabilityListener, MultiFeatureSearchListener, SignOutListener, GlobalInfoListener, ParentalSettingsListener, AppMigrationListener, ContextSetupListener {
	public Query mServiceLoginQuery;
	public Array<String> mPendingBodyIds;
	public Query mSoftClientCertGetQuery;
	public Query mMultiFeatureSearchQuery;
	public Query mAuthenticationConfigurationQuery;
	public Array<SignInAuthenticationConfigurationListener> mSignInAuthenticationConfigurationListener;
	public int mSamlLoginWith;
	public ServerEndpoint mLastSamlContextServiceInfo;
	public boolean mLastSignInAsLocal;
	public boolean mIsSlsServiceLoginEndpointSearchInProgress;
	public boolean mForcedUpdateInitiatedOnce;
	public Array<AnyBody> mAnyBodyList;
	public BodyAuthenticateResponse mBodyAuthResponse;
	public SignInDiagnosticLogger mSignInDiagnosticLogger;
	public boolean mForceReconnectAtStart;
	public SignInState mSignInState;
	public Device mDevice;
	public static String TAG;
	
	public void startSlsServiceLoginEndpointSearch() {
		AuthenticationLogger.getInstance().logStartSlsServiceLoginEndpointSearch(mSignInState, mSamlLoginWith, null, null, -1);
		mIsSlsServiceLoginEndpointSearchInProgress = true;
		// The service-login endpoint is requested with no body ids. The in-progress flag is set
		// before the call, so it already reads true if the answer arrives during queryEndpoint.
		AppContext.getInstanceInternal().getSls().queryEndpoint(new Array<String>(new String[] {  }), SlsEndpointId.SERVICE_LOGIN, this);
	}
	
	/**
	 * The response and list are stored even when the list is null. In that case nothing is queried
	 * and mPendingBodyIds keeps its earlier value.
	 */
	public void startSlsBodyEndpointSearch(BodyAuthenticateResponse bodyAuthResponse, Array<AnyBody> anyBodyList) {
		mAnyBodyList = anyBodyList;
		mBodyAuthResponse = bodyAuthResponse;
		Array<String> bodyIds = new Array<String>();
		if (anyBodyList != null) {
			{
				int i = 0;
				while (i < anyBodyList.length) {{
					AnyBody b = anyBodyList.__get(i);
					++i;
					// read field 801 (an Id) the way its getter does, with auditing
					b.mHasCalled.set(801, Boolean.TRUE);
					Id id;
					if (b.mFields.get(801) != null) {
						b.mDescriptor.auditGetValue(801, b.mHasCalled.exists(801), b.mFields.exists(801));
						id = (Id) b.mFields.get(801);
					} else {
						id = null;
					}
					// Bodies without an Id are skipped, so the query can carry fewer ids than
					// bodies, or none at all.
					if (id != null) {bodyIds.push(id.toString());
					}
				}
				}
			}
			
			// A separate copy, so later changes to bodyIds by queryEndpoint or its callbacks do
			// not alter the pending list.
			mPendingBodyIds = bodyIds.copy();
			AppContext.getInstanceInternal().getSls().queryEndpoint(bodyIds, SlsEndpointId.MPRC_SECURE, this);
		} else {haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, TAG, "anyBodyList  is empty."}));
		}
	}
	
	/**
	 * A retry asks only for the body id last saved under partnerBodyInfoBodyId, not for the ids of
	 * the earlier search.
	 */
	public void startSlsBodyEndpointSearchForRetry() {
		Array<String> bodyIds = new Array<String>();
		String lastBodyIdFromDevice = AppPreferences.getSharedPreferences().getString("partnerBodyInfoBodyId", "");
		bodyIds.push(lastBodyIdFromDevice);
		mPendingBodyIds = bodyIds.copy();
		AppContext.getInstanceInternal().getSls().queryEndpoint(bodyIds, SlsEndpointId.MPRC_SECURE, this);
	}
	
	/**
	 * On false, a NOT_AUTHORIZED failure has already been reported here, so callers only need to
	 * stop.
	 */
	public boolean setMmaContextSslCert(CertificateConstants cert) {
		boolean certSaved = ContextManager.getInstance().setMmaContextSslCredentials(cert);
		if (certSaved == false) {
			String cls = Type.getClassName(Type.getClass(this));
            String message = "DefaultSignInManager: can't set " + Std.string(cert) + " for MMA context";
		   // This strips the package from the class name. For "a.b.C", lastIndexOf gives 3 and
		   // substr from 4 yields "C". With no dot, -1 + 1 = 0 keeps the whole name.
		   Logger.feedLogger(LogLevel.ERROR, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), message);
		   handleLoginFailure(SignInResponseCode.NOT_AUTHORIZED, "Can't configure service connection", message, true, false);
		}
		return certSaved;
	}
	
	public void trackDomainTokenClearedEvent() {
		// -1 is the default when a value was never stored. A stored time of 0 or below leaves diff
		// at 0.
		double delayValue = AppPreferences.getSharedPreferences().getFloat("DomainTokenValidateInterval", -1.0);
		double storeTime = AppPreferences.getSharedPreferences().getFloat("domainTokenStoredTime", -1.0);
		double diff = 0.0;
		if (storeTime > 0) {
			Date now = TimeUtil.getNowTime();
			// The local calendar is built lazily from the UTC one before its millis are read.
			if (now.calendar == null) {
				(now.calendar = new GregorianCalendar()).setTimeInMillis(now.utcCalendar.getTimeInMillis());
			}
			diff = haxe.lang.Runtime.toDouble(now.calendar.getTimeInMillis()) - storeTime;
		}
		// The state is read once, so the event name and the logged state always agree.
		SignInState tempState = mSignInState;
		String eventName = tempState == SignInState.SIGNED_OUT ? "DomainTokenClearedDueToSignOut" : "DomainTokenCleared";
		mSignInDiagnosticLogger.trackDomainTokenClearedEvent(eventName, Std.string(tempState), "clearDomainToken", diff, delayValue);
	}
	
	public void startAuthenticationConfigurationQuery() {
		AuthenticationLogger.getInstance().logStartAuthenticationConfigurationQuery(mSignInState, mSamlLoginWith, null, null, -1);
		// The earlier query is destroyed before the field is overwritten, so its reference is not
		// lost while it may still be live.
		if (mAuthenticationConfigurationQuery != null) {
			mAuthenticationConfigurationQuery.destroy();
		}
		AppContext.getInstance().getApplicationModel().getProperties();
		boolean featureEnabled = RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CONFIGURATION_SEARCH_REMOVE_IN_JIRA_IPTV_6992, null, null);
		// A runtime value chooses between the search form and the get form of the request. Both go
		// through the same handlers.
		TrioObject authenticationConfigurationRequest = featureEnabled ? getAuthenticationConfigurationSearchRequest() : getAuthenticationConfigurationGetRequest();
		mAuthenticationConfigurationQuery = QueryFactory2.get_factory().createQuestionAnswer(authenticationConfigurationRequest, TAG, null, null);
		mAuthenticationConfigurationQuery.get_responseSignal().add(new AuthenticationConfigurationResponseHandler(this));
		mAuthenticationConfigurationQuery.get_errorSignal().add(new AuthenticationConfigurationErrorHandler(this));
		FireAndForgetRequest quip = new FireAndForgetRequest(haxe.lang.Runtime.toString(null));
		// The schema version is set unconditionally here, unlike in startSoftClientCertGetQuery.
		quip.setMindVersion(getDefaultSchemaVersion());
		mSignInDiagnosticLogger.trackQuery(ServiceRequestType.AUTHENTICATION_CONFIGURATION_GET);
		mAuthenticationConfigurationQuery.start(quip, null);
	}
	
	@Override
	public void startSamlSignIn(boolean forceReconnect) {
		AuthenticationLogger.getInstance().logStartSamlSignIn(mSignInState, mSamlLoginWith, null, null, -1);
		// Only IDLE moves to SAML_SIGN_IN. Any other state is kept and steers
		// startSamlSignInWhenReady.
		if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.IDLE))) {
			mSignInState = SignInState.SAML_SIGN_IN;
		}
		cleanSlsBodyCurrentEndpointBackOffModel();
		// One shared notification instance is created on first use and reused afterwards.
		SamlSignInStartNotification notification = SamlSignInStartNotification.instance;
		if (notification == null) {
			notification = new SamlSignInStartNotification();
			SamlSignInStartNotification.instance = notification;
		}
		notifySignInListeners(notification);
		// The domain token is dropped when there is no partner customer id or the app software was
		// updated.
		if (PartnerInfo2.getInstance().getPartnerCustomerId() == null || DeviceBootState.isApplicationSoftwareVersionUpdated()) {
			clearDomainToken();
		}
		mForceReconnectAtStart = forceReconnect;
		// The forced-update check runs at most once per instance. When it runs, the SLS and login
		// flow is not started from here.
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_FORCED_UPDATE_CHECK, null, null) && mForcedUpdateInitiatedOnce == false) {
			addSoftwareUpgradeListener();
			checkSoftwareUpgradeStateIfNeeded();
			mForcedUpdateInitiatedOnce = true;
		} else {
			startSlsAndLoginFlow();
		}
	}
	
	public void startSlsAndLoginFlow() {
		boolean usingSls = RuntimeValues.getBool(RuntimeValueEnum.SLS_SERVICE_LOGIN_ENDPOINT_SEARCH_ENABLED, null, null);
		String cls = Type.getClassName(Type.getClass(this));
            LogLevel logger = LogLevel.INFO;
            String msg = "DefaultSignInManager - startSlsAndLoginFlow: SLS enabled? " + Std.string(usingSls);
		Logger.feedLogger(logger, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), msg);
		if (usingSls) {
			startSlsServiceLoginEndpointSearch();
		} else {
			startSamlSignInWhenReady();
		}
	}
	
	public void startSamlSignInWhenReady() {
		mSignInDiagnosticLogger.onSamlSignInStart();
		cleanSlsAndExitDisconnectedStateIfNeeded();
		// The stored body id becomes the TSN before the cancel check, so it is set even when
		// sign-in stops.
		String partnerBodyId = AppPreferences.getSharedPreferences().getString("partnerBodyInfoBodyId", "");
		if (haxe.lang.Runtime.valEq(partnerBodyId, "") == false) {
			DeviceIdentity.setTSN(partnerBodyId);
		}
		if (checkAndHandleCanceledSignIn()) {
			return;
		}
		String cls = Type.getClassName(Type.getClass(this));
            LogLevel logger = LogLevel.INFO;
            String msg = "DefaultSignInManager: startSamlSignin: mSignInState before is: " + Std.string(mSignInState) + ", mLastSamlContextServiceInfo=" + Std.string(mLastSamlContextServiceInfo);
		Logger.feedLogger(logger, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), msg);
		// A device sign-in that already finished is simply repeated with the current device.
		if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.withDevice(DeviceState.SIGNIN_DONE)))) {
			signInWithDevice(mDevice);
			return;
		}
		// A previous SAML context, state SIGNIN and a non-empty domain token let the token be
		// reused instead of starting over.
		if (mLastSamlContextServiceInfo != null && haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.withDevice(DeviceState.SIGNIN))) && getDomainToken() != null && getDomainToken().length() != 0) {
			serverSignInDomainToken(getDomainToken());
			return;
		}
		// Otherwise the fresh sign-in runs on the core thread.
		CoreThreadDispatcher.transferToCoreThread(new SignInStarter(this));
	}
	
	public void startSamlTokenLogin(String samlToken) {
		AuthenticationLogger.getInstance().logStartSamlTokenLogin(mSignInState, mSamlLoginWith, samlToken.length(), "" + Std.string(mLastSamlContextServiceInfo), null, null, -1);
		// An empty token is logged and asserted, and no login is attempted.
		if (haxe.lang.Runtime.valEq(samlToken, "")) {
			String cls = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.ERROR, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), "DefaultSignInManager: samlToken cant be null or empty!");
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "startSamlTokenLogin"}, new String[]{"lineNumber"}, new double[]{929.0}));
			return;
		}
		CoreThreadDispatcher.transferToCoreThread(new SamlTokenLoginRunnable(samlToken, this));
	}
	
	public void setProviderType(UserAuthenticationProviderType type) {
		DeviceBootState.setCurrentUserAuthenticationProviderType(type);
	}
	
	public boolean shouldIgnoreServiceLocationChange() {
		boolean isSoftTsnMode = RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null);
		boolean enableServiceLoginOnStartAppAfterReboot = RuntimeValues.getBool(RuntimeValueEnum.ENABLE_SERVICE_LOGIN_ON_FIRST_APP_START_AFTER_DEVICE_REBOOT_REMOVE_IN_IPTV_21340, null, null);
		// True only when both runtime values are set.
		return isSoftTsnMode && enableServiceLoginOnStartAppAfterReboot ? true : false;
	}
	
	@Override
	public void setCurrentUserAuthenticationProviderType(UserAuthenticationProviderType type) {
		// A null type is only asserted. It changes nothing and notifies no one.
		if (type != null) {
			// Setting the current type again returns early, so listeners hear only real changes.
			if (type == getCurrentUserAuthenticationProviderType()) {
				String cls = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), "setCurrentUserAuthenticationProviderType: type is already current - " + Std.string(type));
				return;
			}
			String cls = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), "setCurrentUserAuthenticationProviderType: UserAuthenticationProviderType is " + Std.string(type));
			setProviderType(type);
			// The loop runs over a copy, so a listener may add or remove listeners from its
			// callback without disturbing it.
			Array<SignInAuthenticationConfigurationListener> targets = mSignInAuthenticationConfigurationListener.copy();
			{
				int i = 0;
				while (i < targets.length) {{
					SignInAuthenticationConfigurationListener target = targets.__get(i);
					++i;
					target.onAuthenticationProviderTypeChanged();
				}
				}
				
			}
		} else {Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "setCurrentUserAuthenticationProviderType"}, new String[]{"lineNumber"}, new double[]{5334.0}));
		}
	}
	
	@Override
	public void setTermOfUse(boolean accepted) {
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		editor.putBool("userAgreement", accepted);
		editor.commit();
	}
	
	public void storeRateAppAuthenticationTime() {
		AuthenticationTimeStore.storeAuthenticationTime();
	}
	
	@Override
	public void signInWithDevice(DeviceCapabilities device) {
		// The cancel check runs first. A canceled sign-in leaves the state and the device
		// untouched.
		if (checkAndHandleCanceledSignIn()) {
			return;
		}
		mSignInDiagnosticLogger.onDeviceSwitch();
		cleanSlsAndExitDisconnectedStateIfNeeded();
		// The state becomes SIGNIN before doSignInWithDevice runs.
		mSignInState = SignInState.withDevice(DeviceState.SIGNIN);
		doSignInWithDevice(device);
		Analytics.logEvent("selectTSN", Analytics.getTSNParamsMap(device));
	}
	
	public boolean softTSNExists() {
		String lastBodyId = AppPreferences.getSharedPreferences().getString("partnerBodyInfoBodyId", "");
		// A non-empty stored body id counts as an existing soft TSN.
		return haxe.lang.Runtime.valEq(lastBodyId, "") == false;
	}
	
	@Override
	public void signOut(boolean fullSignOut) {
		AuthenticationLogger.getInstance().logSignOut(fullSignOut, AuthenticationType.SAML_2_WEB_PROFILE_IDP);
		// Sign-out runs on the core thread. It is logged as SAML web-profile authentication
		// whatever the sign-in path was.
		CoreThreadDispatcher.transferToCoreThread(new SignOutRunnable(fullSignOut, this));
	}
	
	@Override
	public void signOutDevice() {
		AppContext.getInstanceInternal().getDeviceManagerInternal().clearCurrentSelectionDeviceWithoutEvent();
	}
	
	public void shutdownContext() {
		ContextManager.getInstance().shutdownContext();
		// After the context is shut down, the next sign-in is no longer treated as local.
		mLastSignInAsLocal = false;
	}
	
	public boolean shouldUseDeviceCert(Device device) {
		// This needs both the runtime value and a non-null device that asks for its cert.
		boolean useDeviceCert = RuntimeValues.getBool(RuntimeValueEnum.SOFT_CLIENT_USE_DEVICE_CERT_FOR_DEVICE_SIGN_IN, null, null) && (device != null && device.shouldUseDeviceCert());
		// In soft-TSN-only mode a false result also reports a NOT_AUTHORIZED failure before
		// returning.
		if (useDeviceCert == false && RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null)) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "shouldUseDeviceCert"}, new String[]{"lineNumber"}, new double[]{4885.0}));
			handleLoginFailure(SignInResponseCode.NOT_AUTHORIZED, "Streamers MUST use device certificate", "Streamers MUST use device certificate", true, false);
		}
		return useDeviceCert;
	}
	
	public void startMultiFeatureSearchQuery(String bodyId) {
		MultiFeatureSearch multiFeatureSearchRequest = BookmarkRequests.createMultiFeatureSearchRequest(bodyId, StreamingDeviceUtil.getStreamingDeviceTypeForUi());
		mMultiFeatureSearchQuery = QueryFactory2.get_factory().createQuestionAnswer(multiFeatureSearchRequest, TAG, null, null);
		// The bodyId is passed to both handlers so each answer can be tied to its body.
		mMultiFeatureSearchQuery.get_responseSignal().add(new MultiFeatureSearchCallback(bodyId, this));
		mMultiFeatureSearchQuery.get_errorSignal().add(new MultiFeatureSearchErrorHandler(bodyId, this));
		mSignInDiagnosticLogger.trackQuery(ServiceRequestType.MULTI_FEATURE_SEARCH);
		mMultiFeatureSearchQuery.start(null, null);
	}
	
	public void startServiceLogin() {
		if (mServiceLoginQuery != null) {
			mServiceLoginQuery.destroy();
		}
		ServiceLogin serviceLoginRequest = getServiceLoginServerRequest();
		// Service login uses its own SERVICE_LOGIN timeout value instead of the factory default.
		mServiceLoginQuery = QueryFactory2.get_factory().createQuestionAnswer(serviceLoginRequest, TAG, null, new QueryOptions(Boolean.valueOf(true), Integer.valueOf(0), QueryTimeoutValue.SERVICE_LOGIN));
		mServiceLoginQuery.get_responseSignal().add(new ServiceLoginResponseHandler(this));
		mServiceLoginQuery.get_errorSignal().add(new ServiceLoginErrorHandler(this));
		mSignInDiagnosticLogger.onServiceLoginStart();
		mSignInDiagnosticLogger.trackQuery(ServiceRequestType.SERVICE_LOGIN);
		mServiceLoginQuery.start(null, null);
	}
	
	public void startSoftClientCertGetQuery(Device device) {
		// device must be non-null. Its body id is read both for logging and as the cert request
		// Id.
		AuthenticationLogger.getInstance().logStartSoftClientCertGetQuery(device.getBodyId(), mSignInState, mSamlLoginWith, null, null, -1);
		String tsn = device.getBodyId();
		SoftClientCertGet r = SoftClientCertGet.create(new Id(haxe.lang.Runtime.toString(tsn)));
		mSoftClientCertGetQuery = QueryFactory2.get_factory().createQuestionAnswer(r, TAG, null, null);
		mSoftClientCertGetQuery.get_responseSignal().add(new SoftClientCertResponseCallback(device, this));
		mSoftClientCertGetQuery.get_errorSignal().add(new SoftClientCertErrorHandler(device, this));
		FireAndForgetRequest quip = new FireAndForgetRequest(haxe.lang.Runtime.toString(null));
		int defaultSchemaVersionForSoftClientCertGet = getDefaultSchemaVersion();
		// The mind version is set only when positive. Zero or a negative value leaves it unset.
		if (defaultSchemaVersionForSoftClientCertGet > 0) {
			quip.setMindVersion(defaultSchemaVersionForSoftClientCertGet);
		}
		mSignInDiagnosticLogger.trackQuery(ServiceRequestType.SOFT_CLIENT_CERT_GET);
		mSoftClientCertGetQuery.start(quip, null);
	}
	
	public void updateDevice(DeviceCapabilities deviceCapabilities) {
		// The old device is unregistered before the swap, so it no longer calls back. Passing null
		// just clears the device.
		if (mDevice != null) {
			mDevice.removeGlobalInfoListener(this);
			mDevice.removeDeviceAvailabilityListener(this);
		}
		mDevice = ((Device) deviceCapabilities);
		if (mDevice != null) {
			mDevice.addGlobalInfoListener(this);
			mDevice.addDeviceAvailabilityListener(this);
			updateLoggerUserId(getFriendlyUsername());
		}
	}
	
	public void updateLoggerUserId(String userName) {
		if (RuntimeValues.getBool(RuntimeValueEnum.APP_PROVIDES_USER_IDENTIFIER_TO_SAGE_LOGGER, null, null) == false) {
			// The device body id is preferred, then the install identifier. Nothing is set when
			// the app supplies the id itself or both are null.
			String localUserId = mDevice != null && mDevice.getBodyId() != null ? mDevice.getBodyId() : AppInstaller.getDeviceUniqueIdentifier();
			if (localUserId != null) {
				DeviceIdentity.setUserId(localUserId);
			}
		}
	}
	
	@Override
	public void updateUserCredentials(String userName, String password) {
		String cls = Type.getClassName(Type.getClass(this));
		LogLevel level = LogLevel.INFO;
		Logger.feedLogger(level, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), "DefaultSignInManager - updateUserCredentials");
		// Both values are required. A null editor skips the update silently.
		if (userName != null && password != null) {
			PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
			if (editor != null) {
				String cls1 = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(level, StringExt.substr(cls1, StringExt.lastIndexOf(cls1, ".", null) + 1, null), "DefaultSignInManager updating credentials");
				editor.putString("userName", userName, false);
				// The password is stored only after it passes through encryptPassword.
				editor.putString("password", encryptPassword(password), false);
				editor.commit();
			}
		}
	}
	
	public void setPartnerBodyInfoData(PartnerBodyInfo partnerInfo) {
		PartnerInfo2.getInstance().setPartnerBodyInfoData(partnerInfo);
	}
	
	public void setParentalSettings(ParentalSettings settings) {
		// Null settings are replaced by new defaults whose hide-adult value comes from a runtime
		// value.
		if (settings == null) {
			settings = ParentalSettings.create();
			Boolean parentalControlsSettingsHideAdultApcDefault = RuntimeValues.getBool(RuntimeValueEnum.PARENTAL_CONTROLS_SETTINGS_HIDE_ADULT_APC_DEFAULT, null, null);
			// store the default into field 394 the way its setter does, with auditing
			settings.mDescriptor.auditSetValue(394, parentalControlsSettingsHideAdultApcDefault);
			settings.mFields.set(394, parentalControlsSettingsHideAdultApcDefault);
		}
		AccountParentalControlModelImpl.getInstance().setParentalSettings(settings);
	}
	
}
