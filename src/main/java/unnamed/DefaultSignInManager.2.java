package unnamed;

import com.torvatro.core.trio.AnyBody;
import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.PartnerBodyInfo;
import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * Default sign-in manager implementation.
 */
public class DefaultSignInManager extends HxObject implements ContextEventListener, SlsEndpointListener, AccessTokenProvider, NetworkChangeListener, ParentalSettingsListener, AppMigrationListener, SoftwareUpgradeListener, DeviceAvailabilityListener, SoftClientCertListener, ContextSetupListener, LostConnectivityListener, SamlTokenListener, SlsModelListener, SignInManager
{
	/**
	 * All fields are public and mutable, and each one also has a case by the same name in
	 * __hx_getField. A lookup by name therefore sees the same value as a direct read. Adding or
	 * renaming a field needs a matching case there, or lookups by the new name fall through to the
	 * superclass.
	 */
	public Array<AnyBody> mAnyBodyList;
	public SignInDiagnosticLogger mSignInDiagnosticLogger;
	public boolean mLastSignInAsLocal;
	public int mDeviceBodyAuthenticateFailureRetryCount;
	public String mSAMLToken;
	public int mSamlLoginWith;
	public ServerEndpoint mLastSamlContextServiceInfo;
	public String mDomainToken;
	public Array<String> mPendingBodyIds;
	public boolean mIsSlsServiceLoginEndpointSearchInProgress;
	/**
	 * mSignInState and mDeviceSignInStateBeforeCollectInfo share the SignInState type. Both are
	 * returned by reference from the lookup, with null until assigned.
	 */
	public SignInState mSignInState;
	public boolean mNeedToAdjustStreamingResource;
	public String mAccessToken;
	public boolean mForceReconnectAtStart;
	public SignInState mDeviceSignInStateBeforeCollectInfo;
	public String mPassword;
	public boolean mForcedUpdateInitiatedOnce;
	public RuntimeValuesListenerDelegate mRuntimeValuesListenerDelegate;
	public int mLocalModeRetriveDeviceListRetries;
	public String mIssuer;
	public String mUrl;
	public String mUserName;
	/**
	 * mLoginTime is the only double field. Its boxed lookup result differs from the int and
	 * boolean fields, which come back as Integer and Boolean.
	 */
	public double mLoginTime;
	public boolean mShouldRetryOnCreditialFailed;
	public String mLogoutUrl;
	public SignInListener mApplicationModelSignInListener;
	public SlsBackoffModelListener mSlsBodyCurrentEndpointBackoffModelListener;
	public Query mSoftClientCertGetQuery;
	public Query mServiceLoginQuery;
	public Array<String> mSlsEndpointFailureBodyIds;
	public Array<String> mSlsEndpointSuccessBodyIds;
	/**
	 * mLocalModeRetriveDeviceListRetryTimer is kept as a field so that its current instance can be
	 * read back later, directly or through the name lookup.
	 */
	public RunningTimer mLocalModeRetriveDeviceListRetryTimer;
	public Device mDevice;
	public Array<SignInAuthenticationConfigurationListener> mSignInAuthenticationConfigurationListener;
	public BodyAuthenticateResponse mBodyAuthResponse;
	public Array<AuthenticationConfigurationModel> mAuthenticationConfigurationModels;
	public Array<FeatureListUpdateListener> mFeatureListUpdateListener;
	public Query mAuthenticationConfigurationQuery;
	public String LAST_MIND_ENV_PREF_KEY;
	public Query mMultiFeatureSearchQuery;
	public boolean mShouldRetryOnNoSoftTsnFound;
	public SlsBackoffModel mSlsBodyCurrentEndpointBackoffModel;
	public PartnerBodyInfo mPartnerBodyInfo;
	public Array<SignInListener> mSignInListener;

	// Reflective field lookup: fields return their value, methods a closure bound to this instance.
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// The switch compares the string by hash and then by equals, so a name must match exactly,
		// including case. A null field name throws NullPointerException before any case is tried.
		// Case order has no effect, and Java rejects a repeated label at compile time, so each
		// name is resolved by exactly one case. None of the cases reads throwErrors, isCheck or
		// handleProperties; they only matter for names passed on to the superclass.
		switch (field)
		{
			case "getRemoteMindPreferenceKey":
				// Every lookup of a method name builds a new Closure, so two lookups of the same
				// name return objects that are not ==. The string given to Closure is the name it
				// is bound to. It must stay identical to both the case label and the method name,
				// so renaming a method means editing all three together.
				return new Closure(this, "getRemoteMindPreferenceKey");
			case "onServiceLoginError":
				return new Closure(this, "onServiceLoginError");
			case "mPendingBodyIds":
				// Object fields come back as the reference held at the time of the call. Mutating
				// a returned Array changes this instance's list. A later reassignment of the field
				// is not seen by a caller still holding the old reference. A field never assigned
				// comes back as null.
				return mPendingBodyIds;
			case "createSlsBodyCurrentEndpointBackoffOperationModel":
				return new Closure(this, "createSlsBodyCurrentEndpointBackoffOperationModel");
			case "onMultiFeatureSearchError":
				return new Closure(this, "onMultiFeatureSearchError");
			case "onAppMigrationRequired":
				return new Closure(this, "onAppMigrationRequired");
			case "deviceSignInProcessBodyAuthenticateResponse":
				return new Closure(this, "deviceSignInProcessBodyAuthenticateResponse");
			case "mSlsEndpointFailureBodyIds":
				return mSlsEndpointFailureBodyIds;
			case "mAnyBodyList":
				return mAnyBodyList;
			// LAST_MIND_ENV_PREF_KEY is an instance field, not a static one, so the value returned
			// is the one held by this instance. It is read like any other field despite its
			// constant-style name.
			case "LAST_MIND_ENV_PREF_KEY":
				return LAST_MIND_ENV_PREF_KEY;
			case "getAuthenticationConfigurationCount":
				return new Closure(this, "getAuthenticationConfigurationCount");
			case "handleLoginFailure":
				return new Closure(this, "handleLoginFailure");
			case "mNeedToAdjustStreamingResource":
				// Primitive fields are boxed on return (boolean to Boolean here), so the caller
				// gets a snapshot of the current value. Changing the returned object never writes
				// back to the field.
				return mNeedToAdjustStreamingResource;
			case "storeRateAppAuthenticationTime":
				return new Closure(this, "storeRateAppAuthenticationTime");
			case "sanitizeBodyId":
				return new Closure(this, "sanitizeBodyId");
			case "getNetworkConnectionManager":
				return new Closure(this, "getNetworkConnectionManager");
			case "mSlsBodyCurrentEndpointBackoffModel":
				return mSlsBodyCurrentEndpointBackoffModel;
			case "serverSignInInternal":
				return new Closure(this, "serverSignInInternal");
			case "mServiceLoginQuery":
				return mServiceLoginQuery;
			case "cleanSlsBodyCurrentEndpointBackOffModel":
				return new Closure(this, "cleanSlsBodyCurrentEndpointBackOffModel");
			case "cancelSignIn":
				return new Closure(this, "cancelSignIn");
			case "isNetworkConnectionError":
				return new Closure(this, "isNetworkConnectionError");
			case "fireSignOutDone":
				return new Closure(this, "fireSignOutDone");
			case "signInWithDevice":
				return new Closure(this, "signInWithDevice");
			case "onSlsBodyCurrentEndpointBackoffModelError":
				return new Closure(this, "onSlsBodyCurrentEndpointBackoffModelError");
			case "createDeviceManagementModel":
				return new Closure(this, "createDeviceManagementModel");
			case "onContextSetupFailure":
				return new Closure(this, "onContextSetupFailure");
			case "addSignInListener":
				return new Closure(this, "addSignInListener");
			case "getAccessToken":
				return new Closure(this, "getAccessToken");
			case "mAuthenticationConfigurationQuery":
				return mAuthenticationConfigurationQuery;
			case "getSignInWithDeviceRequest":
				return new Closure(this, "getSignInWithDeviceRequest");
			case "getUserTypeFromAuthType":
				return new Closure(this, "getUserTypeFromAuthType");
			case "onDeviceUnavailable":
				return new Closure(this, "onDeviceUnavailable");
			case "cleanSlsAndExitDisconnectedStateIfNeeded":
				return new Closure(this, "cleanSlsAndExitDisconnectedStateIfNeeded");
			case "TEST_ONLYserverSignInDomainToken":
				return new Closure(this, "TEST_ONLYserverSignInDomainToken");
			case "mLocalModeRetriveDeviceListRetryTimer":
				return mLocalModeRetriveDeviceListRetryTimer;
			case "removeAllSignInListener":
				return new Closure(this, "removeAllSignInListener");
			case "checkSoftTsnServiceInfo":
				return new Closure(this, "checkSoftTsnServiceInfo");
			case "removeLicensePlateFlowListener":
				return new Closure(this, "removeLicensePlateFlowListener");
			case "updateLoggerUserId":
				return new Closure(this, "updateLoggerUserId");
			case "getDefaultSchemaVersion":
				return new Closure(this, "getDefaultSchemaVersion");
			case "getSlsDomain":
				return new Closure(this, "getSlsDomain");
			case "updateDevice":
				return new Closure(this, "updateDevice");
			case "isInDeviceSignInState":
				return new Closure(this, "isInDeviceSignInState");
			case "getLastSelectedRemoteMind":
				return new Closure(this, "getLastSelectedRemoteMind");
			case "getDefaultMindVersion":
				return new Closure(this, "getDefaultMindVersion");
			case "mDomainToken":
				return mDomainToken;
			case "mSlsBodyCurrentEndpointBackoffModelListener":
				return mSlsBodyCurrentEndpointBackoffModelListener;
			case "getCountOfRemoteMinds":
				return new Closure(this, "getCountOfRemoteMinds");
			case "isSAMLLogin":
				return new Closure(this, "isSAMLLogin");
			case "loginWithSavedSamlToken":
				return new Closure(this, "loginWithSavedSamlToken");
			case "serverSignInDone":
				return new Closure(this, "serverSignInDone");
			case "notifySignInInProgress":
				return new Closure(this, "notifySignInInProgress");
			case "checkSoftwareUpgradeStateIfNeeded":
				return new Closure(this, "checkSoftwareUpgradeStateIfNeeded");
			case "getContextFromManager":
				return new Closure(this, "getContextFromManager");
			case "serverSignInProcessBodyAuthenticateResponse":
				return new Closure(this, "serverSignInProcessBodyAuthenticateResponse");
			case "fireAirplaneMode":
				return new Closure(this, "fireAirplaneMode");
			case "onContextError":
				return new Closure(this, "onContextError");
			case "startSamlSignInWhenReady":
				return new Closure(this, "startSamlSignInWhenReady");
			case "onAirplaneMode":
				return new Closure(this, "onAirplaneMode");
			case "cancelSignInIfActive":
				return new Closure(this, "cancelSignInIfActive");
			case "createAndSaveDrmConfigurationModel":
				return new Closure(this, "createAndSaveDrmConfigurationModel");
			case "getCurrentUserAuthenticationProviderType":
				return new Closure(this, "getCurrentUserAuthenticationProviderType");
			case "mForcedUpdateInitiatedOnce":
				return mForcedUpdateInitiatedOnce;
			case "addLicensePlateFlowListener":
				return new Closure(this, "addLicensePlateFlowListener");
			case "clearAccountParentalControlPref":
				return new Closure(this, "clearAccountParentalControlPref");
			// Labels must repeat the declared names exactly as spelled, as with
			// mShouldRetryOnCreditialFailed here and mLocalModeRetriveDeviceListRetries below.
			// Changing the spelling in only one place makes lookups by that name fall through to
			// the superclass.
			case "mShouldRetryOnCreditialFailed":
				return mShouldRetryOnCreditialFailed;
			case "updateUserCredentials":
				return new Closure(this, "updateUserCredentials");
			case "startAuthenticationConfigurationQuery":
				return new Closure(this, "startAuthenticationConfigurationQuery");
			case "mLocalModeRetriveDeviceListRetries":
				return mLocalModeRetriveDeviceListRetries;
			case "TEST_ONLYsetSamlSignInWith":
				return new Closure(this, "TEST_ONLYsetSamlSignInWith");
			case "getPassword":
				return new Closure(this, "getPassword");
			case "TEST_ONLYsetServerSoftTsn":
				return new Closure(this, "TEST_ONLYsetServerSoftTsn");
			case "onAppMigrationNotRequired":
				return new Closure(this, "onAppMigrationNotRequired");
			case "doCreateUserAccountDevices":
				return new Closure(this, "doCreateUserAccountDevices");
			case "onSoftwareUpdateCheckFailed":
				return new Closure(this, "onSoftwareUpdateCheckFailed");
			case "getCertificateManager":
				return new Closure(this, "getCertificateManager");
			case "setCurrentUserAuthenticationProviderType":
				return new Closure(this, "setCurrentUserAuthenticationProviderType");
			case "cancelDeviceSignIn":
				return new Closure(this, "cancelDeviceSignIn");
			case "setMmaContextSslCert":
				return new Closure(this, "setMmaContextSslCert");
			case "addFeatureListUpdateListener":
				return new Closure(this, "addFeatureListUpdateListener");
			case "getAuthenticationConfigurationDomain":
				return new Closure(this, "getAuthenticationConfigurationDomain");
			case "addConfigurationListener":
				return new Closure(this, "addConfigurationListener");
			case "TEST_ONLYsetIssuer":
				return new Closure(this, "TEST_ONLYsetIssuer");
			case "setTermOfUse":
				return new Closure(this, "setTermOfUse");
			case "startMultiFeatureSearchQuery":
				return new Closure(this, "startMultiFeatureSearchQuery");
			case "removeAllConfigurationListener":
				return new Closure(this, "removeAllConfigurationListener");
			case "getExternalSsoAuthenticationConfiguration":
				return new Closure(this, "getExternalSsoAuthenticationConfiguration");
			case "onSignInQueryError":
				return new Closure(this, "onSignInQueryError");
			case "getPartnerBodyInfoBodyId":
				return new Closure(this, "getPartnerBodyInfoBodyId");
			case "startSoftClientCertGetQuery":
				return new Closure(this, "startSoftClientCertGetQuery");
			case "addSoftwareUpgradeListener":
				return new Closure(this, "addSoftwareUpgradeListener");
			case "getFriendlyUsername":
				return new Closure(this, "getFriendlyUsername");
			case "startSlsAndLoginFlow":
				return new Closure(this, "startSlsAndLoginFlow");
			case "isInServerState":
				return new Closure(this, "isInServerState");
			case "createSamlContextWithHostInfo":
				return new Closure(this, "createSamlContextWithHostInfo");
			case "getAuthenticationConfigurationSearchRequest":
				return new Closure(this, "getAuthenticationConfigurationSearchRequest");
			case "signOutDevice":
				return new Closure(this, "signOutDevice");
			case "getCaDeviceId":
				return new Closure(this, "getCaDeviceId");
			case "mAuthenticationConfigurationModels":
				return mAuthenticationConfigurationModels;
			case "resetSlsBodyCurrentEndpointSearchObjects":
				return new Closure(this, "resetSlsBodyCurrentEndpointSearchObjects");
			case "closeAndCleanConnection":
				return new Closure(this, "closeAndCleanConnection");
			case "shutdownContext":
				return new Closure(this, "shutdownContext");
			case "getMindVersionForBodyId":
				return new Closure(this, "getMindVersionForBodyId");
			case "mSignInState":
				return mSignInState;
			case "getDomainToken":
				return new Closure(this, "getDomainToken");
			case "onSignInQueryResponse":
				return new Closure(this, "onSignInQueryResponse");
			case "removeConfigurationListener":
				return new Closure(this, "removeConfigurationListener");
			case "getDefaultServiceInfo":
				return new Closure(this, "getDefaultServiceInfo");
			case "mDeviceSignInStateBeforeCollectInfo":
				return mDeviceSignInStateBeforeCollectInfo;
			case "getDefaultConfigXml":
				return new Closure(this, "getDefaultConfigXml");
			case "mSAMLToken":
				return mSAMLToken;
			case "clearSamlToken":
				return new Closure(this, "clearSamlToken");
			case "getAuthenticationConfigurationByIndex":
				return new Closure(this, "getAuthenticationConfigurationByIndex");
			case "encryptPassword":
				return new Closure(this, "encryptPassword");
			case "onMultiFeatureSearchResponse":
				return new Closure(this, "onMultiFeatureSearchResponse");
			case "mSoftClientCertGetQuery":
				return mSoftClientCertGetQuery;
			case "cancelSamlSignIn":
				return new Closure(this, "cancelSamlSignIn");
			case "onContextAutoReconnectError":
				return new Closure(this, "onContextAutoReconnectError");
			case "mSamlLoginWith":
				// mSamlLoginWith is an int, so it is returned as an Integer snapshot rather than a
				// live value.
				return mSamlLoginWith;
			case "isTermOfUseSelected":
				return new Closure(this, "isTermOfUseSelected");
			case "onUserAccountDevicesCreated":
				return new Closure(this, "onUserAccountDevicesCreated");
			case "removeListener":
				return new Closure(this, "removeListener");
			case "checkNetworkAndNotifyListenersIfNeeded":
				return new Closure(this, "checkNetworkAndNotifyListenersIfNeeded");
			case "setParentalSettings":
				return new Closure(this, "setParentalSettings");
			case "resignInWithDevice":
				return new Closure(this, "resignInWithDevice");
			case "doSignInWithDeviceAfterCheckingMultiFeature":
				return new Closure(this, "doSignInWithDeviceAfterCheckingMultiFeature");
			case "handleBodyIdMismatch":
				return new Closure(this, "handleBodyIdMismatch");
			case "onForcedUpdateRequired":
				return new Closure(this, "onForcedUpdateRequired");
			// Callback names from the listener interfaces this class implements are resolved here
			// the same way as its other methods, as a Closure bound to this instance. Examples are
			// onNetworkChanged, onSamlToken, onContextSetupSuccess and onSlsModelReady.
			case "onNetworkChanged":
				return new Closure(this, "onNetworkChanged");
			case "parseServiceLoginResponse":
				return new Closure(this, "parseServiceLoginResponse");
			case "isInMiddleOfSignIn":
				return new Closure(this, "isInMiddleOfSignIn");
			case "reconnecting":
				return new Closure(this, "reconnecting");
			case "forceScanAndReconnecting":
				return new Closure(this, "forceScanAndReconnecting");
			case "getSignInDiagnosticLogger":
				return new Closure(this, "getSignInDiagnosticLogger");
			case "isIgnoreSslCertErrorFromSamlIdp":
				return new Closure(this, "isIgnoreSslCertErrorFromSamlIdp");
			case "mDevice":
				return mDevice;
			case "init":
				return new Closure(this, "init");
			case "mUrl":
				return mUrl;
			case "TEST_ONLYparseServiceLoginResponse":
				return new Closure(this, "TEST_ONLYparseServiceLoginResponse");
			case "onLostInternetConnection":
				return new Closure(this, "onLostInternetConnection");
			case "onLostServerConnectivity":
				return new Closure(this, "onLostServerConnectivity");
			case "globalInfoReady":
				return new Closure(this, "globalInfoReady");
			case "removeSoftwareUpgradeListener":
				return new Closure(this, "removeSoftwareUpgradeListener");
			case "exitFromDisconnectedStateIfNeeded":
				return new Closure(this, "exitFromDisconnectedStateIfNeeded");
			case "mIssuer":
				return mIssuer;
			case "shouldIgnoreServiceLocationChange":
				return new Closure(this, "shouldIgnoreServiceLocationChange");
			case "mLastSamlContextServiceInfo":
				return mLastSamlContextServiceInfo;
			case "onContextConnectionError":
				return new Closure(this, "onContextConnectionError");
			case "mSignInAuthenticationConfigurationListener":
				return mSignInAuthenticationConfigurationListener;
			case "TEST_ONLYsetUrl":
				return new Closure(this, "TEST_ONLYsetUrl");
			case "collectDeviceGlobalInfo":
				return new Closure(this, "collectDeviceGlobalInfo");
			case "getUsernameTypeBodyAuthenticateRequest":
				return new Closure(this, "getUsernameTypeBodyAuthenticateRequest");
			case "serverSignInDomainToken":
				return new Closure(this, "serverSignInDomainToken");
			case "clearSavedCredential":
				return new Closure(this, "clearSavedCredential");
			case "endpointForSoftTSNFound":
				return new Closure(this, "endpointForSoftTSNFound");
			case "createSlsBodyCurrentEndpointBackoffModel":
				return new Closure(this, "createSlsBodyCurrentEndpointBackoffModel");
			case "enterDisconnectedStateIfNeeded":
				return new Closure(this, "enterDisconnectedStateIfNeeded");
			case "startSlsBodyEndpointSearch":
				return new Closure(this, "startSlsBodyEndpointSearch");
			case "notifySignInListeners":
				return new Closure(this, "notifySignInListeners");
			case "getLocalmindAuthenticationVersion":
				return new Closure(this, "getLocalmindAuthenticationVersion");
			case "mLoginTime":
				// mLoginTime is a double, so it comes back as a Double. A caller that casts the
				// result to Long or Integer gets a ClassCastException and has to go through Number
				// instead.
				return mLoginTime;
			case "getSignInServerRequest":
				return new Closure(this, "getSignInServerRequest");
			case "mUserName":
				return mUserName;
			case "addListener":
				return new Closure(this, "addListener");
			case "mSignInListener":
				return mSignInListener;
			case "doesPartnerBodyInfoHasParentalSettings":
				return new Closure(this, "doesPartnerBodyInfoHasParentalSettings");
			case "removeAllFeatureListUpdateListener":
				return new Closure(this, "removeAllFeatureListUpdateListener");
			case "TEST_ONLYsetServerSignInDone":
				return new Closure(this, "TEST_ONLYsetServerSignInDone");
			case "mIsSlsServiceLoginEndpointSearchInProgress":
				return mIsSlsServiceLoginEndpointSearchInProgress;
			case "mShouldRetryOnNoSoftTsnFound":
				return mShouldRetryOnNoSoftTsnFound;
			case "mLogoutUrl":
				return mLogoutUrl;
			case "onSoftwareIsUpToDate":
				return new Closure(this, "onSoftwareIsUpToDate");
			case "getMiddlemindAuthenticationVersion":
				return new Closure(this, "getMiddlemindAuthenticationVersion");
			case "deviceChangeToLocal":
				return new Closure(this, "deviceChangeToLocal");
			case "clearSavedPassword":
				return new Closure(this, "clearSavedPassword");
			case "doSignInWithDevice":
				return new Closure(this, "doSignInWithDevice");
			case "TEST_ONLYsetServerSignIn":
				return new Closure(this, "TEST_ONLYsetServerSignIn");
			case "authenticateWithSameServiceInfo":
				return new Closure(this, "authenticateWithSameServiceInfo");
			case "requestNewSamlToken":
				return new Closure(this, "requestNewSamlToken");
			case "mApplicationModelSignInListener":
				return mApplicationModelSignInListener;
			case "getAuthenticationConfigurationGetRequest":
				return new Closure(this, "getAuthenticationConfigurationGetRequest");
			case "removeFeatureListUpdateListener":
				return new Closure(this, "removeFeatureListUpdateListener");
			case "onSlsEndpointSuccess":
				return new Closure(this, "onSlsEndpointSuccess");
			case "mPartnerBodyInfo":
				return mPartnerBodyInfo;
			case "startSlsBodyEndpointSearchForRetry":
				return new Closure(this, "startSlsBodyEndpointSearchForRetry");
			case "savePartnerBodyInfo":
				return new Closure(this, "savePartnerBodyInfo");
			case "obtainDeviceCertOrSignInWithDevice":
				return new Closure(this, "obtainDeviceCertOrSignInWithDevice");
			case "onSoftClientCertGetResponse":
				return new Closure(this, "onSoftClientCertGetResponse");
			case "getDbsAuthenticationConfiguration":
				return new Closure(this, "getDbsAuthenticationConfiguration");
			case "removeSignInListener":
				return new Closure(this, "removeSignInListener");
			case "mSlsEndpointSuccessBodyIds":
				return mSlsEndpointSuccessBodyIds;
			case "getServiceLoginServerRequest":
				return new Closure(this, "getServiceLoginServerRequest");
			case "mMultiFeatureSearchQuery":
				return mMultiFeatureSearchQuery;
			case "onSamlToken":
				return new Closure(this, "onSamlToken");
			case "getSamlToken":
				return new Closure(this, "getSamlToken");
			case "globalExtraInfoReady":
				return new Closure(this, "globalExtraInfoReady");
			case "getServiceInfoFromContext":
				return new Closure(this, "getServiceInfoFromContext");
			case "mFeatureListUpdateListener":
				return mFeatureListUpdateListener;
			case "parseAuthenticationConfigurationResponse":
				return new Closure(this, "parseAuthenticationConfigurationResponse");
			case "createUserAccountDevices":
				return new Closure(this, "createUserAccountDevices");
			case "getDefaultRemoteMindId":
				return new Closure(this, "getDefaultRemoteMindId");
			case "startServiceLogin":
				return new Closure(this, "startServiceLogin");
			case "getNextDelay":
				return new Closure(this, "getNextDelay");
			case "contentScreenGlobalInfoReady":
				return new Closure(this, "contentScreenGlobalInfoReady");
			case "setPartnerBodyInfoData":
				return new Closure(this, "setPartnerBodyInfoData");
			case "getProviderType":
				return new Closure(this, "getProviderType");
			case "mRuntimeValuesListenerDelegate":
				return mRuntimeValuesListenerDelegate;
			case "mBodyAuthResponse":
				return mBodyAuthResponse;
			case "addContextListener":
				return new Closure(this, "addContextListener");
			case "obtainDeviceCertOrSignInFor":
				return new Closure(this, "obtainDeviceCertOrSignInFor");
			case "isUserAuthenticationProviderTypeSupported":
				return new Closure(this, "isUserAuthenticationProviderTypeSupported");
			case "onOptionalUpdateAvailable":
				return new Closure(this, "onOptionalUpdateAvailable");
			case "fireLostNetwork":
				return new Closure(this, "fireLostNetwork");
			case "mLastSignInAsLocal":
				return mLastSignInAsLocal;
			case "createContextForServiceInfo":
				return new Closure(this, "createContextForServiceInfo");
			case "clearUserAccountInfo":
				return new Closure(this, "clearUserAccountInfo");
			case "getRemoteMindAt":
				return new Closure(this, "getRemoteMindAt");
			case "startSlsServiceLoginEndpointSearch":
				return new Closure(this, "startSlsServiceLoginEndpointSearch");
			case "checkAndHandleCanceledSignIn":
				return new Closure(this, "checkAndHandleCanceledSignIn");
			case "mForceReconnectAtStart":
				return mForceReconnectAtStart;
			case "mSignInDiagnosticLogger":
				return mSignInDiagnosticLogger;
			case "getEligibleAnyBodyArray":
				return new Closure(this, "getEligibleAnyBodyArray");
			case "startSamlTokenLogin":
				return new Closure(this, "startSamlTokenLogin");
			case "requestServiceLoginInNextSignIn":
				return new Closure(this, "requestServiceLoginInNextSignIn");
			case "onRetrySlsBodyCurrentEndpointSearch":
				return new Closure(this, "onRetrySlsBodyCurrentEndpointSearch");
			case "onSlsEndpointFailure":
				return new Closure(this, "onSlsEndpointFailure");
			case "isBackOffSupported_REMOVE_WHEN_JIRA_11861_COMPLETED":
				return new Closure(this, "isBackOffSupported_REMOVE_WHEN_JIRA_11861_COMPLETED");
			case "getPartnerBusinessRuleModel":
				return new Closure(this, "getPartnerBusinessRuleModel");
			case "onSoftwareUpdateFirstRetryStarted":
				return new Closure(this, "onSoftwareUpdateFirstRetryStarted");
			case "isInSamlState":
				return new Closure(this, "isInSamlState");
			case "trackDomainTokenClearedEvent":
				return new Closure(this, "trackDomainTokenClearedEvent");
			case "samlTokenLogin":
				return new Closure(this, "samlTokenLogin");
			case "mDeviceBodyAuthenticateFailureRetryCount":
				return mDeviceBodyAuthenticateFailureRetryCount;
			case "onContextSetupSuccess":
				return new Closure(this, "onContextSetupSuccess");
			case "mAccessToken":
				return mAccessToken;
			case "getUserName":
				return new Closure(this, "getUserName");
			case "onSlsModelReady":
				return new Closure(this, "onSlsModelReady");
			case "mPassword":
				return mPassword;
			case "softTSNExists":
				return new Closure(this, "softTSNExists");
			case "serverSignIn":
				return new Closure(this, "serverSignIn");
			case "hasUiSignInListenerAttached":
				return new Closure(this, "hasUiSignInListenerAttached");
			case "clearDomainToken":
				return new Closure(this, "clearDomainToken");
			case "cancelServerSignIn":
				return new Closure(this, "cancelServerSignIn");
			case "onSoftClientCertGetError":
				return new Closure(this, "onSoftClientCertGetError");
			case "isAuthenticationConfigurationFieldsExist":
				return new Closure(this, "isAuthenticationConfigurationFieldsExist");
			case "startSamlSignIn":
				return new Closure(this, "startSamlSignIn");
			case "signOut":
				return new Closure(this, "signOut");
			case "shouldUseDeviceCert":
				return new Closure(this, "shouldUseDeviceCert");
			case "setProviderType":
				return new Closure(this, "setProviderType");
			case "hasSignInListenerAttached":
				return new Closure(this, "hasSignInListenerAttached");
			// Any name without a case here goes to the superclass lookup with all three flags
			// unchanged. This includes a member added to the class without a matching case, and
			// the superclass decides what happens to such a name.
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
}
