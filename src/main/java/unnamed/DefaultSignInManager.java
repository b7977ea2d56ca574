/*
 * Drives the application's sign-in as one shared state machine, held in mSignInState. It moves
 * from server sign-in (user name and password, a SAML token or a stored domain token) through
 * service login, optional SLS endpoint searches and account-device creation to a device sign-in,
 * and back through reconnection when the network or the service context changes. Public entry
 * points mostly queue task objects onto the core thread. Results come back through listener
 * callbacks: context setup success or error, query response and error signals, SLS endpoint
 * results, and device manager and software upgrade events. Each callback reads the state and
 * advances it. Outcomes reach every registered SignInListener through function objects handed to
 * notifySignInListeners. A cancel only marks the state CANCELLING, and later steps stop at
 * checkAndHandleCanceledSignIn.
 */
package unnamed;
import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.service.sls.SlsEndpointId;
import com.torvatro.core.trio.AnyBody;
import com.torvatro.core.trio.AuthenticationConfiguration;
import com.torvatro.core.trio.AuthenticationConfigurationGet;
import com.torvatro.core.trio.AuthenticationConfigurationList;
import com.torvatro.core.trio.AuthenticationConfigurationSearch;
import com.torvatro.core.trio.AuthenticationType;
import com.torvatro.core.trio.BodyAuthenticate;
import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.DeviceConfiguration;
import com.torvatro.core.trio.DrmType;
import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.FeatureList;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.MultiFeatureSearch;
import com.torvatro.core.trio.ParentalSettings;
import com.torvatro.core.trio.PartnerBodyInfo;
import com.torvatro.core.trio.SchemaConfigConstants;
import com.torvatro.core.trio.ServiceLocationInstruction;
import com.torvatro.core.trio.ServiceLogin;
import com.torvatro.core.trio.SlsEndpoint;
import com.torvatro.core.trio.SoftClientCert;
import com.torvatro.core.trio.SoftClientCertGet;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.mindrpc.QueryTimeoutValue;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.CertificateManagerImpl;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.common.DeviceState;
import com.torvatro.uimodels.common.SamlState;
import com.torvatro.uimodels.common.ServerState;
import com.torvatro.uimodels.model.MindVersionType;
import com.torvatro.uimodels.model.parentalcontrol.AccountParentalControlModelImpl;
import com.torvatro.uimodels.model.setup.SignInCustomerServiceCode;
import com.torvatro.uimodels.model.setup.SignInResponseCode;
import com.torvatro.uimodels.model.setup.UserAuthenticationProviderType;
import com.torvatro.uimodels.model.watchvideo.WatchVideoDrmType;
import com.torvatro.uimodels.stream.drm.DrmConfigurationModelImpl;
import haxe.Log;
import haxe.ds.IntMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Exceptions;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Lambda;
import haxe.root.Std;
import haxe.root.Type;
import haxe.xml.Parser;
import java.util.GregorianCalendar;

/**
 * Sign-in coordinator used as a process-wide singleton through getInstance. It implements many
 * listener and provider interfaces so that it can register itself with the service context, the
 * device manager, the network connection manager, the software upgrade manager, the SLS service
 * and individual devices. Those parties then call back into the same instance, which keeps the
 * whole flow's state in its fields.
 */
@SuppressWarnings(value={"rawtypes", "unchecked"})
public class DefaultSignInManager extends HxObject implements SignInManager, AccessTokenProvider, SlsEndpointListener, ContextListener,
		ParentalSettingsListener, NetworkChangeListener, DeviceAvailabilityListener, GlobalInfoListener,
		DeviceManagerListener, DeviceScanListener, ServiceInfoContextHelper, AppMigrationListener, AuthenticationConfigurationProvider,
		SoftClientCertListener {

	// Holds the single instance; getInstance creates it on the first call and returns the same
	// object afterwards.
	public static DefaultSignInManager gSignInManager;

	// Reflection metadata built by the static block below: a "fields" entry mapping method names
	// to marker objects.
	public static Object __meta__;

	// Marks the listed fields as overridable in tests.
	static {
		// Each of the 24 marker objects has one key, test_overridable, with a null value; only the
		// key's presence carries meaning.
		DynamicObject object = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object1 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object2 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object3 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object4 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object5 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object6 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object7 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object8 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object9 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object10 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object11 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object12 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object13 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object14 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object15 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object16 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object17 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object18 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object19 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object20 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object21 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object22 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject object23 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		// The names are paired with the marker objects by array position, so the first name gets
		// object11, the second object9, and so on. The 24 names and 24 objects must stay the same
		// length and in step.
		DynamicObject object24 = new DynamicObject(new String[]{"clearAccountParentalControlPref",
				"clearUserAccountInfo", "createAndSaveDrmConfigurationModel", "createDeviceManagementModel",
				"createSlsBodyCurrentEndpointBackoffModel", "createSlsBodyCurrentEndpointBackoffOperationModel",
				"getCaDeviceId", "getCertificateManager", "getDefaultMindVersion", "getDefaultRemoteMindId",
				"getDefaultSchemaVersion", "getNetworkConnectionManager", "getPartnerBusinessRuleModel",
				"getServiceInfoFromContext", "getSignInDiagnosticLogger", "onServiceLoginError",
				"serverSignInDomainToken", "setMmaContextSslCert", "setParentalSettings", "setPartnerBodyInfoData",
				"shouldUseDeviceCert", "startAuthenticationConfigurationQuery", "startServiceLogin",
				"storeRateAppAuthenticationTime"},
				new Object[]{object11, object9, object15, object14, object22, object23, object8, object20, object3,
				object4, object2, object1, object18, object7, object, object13, object6, object21, object12, object10,
				object19, object16, object17, object5}, new String[0], new double[0]);
		// The metadata is published under a single "fields" key, which is the shape Haxe
		// reflection reads field metadata from.
		__meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{object24}, new String[0], new double[0]);
	}

	// Used as the log tag in the Logger.get() calls and as the tag passed to every QueryFactory2
	// query this class creates.
	public static String TAG = "DefaultSignInManager";

	// Rebuilt from scratch each time an AuthenticationConfigurationList response is parsed. Only
	// entries that pass isAuthenticationConfigurationFieldsExist are kept, in response order. The
	// index and count getters and the DBS and external SSO lookups read from it.
	public Array<AuthenticationConfigurationModel> mAuthenticationConfigurationModels;

	// onContextError allows one extra bodyAuthenticate attempt while this count is below 1 and
	// increments it after retrying. With the initial 0, the first qualifying error retries and the
	// second one reports failure.
	public int mDeviceBodyAuthenticateFailureRetryCount;

	// onContextError compares this with 3, or 9 after a device wake-up attempt, before scheduling
	// another delayed local retry. It is set back to 0 once the limit is reached.
	public int mLocalModeRetriveDeviceListRetries;

	// Records the forceReconnect argument of the last startSamlSignIn call.
	public boolean mForceReconnectAtStart;

	public boolean mNeedToAdjustStreamingResource;

	// When false, handleBodyIdMismatch reports NO_MATCHING_DEVICE_FOR_SOFT_TSN_ERROR instead of
	// retrying. getEligibleAnyBodyArray sets it to true each time it finds a usable body.
	public boolean mShouldRetryOnNoSoftTsnFound;

	// Gates the credential-failure retry in onContextError. onContextSetupSuccess sets it back to
	// true after a successful body authenticate.
	public boolean mShouldRetryOnCreditialFailed;

	// The application model, registered as a sign-in listener in init; init asserts that it
	// implements SignInListener.
	public SignInListener mApplicationModelSignInListener;

	// Logout URL from the last authentication configuration parse; it is passed to the
	// configuration listeners when the SAML web login is requested.
	public String mLogoutUrl;

	// SAML issuer from the configuration response, or DEFAULT_SAML_ISSUER when the response has
	// none. requestNewSamlToken opens the web login only when both this and mUrl are non-empty.
	public String mIssuer;

	// Authentication URL taken from the configuration response; an empty value makes
	// requestNewSamlToken query the configuration first.
	public String mUrl;

	// Starts at -1 and is set to one of the SAML_LOGIN_* constants (2, 3 or 4). reconnecting and
	// onContextSetupSuccess use it to pick which SAML step to resume.
	public int mSamlLoginWith;

	// Ensures the forced-update check in startSamlSignIn runs only once per instance; later calls
	// go straight to startSlsAndLoginFlow.
	public boolean mForcedUpdateInitiatedOnce;

	// Set to the default service info when reconnecting opens a SAML context and set to null when
	// it opens an MMA context. startSamlSignInWhenReady uses it, when non-null, to go straight to
	// a domain-token sign-in from DEVICE(SIGNIN).
	public ServerEndpoint mLastSamlContextServiceInfo;

	// Current step of the sign-in. Almost every callback reads it to decide what to do next. The
	// DISCONNECTED value (enum index 5) carries the state it was entered from as its first
	// parameter.
	public SignInState mSignInState;

	// Body ids whose MPRC_SECURE endpoint search failed. Together with mSlsEndpointSuccessBodyIds,
	// it is compared against mPendingBodyIds to detect when every pending body has answered.
	public Array<String> mSlsEndpointFailureBodyIds;

	// Body ids whose MPRC_SECURE endpoint search succeeded. endpointForSoftTSNFound checks whether
	// the stored partner body id is among them.
	public Array<String> mSlsEndpointSuccessBodyIds;

	// Empty until savePartnerBodyInfo copies a token from PartnerBodyInfo, which happens only with
	// the cloud-core runtime flag on. The credential-clearing methods reset it to empty;
	// getAccessToken returns it as is.
	public String mAccessToken;

	public Array<FeatureListUpdateListener> mFeatureListUpdateListener;

	public Array<SignInAuthenticationConfigurationListener> mSignInAuthenticationConfigurationListener;

	public Array<SignInListener> mSignInListener;

	// Preference key under which the id of the last selected remote mind environment is stored; it
	// is an instance field so reflection can read and replace it.
	public String LAST_MIND_ENV_PREF_KEY;

	public static DebugEnvironment gDebugEnv = null;

	public static boolean SAML_LOGIN = false;

	// Values for mSamlLoginWith: 2 means log in with the saved SAML token, 3 means the
	// authentication configuration is being fetched, and 4 means the configuration is known so the
	// web login can be shown.
	public static int SAML_LOGIN_WITH_SAVED_SAML_TOKEN = 2;

	public static int SAML_LOGIN_AUTHENTICATION_CONFIGURATION_GET = 3;

	public static int SAML_LOGIN_AUTHENTICATION_CONFIGURATION_DONE = 4;

	// Two hours in milliseconds. checkSoftwareUpgradeStateIfNeeded compares against the equal
	// literal 7.2E06 rather than reading this field.
	public static int SOFTWARE_CHECK_INTERVAL_IN_MILLIS = 7200000;

	// Delay and retry limits for local-mode device retries; onContextError uses the equal literals
	// 1000.0, 3 and 9.
	public static int LOCAL_MODE_RETRIVE_DEVICE_LIST_RETRY_DELAY = 1000;

	public static int LOCAL_MODE_RETRIVE_DEVICE_LIST_MAX_RETRIES = 3;

	public static int LOCAL_MODE_RETRIVE_DEVICE_LIST_ELP_MAX_RETRIES = 9;

	// Matches the literal 1 that onContextError compares mDeviceBodyAuthenticateFailureRetryCount
	// with.
	public static int DEVICE_BODY_AUTHENTICATE_FAILURE_MAX_RETRIES = 1;

	public static int SLS_BODY_CURRENT_ENDPOINT_RETRY_INTERVAL = 20;

	// Matches the literal 5 that onSlsBodyCurrentEndpointBackoffModelError compares the backoff
	// iteration with.
	public static int SLS_BODY_CURRENT_ENDPOINT_MAX_RETRIES = 5;

	// Device currently being signed in to. updateDevice moves the global-info and availability
	// listeners from the old device to the new one, so set it through updateDevice rather than
	// directly.
	public Device mDevice;

	// Created in init on every platform except the restricted one; its ready function is what
	// RuntimeValues calls back.
	public RuntimeValuesListenerDelegate mRuntimeValuesListenerDelegate;

	// Cached domain token. With the token-refactoring flag, getDomainToken fills it lazily from
	// preferences. getSignInServerRequest and getUsernameTypeBodyAuthenticateRequest read the
	// field directly, without that lazy load.
	public String mDomainToken;

	// Plain password used for the MMA body authenticate request.
	// serverSignInProcessBodyAuthenticateResponse stores it through encryptPassword.
	public String mPassword;

	// Cached SAML token, filled lazily by getSamlToken when the token-refactoring flag is on and
	// cleared to null by clearSamlToken.
	public String mSAMLToken;

	// Backoff model created on the first qualifying SLS body endpoint failure.
	// cleanSlsBodyCurrentEndpointBackOffModel stops and destroys it.
	public SlsBackoffModel mSlsBodyCurrentEndpointBackoffModel;

	// Listener handed in by the backoff model through onRetrySlsBodyCurrentEndpointSearch; it is
	// told about failures while retries continue.
	public ModelListener3 mSlsBodyCurrentEndpointBackoffModelListener;

	public String mUserName;

	public Query mAuthenticationConfigurationQuery;

	// Copy of the body ids sent in the last MPRC_SECURE endpoint query; its length is the total
	// the success and failure lists are counted against.
	public Array<String> mPendingBodyIds;

	// Bodies and response saved by startSlsBodyEndpointSearch so that the asynchronous SLS results
	// can continue into checkSoftTsnServiceInfo with them.
	public Array<AnyBody> mAnyBodyList;

	public BodyAuthenticateResponse mBodyAuthResponse;

	// serverSignInDone replaces it with the current time minus its previous value.
	public double mLoginTime;

	// Last PartnerBodyInfo from a service login response. doesPartnerBodyInfoHasParentalSettings
	// and onAppMigrationNotRequired expect it to be set.
	public PartnerBodyInfo mPartnerBodyInfo;

	// True from startSlsServiceLoginEndpointSearch until the SERVICE_LOGIN endpoint result
	// arrives; isInMiddleOfSignIn counts it as an active sign-in.
	public boolean mIsSlsServiceLoginEndpointSearchInProgress;

	// Each of these queries is destroyed and set to null by its response or error handler.
	// startAuthenticationConfigurationQuery and startServiceLogin also destroy a previous query
	// before creating a new one.
	public Query mMultiFeatureSearchQuery;

	public Query mSoftClientCertGetQuery;

	public Query mServiceLoginQuery;

	public SignInState mDeviceSignInStateBeforeCollectInfo;

	// Whether the last device sign-in was local. deviceChangeToLocal ignores the event when it is
	// true, reconnecting forces a re-sign-in when it differs from the device's mode, and
	// shutdownContext resets it.
	public boolean mLastSignInAsLocal;

	// Timer for the delayed local-mode retry scheduled in onContextError.
	public RunningTimer mLocalModeRetriveDeviceListRetryTimer;

	public FeatureAvailability mLastReceivedFeatureAvailability;

	// Taken from getSignInDiagnosticLogger in init. Most flow steps report their start, queries
	// and responses to it, so it must be set before any flow method runs.
	public SignInDiagnosticLogger mSignInDiagnosticLogger;

	/** Service login requests sent since the app started. */
	public int mServiceLoginRequestCounter;

	// Delegates to the shared construction routine so that reflection-based creation through
	// __hx_create runs the same initialization.
	public DefaultSignInManager() {
		DefaultSignInManager.__hx_ctor_com_torvatro_uimodels_model_setup_DefaultSignInManager(this);
	}

	// Creates the instance on the first call; the constructor runs init, which registers the
	// instance with the network, device and runtime-value services.
	public static DefaultSignInManager getInstance() {
		if (gSignInManager == null) {
			gSignInManager = new DefaultSignInManager();
		}
		return gSignInManager;
	}

	// Uses the EmptyObject constructor, which skips field defaults and init, so the result has
	// Java default values and no registrations.
	public static Object __hx_createEmpty() {
		return new DefaultSignInManager((EmptyObject.EMPTY));
	}

	// Ignores the argument array and builds a fully initialized instance.
	public static Object __hx_create(Array array) {
		return new DefaultSignInManager();
	}

	// Leaves every field at its Java default: listener arrays stay null and init is not called.
	public DefaultSignInManager(EmptyObject empty) {
	}

	// Field defaults must be set before init runs on the last line, because init calls
	// addSignInListener, which pushes into mSignInListener and reads mSignInListener.length.
	public static void __hx_ctor_com_torvatro_uimodels_model_setup_DefaultSignInManager(DefaultSignInManager instance) {
		instance.mAuthenticationConfigurationModels = new Array<AuthenticationConfigurationModel>();
		instance.mDeviceBodyAuthenticateFailureRetryCount = 0;
		instance.mLocalModeRetriveDeviceListRetries = 0;
		instance.mForceReconnectAtStart = false;
		instance.mNeedToAdjustStreamingResource = false;
		// Both retry flags start enabled, so the first mismatch or credential failure retries
		// rather than failing at once.
		instance.mShouldRetryOnNoSoftTsnFound = true;
		instance.mShouldRetryOnCreditialFailed = true;
		instance.mApplicationModelSignInListener = null;
		instance.mLogoutUrl = null;
		instance.mIssuer = null;
		instance.mUrl = null;
		instance.mSamlLoginWith = -1;
		instance.mForcedUpdateInitiatedOnce = false;
		instance.mLastSamlContextServiceInfo = null;
		instance.mSignInState = SignInState.IDLE;
		instance.mSlsEndpointFailureBodyIds = new Array<String>();
		instance.mSlsEndpointSuccessBodyIds = new Array<String>();
		instance.mAccessToken = "";
		instance.mFeatureListUpdateListener = new Array<FeatureListUpdateListener>();
		instance.mSignInAuthenticationConfigurationListener = new Array<SignInAuthenticationConfigurationListener>();
		instance.mSignInListener = new Array<SignInListener>();
		instance.LAST_MIND_ENV_PREF_KEY = "remoteMindEnviroment";
		instance.init();
	}

	// The TEST_ONLY methods expose private steps and let tests force fields and states without
	// running the asynchronous flow.
	public void TEST_ONLYparseServiceLoginResponse(QueryResponse response) {
		this.parseServiceLoginResponse(response);
	}

	public void TEST_ONLYserverSignInDomainToken(String domainToken) {
		this.serverSignInDomainToken(domainToken);
	}

	public void TEST_ONLYsetIssuer(String aIssuer) {
		this.mIssuer = aIssuer;
	}

	public void TEST_ONLYsetSamlSignInWith(int samlSignInWithTEST) {
		this.mSamlLoginWith = samlSignInWithTEST;
	}

	// Puts the machine directly into SERVER(SIGNIN), which isInServerState and
	// onSignInQueryResponse treat as a server sign-in in progress.
	public void TEST_ONLYsetServerSignIn() {
		this.mSignInState = SignInState.SERVER(ServerState.SIGNIN);
	}

	public void TEST_ONLYsetServerSignInDone() {
		this.mSignInState = SignInState.SERVER(ServerState.SIGNIN_DONE);
	}

	public void TEST_ONLYsetServerSoftTsn() {
		this.mSignInState = SignInState.SERVER(ServerState.SIGNIN_SOFT_TSN);
	}

	public void TEST_ONLYsetUrl(String aUrl) {
		this.mUrl = aUrl;
	}

	// Reflective field lookup: fields return their value, methods a closure bound to this instance.
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Fields return their current value; method names return a Closure bound to this instance
		// so the method can be called later by name.
		switch (field)
		{
			case "getRemoteMindPreferenceKey":
				return new Closure(this, "getRemoteMindPreferenceKey");
			case "onServiceLoginError":
				return new Closure(this, "onServiceLoginError");
			case "mPendingBodyIds":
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
			case "LAST_MIND_ENV_PREF_KEY":
				return LAST_MIND_ENV_PREF_KEY;
			case "getAuthenticationConfigurationCount":
				return new Closure(this, "getAuthenticationConfigurationCount");
			case "handleLoginFailure":
				return new Closure(this, "handleLoginFailure");
			case "mNeedToAdjustStreamingResource":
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
			case "isBackOffSupported":
				return new Closure(this, "isBackOffSupported");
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
			default:
				break;
		}
		// Names not handled above, such as inherited members, are resolved by the superclass.
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	public double __hx_getField_f(final String field, final boolean throwErrors, final boolean isCheck) {
		// Only the four numeric fields are served here, widened to double; for example an
		// mSamlLoginWith of 3 comes back as 3.0.
		switch (field) {
			case "mLocalModeRetriveDeviceListRetries":
			final int tmp = this.mLocalModeRetriveDeviceListRetries;
			
			return tmp;
			
			case "mSamlLoginWith":
			final int tmp1 = this.mSamlLoginWith;
			
			return tmp1;
			
			case "mLoginTime":
			final double tmp2 = this.mLoginTime;
			
			return tmp2;
			
			case "mDeviceBodyAuthenticateFailureRetryCount":
			final int tmp3 = this.mDeviceBodyAuthenticateFailureRetryCount;
			
			return tmp3;
			
			default:
			return super.__hx_getField_f(field, throwErrors, isCheck);
		}
	}
	
	// Lists the field names exposed to Haxe reflection.
	@Override
	public void __hx_getFields(final Array<String> array) {
		array.push("mBodyAuthResponse");
		array.push("mAnyBodyList");
		array.push("mSlsBodyCurrentEndpointBackoffModelListener");
		array.push("mSlsBodyCurrentEndpointBackoffModel");
		array.push("mIsSlsServiceLoginEndpointSearchInProgress");
		array.push("mAuthenticationConfigurationModels");
		array.push("mDeviceBodyAuthenticateFailureRetryCount");
		array.push("mLocalModeRetriveDeviceListRetries");
		array.push("mLocalModeRetriveDeviceListRetryTimer");
		array.push("mSignInDiagnosticLogger");
		array.push("mForceReconnectAtStart");
		array.push("mNeedToAdjustStreamingResource");
		array.push("mShouldRetryOnNoSoftTsnFound");
		array.push("mShouldRetryOnCreditialFailed");
		array.push("mApplicationModelSignInListener");
		array.push("mPartnerBodyInfo");
		array.push("mLoginTime");
		array.push("mSoftClientCertGetQuery");
		array.push("mMultiFeatureSearchQuery");
		array.push("mAuthenticationConfigurationQuery");
		array.push("mServiceLoginQuery");
		array.push("mLogoutUrl");
		array.push("mIssuer");
		array.push("mUrl");
		array.push("mSamlLoginWith");
		array.push("mForcedUpdateInitiatedOnce");
		array.push("mLastSamlContextServiceInfo");
		array.push("mLastSignInAsLocal");
		array.push("mDeviceSignInStateBeforeCollectInfo");
		array.push("mSignInState");
		array.push("mSlsEndpointFailureBodyIds");
		array.push("mSlsEndpointSuccessBodyIds");
		array.push("mPendingBodyIds");
		array.push("mAccessToken");
		array.push("mDomainToken");
		array.push("mSAMLToken");
		array.push("mPassword");
		array.push("mUserName");
		array.push("mDevice");
		array.push("mFeatureListUpdateListener");
		array.push("mSignInAuthenticationConfigurationListener");
		array.push("mSignInListener");
		array.push("mRuntimeValuesListenerDelegate");
		array.push("LAST_MIND_ENV_PREF_KEY");
		// The superclass appends the inherited field names after these.
		super.__hx_getFields(array);
	}
	// Routes dynamically named calls to the matching methods; handled void calls return null,
	// unknown names are passed on to the superclass.
	@Override
	public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs) {
		// Arguments are unpacked by position from dynargs and converted with Runtime.toString,
		// toBool or toInt to the parameter types; objects are cast. Methods with results return
		// them at once, while void methods break out and end at return null.
		boolean callSuper = false;
		switch (field) {
		case "getRemoteMindPreferenceKey": {
			return this.getRemoteMindPreferenceKey();
		}
		case "onServiceLoginError": {
			this.onServiceLoginError(((TrioError) (dynargs.__get(0))));
			break;
		}
		case "createSlsBodyCurrentEndpointBackoffOperationModel": {
			return this.createSlsBodyCurrentEndpointBackoffOperationModel();
		}
		case "onMultiFeatureSearchError": {
			this.onMultiFeatureSearchError(haxe.lang.Runtime.toString(dynargs.__get(0)));
			break;
		}
		case "onAppMigrationRequired": {
			this.onAppMigrationRequired(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
			break;
		}
		case "deviceSignInProcessBodyAuthenticateResponse": {
			this.deviceSignInProcessBodyAuthenticateResponse(((BodyAuthenticateResponse) (dynargs.__get(0))));
			break;
		}
		case "getAuthenticationConfigurationCount": {
			return this.getAuthenticationConfigurationCount();
		}
		case "handleLoginFailure": {
			// handleLoginFailure takes five positional arguments: code, reason, message, then the
			// clear-password and clear-SAML-token flags.
			this.handleLoginFailure(((SignInResponseCode) (dynargs.__get(0))), haxe.lang.Runtime.toString(dynargs.__get(1)), haxe.lang.Runtime.toString(dynargs.__get(2)), haxe.lang.Runtime.toBool(dynargs.__get(3)), haxe.lang.Runtime.toBool(dynargs.__get(4)));
			break;
		}
		case "storeRateAppAuthenticationTime": {
			this.storeRateAppAuthenticationTime();
			break;
		}
		case "sanitizeBodyId": {
			return this.sanitizeBodyId(((Array) (dynargs.__get(0))));
		}
		case "getNetworkConnectionManager": {
			return this.getNetworkConnectionManager();
		}
		case "serverSignInInternal": {
			this.serverSignInInternal(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
			break;
		}
		case "cleanSlsBodyCurrentEndpointBackOffModel": {
			this.cleanSlsBodyCurrentEndpointBackOffModel();
			break;
		}
		case "cancelSignIn": {
			this.cancelSignIn();
			break;
		}
		case "isNetworkConnectionError": {
			return this.isNetworkConnectionError(((ServiceContextError) (dynargs.__get(0))));
		}
		case "fireSignOutDone": {
			this.fireSignOutDone();
			break;
		}
		case "signInWithDevice": {
			this.signInWithDevice(((Device) (dynargs.__get(0))));
			break;
		}
		case "onSlsBodyCurrentEndpointBackoffModelError": {
			this.onSlsBodyCurrentEndpointBackoffModelError(((ModelError) (dynargs.__get(0))));
			break;
		}
		case "createDeviceManagementModel": {
			return this.createDeviceManagementModel();
		}
		case "onContextSetupFailure": {
			this.onContextSetupFailure(((ServiceContextError) (dynargs.__get(0))));
			break;
		}
		case "addSignInListener": {
			this.addSignInListener(((SignInListener) (dynargs.__get(0))));
			break;
		}
		case "getAccessToken": {
			return this.getAccessToken();
		}
		case "getSignInWithDeviceRequest": {
			return this.getSignInWithDeviceRequest();
		}
		case "getUserTypeFromAuthType": {
			return this.getUserTypeFromAuthType(((AuthenticationType) (dynargs.__get(0))));
		}
		case "onDeviceUnavailable": {
			this.onDeviceUnavailable();
			break;
		}
		case "cleanSlsAndExitDisconnectedStateIfNeeded": {
			this.cleanSlsAndExitDisconnectedStateIfNeeded();
			break;
		}
		case "TEST_ONLYserverSignInDomainToken": {
			this.TEST_ONLYserverSignInDomainToken(haxe.lang.Runtime.toString(dynargs.__get(0)));
			break;
		}
		case "removeAllSignInListener": {
			this.removeAllSignInListener();
			break;
		}
		case "checkSoftTsnServiceInfo": {
			this.checkSoftTsnServiceInfo(((BodyAuthenticateResponse) (dynargs.__get(0))), ((Array) (dynargs.__get(1))), haxe.lang.Runtime.toString(dynargs.__get(2)), ((QueryResponse) (dynargs.__get(3))));
			break;
		}
		case "removeLicensePlateFlowListener": {
			this.removeLicensePlateFlowListener(((LicensePlateFlowListener) (dynargs.__get(0))));
			break;
		}
		case "updateLoggerUserId": {
			this.updateLoggerUserId(haxe.lang.Runtime.toString(dynargs.__get(0)));
			break;
		}
		case "getDefaultSchemaVersion": {
			return this.getDefaultSchemaVersion();
		}
		case "getSlsDomain": {
			return this.getSlsDomain();
		}
		case "updateDevice": {
			this.updateDevice(((Device) (dynargs.__get(0))));
			break;
		}
		case "isInDeviceSignInState": {
			return this.isInDeviceSignInState();
		}
		case "getLastSelectedRemoteMind": {
			return this.getLastSelectedRemoteMind();
		}
		case "getDefaultMindVersion": {
			return this.getDefaultMindVersion();
		}
		case "getCountOfRemoteMinds": {
			return this.getCountOfRemoteMinds();
		}
		case "isSAMLLogin": {
			return this.isSAMLLogin();
		}
		case "loginWithSavedSamlToken": {
			this.loginWithSavedSamlToken();
			break;
		}
		case "serverSignInDone": {
			this.serverSignInDone();
			break;
		}
		case "notifySignInInProgress": {
			this.notifySignInInProgress();
			break;
		}
		case "checkSoftwareUpgradeStateIfNeeded": {
			this.checkSoftwareUpgradeStateIfNeeded();
			break;
		}
		case "getContextFromManager": {
			return this.getContextFromManager();
		}
		case "serverSignInProcessBodyAuthenticateResponse": {
			this.serverSignInProcessBodyAuthenticateResponse(((BodyAuthenticateResponse) (dynargs.__get(0))));
			break;
		}
		case "fireAirplaneMode": {
			this.fireAirplaneMode();
			break;
		}
		case "onContextError": {
			this.onContextError(((ServiceContextError) (dynargs.__get(0))));
			break;
		}
		case "startSamlSignInWhenReady": {
			this.startSamlSignInWhenReady();
			break;
		}
		case "onAirplaneMode": {
			this.onAirplaneMode();
			break;
		}
		case "cancelSignInIfActive": {
			this.cancelSignInIfActive();
			break;
		}
		case "createAndSaveDrmConfigurationModel": {
			this.createAndSaveDrmConfigurationModel(haxe.lang.Runtime.toString(dynargs.__get(0)), ((WatchVideoDrmType) (dynargs.__get(1))));
			break;
		}
		case "getCurrentUserAuthenticationProviderType": {
			return this.getCurrentUserAuthenticationProviderType();
		}
		case "addLicensePlateFlowListener": {
			this.addLicensePlateFlowListener(((LicensePlateFlowListener) (dynargs.__get(0))));
			break;
		}
		case "clearAccountParentalControlPref": {
			this.clearAccountParentalControlPref();
			break;
		}
		case "updateUserCredentials": {
			this.updateUserCredentials(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
			break;
		}
		case "startAuthenticationConfigurationQuery": {
			this.startAuthenticationConfigurationQuery();
			break;
		}
		case "TEST_ONLYsetSamlSignInWith": {
			// Runtime.toInt converts the dynamic number before the int cast, so an argument of 3.0
			// arrives as 3.
			this.TEST_ONLYsetSamlSignInWith(((int) (haxe.lang.Runtime.toInt(dynargs.__get(0)))));
			break;
		}
		case "getPassword": {
			return this.getPassword();
		}
		case "TEST_ONLYsetServerSoftTsn": {
			this.TEST_ONLYsetServerSoftTsn();
			break;
		}
		case "onAppMigrationNotRequired": {
			this.onAppMigrationNotRequired();
			break;
		}
		case "doCreateUserAccountDevices": {
			this.doCreateUserAccountDevices(((BodyAuthenticateResponse) (dynargs.__get(0))), ((Array) (dynargs.__get(1))));
			break;
		}
		case "onSoftwareUpdateCheckFailed": {
			this.onSoftwareUpdateCheckFailed(haxe.lang.Runtime.toString(dynargs.__get(0)));
			break;
		}
		case "getCertificateManager": {
			return this.getCertificateManager();
		}
		case "setCurrentUserAuthenticationProviderType": {
			this.setCurrentUserAuthenticationProviderType(((UserAuthenticationProviderType) (dynargs.__get(0))));
			break;
		}
		case "cancelDeviceSignIn": {
			this.cancelDeviceSignIn(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			break;
		}
		case "setMmaContextSslCert": {
			return this.setMmaContextSslCert(((CertificateConstants) (dynargs.__get(0))));
		}
		case "addFeatureListUpdateListener": {
			this.addFeatureListUpdateListener(((FeatureListUpdateListener) (dynargs.__get(0))));
			break;
		}
		case "getAuthenticationConfigurationDomain": {
			return this.getAuthenticationConfigurationDomain();
		}
		case "addConfigurationListener": {
			this.addConfigurationListener(((SignInAuthenticationConfigurationListener) (dynargs.__get(0))));
			break;
		}
		case "TEST_ONLYsetIssuer": {
			this.TEST_ONLYsetIssuer(haxe.lang.Runtime.toString(dynargs.__get(0)));
			break;
		}
		case "setTermOfUse": {
			this.setTermOfUse(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			break;
		}
		case "startMultiFeatureSearchQuery": {
			this.startMultiFeatureSearchQuery(haxe.lang.Runtime.toString(dynargs.__get(0)));
			break;
		}
		case "removeAllConfigurationListener": {
			this.removeAllConfigurationListener();
			break;
		}
		case "getExternalSsoAuthenticationConfiguration": {
			return this.getExternalSsoAuthenticationConfiguration();
		}
		case "onSignInQueryError": {
			this.onSignInQueryError(((ServiceContextError) (dynargs.__get(0))));
			break;
		}
		case "getPartnerBodyInfoBodyId": {
			return this.getPartnerBodyInfoBodyId();
		}
		case "startSoftClientCertGetQuery": {
			this.startSoftClientCertGetQuery(((Device) (dynargs.__get(0))));
			break;
		}
		case "addSoftwareUpgradeListener": {
			this.addSoftwareUpgradeListener();
			break;
		}
		case "getFriendlyUsername": {
			return this.getFriendlyUsername();
		}
		case "startSlsAndLoginFlow": {
			this.startSlsAndLoginFlow();
			break;
		}
		case "isInServerState": {
			return this.isInServerState();
		}
		case "createSamlContextWithHostInfo": {
			this.createSamlContextWithHostInfo(haxe.lang.Runtime.toString(dynargs.__get(0)), ((int) (haxe.lang.Runtime.toInt(dynargs.__get(1)))));
			break;
		}
		case "getAuthenticationConfigurationSearchRequest": {
			return this.getAuthenticationConfigurationSearchRequest();
		}
		case "signOutDevice": {
			this.signOutDevice();
			break;
		}
		case "getCaDeviceId": {
			return this.getCaDeviceId();
		}
		case "resetSlsBodyCurrentEndpointSearchObjects": {
			this.resetSlsBodyCurrentEndpointSearchObjects();
			break;
		}
		case "closeAndCleanConnection": {
			this.closeAndCleanConnection();
			break;
		}
		case "shutdownContext": {
			this.shutdownContext();
			break;
		}
		case "getMindVersionForBodyId": {
			return this.getMindVersionForBodyId(haxe.lang.Runtime.toString(dynargs.__get(0)));
		}
		case "getDomainToken": {
			return this.getDomainToken();
		}
		case "onSignInQueryResponse": {
			this.onSignInQueryResponse(((BodyAuthenticateResponse) (dynargs.__get(0))));
			break;
		}
		case "removeConfigurationListener": {
			this.removeConfigurationListener(((SignInAuthenticationConfigurationListener) (dynargs.__get(0))));
			break;
		}
		case "getDefaultServiceInfo": {
			return this.getDefaultServiceInfo();
		}
		case "getDefaultConfigXml": {
			return this.getDefaultConfigXml();
		}
		case "clearSamlToken": {
			this.clearSamlToken();
			break;
		}
		case "getAuthenticationConfigurationByIndex": {
			return this.getAuthenticationConfigurationByIndex(((int) (haxe.lang.Runtime.toInt(dynargs.__get(0)))));
		}
		case "encryptPassword": {
			return this.encryptPassword(haxe.lang.Runtime.toString(dynargs.__get(0)));
		}
		case "onMultiFeatureSearchResponse": {
			this.onMultiFeatureSearchResponse(haxe.lang.Runtime.toString(dynargs.__get(0)));
			break;
		}
		case "cancelSamlSignIn": {
			this.cancelSamlSignIn();
			break;
		}
		case "onContextAutoReconnectError": {
			this.onContextAutoReconnectError(((ServiceContextError) (dynargs.__get(0))));
			break;
		}
		case "isTermOfUseSelected": {
			return this.isTermOfUseSelected();
		}
		case "onUserAccountDevicesCreated": {
			this.onUserAccountDevicesCreated();
			break;
		}
		case "removeListener": {
			this.removeListener(((SignInAuthenticationConfigurationListener) (dynargs.__get(0))));
			break;
		}
		case "checkNetworkAndNotifyListenersIfNeeded": {
			return this.checkNetworkAndNotifyListenersIfNeeded();
		}
		case "setParentalSettings": {
			this.setParentalSettings(((ParentalSettings) (dynargs.__get(0))));
			break;
		}
		case "resignInWithDevice": {
			this.resignInWithDevice(((Device) (dynargs.__get(0))));
			break;
		}
		case "doSignInWithDeviceAfterCheckingMultiFeature": {
			this.doSignInWithDeviceAfterCheckingMultiFeature(((Device) (dynargs.__get(0))));
			break;
		}
		case "handleBodyIdMismatch": {
			return this.handleBodyIdMismatch(haxe.lang.Runtime.toString(dynargs.__get(0)));
		}
		case "onForcedUpdateRequired": {
			this.onForcedUpdateRequired(haxe.lang.Runtime.toString(dynargs.__get(0)));
			break;
		}
		case "onNetworkChanged": {
			this.onNetworkChanged();
			break;
		}
		case "parseServiceLoginResponse": {
			this.parseServiceLoginResponse(((QueryResponse) (dynargs.__get(0))));
			break;
		}
		case "isInMiddleOfSignIn": {
			return this.isInMiddleOfSignIn();
		}
		case "reconnecting": {
			this.reconnecting();
			break;
		}
		case "forceScanAndReconnecting": {
			this.forceScanAndReconnecting();
			break;
		}
		case "getSignInDiagnosticLogger": {
			return this.getSignInDiagnosticLogger();
		}
		case "isIgnoreSslCertErrorFromSamlIdp": {
			return this.isIgnoreSslCertErrorFromSamlIdp();
		}
		case "init": {
			this.init();
			break;
		}
		case "TEST_ONLYparseServiceLoginResponse": {
			this.TEST_ONLYparseServiceLoginResponse(((QueryResponse) (dynargs.__get(0))));
			break;
		}
		case "onLostInternetConnection": {
			this.onLostInternetConnection();
			break;
		}
		case "onLostServerConnectivity": {
			this.onLostServerConnectivity();
			break;
		}
		case "globalInfoReady": {
			this.globalInfoReady();
			break;
		}
		case "removeSoftwareUpgradeListener": {
			this.removeSoftwareUpgradeListener();
			break;
		}
		case "exitFromDisconnectedStateIfNeeded": {
			this.exitFromDisconnectedStateIfNeeded();
			break;
		}
		case "shouldIgnoreServiceLocationChange": {
			return this.shouldIgnoreServiceLocationChange();
		}
		case "onContextConnectionError": {
			this.onContextConnectionError(((ServiceContextError) (dynargs.__get(0))));
			break;
		}
		case "TEST_ONLYsetUrl": {
			this.TEST_ONLYsetUrl(haxe.lang.Runtime.toString(dynargs.__get(0)));
			break;
		}
		case "collectDeviceGlobalInfo": {
			this.collectDeviceGlobalInfo();
			break;
		}
		case "getUsernameTypeBodyAuthenticateRequest": {
			return this.getUsernameTypeBodyAuthenticateRequest();
		}
		case "serverSignInDomainToken": {
			this.serverSignInDomainToken(haxe.lang.Runtime.toString(dynargs.__get(0)));
			break;
		}
		case "clearSavedCredential": {
			this.clearSavedCredential();
			break;
		}
		case "endpointForSoftTSNFound": {
			return this.endpointForSoftTSNFound();
		}
		case "createSlsBodyCurrentEndpointBackoffModel": {
			return this.createSlsBodyCurrentEndpointBackoffModel();
		}
		case "enterDisconnectedStateIfNeeded": {
			this.enterDisconnectedStateIfNeeded();
			break;
		}
		case "startSlsBodyEndpointSearch": {
			this.startSlsBodyEndpointSearch(((BodyAuthenticateResponse) (dynargs.__get(0))), ((Array) (dynargs.__get(1))));
			break;
		}
		case "notifySignInListeners": {
			this.notifySignInListeners(((Function) (dynargs.__get(0))));
			break;
		}
		case "getLocalmindAuthenticationVersion": {
			return this.getLocalmindAuthenticationVersion();
		}
		case "getSignInServerRequest": {
			return this.getSignInServerRequest();
		}
		case "addListener": {
			this.addListener(((SignInAuthenticationConfigurationListener) (dynargs.__get(0))));
			break;
		}
		case "doesPartnerBodyInfoHasParentalSettings": {
			return this.doesPartnerBodyInfoHasParentalSettings();
		}
		case "removeAllFeatureListUpdateListener": {
			this.removeAllFeatureListUpdateListener();
			break;
		}
		case "TEST_ONLYsetServerSignInDone": {
			this.TEST_ONLYsetServerSignInDone();
			break;
		}
		case "onSoftwareIsUpToDate": {
			this.onSoftwareIsUpToDate();
			break;
		}
		case "getMiddlemindAuthenticationVersion": {
			return this.getMiddlemindAuthenticationVersion();
		}
		case "deviceChangeToLocal": {
			this.deviceChangeToLocal();
			break;
		}
		case "clearSavedPassword": {
			this.clearSavedPassword();
			break;
		}
		case "doSignInWithDevice": {
			this.doSignInWithDevice(((Device) (dynargs.__get(0))));
			break;
		}
		case "TEST_ONLYsetServerSignIn": {
			this.TEST_ONLYsetServerSignIn();
			break;
		}
		case "authenticateWithSameServiceInfo": {
			this.authenticateWithSameServiceInfo();
			break;
		}
		case "requestNewSamlToken": {
			this.requestNewSamlToken();
			break;
		}
		case "getAuthenticationConfigurationGetRequest": {
			return this.getAuthenticationConfigurationGetRequest();
		}
		case "removeFeatureListUpdateListener": {
			this.removeFeatureListUpdateListener(((FeatureListUpdateListener) (dynargs.__get(0))));
			break;
		}
		case "onSlsEndpointSuccess": {
			// Three arguments: a string at 0, an SlsEndpointId at 1 and a QueryResponse at
			// 2. onSlsEndpointFailure below takes only the first two in the same order.
			this.onSlsEndpointSuccess(haxe.lang.Runtime.toString(dynargs.__get(0)), ((SlsEndpointId) (dynargs.__get(1))), ((QueryResponse) (dynargs.__get(2))));
			break;
		}
		case "startSlsBodyEndpointSearchForRetry": {
			this.startSlsBodyEndpointSearchForRetry();
			break;
		}
		case "savePartnerBodyInfo": {
			this.savePartnerBodyInfo(((PartnerBodyInfo) (dynargs.__get(0))));
			break;
		}
		case "obtainDeviceCertOrSignInWithDevice": {
			this.obtainDeviceCertOrSignInWithDevice();
			break;
		}
		case "onSoftClientCertGetResponse": {
			this.onSoftClientCertGetResponse(((Device) (dynargs.__get(0))));
			break;
		}
		case "getDbsAuthenticationConfiguration": {
			return this.getDbsAuthenticationConfiguration();
		}
		case "removeSignInListener": {
			this.removeSignInListener(((SignInListener) (dynargs.__get(0))));
			break;
		}
		case "getServiceLoginServerRequest": {
			return this.getServiceLoginServerRequest();
		}
		case "onSamlToken": {
			this.onSamlToken(haxe.lang.Runtime.toString(dynargs.__get(0)));
			break;
		}
		case "getSamlToken": {
			return this.getSamlToken();
		}
		case "globalExtraInfoReady": {
			this.globalExtraInfoReady();
			break;
		}
		case "getServiceInfoFromContext": {
			return this.getServiceInfoFromContext();
		}
		case "parseAuthenticationConfigurationResponse": {
			this.parseAuthenticationConfigurationResponse();
			break;
		}
		case "createUserAccountDevices": {
			this.createUserAccountDevices(((BodyAuthenticateResponse) (dynargs.__get(0))));
			break;
		}
		case "getDefaultRemoteMindId": {
			return this.getDefaultRemoteMindId();
		}
		case "startServiceLogin": {
			this.startServiceLogin();
			break;
		}
		case "getNextDelay": {
			return this.getNextDelay(((int) (haxe.lang.Runtime.toInt(dynargs.__get(0)))));
		}
		case "contentScreenGlobalInfoReady": {
			this.contentScreenGlobalInfoReady();
			break;
		}
		case "setPartnerBodyInfoData": {
			this.setPartnerBodyInfoData(((PartnerBodyInfo) (dynargs.__get(0))));
			break;
		}
		case "getProviderType": {
			return this.getProviderType();
		}
		case "addContextListener": {
			this.addContextListener();
			break;
		}
		case "obtainDeviceCertOrSignInFor": {
			this.obtainDeviceCertOrSignInFor(((Device) (dynargs.__get(0))));
			break;
		}
		case "isUserAuthenticationProviderTypeSupported": {
			return this.isUserAuthenticationProviderTypeSupported(((UserAuthenticationProviderType) (dynargs.__get(0))));
		}
		case "onOptionalUpdateAvailable": {
			this.onOptionalUpdateAvailable(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
			break;
		}
		case "fireLostNetwork": {
			this.fireLostNetwork();
			break;
		}
		case "createContextForServiceInfo": {
			this.createContextForServiceInfo(((ServerEndpoint) (dynargs.__get(0))));
			break;
		}
		case "clearUserAccountInfo": {
			this.clearUserAccountInfo();
			break;
		}
		case "getRemoteMindAt": {
			return this.getRemoteMindAt(((int) (haxe.lang.Runtime.toInt(dynargs.__get(0)))));
		}
		case "startSlsServiceLoginEndpointSearch": {
			this.startSlsServiceLoginEndpointSearch();
			break;
		}
		case "checkAndHandleCanceledSignIn": {
			return this.checkAndHandleCanceledSignIn();
		}
		case "getEligibleAnyBodyArray": {
			return this.getEligibleAnyBodyArray(((BodyAuthenticateResponse) (dynargs.__get(0))));
		}
		case "startSamlTokenLogin": {
			this.startSamlTokenLogin(haxe.lang.Runtime.toString(dynargs.__get(0)));
			break;
		}
		case "requestServiceLoginInNextSignIn": {
			this.requestServiceLoginInNextSignIn();
			break;
		}
		case "onRetrySlsBodyCurrentEndpointSearch": {
			this.onRetrySlsBodyCurrentEndpointSearch(((ModelListener3) (dynargs.__get(0))));
			break;
		}
		case "onSlsEndpointFailure": {
			this.onSlsEndpointFailure(haxe.lang.Runtime.toString(dynargs.__get(0)), ((SlsEndpointId) (dynargs.__get(1))));
			break;
		}
		case "isBackOffSupported": {
			return this.isBackOffSupported();
		}
		case "getPartnerBusinessRuleModel": {
			return this.getPartnerBusinessRuleModel();
		}
		case "onSoftwareUpdateFirstRetryStarted": {
			this.onSoftwareUpdateFirstRetryStarted();
			break;
		}
		case "isInSamlState": {
			return this.isInSamlState();
		}
		case "trackDomainTokenClearedEvent": {
			this.trackDomainTokenClearedEvent();
			break;
		}
		case "samlTokenLogin": {
			this.samlTokenLogin();
			break;
		}
		case "onContextSetupSuccess": {
			this.onContextSetupSuccess();
			break;
		}
		case "getUserName": {
			return this.getUserName();
		}
		case "onSlsModelReady": {
			this.onSlsModelReady(((QueryResponse) (dynargs.__get(0))));
			break;
		}
		case "softTSNExists": {
			return this.softTSNExists();
		}
		case "serverSignIn": {
			this.serverSignIn(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
			break;
		}
		case "hasUiSignInListenerAttached": {
			return this.hasUiSignInListenerAttached();
		}
		case "clearDomainToken": {
			this.clearDomainToken();
			break;
		}
		case "cancelServerSignIn": {
			this.cancelServerSignIn();
			break;
		}
		case "onSoftClientCertGetError": {
			this.onSoftClientCertGetError(haxe.lang.Runtime.toString(dynargs.__get(0)));
			break;
		}
		case "isAuthenticationConfigurationFieldsExist": {
			return this.isAuthenticationConfigurationFieldsExist(((AuthenticationConfiguration) (dynargs.__get(0))));
		}
		case "startSamlSignIn": {
			this.startSamlSignIn(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			break;
		}
		case "signOut": {
			this.signOut(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			break;
		}
		case "shouldUseDeviceCert": {
			return this.shouldUseDeviceCert(((Device) (dynargs.__get(0))));
		}
		case "setProviderType": {
			this.setProviderType(((UserAuthenticationProviderType) (dynargs.__get(0))));
			break;
		}
		case "hasSignInListenerAttached": {
			return this.hasSignInListenerAttached();
		}
		default: {
			callSuper = true;
			break;
		}
		}
		// Only the default branch sets the flag, so unknown names reach the superclass while
		// handled void calls fall through to return null.
		if (callSuper) {
			return super.__hx_invokeField(field, dynargs);
		}
		return null;
	}
	
	
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		// Each setter converts the value to the field's type and returns the original value. For
		// example, a Boolean for mForcedUpdateInitiatedOnce goes through Runtime.toBool.
		switch (field) {
			case "mPendingBodyIds":
				mPendingBodyIds = (Array) value;
				return value;
			case "mSlsEndpointFailureBodyIds":
				mSlsEndpointFailureBodyIds = (Array) value;
				return value;
			case "mAnyBodyList":
				mAnyBodyList = (Array) value;
				return value;
			case "LAST_MIND_ENV_PREF_KEY":
				LAST_MIND_ENV_PREF_KEY = haxe.lang.Runtime.toString(value);
				return value;
			case "mNeedToAdjustStreamingResource":
				mNeedToAdjustStreamingResource = haxe.lang.Runtime.toBool(value);
				return value;
			case "mSlsBodyCurrentEndpointBackoffModel":
				mSlsBodyCurrentEndpointBackoffModel = (SlsBackoffModel) value;
				return value;
			case "mServiceLoginQuery":
				mServiceLoginQuery = (Query) value;
				return value;
			case "mAuthenticationConfigurationQuery":
				mAuthenticationConfigurationQuery = (Query) value;
				return value;
			case "mLocalModeRetriveDeviceListRetryTimer":
				mLocalModeRetriveDeviceListRetryTimer = (RunningTimer) value;
				return value;
			case "mDomainToken":
				mDomainToken = haxe.lang.Runtime.toString(value);
				return value;
			case "mSlsBodyCurrentEndpointBackoffModelListener":
				mSlsBodyCurrentEndpointBackoffModelListener = (ModelListener3) value;
				return value;
			case "mForcedUpdateInitiatedOnce":
				mForcedUpdateInitiatedOnce = haxe.lang.Runtime.toBool(value);
				return value;
			case "mShouldRetryOnCreditialFailed":
				mShouldRetryOnCreditialFailed = haxe.lang.Runtime.toBool(value);
				return value;
			case "mLocalModeRetriveDeviceListRetries":
				mLocalModeRetriveDeviceListRetries = haxe.lang.Runtime.toInt(value);
				return value;
			case "mAuthenticationConfigurationModels":
				mAuthenticationConfigurationModels = (Array) value;
				return value;
			// The state is replaced without any transition checks or listener notification.
			case "mSignInState":
				mSignInState = (SignInState) value;
				return value;
			case "mDeviceSignInStateBeforeCollectInfo":
				mDeviceSignInStateBeforeCollectInfo = (SignInState) value;
				return value;
			case "mSAMLToken":
				mSAMLToken = haxe.lang.Runtime.toString(value);
				return value;
			case "mSoftClientCertGetQuery":
				mSoftClientCertGetQuery = (Query) value;
				return value;
			case "mSamlLoginWith":
				mSamlLoginWith = haxe.lang.Runtime.toInt(value);
				return value;
			case "mDevice":
				mDevice = (Device) value;
				return value;
			case "mUrl":
				mUrl = haxe.lang.Runtime.toString(value);
				return value;
			case "mIssuer":
				mIssuer = haxe.lang.Runtime.toString(value);
				return value;
			case "mLastSamlContextServiceInfo":
				mLastSamlContextServiceInfo = (ServerEndpoint) value;
				return value;
			case "mSignInAuthenticationConfigurationListener":
				mSignInAuthenticationConfigurationListener = (Array) value;
				return value;
			case "mLoginTime":
				mLoginTime = haxe.lang.Runtime.toDouble(value);
				return value;
			case "mUserName":
				mUserName = haxe.lang.Runtime.toString(value);
				return value;
			case "mSignInListener":
				mSignInListener = (Array) value;
				return value;
			case "mIsSlsServiceLoginEndpointSearchInProgress":
				mIsSlsServiceLoginEndpointSearchInProgress = haxe.lang.Runtime.toBool(value);
				return value;
			case "mShouldRetryOnNoSoftTsnFound":
				mShouldRetryOnNoSoftTsnFound = haxe.lang.Runtime.toBool(value);
				return value;
			case "mLogoutUrl":
				mLogoutUrl = haxe.lang.Runtime.toString(value);
				return value;
			case "mApplicationModelSignInListener":
				mApplicationModelSignInListener = (SignInListener) value;
				return value;
			case "mPartnerBodyInfo":
				mPartnerBodyInfo = (PartnerBodyInfo) value;
				return value;
			case "mSlsEndpointSuccessBodyIds":
				mSlsEndpointSuccessBodyIds = (Array) value;
				return value;
			case "mMultiFeatureSearchQuery":
				mMultiFeatureSearchQuery = (Query) value;
				return value;
			case "mFeatureListUpdateListener":
				mFeatureListUpdateListener = (Array) value;
				return value;
			case "mRuntimeValuesListenerDelegate":
				mRuntimeValuesListenerDelegate = (RuntimeValuesListenerDelegate) value;
				return value;
			case "mBodyAuthResponse":
				mBodyAuthResponse = (BodyAuthenticateResponse) value;
				return value;
			case "mLastSignInAsLocal":
				mLastSignInAsLocal = haxe.lang.Runtime.toBool(value);
				return value;
			case "mForceReconnectAtStart":
				mForceReconnectAtStart = haxe.lang.Runtime.toBool(value);
				return value;
			case "mSignInDiagnosticLogger":
				mSignInDiagnosticLogger = (SignInDiagnosticLogger) value;
				return value;
			case "mDeviceBodyAuthenticateFailureRetryCount":
				mDeviceBodyAuthenticateFailureRetryCount = haxe.lang.Runtime.toInt(value);
				return value;
			case "mAccessToken":
				mAccessToken = haxe.lang.Runtime.toString(value);
				return value;
			case "mPassword":
				mPassword = haxe.lang.Runtime.toString(value);
				return value;
			default:
				break;
		}
		// Unknown names fall through to the superclass.
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties) {
		// The int fields take the double truncated by the cast, so setting mSamlLoginWith to 2.9
		// stores 2.
		switch (field) {
			case "mLocalModeRetriveDeviceListRetries":
				mLocalModeRetriveDeviceListRetries = (int) value;
				return value;
			case "mSamlLoginWith":
				mSamlLoginWith = (int) value;
				return value;
			case "mLoginTime":
				this.mLoginTime = value;
				return value;
			case "mDeviceBodyAuthenticateFailureRetryCount":
				mDeviceBodyAuthenticateFailureRetryCount = (int) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Adds the listener to the set of authentication configuration listeners.
	 */
	public void addConfigurationListener(SignInAuthenticationConfigurationListener signInAuthenticationConfigurationListener) {
		// Unlike addListener, this adds null or an already registered listener again, so such a
		// listener would be called twice by the loops that notify these listeners.
		this.mSignInAuthenticationConfigurationListener.push(signInAuthenticationConfigurationListener);
	}
	
	
	public void addContextListener() {
		// Must run after a context exists, which is why reconnecting calls it right after creating
		// one. Registering this instance routes the onContext* callbacks here.
		ServiceContext context = this.getContextFromManager();
		if (context == null) {
			Asserts.INTERNAL_log(2,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx",
					"addContextListener"}, new String[]{"lineNumber"}, new double[]{5399.0}));
		}
		if (context != null) {
			context.addListener(this);
		} else {
			String className = Type.getClassName(Type.getClass(this));
			// The tag is the simple class name: the text after the last dot, so
			// "a.b.DefaultSignInManager" becomes "DefaultSignInManager". The same expression
			// builds the tag in most log calls below.
			Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Current context is null on setup context listener");
		}
	}
	
	
	public void addFeatureListUpdateListener(FeatureListUpdateListener listener) {
		// Duplicates and null are not filtered here.
		this.mFeatureListUpdateListener.push(listener);
	}
	
	
	public void addLicensePlateFlowListener(LicensePlateFlowListener listener) {}
	
	
	public void addListener(SignInAuthenticationConfigurationListener listener) {
		// Skips null and any listener already present, so repeated calls register a listener only
		// once.
		if (listener != null && this.mSignInAuthenticationConfigurationListener.indexOf(listener, null) == -1) {
			this.mSignInAuthenticationConfigurationListener.push(listener);
		}
	}
	
	
	@Override
	public void addSignInListener(SignInListener listener) {
		// The duplicate check only logs; the push below happens either way.
		if (this.mSignInListener != null && this.mSignInListener.indexOf(listener, 0) != -1) {
			Asserts.INTERNAL_log(2,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx",
					"addSignInListener"}, new String[]{"lineNumber"}, new double[]{1728.0}));
		}
		this.mSignInListener.push(listener);
		// A network change that came while no UI listener was attached is handled now.
		if (listener.onGetIsUiListener()) {
			// Network changes that arrive while no UI listener is attached are marked unprocessed
			// by onNetworkChanged; attaching a UI listener replays them here.
			getNetworkConnectionManager().processUnprocessedNetworkChangedSignal();
		}
	}
	
	
	public void addSoftwareUpgradeListener() {
		// Registers for onSoftwareIsUpToDate, onOptionalUpdateAvailable and the other upgrade
		// callbacks, which continue the sign-in with startSlsAndLoginFlow.
		SoftwareUpgradeManager.get().addListener(this);
	}
	
	
	public void authenticateWithSameServiceInfo() {
		// The tasks below run their work on the core thread, so the state they change may not be
		// updated yet when these methods return.
		CoreThreadDispatcher.transferToCoreThread(new AuthenticateWithSameServiceInfoTask(this));
	}
	
	
	/**
	 * Cancel a device sign in currently taking place.
	 */
	public void cancelDeviceSignIn(boolean cleanupDeviceState) {
		// The flag is handed to the task; reconnecting and onNetworkChanged pass false.
		CoreThreadDispatcher.transferToCoreThread(new CancelDeviceSignInTask(cleanupDeviceState, this));
	}
	
	
	public void cancelSamlSignIn() {
		CoreThreadDispatcher.transferToCoreThread(new CancelSamlSignInTask(this));
	}
	
	
	public void cancelServerSignIn() {
		CoreThreadDispatcher.transferToCoreThread(new CancelServerSignInTask(this));
	}
	
	
	/**
	 * Logs the cancel and runs the cancel of the sign in on the core thread.
	 */
	public void cancelSignIn() {
		// The state is logged before the task is queued, so the log shows the state at the moment
		// the cancel was requested.
		AuthenticationLogger.getInstance().logCancelSignIn(this.mSignInState);
		CoreThreadDispatcher.transferToCoreThread(new CancelSignInTask(this));
	}
	
	
	/**
	 * If this sign in is not idle, mark it as cancelling.
	 **/
	public void cancelSignInIfActive() {
		// Only an active sign-in becomes CANCELLING; the next flow step that calls
		// checkAndHandleCanceledSignIn finishes the cancel.
		if (!haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.IDLE))) {
			this.mSignInState = SignInState.CANCELLING;
		}
	}
	
	
	/**
	 * If the sign in is being cancelled, marks it cancelled and notifies the sign in listeners.
	 * @return true if the sign in was cancelled
	 */
	public boolean checkAndHandleCanceledSignIn() {
		// The state moves to CANCELLED before listeners are told, so a listener that queries the
		// state during notification sees the final value.
		if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.CANCELLING))) {
			String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "DefaultSignInManager checkAndHandleCanceledSignIn(): cancelling sign-in");
			this.mSignInState = SignInState.CANCELLED;
			// The cancel notification is one shared instance, created on first use and reused by
			// later cancels.
			this.notifySignInListeners(SignInCanceledFunction.instance = ((SignInCanceledFunction.instance != null) ? SignInCanceledFunction.instance : new SignInCanceledFunction()));
			return true;
		}
		return false;
	}
	
	
	// Returns false, and tells listeners on a later timer tick rather than inside this call, when
	// airplane mode is on or the network connection check fails. Airplane mode is tested first, so
	// with both conditions only the airplane notification is sent.
	public boolean checkNetworkAndNotifyListenersIfNeeded() {
		{
			if (AppInstaller.isAirplaneModeOn()) {
				{
					TimerManager.get().callMe(new AirplaneModeNotifyCallback(this), "DefaultSignInManager: async fireAirplaneMode()");
				}
				return false;
			} else {
				NetworkConnectionManager nim = this.getNetworkConnectionManager();
				if (!nim.checkConnection()) {
					TimerManager.get().callMe(new LostNetworkNotifyCallback(this), "DefaultSignInManager: async fireLostNetwork()");
					return false;
				}
			}
		}
		return true;
	}
	
	
	// Decides, before the account devices are created, whether a new service login is needed for
	// the soft TSN. The service login is done by opening a SAML context on the right host, which
	// leads to onContextSetupSuccess in SIGNIN_SOFT_TSN. When no service login is needed, it goes
	// on to doCreateUserAccountDevices. The serviceInfo argument is used only when SLS body
	// endpoint search is enabled, and tsnId names the body whose location is compared.
	public void checkSoftTsnServiceInfo(BodyAuthenticateResponse loginResponse, Array<AnyBody> anyBodies, String tsnId, QueryResponse serviceInfo) {
		String className = Type.getClassName(Type.getClass(this));
		String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, logTag, "DefaultSignInManager: for softtsn, checking if serviceLogin is required");
		{
			// After an application software update in soft-TSN-only mode, service login is forced
			// on the current context's host and port whatever the location comparison below would
			// say.
			if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CONTROL_SERVICE_LOGIN_FREQUENCY_REMOVE_IN_IPTV_21456, null, null)) {
				if (RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null) && DeviceBootState.isApplicationSoftwareVersionUpdated()) {
					Logger.feedLogger(LogLevel.INFO, logTag, "The App s/w version updated so serviceLogin is required");
					// The device manager listener and helper are detached first, so no
					// device-creation callbacks reach this instance while the service login runs.
					AppContext.getInstanceInternal().getDeviceManagerInternal().removeListener(this);
					AppContext.getInstanceInternal().getDeviceManagerInternal().removeServiceInfoContextHelper();
					// SIGNIN_SOFT_TSN makes onContextSetupSuccess mark the soft TSN as activated
					// and continue with a SAML token login.
					this.mSignInState = SignInState.SERVER(ServerState.SIGNIN_SOFT_TSN);
					ServiceContext context = this.getContextFromManager();
					this.createSamlContextWithHostInfo(context.get_config().get_Host(), context.get_config().get_Port());
					return;
				}
			}
		}
		{
			// On the first app start after a device reboot in soft-TSN-only mode, service login is
			// forced too, unless the service-login frequency threshold has already been exceeded.
			if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_SERVICE_LOGIN_ON_FIRST_APP_START_AFTER_DEVICE_REBOOT_REMOVE_IN_IPTV_21340, null, null)) {
				if (DeviceBootState.isFirstAppStartAfterDeviceReboot() && RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null) && !DeviceBootState.isServiceLoginFrequencyThresholdExceeded()) {
					Logger.feedLogger(LogLevel.INFO, logTag, "This is the first App start after device reboot so serviceLogin is required");
					AppContext.getInstanceInternal().getDeviceManagerInternal().removeListener(this);
					AppContext.getInstanceInternal().getDeviceManagerInternal().removeServiceInfoContextHelper();
					this.mSignInState = SignInState.SERVER(ServerState.SIGNIN_SOFT_TSN);
					ServiceContext context = this.getContextFromManager();
					this.createSamlContextWithHostInfo(context.get_config().get_Host(), context.get_config().get_Port());
					return;
				}
			}
		}
		// With service-location changes ignored (soft-TSN-only mode plus the reboot flag) or no
		// tsn to compare, devices are created directly.
		if (this.shouldIgnoreServiceLocationChange() || StringUtils.isEmpty(tsnId)) {
			this.doCreateUserAccountDevices(loginResponse, anyBodies);
			return;
		}
		// A soft TSN already activated on this install skips the check outside soft-TSN-only mode;
		// clearDomainToken and the other clearing methods reset this activation flag for the
		// current device.
		if ((AppPreferences.getSharedPreferences().getBool(SoftTsnPreferences.getActivatedSoftTsnKey(tsnId), false)) && (!RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null))) {
			this.doCreateUserAccountDevices(loginResponse, anyBodies);
			return;
		}
		// -1 and null mean the expected location is unknown, which makes the comparison at 2100
		// fail and leads to device creation.
		int port = -1;
		String server = null;
		{
			if (RuntimeValues.getBool(RuntimeValueEnum.SLS_BODY_CURRENT_ENDPOINT_SEARCH_ENABLED, null, null)) {
				// The type check only logs; the cast below still runs.
				if (!((serviceInfo instanceof SlsEndpoint))) {
					Asserts.INTERNAL_log(2,
							new DynamicObject(new String[]{"className", "fileName", "methodName"},
							new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager",
							"DefaultSignInManager.hx", "checkSoftTsnServiceInfo"}, new String[]{"lineNumber"},
							new double[]{2494.0}));
				}
				TrioObject slsEndpoint = ((SlsEndpoint) (serviceInfo) );
				if (slsEndpoint != null) {
					// port (1354) and host (2064) of the endpoint
					slsEndpoint.mDescriptor.auditGetValue(1354, slsEndpoint.mHasCalled.exists(1354), slsEndpoint.mFields.exists(1354));
					port = haxe.lang.Runtime.toInt(slsEndpoint.mFields.get(1354));
					slsEndpoint.mDescriptor.auditGetValue(2064, slsEndpoint.mHasCalled.exists(2064), slsEndpoint.mFields.exists(2064));
					server = haxe.lang.Runtime.toString(slsEndpoint.mFields.get(2064));
				}
			} else if (anyBodies.length > 0) {
				TrioObject anyBody = ((AnyBody) (anyBodies.__get(0)) );
				if (anyBody != null) {
					// body id (801) of the first body
					anyBody.mHasCalled.set(801, Boolean.TRUE);
					String bodyId;
					if (anyBody.mFields.get(801) != null) {
						anyBody.mDescriptor.auditGetValue(801, anyBody.mHasCalled.exists(801), anyBody.mFields.exists(801));
						bodyId = ((Id) anyBody.mFields.get(801)).toString();
					} else {
						bodyId = "";
					}
					// A body for another TSN leaves port and server unknown.
					if (haxe.lang.Runtime.valEq(tsnId, bodyId)) {
						// service location (802) with its port (1354) and assigned server (2022)
						anyBody.mHasCalled.set(802, Boolean.TRUE);
						if (anyBody.mFields.get(802) != null) {
							anyBody.mDescriptor.auditGetValue(802, anyBody.mHasCalled.exists(802), anyBody.mFields.exists(802));
							TrioObject serviceLoc = ((ServiceLocationInstruction) anyBody.mFields.get(802));
							serviceLoc.mDescriptor.auditGetValue(1354, serviceLoc.mHasCalled.exists(1354), serviceLoc.mFields.exists(1354));
							int assignedPort = haxe.lang.Runtime.toInt(serviceLoc.mFields.get(1354));
							anyBody.mDescriptor.auditGetValue(802, anyBody.mHasCalled.exists(802), anyBody.mFields.exists(802));
							serviceLoc = ((ServiceLocationInstruction) anyBody.mFields.get(802));
							serviceLoc.mDescriptor.auditGetValue(2022, serviceLoc.mHasCalled.exists(2022), serviceLoc.mFields.exists(2022));
							String assignedServer = haxe.lang.Runtime.toString(serviceLoc.mFields.get(2022));
							port = assignedPort;
							server = assignedServer;
						}
					}
				}
			}
		}
		ServiceContext serviceContext = this.getContextFromManager();
		// The current location comes from the context's configured host and port; with no context,
		// the comparison below is skipped.
		ServerAddress sa = (serviceContext != null) ? new ServerAddress(serviceContext.get_config().get_Host(), serviceContext.get_config().get_Port()) : null;
		// A move is detected when the port differs or the host differs ignoring case. For example,
		// an expected host "Mind" on port 443 against a context on "mind" port 443 matches, while
		// the same host on port 8443 does not.
		if (port != -1 && server != null && sa != null && (port != sa.getPort() || !haxe.lang.Runtime.valEq(server.toLowerCase(), sa.getServer().toLowerCase()))) {
			// Once the frequency threshold is exceeded, a detected move no longer triggers service
			// login and the flow falls through to device creation.
			if (!DeviceBootState.isServiceLoginFrequencyThresholdExceeded()) {
				Logger.feedLogger(LogLevel.INFO, logTag, "DefaultSignInManager: Device serviceLocation does not match signed in serviceInfo, serviceLogin is required");
				AppContext.getInstanceInternal().getDeviceManagerInternal().removeListener(this);
				AppContext.getInstanceInternal().getDeviceManagerInternal().removeServiceInfoContextHelper();
				this.mSignInState = SignInState.SERVER(ServerState.SIGNIN_SOFT_TSN);
				this.createSamlContextWithHostInfo(server, port);
				return;
			}
		}
		this.doCreateUserAccountDevices(loginResponse, anyBodies);
	}

	// Starts a software upgrade check if none was done yet or the last one is older than two hours.
	public void checkSoftwareUpgradeStateIfNeeded() {
		// Starts a new check when none was ever recorded or the last one is more than two hours
		// old; otherwise marks the check as bypassed. Both outcomes lead to the upgrade listener
		// callbacks.
		SoftwareUpgradeManager upgradeManager = (SoftwareUpgradeManager) SoftwareUpgradeManager.get();
		Date lastCheckDate = upgradeManager.getLastCheckDate();
		// i stays 0 and is only the fallback value of the combined test at 2143.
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
			// The local calendar is created from the UTC one on first use, so getTimeInMillis can
			// be read from it; the same pattern appears wherever a Date is read below.
			if (nowTime.calendar == null) {
				(nowTime.calendar = new GregorianCalendar()).setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
			}
			double now = haxe.lang.Runtime.toDouble(nowTime.calendar.getTimeInMillis());
			if (lastCheckDate.calendar == null) {
				(lastCheckDate.calendar = new GregorianCalendar())
						.setTimeInMillis(lastCheckDate.utcCalendar.getTimeInMillis());
			}
			// The interval must be strictly exceeded. With the last check at time t, a call at t +
			// 7,200,000 ms bypasses and one at t + 7,200,001 ms checks.
			if (now > haxe.lang.Runtime.toDouble(lastCheckDate.calendar.getTimeInMillis()) + 7.2E06) {
				checkIntervalPassed = 1;
			} else {
				checkIntervalPassed = 0;
			}
		} else {
			checkIntervalPassed = 0;
		}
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
		// Clears SLS search state first, then leaves DISCONNECTED if the network allows, so a
		// fresh step never starts with leftover SLS results.
		this.cleanSlsBodyCurrentEndpointBackOffModel();
		this.exitFromDisconnectedStateIfNeeded();
	}

	public void cleanSlsBodyCurrentEndpointBackOffModel() {
		// The saved bodies and response are dropped even when no backoff model exists, so a late
		// SLS result cannot resume an old search.
		this.mAnyBodyList = null;
		this.mBodyAuthResponse = null;
		SlsBackoffModel mSlsBodyCurrentEndpointBackoffModel = this.mSlsBodyCurrentEndpointBackoffModel;
		if (mSlsBodyCurrentEndpointBackoffModel != null) {
			// The model is stopped before it is destroyed, and the listener reference is dropped
			// with it so no retry callback reaches a destroyed model.
			mSlsBodyCurrentEndpointBackoffModel.stop();
			this.mSlsBodyCurrentEndpointBackoffModel.destroy();
			this.mSlsBodyCurrentEndpointBackoffModelListener = null;
			this.mSlsBodyCurrentEndpointBackoffModel = null;
		}
	}

	/**
	 * The sign-in retry model is the SLS body endpoint backoff model.
	 */
	public void cleanupSignInRetryModel() {
		this.cleanSlsBodyCurrentEndpointBackOffModel();
	}

	// Clears the stored account parental-control preferences, as parseServiceLoginResponse does
	// when device-based parental control is enabled.
	public void clearAccountParentalControlPref() {
		AccountParentalControlModelImpl.getInstance().clearPref();
	}

	public void clearDomainToken() {
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, tag, "DefaultSignInManager - clearDomainToken");
		// All edits go through one editor and are committed together at the end.
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		editor.putString("domainToken", "", true);
		this.mDomainToken = null;
		editor.removeByKey("partnerBodyInfoAccessToken");
		this.mAccessToken = "";
		// The event runs before the stored-time key is removed, because it reads
		// domainTokenStoredTime to compute the token's age.
		this.trackDomainTokenClearedEvent();
		editor.removeByKey("domainTokenStoredTime");
		editor.removeByKey("startingTimeServiceLoginIsPermitted");
		Device mDevice = this.mDevice;
		if (mDevice != null) {
			// Resetting the soft-TSN activation flag makes the next checkSoftTsnServiceInfo
			// compare the service location again instead of skipping the check.
			editor.putBool(SoftTsnPreferences.getActivatedSoftTsnKey(mDevice.getBodyId()), false);
		}
		editor.commit();
	}

	public void clearSamlToken() {
		// A stored time of -1 or 0 means unknown, and the reported age stays 0. For example, a
		// token stored at 1,000 ms and cleared at 61,000 ms is reported as 60,000 ms old.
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
		// The reason says whether the clear comes from a sign-out, based on the current state.
		String reason = mSignInState == SignInState.SIGNED_OUT ? "DeleteSAMLTokenDueToSignOut" : "DeleteSAMLToken";
		this.mSignInDiagnosticLogger.trackSamlTokenClearedEvent(reason, Std.string(mSignInState), "clearSamlToken", tokenAge);
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		editor.putString("samlToken", "", true);
		editor.removeByKey("samlTokenStoredTime");
		editor.commit();
		// The cache is set to null after the commit, so getSamlToken reloads the now empty stored
		// value.
		this.mSAMLToken = null;
	}

	public void clearSavedCredential() {
		// Removes everything saved for the account: user name, friendly name, password,
		// terms-of-use agreement, domain and access tokens, SAML token and partner body id.
		// dvrPresentOnAccount is put back to true.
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
			editor.putBool(SoftTsnPreferences.getActivatedSoftTsnKey(mDevice.getBodyId()), false);
		}
		SignInState mSignInState = this.mSignInState;
		String reason = mSignInState == SignInState.SIGNED_OUT ? "DeleteSAMLTokenDueToSignOut" : "DeleteSAMLToken";
		// No token age is reported here, unlike clearSamlToken.
		this.mSignInDiagnosticLogger.trackSamlTokenClearedEvent(reason, Std.string(mSignInState), "clearSavedCredential", null);
		editor.putString("samlToken", "", true);
		this.mSAMLToken = null;
		editor.removeByKey("samlTokenStoredTime");
		editor.putString("partnerBodyInfoBodyId", "", false);
		editor.putBool("dvrPresentOnAccount", true);
		editor.commit();
	}

	public void clearSavedPassword() {
		// Unlike clearSavedCredential, the user name, friendly name, agreement and SAML token are
		// kept; the password, tokens and partner body id are cleared.
		UserAccountManager.getInstance().clearPartnerBodyInfoPartnerId();
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		editor.putString("password", "", false);
		editor.putString("domainToken", "", true);
		this.mDomainToken = null;
		editor.removeByKey("partnerBodyInfoAccessToken");
		this.mAccessToken = "";
		// Tracked before the stored-time key is removed, for the same reason as in
		// clearDomainToken.
		this.trackDomainTokenClearedEvent();
		editor.removeByKey("domainTokenStoredTime");
		editor.removeByKey("startingTimeServiceLoginIsPermitted");
		Device mDevice = this.mDevice;
		if (mDevice != null) {
			editor.putBool(SoftTsnPreferences.getActivatedSoftTsnKey(mDevice.getBodyId()), false);
		}
		editor.putString("partnerBodyInfoBodyId", "", false);
		editor.commit();
	}

	public void clearUserAccountInfo() {
		UserAccountManager.getInstance().clearUserAccountInfo();
	}

	public void closeAndCleanConnection() {
		CoreThreadDispatcher.transferToCoreThread(new CloseAndCleanConnectionTask(this));
	}

	public void collectDeviceGlobalInfo() {
		// The null checks only log, so a missing device or context still reaches the dereferences
		// below.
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
		// The context's body id is set to the device's before global info is collected, so that
		// collection works against that device. Completion arrives through globalInfoReady on this
		// instance, which updateDevice registered as the device's listener.
		contextFromManager.get_config().set_BodyId(this.mDevice.getBodyId());
		this.mDevice.collectGlobalInfo();
	}

	@Override
	public void contentScreenGlobalInfoReady() {
		// Content-screen global info only refreshes the context locale.
		ContextLocaleManager.getInstance().updateContextLocale();
	}

	public void createAndSaveDrmConfigurationModel(String url, WatchVideoDrmType type) {
		// The DRM configuration built from the response's URL and type is saved as the primary
		// configuration; a null URL is passed on as is.
		new DrmConfigurationModelImpl(url, type, null, null).saveToPreferencesAsPrimary();
	}

	@Override
	public void createContextForServiceInfo(ServerEndpoint callback) {
		// The task runs on the core thread and builds a context for the given endpoint.
		CoreThreadDispatcher.transferToCoreThread(new CreateContextForServiceInfoTask(callback, this));
	}

	public DeviceManagementModel createDeviceManagementModel() {
		return new DeviceManagementModel();
	}

	public void createSamlContextWithHostInfo(String host, int port) {
		CoreThreadDispatcher.transferToCoreThread(new CreateSamlContextTask(host, port, this));
	}

	public SlsBackoffModel createSlsBodyCurrentEndpointBackoffModel() {
		return new BackoffModelImpl();
	}

	public RetryableOperation createSlsBodyCurrentEndpointBackoffOperationModel() {
		// The retry operation calls back onRetrySlsBodyCurrentEndpointSearch by name and asks
		// getNextDelay, which always answers 20,000 ms, for the wait between attempts.
		return new BackoffOperationModelImpl(new Closure(this, "onRetrySlsBodyCurrentEndpointSearch"), new Closure(this, "getNextDelay"),
				"slsBodyCurrentEndpointSearch is being retried", null);
	}

	public void createUserAccountDevices(BodyAuthenticateResponse response) {
		// A null response moves the state to SIGN_IN_FAILED without notifying listeners.
		if (response == null) {
			String className = Type.getClassName(Type.getClass(this));
			String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.ERROR, tag, "bodyAuthenticateResponse is null");
			this.mSignInState = SignInState.SIGN_IN_FAILED;
			return;
		}
		// Filters the account's bodies first; this also sets the state to COLLECT_DEVICE_INFO
		// unless it returns early.
		Array<AnyBody> eligibleAnyBodyArray = this.getEligibleAnyBodyArray(response);
		// With SLS body endpoint search enabled, the flow waits for endpoint results, and an empty
		// eligible list ends the flow here. Without it, the stored partner body id is checked at
		// once.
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
		// Ignored when already signed in locally or signed out; otherwise reconnection starts and
		// listeners are told a sign-in is in progress.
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
		// Runs after a device body authenticate succeeds: it makes mDevice the current device and
		// starts collecting its global info.
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, tag,
				new StringBuilder()
				.append("DefaultSignInManager: deviceSignInProcessBodyAuthenticateResponse: mSignInState:")
				.append(Std.string(this.mSignInState)).append(", mDevice is null:")
				.append(Std.string(Boolean.valueOf(this.mDevice == null))).toString());
		if (this.checkAndHandleCanceledSignIn()) {
			return;
		}
		// Without a device there is nothing to collect and the flow stops silently.
		if (this.mDevice == null) {
			return;
		}
		this.mSignInDiagnosticLogger.onCollectGlobalDataStart();
		AppContext.getInstanceInternal().getDeviceManagerInternal().setCurrentDevice(this.mDevice);
		this.collectDeviceGlobalInfo();
	}

	public void doCreateUserAccountDevices(BodyAuthenticateResponse response, Array<AnyBody> bodies) {
		// In soft-TSN-only mode with no bodies, nothing happens and the state is left unchanged.
		if (!RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null) || bodies.length > 0) {
			// The device manager calls back onUserAccountDevicesCreated, and uses this instance as
			// its service-info context helper while it creates the devices.
			this.mSignInState = SignInState.SERVER(ServerState.COLLECT_DEVICE_INFO);
			DeviceManager deviceManagerInternal = AppContext.getInstanceInternal().getDeviceManagerInternal();
			deviceManagerInternal.addListener(this);
			deviceManagerInternal.setServiceInfoContextHelper(this);
			deviceManagerInternal.createUserAccountDevices(response, bodies);
		}
	}

	public void doSignInWithDevice(Device deviceModel) {
		// The device manager is prepared on the calling thread before the sign-in task is queued
		// for the core thread.
		if (this.checkAndHandleCanceledSignIn()) {
			return;
		}
		Device device = (Device) deviceModel;
		AppContext.getInstanceInternal().prepareForDeviceSignIn(device);
		CoreThreadDispatcher.transferToCoreThread(new SignInWithDeviceTask(device, this));
	}

	public void doSignInWithDeviceAfterCheckingMultiFeature(Device baseDevice) {
		// Logged before the cancel check so that the attempt is recorded even when it is
		// cancelled.
		AuthenticationLogger.getInstance().logDoSignInWithDeviceAfterCheckingMultiFeature(baseDevice.getBodyId(), this.mSignInState, null, null, -1);
		if (this.checkAndHandleCanceledSignIn()) {
			return;
		}
		this.mSignInDiagnosticLogger.onDeviceSignInStart();
		Device device = (Device) baseDevice;
		CoreThreadDispatcher.transferToCoreThread(new DeviceSignInTask(device, this));
	}

	public boolean doesPartnerBodyInfoHasParentalSettings() {
		// Returns true only when field 605 is present and either field 394 is present or, without
		// 394, field 1761 holds a non-empty list. For example, 605 present, 394 absent and 1761
		// with two entries gives true; 605 present, 394 absent and 1761 empty gives false.
		// mPartnerBodyInfo must be non-null.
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

	public String encryptPassword(String password) {
		// SAML mode stores plain base64, while other modes use encryptString. getPassword reverses
		// whichever applies, so the mode must be the same when a password is saved and when it is
		// read.
		if (this.isSAMLLogin()) {
			return Base64Util.base64encodeString(password);
		}
		return Base64Util.encryptString(password);
	}

	public boolean endpointForSoftTSNFound() {
		AppPreferences.getSharedPreferences().getString("partnerBodyInfoBodyId", "");
		// True when any body id in the success list equals the stored partner body id; with an
		// empty list the result is false.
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
			// i is reused as the result flag after the loop.
			i = found;
		}
		return i != 0;
	}

	public void enterDisconnectedStateIfNeeded() {
		// Entering DISCONNECTED happens on the core thread; exitFromDisconnectedStateIfNeeded is
		// the way back out.
		CoreThreadDispatcher.transferToCoreThread(new EnterDisconnectedStateTask(this));
	}

	public void exitFromDisconnectedStateIfNeeded() {
		// The software upgrade check runs on every call, whether or not the state is DISCONNECTED.
		this.checkSoftwareUpgradeStateIfNeeded();
		SignInState mSignInState = this.mSignInState;
		// index 5 is the DISCONNECTED state, which carries the state it was entered from
		if (mSignInState.index == 5) {
			SignInState previousState = (SignInState) mSignInState.params[0];
			// With no usable network, the state stays DISCONNECTED and listeners are notified
			// asynchronously by the network check.
			if (!this.checkNetworkAndNotifyListenersIfNeeded()) {
				return;
			}
			if (!haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.DEVICE(DeviceState.SIGNIN_DONE)))) {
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
		// Each fire method sends one shared notification instance, created on first use, to all
		// sign-in listeners.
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

	public void forceScanAndReconnecting() {
		// Clears SLS state, starts a device scan, and reconnects unless signed out.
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

	public AuthenticationConfigurationModel getAuthenticationConfigurationByIndex(int index) {
		// Valid indexes are 0 to count minus 1. With three models, index 3 or -1 logs and returns
		// null.
		if (index >= 0 && index < this.getAuthenticationConfigurationCount()) {
			return this.mAuthenticationConfigurationModels.__get(index);
		}
		Asserts.INTERNAL_log(2,
				new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx",
				"getAuthenticationConfigurationByIndex"}, new String[]{"lineNumber"}, new double[]{5274.0}));
		return null;
	}

	public int getAuthenticationConfigurationCount(){
		return this.mAuthenticationConfigurationModels.length;
	}


	public String getAuthenticationConfigurationDomain(){
		// A null or empty runtime value falls back to the provisioning domain name.
		String authDomain = RuntimeValues.getString(RuntimeValueEnum.AUTH_GET_DOMAIN, null, null);
		if (authDomain == null || authDomain.length() <= 0) {
			authDomain = DeviceBootState.getProvisioningDomainName();
		}
		return authDomain;
	}


	public AuthenticationConfigurationGet getAuthenticationConfigurationGetRequest(){
		// The GET request names a single domain, while the search request at 2606 sends the device
		// configuration and MSO name to find matching configurations.
		return BookmarkRequests.getAuthenticationConfigurationGetRequest(this.getAuthenticationConfigurationDomain());
	}


	public AuthenticationConfigurationSearch getAuthenticationConfigurationSearchRequest(){
		return BookmarkRequests.getAuthenticationConfigurationSearchRequest(DeviceBootState.createDeviceConfiguration(),
				RuntimeValues.getString(RuntimeValueEnum.MSO_NAME, null, null));
	}


	public String getCaDeviceId(){
		// When the early-integration flag is on, an application property named
		// CA_DEVICE_ID_OVERIDE replaces the stored CA device id.
		String cadid = AppPreferences.getGlobalSettingsModel().getDeviceManagementModel().getCaDeviceId();
		if (RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_DEV_EARLY_INTEGRATION_DELETE_ME_EVENTUALLY, null, null)) {
			PropertyStore props = AppContext.getInstance().getApplicationModel().getProperties();
			if (props.has("CA_DEVICE_ID_OVERIDE")) {
				cadid = props.getString("CA_DEVICE_ID_OVERIDE", cadid);
			}
		}
		return cadid;
	}


	public CertificateManager getCertificateManager(){
		return CertificateManagerImpl.get();
	}


	public ServiceContext getContextFromManager(){
		// With the cloud-core flag on, the context is requested with useCurrentMindRpcContext;
		// otherwise the holder's current context is used. Either result can be null.
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CLOUDCORE_PHASE1_REMOVE_IN_CLIENTCORE_4364, null, null)) {
			ContextRequest options = new ContextRequest();
			options.useCurrentMindRpcContext = true;
			return ContextHolder.getInternal().getContext(options);
		}
		return ContextHolder.getInternal().get_currentContext();
	}


	public int getCountOfRemoteMinds(){
		return RemoteMindRegistry.getCount();
	}


	public UserAuthenticationProviderType getCurrentUserAuthenticationProviderType(){
		// A null provider type is only logged and returned as is.
		UserAuthenticationProviderType provider = this.getProviderType();
		if (provider == null) {
			String name = Type.getClassName(Type.getClass(this));
			String className = StringExt.substr(name, StringExt.lastIndexOf(name, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, className, "getCurrentUserAuthenticationProviderType: the default UserAuthenticationProviderType not found.");
		}
		return provider;
	}


	@Override public AuthenticationConfigurationModel getDbsAuthenticationConfiguration(){
		Array<AuthenticationConfigurationModel> models = this.mAuthenticationConfigurationModels;
		DbsConfigurationMatcher instance = DbsConfigurationMatcher.instance;
		if (instance == null) {
			instance = new DbsConfigurationMatcher();
			DbsConfigurationMatcher.instance = instance;
		}
		// Returns the first model the matcher accepts, or null when none does.
		return (AuthenticationConfigurationModel) Lambda.find(models, instance);
	}


	public String getDefaultConfigXml(){
		// Every schema or mind version lookup below parses this XML again.
		return this.getLastSelectedRemoteMind().getConfig();
	}


	public int getDefaultMindVersion(){
		return MindConfig2.createFrom(Parser.parse(this.getDefaultConfigXml(), null)).get_MindVersion();
	}


	public String getDefaultRemoteMindId(){
		return RemoteMindRegistry.getDefaultRemoteMindEnvironment().getId();
	}


	public int getDefaultSchemaVersion(){
		return MindConfig2.createFrom(Parser.parse(this.getDefaultConfigXml(), null)).get_ServiceVersion();
	}


	public ServerEndpoint getDefaultServiceInfo(){
		RemoteMindEnvironment env = this.getLastSelectedRemoteMind();
		return new ServerAddress(env.getHost(), env.getPort());
	}


	@Override public String getDomainToken(){
		// With the flag on, a non-empty cached token is returned without reading preferences,
		// while an empty one is re-read on each call. Without the flag, the preference is always
		// read.
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_AUTHENTICATION_TOKEN_REFACTORING_REMOVE_IN_IPTV_21178, null, null)) {
			// the cached token is loaded lazily from the preferences
			if (this.mDomainToken == null || this.mDomainToken.length() == 0) {
				this.mDomainToken = AppPreferences.getSharedPreferences().getString("domainToken", "");
			}
			return this.mDomainToken;
		}
		return AppPreferences.getSharedPreferences().getString("domainToken", "");
	}


	// Filters the bodies of a body authenticate response down to those the account can sign in
	// with, and rewrites doubled "tsn:" body ids in the response itself. Soft-TSN-only mode
	// returns only the body matching the stored partner body id. Other modes return every STB or
	// NPVR body, with the matching soft-TSN body put first when soft-TSN sign-in is supported.
	// When no body fits, handleBodyIdMismatch produces the empty result, and the
	// dvrPresentOnAccount preference and COLLECT_DEVICE_INFO state at the end are skipped.
	@SuppressWarnings("unchecked")
	public Array<AnyBody> getEligibleAnyBodyArray(BodyAuthenticateResponse response){
		boolean dvrPresentOnAccount = false;
		AnyBody softTsnAnyBody = null;
		Array<AnyBody> anyBodyArray = new Array<AnyBody>();
		PreferencesEditor prefsEditor = AppPreferences.getSharedPreferences().getEditor();
		// field 847 holds the devices of the account, field 801 a device's body id, field 67 its streaming device type
		response.mDescriptor.auditGetValue(847, response.mHasCalled.exists(847), response.mFields.exists(847));
		// A response without field 847 skips all filtering and returns an empty array, while still
		// storing dvrPresentOnAccount as false and setting COLLECT_DEVICE_INFO.
		if (response.mFields.get(847) != null) {
			String name = Type.getClassName(Type.getClass(this));
			String className = StringExt.substr(name, StringExt.lastIndexOf(name, ".", null) + 1, null);
			response.mDescriptor.auditGetValue(847, response.mHasCalled.exists(847), response.mFields.exists(847));
			Array<AnyBody> devices = (Array<AnyBody>) response.mFields.get(847);
			Logger.feedLogger(LogLevel.INFO, className, "DefaultSignInManager: Number of devices on the account: " + devices.length);

			response.mDescriptor.auditGetValue(847, response.mHasCalled.exists(847), response.mFields.exists(847));
			Array<AnyBody> deviceList = (Array<AnyBody>) response.mFields.get(847);
			int deviceIndex = 0;
			while (deviceIndex < deviceList.length) {
				AnyBody device = deviceList.__get(deviceIndex);
				deviceIndex++;
				device.mHasCalled.set(801, Boolean.TRUE);
				if (device.mFields.get(801) != null) {
					device.mDescriptor.auditGetValue(801, device.mHasCalled.exists(801), device.mFields.exists(801));
					String tsn = ((Id) device.mFields.get(801)).toString();
					// a doubled "tsn:" prefix loses its first part
					if (StringExt.indexOf(tsn, "tsn:tsn", null) != -1) {
						// The first four characters are dropped, so "tsn:tsn:123" becomes
						// "tsn:123".
						String cleansedTsn = StringExt.substring(tsn, 4, tsn.length());
						Id cleansedId = new Id(haxe.lang.Runtime.toString(cleansedTsn));
						device.mDescriptor.auditSetValue(801, cleansedId);
						device.mFields.set(801, cleansedId);
					}
				}
			}
			// The cleaned list is written back through the audited setter, so later readers of the
			// response see the rewritten ids.
			response.mDescriptor.auditSetValue(847, deviceList);
			response.mFields.set(847, deviceList);

			String partnerBodyInfoTsn = this.getPartnerBodyInfoBodyId();
			if (RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null)) {
				// The application context is prepared for a service sign-in before matching in
				// both modes.
				AppContext.getInstanceInternal().prepareForServiceSignIn();
				response.mDescriptor.auditGetValue(847, response.mHasCalled.exists(847), response.mFields.exists(847));
				Array<AnyBody> softTsnCandidates = (Array<AnyBody>) response.mFields.get(847);
				int candidateIndex = 0;
				while (candidateIndex < softTsnCandidates.length) {
					AnyBody device1 = softTsnCandidates.__get(candidateIndex);
					candidateIndex++;
					device1.mHasCalled.set(801, Boolean.TRUE);
					boolean hasBodyId = device1.mFields.get(801) != null;
					boolean matches = false;
					if (hasBodyId) {
						device1.mDescriptor.auditGetValue(801, device1.mHasCalled.exists(801), device1.mFields.exists(801));
						matches = haxe.lang.Runtime.valEq(partnerBodyInfoTsn, ((Id) device1.mFields.get(801)).toString());
					}
					// The first body whose id equals the stored partner body id is taken and the
					// search stops.
					if (hasBodyId && matches) {
						softTsnAnyBody = device1;
						String name1 = Type.getClassName(Type.getClass(this));
						String className1 = StringExt.substr(name1, StringExt.lastIndexOf(name1, ".", null) + 1, null);
						device1.mDescriptor.auditGetValue(801, device1.mHasCalled.exists(801), device1.mFields.exists(801));
						String tsnString = ((Id) device1.mFields.get(801)).toString();
						Logger.feedLogger(LogLevel.INFO, className1, "DefaultSignInManager: setting softTsnAnyBody to " + tsnString);
						break;
					}
				}

				if (softTsnAnyBody != null) {
					// A match re-enables the mismatch retry for a later attempt.
					this.mShouldRetryOnNoSoftTsnFound = true;
					Array<AnyBody> tmp = new Array<AnyBody>();
					tmp.insert(0, softTsnAnyBody);
					return tmp;
				}
				String name2 = Type.getClassName(Type.getClass(this));
				String className2 = StringExt.substr(name2, StringExt.lastIndexOf(name2, ".", null) + 1, null);
				Logger.feedLogger(LogLevel.ERROR, className2, "DefaultSignInManager: Did not find a matching device for soft TSN: " + partnerBodyInfoTsn);
				return this.handleBodyIdMismatch(partnerBodyInfoTsn);
			}

			AppContext.getInstanceInternal().prepareForServiceSignIn();
			response.mDescriptor.auditGetValue(847, response.mHasCalled.exists(847), response.mFields.exists(847));
			Array<AnyBody> accountDevices = (Array<AnyBody>) response.mFields.get(847);
			int accountIndex = 0;
			while (accountIndex < accountDevices.length) {
				AnyBody device2 = accountDevices.__get(accountIndex);
				accountIndex++;
				device2.mHasCalled.set(67, Boolean.TRUE);
				boolean isEligible = false;
				if (device2.mFields.get(67) != null) {
					device2.mDescriptor.auditGetValue(67, device2.mHasCalled.exists(67), device2.mFields.exists(67));
					boolean isStb = haxe.lang.Runtime.toBool(Type.enumEq((StreamingDeviceType) device2.mFields.get(67), StreamingDeviceType.STB));
					boolean isNpvr = false;
					if (!isStb) {
						device2.mDescriptor.auditGetValue(67, device2.mHasCalled.exists(67), device2.mFields.exists(67));
						isNpvr = haxe.lang.Runtime.toBool(Type.enumEq((StreamingDeviceType) device2.mFields.get(67), StreamingDeviceType.NPVR));
					}
					isEligible = isStb || isNpvr;
				}

				// Only STB and NPVR bodies are eligible; each one also marks the account as having
				// a DVR.
				if (isEligible) {
					anyBodyArray.push(device2);
					this.mShouldRetryOnNoSoftTsnFound = true;
					dvrPresentOnAccount = true;
				}
				else {
					RuntimeValueEnum softTsnSignIn = RuntimeValueEnum.SUPPORTS_SOFTTSN_SIGNIN;
					boolean checkSoftTsn = RuntimeValues.getBool(softTsnSignIn, null, null)
							|| RuntimeValues.getBool(RuntimeValueEnum.NON_TIVO_HH_SUPPORT_ENABLED, null, null);
					boolean matches = false;
					// A non-STB body is compared with the partner body id only when soft-TSN
					// sign-in or the household-support flag is on.
					if (checkSoftTsn) {
						device2.mHasCalled.set(801, Boolean.TRUE);
						if (device2.mFields.get(801) != null) {
							device2.mDescriptor.auditGetValue(801, device2.mHasCalled.exists(801), device2.mFields.exists(801));
							matches = haxe.lang.Runtime.valEq(partnerBodyInfoTsn, ((Id) device2.mFields.get(801)).toString());
						}
					}
					if (matches) {
						String name4 = Type.getClassName(Type.getClass(this));
						String className4 = StringExt.substr(name4, StringExt.lastIndexOf(name4, ".", null) + 1, null);
						device2.mDescriptor.auditGetValue(801, device2.mHasCalled.exists(801), device2.mFields.exists(801));
						String tsnString1 = ((Id) device2.mFields.get(801)).toString();
						Logger.feedLogger(LogLevel.INFO, className4, "DefaultSignInManager: setting softTsnAnyBody to " + tsnString1);
						// A match prepares a device sign-in even when the body is not added, which
						// happens when only the household-support flag is on.
						AppContext.getInstanceInternal().prepareForDeviceSignIn(null);
						if (RuntimeValues.getBool(softTsnSignIn, null, null)) {
							// The soft-TSN body goes to the front, ahead of STBs found earlier.
							// For example, a list of STB A then soft-TSN body B gives [B, A].
							anyBodyArray.insert(0, device2);
							this.mShouldRetryOnNoSoftTsnFound = true;
						}
						softTsnAnyBody = device2;
					}
				}
			}

			if (anyBodyArray.length == 0) {
				// With no STB and no matching body, or with the household-support flag off, this
				// is treated as a mismatch.
				if (softTsnAnyBody == null || !RuntimeValues.getBool(RuntimeValueEnum.NON_TIVO_HH_SUPPORT_ENABLED, null, null)) {
					String name5 = Type.getClassName(Type.getClass(this));
					String className5 = StringExt.substr(name5, StringExt.lastIndexOf(name5, ".", null) + 1, null);
					Logger.feedLogger(LogLevel.ERROR, className5,
							"DefaultSignInManager: No STBs found in device list on account, and did not find a matching device for soft TSN: "
							+ partnerBodyInfoTsn);
					Asserts.INTERNAL_log(0,
							new DynamicObject(new String[]{"className", "fileName", "methodName"},
							new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager",
							"DefaultSignInManager.hx", "getEligibleAnyBodyArray"}, new String[]{"lineNumber"},
							new double[]{2379.0}));
					return this.handleBodyIdMismatch(partnerBodyInfoTsn);
				}
				// Otherwise the matched soft-TSN body alone is returned.
				anyBodyArray.insert(0, softTsnAnyBody);
				this.mShouldRetryOnNoSoftTsnFound = true;
			}
		}

		prefsEditor.putBool("dvrPresentOnAccount", dvrPresentOnAccount);
		prefsEditor.commit();
		// Reached only when no early return happened; devices are then created under
		// COLLECT_DEVICE_INFO.
		this.mSignInState = SignInState.SERVER(ServerState.COLLECT_DEVICE_INFO);
		return anyBodyArray;
	}


	@Override public SamlAuthenticationModel getExternalSsoAuthenticationConfiguration(){
		Array<AuthenticationConfigurationModel> models = this.mAuthenticationConfigurationModels;
		ExternalSsoPredicate instance = ExternalSsoPredicate.instance;
		if (instance == null) {
			instance = new ExternalSsoPredicate();
			ExternalSsoPredicate.instance = instance;
		}
		// The predicate's first match is returned only if it is a SAML model; anything else gives
		// null.
		AuthenticationConfigurationModel model = (AuthenticationConfigurationModel) Lambda.find(models, instance);
		if (model instanceof SamlAuthenticationModel) {
			return (SamlAuthenticationModel) model;
		}
		return null;
	}


	public String getFriendlyUsername(){
		// Once a PartnerBodyInfo exists, the stored friendly name is never consulted, even when
		// field 616 is empty and the result is null.
		if (this.mPartnerBodyInfo != null) {
			String name = Type.getClassName(Type.getClass(this));
			String className = StringExt.substr(name, StringExt.lastIndexOf(name, ".", null) + 1, null);
			// field 616 holds the user friendly name
			this.mPartnerBodyInfo.mHasCalled.set(616, Boolean.TRUE);
			String hasName = Std.string(this.mPartnerBodyInfo.mFields.get(616) != null);
			Logger.feedLogger(LogLevel.INFO, className, "C_A_N DefaultSignInManager - partnerBodyInfo has user friendly name? " + hasName);
			Object friendlyName = this.mPartnerBodyInfo.mFields.get(616);
			if (friendlyName != null) {
				return haxe.lang.Runtime.toString(friendlyName);
			}
			return null;
		}
		return AppPreferences.getSharedPreferences().getString("userFriendlyName", null);
	}


	public RemoteMindEnvironment getLastSelectedRemoteMind(){
		// Scans the registry for the stored id and falls back to the default environment when no
		// entry has that id, for example after the environments changed.
		String lastId = AppPreferences.getSharedPreferences().getString(this.LAST_MIND_ENV_PREF_KEY, this.getDefaultRemoteMindId());
		int count = RemoteMindRegistry.getCount();
		int i = 0;
		while (i < count) {
			RemoteMindEnvironment mindEnv = RemoteMindRegistry.getRemindMindEnvironmentAtIndex(i);
			i++;
			if (haxe.lang.Runtime.valEq(mindEnv.getId(), lastId)) {
				return mindEnv;
			}
		}
		return RemoteMindRegistry.getDefaultRemoteMindEnvironment();
	}


	public int getLocalmindAuthenticationVersion(){
		// The local authentication version is fixed at 21.
		return 21;
	}


	public int getMiddlemindAuthenticationVersion(){
		// Soft-TSN-only mode uses the default schema mind version; every other mode uses 21.
		if (RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null)) {
			return SchemaConfigConstants.getDefaultSchemaMindVersion();
		}
		return 21;
	}


	public int getMindVersionForBodyId(String bodyId){
		// A device's best mind version is used only when it is above 0 and below the default
		// schema version. With a default of 30, a device at 25 gives 25, while 30 or an unknown
		// device gives 0 and an error log.
		if (bodyId != null) {
			Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().getDeviceBy(bodyId);
			if (device != null) {
				int mindVersion = device.getMindVersion(MindVersionType.BEST);
				if (mindVersion > 0 && mindVersion < SchemaConfigConstants.getDefaultSchemaMindVersion()) {
					return mindVersion;
				}
			}
		}
		String name = Type.getClassName(Type.getClass(this));
		String className = StringExt.substr(name, StringExt.lastIndexOf(name, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.ERROR, className,
				"DefaultSignInManager: getMindVersionForBodyId(): mSignInState=" + Std.string(this.mSignInState)
				+ ", mSamlLoginWith=" + this.mSamlLoginWith + ": Can't determine mindVersion for bodyId=\"" + bodyId + "\"");
		return 0;
	}


	public NetworkConnectionManager getNetworkConnectionManager(){
		return (NetworkConnectionManager) AppPreferences.getNetworkConnectionManager();
	}


	public int getNextDelay(int delayMilliseconds){
		// The argument is ignored; every retry waits 20,000 ms.
		return 20000;
	}


	public final String getPartnerBodyInfoBodyId(){
		// An empty string means no partner body id is stored; softTSNExists relies on that.
		return AppPreferences.getSharedPreferences().getString("partnerBodyInfoBodyId", "");
	}


	public SignInListener getPartnerBusinessRuleModel(){
		return BusinessRuleModels.getInstance();
	}


	public String getPassword(){
		if (this.isSAMLLogin()) {
			// In SAML mode the stored value is only base64-decoded; otherwise a failed decryption
			// gives "" instead of null.
			return Base64Util.base64decodeString(AppPreferences.getSharedPreferences().getString("password", ""));
		}
		String decryptedString = Base64Util.decryptString(AppPreferences.getSharedPreferences().getString("password", ""));
		if (decryptedString == null) {
			return "";
		}
		return decryptedString;
	}


	public UserAuthenticationProviderType getProviderType(){
		return DeviceBootState.getCurrentUserAuthenticationProviderType();
	}


	public RemoteMindEnvironment getRemoteMindAt(int index){
		return RemoteMindRegistry.getRemindMindEnvironmentAtIndex(index);
	}


	public String getRemoteMindPreferenceKey(){
		return LAST_MIND_ENV_PREF_KEY;
	}


	public String getSamlToken(){
		// Same lazy caching rule as getDomainToken, for the SAML token.
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_AUTHENTICATION_TOKEN_REFACTORING_REMOVE_IN_IPTV_21178, null, null)) {
			// the cached token is loaded lazily from the preferences
			if (this.mSAMLToken == null || this.mSAMLToken.length() == 0) {
				this.mSAMLToken = AppPreferences.getSharedPreferences().getString("samlToken", "");
			}
			return this.mSAMLToken;
		}
		return AppPreferences.getSharedPreferences().getString("samlToken", "");
	}


	public ServerEndpoint getServiceInfoFromContext(){
		// Assumes a current context with a configuration; no null check is made.
		ServiceContext context = this.getContextFromManager();
		return new ServerAddress(context.get_config().get_Host(), context.get_config().get_Port());
	}


	public ServiceLogin getServiceLoginServerRequest(){
		// The service login request combines the saved SAML token, the provisioning domain, the CA
		// device id and a freshly created device configuration.
		String samlToken = this.getSamlToken();
		String caDeviceId = this.getCaDeviceId();
		DeviceConfiguration deviceConfig = DeviceBootState.createDeviceConfiguration();
		String name = Type.getClassName(Type.getClass(this));
		String className = StringExt.substr(name, StringExt.lastIndexOf(name, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, className, "***** Using caDeviceId: " + caDeviceId + " *****");
		Log.trace.__hx_invoke2_o(0.0, "TIVOCONFIG_UNSAFE_PRIVACY: No", 0.0,
				new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx",
				"getServiceLoginServerRequest"}, new String[]{"lineNumber"}, new double[]{454.0}));
		return BookmarkRequests.getServiceLoginRequest(samlToken, DeviceBootState.getProvisioningDomainName(), caDeviceId, deviceConfig, null, null);
	}

	public SignInDiagnosticLogger getSignInDiagnosticLogger()
	{
		return SignInDiagnosticLogger.getInstance();
	}

	public BodyAuthenticate getSignInServerRequest()
	{
		// SAML mode authenticates with the cached domain token field; otherwise this gives the
		// same request as getUsernameTypeBodyAuthenticateRequest.
		if (isSAMLLogin())
		{
			return BookmarkRequests.getDomainTokenBodyAuthenticateRequest(mDomainToken, DeviceBootState.getProvisioningDomainName());
		}
		else
		{
			return getUsernameTypeBodyAuthenticateRequest();
		}
	}

	public BodyAuthenticate getSignInWithDeviceRequest()
	{
		// A device in local mode authenticates with its MAK; otherwise the server-style request is
		// used.
		if (mDevice != null && mDevice.isLocalMode())
		{
			return BookmarkRequests.getMakAuthenticationRequest(mDevice.getMak());
		}
		else
		{
			return getUsernameTypeBodyAuthenticateRequest();
		}
	}

	public String getSlsDomain()
	{
		String domainName = RuntimeValues.getString(RuntimeValueEnum.SLS_DOMAIN_NAME, null, null);
		// A missing SLS domain only logs; null or "" is returned to the caller.
		if (domainName == null || domainName.length() <= 0)
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "getSlsDomain"}, new String[]{"lineNumber"}, new double[]{595.0}));
		}

		return domainName;
	}

	public String getUserName()
	{
		return AppPreferences.getSharedPreferences().getString("userName", "");
	}

	public UserAuthenticationProviderType getUserTypeFromAuthType(AuthenticationType authenticationType)
	{
		// Only two authentication types map to provider types; any other type logs and gives null,
		// which parseAuthenticationConfigurationResponse treats as unsupported.
		switch (authenticationType)
		{
			case DEVICE_ASSIGNMENT_IDP:
			{
				return UserAuthenticationProviderType.TIVO_DBS;
			}
			case SAML_2_WEB_PROFILE_IDP:
			{
				return UserAuthenticationProviderType.EXTERNAL_SSO;
			}
			default:
			{
				Asserts.INTERNAL_log(0, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "getUserTypeFromAuthType"}, new String[]{"lineNumber"}, new double[]{3494.0}));
				return null;
			}
		}
	}

	public BodyAuthenticate getUsernameTypeBodyAuthenticateRequest()
	{
		if (isSAMLLogin())
		{
			// SAML mode uses the domain token; otherwise the stored user name and password fields
			// build an MMA request.
			return BookmarkRequests.getDomainTokenBodyAuthenticateRequest(mDomainToken, DeviceBootState.getProvisioningDomainName());
		}
		else
		{
			return BookmarkRequests.getMmaBodyAuthenticateRequest(mUserName, mPassword);
		}
	}

	@Override
	public void globalExtraInfoReady()
	{
	}

	@Override
	public void globalInfoReady()
	{
		// Device global info is complete; extra-info collection is logged and continued on the
		// core thread.
		AuthenticationLogger.getInstance().logGlobalInfoReady(null, null, -1);
		mSignInDiagnosticLogger.onCollectExtraGlobalDataStart();
		CoreThreadDispatcher.transferToCoreThread(new GlobalInfoReadyAction(this));
	}

	public Array<AnyBody> handleBodyIdMismatch(String tsn)
	{
		String qualifiedClassName = Type.getClassName(Type.getClass(this));
		String simpleName = StringExt.substr(qualifiedClassName, StringExt.lastIndexOf(qualifiedClassName, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.ERROR, simpleName, "DefaultSignInManager: bodyAuthenticateResponse does not have matching bodyId");
		if (!mShouldRetryOnNoSoftTsnFound)
		{
			handleLoginFailure(SignInResponseCode.NO_MATCHING_DEVICE_FOR_SOFT_TSN_ERROR, "Login Failed", "bodyAuthenticate response does not contain tsn received in serviceLogin", true, false);
		}

		if (mShouldRetryOnNoSoftTsnFound && isSAMLLogin())
		{
			String qualifiedClassName1 = Type.getClassName(Type.getClass(this));
			String simpleName1 = StringExt.substr(qualifiedClassName1, StringExt.lastIndexOf(qualifiedClassName1, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, simpleName1, "DefaultSignInManager: retrying login flow");
			CoreThreadDispatcher.transferToCoreThread(new RetrySignInAction(this));
		}

		return new Array<AnyBody>();
	}

	public void handleLoginFailure(SignInResponseCode signInResponseCode, String reason, String message, boolean shouldClearSavedPassword, boolean shouldClearSavedSamlToken)
	{
		AuthenticationLogger.getInstance().logHandleLoginFailure(mSignInState, mSamlLoginWith, false, shouldClearSavedPassword, signInResponseCode, null, null, null, -1);
		AuthenticationLogger.getInstance().logHandleLoginFailureAndStartBackOffIfNeeded(null, signInResponseCode, null, mSignInState, mSamlLoginWith, shouldClearSavedPassword, null, null, -1);
		if (checkAndHandleCanceledSignIn())
		{
			return;
		}

		// The error and the failure event are tracked before any fallback, so diagnostics count
		// every failure once.
		mSignInDiagnosticLogger.trackError(Std.string(signInResponseCode), Std.string(mSignInState), message, shouldClearSavedPassword, shouldClearSavedSamlToken);
		mSignInDiagnosticLogger.trackLoginFailedEvent();
		// Connectivity and server-side errors never fall back to a fresh SAML token
		if (RuntimeValues.getBool(RuntimeValueEnum.SAML_LOGIN_ENABLED, null, null) && signInResponseCode != SignInResponseCode.SERVER_INTERNAL_ERROR && signInResponseCode != SignInResponseCode.MIND_TIMEOUT_ERROR && signInResponseCode != SignInResponseCode.NETWORK_CONNECTION_ERROR)
		{
			// While fetching the configuration, a non-connectivity failure switches to requesting
			// a new SAML token instead of reporting.
			if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SAML(SamlState.AUTH_CONFIG_GET))))
			{
				mSignInDiagnosticLogger.onSamlSignInStart();
				requestNewSamlToken();
				return;
			}

			// After the web login, only AUTHENTICATION_EXPIRED is retried with a new token; other
			// codes are reported.
			if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SAML(SamlState.WEBVIEW_LOGIN_DONE))) && signInResponseCode == SignInResponseCode.AUTHENTICATION_EXPIRED)
			{
				mSignInDiagnosticLogger.onSamlSignInStart();
				requestNewSamlToken();
				return;
			}
		}

		// The clearing happens before listeners are notified, so a listener that reads the stored
		// credentials sees them already removed.
		if (shouldClearSavedPassword)
		{
			clearSavedPassword();
		}

		if (shouldClearSavedSamlToken)
		{
			clearSamlToken();
		}

		// Entering DISCONNECTED is queued on the core thread, while the failure notification below
		// is delivered at once.
		enterDisconnectedStateIfNeeded();
		SignInError signInError = new SignInError(signInResponseCode, reason, message, null);
		notifySignInListeners(new SignInFailedNotification(signInError));
	}

	public boolean hasSignInListenerAttached()
	{
		// Counts all listeners, UI or not; hasUiSignInListenerAttached counts only UI ones.
		return mSignInListener.length > 0;
	}

	public boolean hasUiSignInListenerAttached()
	{
		int length = mSignInListener.length;
		// Stops at the first UI listener; with none, the loop ends and false is returned after
		// logging.
		for (int index = 0; index < length; index++)
		{
			if (mSignInListener.__get(index).onGetIsUiListener())
			{
				String qualifiedClassName = Type.getClassName(Type.getClass(this));
				String simpleName = StringExt.substr(qualifiedClassName, StringExt.lastIndexOf(qualifiedClassName, ".", null) + 1, null);
				Logger.feedLogger(LogLevel.INFO, simpleName, "UI listener is attached");
				return true;
			}
		}

		String qualifiedClassName1 = Type.getClassName(Type.getClass(this));
		String simpleName1 = StringExt.substr(qualifiedClassName1, StringExt.lastIndexOf(qualifiedClassName1, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, simpleName1, "UI listener is not attached");
		return false;
	}

	public void init()
	{
		// Running in a background service only logs; initialization continues.
		if (AppContext.getInstance().getApplicationModel().isRunningInBackgroundService())
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "init"}, new String[]{"lineNumber"}, new double[]{309.0}));
		}

		// Registers for network changes and device-to-local changes before anything else, so the
		// instance hears about them from construction on.
		getNetworkConnectionManager().addNetworkChangeListener(this);
		AppContext.getInstanceInternal().getDeviceManagerInternal().addDeviceChangeToLocalListener(this);
		// The runtime-values listener is skipped on the restricted platform, so the ready function
		// never fires there.
		if (!haxe.lang.Runtime.toBool(Type.enumEq(AdTrackingPermissions.getDeviceType(), DeviceKind.withPlatform(Platform.RESTRICTED))))
		{
			mRuntimeValuesListenerDelegate = new RuntimeValuesListenerDelegate();
			mRuntimeValuesListenerDelegate.runtimeValuesReadyFunc = new RuntimeValuesReadyFunction(this);
			RuntimeValues.addListener(mRuntimeValuesListenerDelegate);
		}

		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CLOUDCORE_PHASE1_REMOVE_IN_CLIENTCORE_4364, null, null))
		{
			PreferenceStore2 sharedPreferences = AppPreferences.getSharedPreferences();
			Function localListener = new PartnerAccessTokenUpdater(sharedPreferences, this);
			// The partner access token updater runs at once when preferences are ready; otherwise
			// it is set as the ready callback of a preferences listener.
			if (sharedPreferences.isReady())
			{
				localListener.__hx_invoke0_o();
			}
			else
			{
				// Run once the preferences become ready
				Listener listener2 = new Listener(null, null, null);
				listener2.modelReadyFunc = new ListenerRemovingAction(listener2, sharedPreferences, localListener);
				sharedPreferences.addListener(listener2);
			}
		}

		ApplicationModel o = AppContext.getInstance().getApplicationModel();
		if (!(o instanceof SignInListener))
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "init"}, new String[]{"lineNumber"}, new double[]{358.0}));
		}

		// The cast follows the assertion, which only logs.
		mApplicationModelSignInListener = (SignInListener) o;
		// The application model is registered first and the business rule model second;
		// notifySignInListeners calls listeners in registration order.
		addSignInListener(mApplicationModelSignInListener);
		addSignInListener(getPartnerBusinessRuleModel());
		// The emergency alert model follows the sign-in too.
		if (AppPreferences.getEamModel() instanceof EamModelImpl)
		{
			addSignInListener(((EamModelImpl) AppPreferences.getEamModel()).getSignInListener());
		}
		// An existing logger, for example one set through reflection, is kept.
		if (mSignInDiagnosticLogger == null)
		{
			mSignInDiagnosticLogger = getSignInDiagnosticLogger();
		}
	}

	// Checks a configuration for the fields a model needs and logs every missing one, naming the
	// field in the message. Fields 60, 68, 69 and 73 are always required and fields 61 and 72 are
	// required except for DEVICE_ASSIGNMENT_IDP. Fields 27 and 59 only warn. For example, a SAML
	// configuration without field 72 fails, while a device-assignment one without it passes.
	public boolean isAuthenticationConfigurationFieldsExist(AuthenticationConfiguration c)
	{
		boolean isValidConfig = true;
		c.mHasCalled.set(60, Boolean.TRUE);
		if (c.mFields.get(60) == null)
		{
			String qualifiedClassName = Type.getClassName(Type.getClass(this));
			String simpleName = StringExt.substr(qualifiedClassName, StringExt.lastIndexOf(qualifiedClassName, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.WARNING, simpleName, "AuthenticationConfiguration: field authenticationType is missing!");
			isValidConfig = false;
		}

		c.mHasCalled.set(68, Boolean.TRUE);
		if (c.mFields.get(68) == null)
		{
			String qualifiedClassName1 = Type.getClassName(Type.getClass(this));
			String simpleName1 = StringExt.substr(qualifiedClassName1, StringExt.lastIndexOf(qualifiedClassName1, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.WARNING, simpleName1, "AuthenticationConfiguration: field displayRank is missing!");
			isValidConfig = false;
		}

		c.mHasCalled.set(69, Boolean.TRUE);
		if (c.mFields.get(69) == null)
		{
			String qualifiedClassName2 = Type.getClassName(Type.getClass(this));
			String simpleName2 = StringExt.substr(qualifiedClassName2, StringExt.lastIndexOf(qualifiedClassName2, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.WARNING, simpleName2, "AuthenticationConfiguration: field domain is missing!");
			isValidConfig = false;
		}

		c.mHasCalled.set(73, Boolean.TRUE);
		if (c.mFields.get(73) == null)
		{
			String qualifiedClassName3 = Type.getClassName(Type.getClass(this));
			String simpleName3 = StringExt.substr(qualifiedClassName3, StringExt.lastIndexOf(qualifiedClassName3, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.WARNING, simpleName3, "AuthenticationConfiguration: field msoName is missing!");
			isValidConfig = false;
		}

		c.mHasCalled.set(27, Boolean.TRUE);
		if (c.mFields.get(27) == null)
		{
			String qualifiedClassName4 = Type.getClassName(Type.getClass(this));
			String simpleName4 = StringExt.substr(qualifiedClassName4, StringExt.lastIndexOf(qualifiedClassName4, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.WARNING, simpleName4, "AuthenticationConfiguration: field drmType is missing!");
		}

		// Field 60 is read again here so that the URL checks can be skipped for device assignment.
		boolean isDeviceAssignment = false;
		c.mHasCalled.set(60, Boolean.TRUE);
		if (c.mFields.get(60) != null)
		{
			c.mDescriptor.auditGetValue(60, c.mHasCalled.exists(60), c.mFields.exists(60));
			isDeviceAssignment = ((AuthenticationType) c.mFields.get(60)) == AuthenticationType.DEVICE_ASSIGNMENT_IDP;
		}

		// Device assignment configurations need no authentication URLs
		if (isDeviceAssignment)
		{
			return isValidConfig;
		}

		c.mHasCalled.set(61, Boolean.TRUE);
		if (c.mFields.get(61) == null)
		{
			String qualifiedClassName5 = Type.getClassName(Type.getClass(this));
			String simpleName5 = StringExt.substr(qualifiedClassName5, StringExt.lastIndexOf(qualifiedClassName5, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.WARNING, simpleName5, "AuthenticationConfiguration: field authenticationUrl is missing!");
			isValidConfig = false;
		}

		c.mHasCalled.set(72, Boolean.TRUE);
		if (c.mFields.get(72) == null)
		{
			String qualifiedClassName6 = Type.getClassName(Type.getClass(this));
			String simpleName6 = StringExt.substr(qualifiedClassName6, StringExt.lastIndexOf(qualifiedClassName6, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.WARNING, simpleName6, "AuthenticationConfiguration: field logoutServiceUrl is missing!");
			isValidConfig = false;
		}

		c.mHasCalled.set(59, Boolean.TRUE);
		if (c.mFields.get(59) == null)
		{
			String qualifiedClassName7 = Type.getClassName(Type.getClass(this));
			String simpleName7 = StringExt.substr(qualifiedClassName7, StringExt.lastIndexOf(qualifiedClassName7, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.WARNING, simpleName7, "AuthenticationConfiguration: field authenticationRequestIssuer is missing!");
		}

		return isValidConfig;
	}

	public boolean isBackOffSupported()
	{
		// Backoff is reported as unsupported.
		return false;
	}

	public boolean isIgnoreSslCertErrorFromSamlIdp()
	{
		PreferenceStore2 prefStore = AppPreferences.getSharedPreferences();
		// The SSL-error setting belongs to the remote mind environment last selected, or to the
		// default one when none was selected.
		String forMindEnvironment = prefStore.getString(LAST_MIND_ENV_PREF_KEY, getDefaultRemoteMindId());
		return RemoteMindRegistry.isIgnoreSAMLSslCertErrorForRemoteMindEnvironment(forMindEnvironment);
	}

	public boolean isInDeviceSignInState()
	{
		// Includes SIGNIN_DONE; isInMiddleOfSignIn leaves it out.
		return haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.DEVICE(DeviceState.COLLECT_INFO))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.DEVICE(DeviceState.SIGNIN))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.DEVICE(DeviceState.SIGNIN_DONE)));
	}

	public boolean isInMiddleOfSignIn()
	{
		// An SLS service-login endpoint search counts as an active sign-in even while the state
		// itself is idle.
		return isInServerState() || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.DEVICE(DeviceState.COLLECT_INFO))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.DEVICE(DeviceState.SIGNIN))) || isInSamlState() || mIsSlsServiceLoginEndpointSearchInProgress;
	}

	public boolean isInSamlState()
	{
		return haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SAML(SamlState.AUTH_CONFIG_GET))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SAML(SamlState.WEBVIEW_LOGIN_DONE)));
	}

	public boolean isInServerState()
	{
		return haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SERVER(ServerState.SIGNIN))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SERVER(ServerState.SIGNIN_SOFT_TSN))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SERVER(ServerState.COLLECT_DEVICE_INFO))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SERVER(ServerState.SIGNIN_DONE)));
	}

	public boolean isNetworkConnectionError(ServiceContextError errorCode)
	{
		// Only lost or failed connections count; onContextError resets the network connection for
		// exactly these two errors.
		return errorCode == ServiceContextError.CONNECTION_LOST || errorCode == ServiceContextError.CONNECTION_FAILED;
	}

	public boolean isSAMLLogin()
	{
		// SAML mode is read from runtime values on every call, not cached.
		return RuntimeValues.getBool(RuntimeValueEnum.SAML_LOGIN_ENABLED, null, null);
	}

	public boolean isTermOfUseSelected()
	{
		return AppPreferences.getSharedPreferences().getBool("userAgreement", false);
	}

	public boolean isUserAuthenticationProviderTypeSupported(UserAuthenticationProviderType userAuthenticationProviderType)
	{
		// Only EXTERNAL_SSO is supported; it decides which configuration supplies the DRM and
		// device-management values when a list is parsed.
		return userAuthenticationProviderType == UserAuthenticationProviderType.EXTERNAL_SSO;
	}

	public void loginWithSavedSamlToken()
	{
		// Meant for SAML mode only; outside it, the assertion logs and the task is queued anyway.
		AuthenticationLogger.getInstance().logLoginWithSavedSamlToken("" + Std.string(mLastSamlContextServiceInfo), null, null, -1);
		if (!isSAMLLogin())
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "loginWithSavedSamlToken"}, new String[]{"lineNumber"}, new double[]{5015.0}));
		}

		CoreThreadDispatcher.transferToCoreThread(new LoginWithSavedSamlTokenAction(this));
	}

	public void notifySignInInProgress()
	{
		// Shared notification instance, created on first use
		SignInInProgressNotification notification = SignInInProgressNotification.instance;
		if (notification == null)
		{
			notification = new SignInInProgressNotification();
			SignInInProgressNotification.instance = notification;
		}

		notifySignInListeners(notification);
	}

	public void notifySignInListeners(Function notification)
	{
		// A copy is iterated so that listeners can add or remove listeners during notification
		// without changing this pass.
		Array<SignInListener> localListeners = mSignInListener.copy();
		int index = 0;
		while (index < localListeners.length)
		{
			SignInListener listener = localListeners.__get(index);
			++index;
			// Each notification is a function object called once per listener with that listener
			// as its only argument.
			notification.__hx_invoke1_o(0.0, listener);
		}
	}

	public void obtainDeviceCertOrSignInFor(Device device)
	{
		if (device == null)
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "obtainDeviceCertOrSignInFor"}, new String[]{"lineNumber"}, new double[]{4840.0}));
		}

		if (device != null)
		{
			String bodyId = device.getBodyId();
			String qualifiedClassName = Type.getClassName(Type.getClass(this));
			String simpleName = StringExt.substr(qualifiedClassName, StringExt.lastIndexOf(qualifiedClassName, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, simpleName, "obtainDeviceCertOrSignInFor: " + bodyId + " shouldUseDeviceCert: " + Std.string(device.shouldUseDeviceCert()));
			CertificateManager certificateManager = getCertificateManager();
			// In soft-TSN-only mode a false answer also reports a login failure, but the sign-in
			// below still runs without a certificate.
			if (shouldUseDeviceCert(device))
			{
				Array<Object> cert = certificateManager.getCertificate(CertificateConstants.forBodyId(bodyId));
				Array<Object> key = certificateManager.getPrivateKey(CertificateConstants.forBodyId(bodyId));
				if (cert == null || key == null)
				{
					// The certificate response handler continues with
					// doSignInWithDeviceAfterCheckingMultiFeature once the certificate is stored.
					startSoftClientCertGetQuery(device);
					return;
				}
			}

			doSignInWithDeviceAfterCheckingMultiFeature(device);
		}
		else
		{
			handleLoginFailure(SignInResponseCode.GENERAL_ERROR, "Can't sign in device", "DefaultSignInManager: the device is null to obtain device cert", false, false);
		}
	}

	public void obtainDeviceCertOrSignInWithDevice()
	{
		obtainDeviceCertOrSignInFor(mDevice);
	}

	@Override
	public void onAirplaneMode()
	{
		// The connection is closed before listeners are told about airplane mode.
		closeAndCleanConnection();
		fireAirplaneMode();
	}

	@Override
	public void onAppMigrationNotRequired() {
		// The migration model is detached and destroyed, and the sign-in continues with the domain
		// token from PartnerBodyInfo.
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, tag, "DefaultSignInManager - onAppMigrationNotRequired ");
		AppMigrationModelImpl.get().removeAppMigrationListener(this);
		AppMigrationModelImpl.get().destroy();
		if (mPartnerBodyInfo == null) {
			Asserts.INTERNAL_log(2,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx",
					"onAppMigrationNotRequired"}, new String[]{"lineNumber"}, new double[]{3076.0}));
		}
		TrioObject partnerBodyInfo = mPartnerBodyInfo;
		if (partnerBodyInfo != null) {
			// Trio field 848 of PartnerBodyInfo holds the domain token
			partnerBodyInfo.mHasCalled.set(848, Boolean.TRUE);
			if (partnerBodyInfo.mFields.get(848) == null) {
				Asserts.INTERNAL_log(2,
						new DynamicObject(new String[]{"className", "fileName", "methodName"},
						new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx",
						"onAppMigrationNotRequired"}, new String[]{"lineNumber"}, new double[]{3079.0}));
			}
			partnerBodyInfo = mPartnerBodyInfo;
			partnerBodyInfo.mHasCalled.set(848, Boolean.TRUE);
			// Without a domain token, only the assertion logs and the sign-in stops here.
			if (partnerBodyInfo.mFields.get(848) != null) {
				partnerBodyInfo = mPartnerBodyInfo;
				partnerBodyInfo.mDescriptor.auditGetValue(848, partnerBodyInfo.mHasCalled.exists(848),
						partnerBodyInfo.mFields.exists(848));
				serverSignInDomainToken(haxe.lang.Runtime.toString(partnerBodyInfo.mFields.get(848)));
			}
		}
	}

	@Override
	public void onAppMigrationRequired(java.lang.String appMigrationId, java.lang.String appMigrationHostName) {
		// A required migration removes the saved password and SAML token and returns to IDLE, so
		// the next start signs in from scratch.
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.WARNING, tag, "DefaultSignInManager - onAppMigrationRequired ");
		AppMigrationModelImpl.get().removeAppMigrationListener(this);
		AppMigrationModelImpl.get().destroy();
		mSignInDiagnosticLogger.trackEvent("appMigrationRequired", Std.string(mSignInState), "App Migration required to get new application");
		clearSavedPassword();
		clearSamlToken();
		mSignInState = SignInState.IDLE;
	}

	//
	// Context Events
	//
	/** 
	 * Notifies ui listeners and performs system actions for all subscribd 
	 * mind error events: authentication errors connection errors etc 
	 */
	public void onContextError(ServiceContextError error) {
		// Dispatches by error and state: connection errors lead to a reconnect or a reported
		// failure, server or SAML states retry or fail the SAML sign-in, and device states retry
		// or fail the domain-token or device sign-in. Anything not handled is reported when a UI
		// listener is attached.
		AuthenticationLogger.getInstance().logOnContextError(error, mSignInState, mSamlLoginWith, mDevice, mShouldRetryOnCreditialFailed, null, null, -1);
		mSignInDiagnosticLogger.trackResponse(ServiceRequestType.BODY_AUTHENTICATE);
		// Errors are ignored while DISCONNECTED; the assertion logs and the method returns.
		if (mSignInState.index == 5) {
			Asserts.INTERNAL_log(2,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx",
					"onContextError"}, new String[]{"lineNumber"}, new double[]{3694.0}));
			return;
		}
		if (error == ServiceContextError.SERVER_NOT_RESOLVED) {
			Asserts.INTERNAL_fail(false, true, "error != ServiceContextError.SERVER_NOT_RESOLVED",
					"Received ServiceContextError.SERVER_NOT_RESOLVED",
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx",
					"onContextError"}, new String[]{"lineNumber"}, new double[]{3702.0}));
		}

		// Connection errors reset the network connection, then act only when a UI listener is
		// attached and the network is stable; otherwise they are logged and dropped.
		if ((error == ServiceContextError.CONNECTION_FAILED) || (error == ServiceContextError.CONNECTION_LOST)) {
			NetworkConnectionManager networkConnectionManager = getNetworkConnectionManager();
			networkConnectionManager.setNetworkConnection(null, -1);
			if (hasUiSignInListenerAttached() && networkConnectionManager.isNetworkStable()) {
				// A finished device sign-in goes back to DEVICE(SIGNIN) so that the reconnect or
				// the error handling treats it as incomplete.
				if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.DEVICE(DeviceState.SIGNIN_DONE)))) {
					mSignInState = SignInState.DEVICE(DeviceState.SIGNIN);
				}

				// A local device is marked unreachable on the LAN and reconnected; a remote one
				// reports the error.
				if ((mDevice != null) && mDevice.isLocalMode()) {
					mDevice.setLanAccessible(false);
					reconnecting();
				}
				else {
					onSignInQueryError(error);
				}

			}
			else {
				String className = Type.getClassName(Type.getClass(this));
				String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
				Logger.feedLogger(LogLevel.INFO, tag, "DefaultSignInManager: onContextError Network unstable");
			}

			return;
		}
		else if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.IDLE)) || isInServerState() || isInSamlState()
				|| haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.RECONNECTING))) {
			// In idle, server, SAML or reconnecting states the current device selection is cleared
			// without an event before the error is handled.
			AppContext.getInstanceInternal().getDeviceManagerInternal().clearCurrentSelectionDeviceWithoutEvent();
			if (error == ServiceContextError.RECONNECT_REQUIRED) {
				CoreThreadDispatcher.transferToCoreThread(new ReconnectCallback(this));
			}
			else if ((error == ServiceContextError.CREDENTIALS_FAILED) || (error == ServiceContextError.CREDENTIALS_EXPIRED)) {
				// A credential failure retries the SAML sign-in only while retries are enabled, in
				// SAML mode and not during device creation. The event name tells a SAML-token
				// failure from a domain-token one.
				if ((mShouldRetryOnCreditialFailed && isSAMLLogin()) && !haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SERVER(ServerState.COLLECT_DEVICE_INFO)))) {
					if (isInSamlState()) {
						if (error == ServiceContextError.CREDENTIALS_FAILED) {
							mSignInDiagnosticLogger.trackEvent("SAMLTokenFailedRetry", Std.string(mSignInState), "Failed and retry signIn!");
						}

						if (error == ServiceContextError.CREDENTIALS_EXPIRED) {
							mSignInDiagnosticLogger.trackEvent("SAMLTokenExpiredRetry", Std.string(mSignInState), "Failed and retry signIn!");
						}

					}
					else {
						if (error == ServiceContextError.CREDENTIALS_FAILED) {
							mSignInDiagnosticLogger.trackEvent("DomainTokenFailedRetry", Std.string(mSignInState), "Failed and retry signIn!");
						}

						if (error == ServiceContextError.CREDENTIALS_EXPIRED) {
							mSignInDiagnosticLogger.trackEvent("DomainTokenExpiredRetry", Std.string(mSignInState), "Failed and retry signIn!");
						}

					}

					CoreThreadDispatcher.transferToCoreThread(new RetrySamlSignInCallback(this));
					return;
				}

				// The RetryFailed events are tracked only in SAML mode; the failure callback is
				// queued in every case.
				if (isSAMLLogin()) {
					if (isInSamlState()) {
						if (error == ServiceContextError.CREDENTIALS_FAILED) {
							mSignInDiagnosticLogger.trackEvent("SAMLTokenFailedRetryFailed", Std.string(mSignInState), "Failed and NOT retry. please contact service!");
						}

						if (error == ServiceContextError.CREDENTIALS_EXPIRED) {
							mSignInDiagnosticLogger.trackEvent("SAMLTokenExpiredRetryFailed", Std.string(mSignInState), "Failed and NOT retry. please contact service!");
						}

					}
					else {
						if (error == ServiceContextError.CREDENTIALS_FAILED) {
							mSignInDiagnosticLogger.trackEvent("DomainTokenFailedRetryFailed", Std.string(mSignInState), "Failed and NOT retry. please contact service!");
						}

						if (error == ServiceContextError.CREDENTIALS_EXPIRED) {
							mSignInDiagnosticLogger.trackEvent("DomainTokenExpiredRetryFailed", Std.string(mSignInState), "Failed and NOT retry. please contact service!");
						}

					}

				}

				CoreThreadDispatcher.transferToCoreThread(new FailSamlSignInCallback(this));
			}
			else if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SERVER(ServerState.COLLECT_DEVICE_INFO)))) {
				AppContext.getInstanceInternal().getDeviceManagerInternal().onContextResponseForServiceInfo(false);
				return;
			}

		}
		else if (isInDeviceSignInState()) {
			haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.DEVICE(DeviceState.SIGNIN_DONE)));
			if (error == ServiceContextError.RECONNECT_REQUIRED) {
				CoreThreadDispatcher.transferToCoreThread(new RetrySignInCallback(this));
			}
			else if ((error == ServiceContextError.CREDENTIALS_FAILED) || (error == ServiceContextError.CREDENTIALS_EXPIRED)) {
				if (mShouldRetryOnCreditialFailed && isSAMLLogin()) {
					if (error == ServiceContextError.CREDENTIALS_FAILED) {
						mSignInDiagnosticLogger.trackEvent("DomainTokenFailedRetry", Std.string(mSignInState), "Failed and retry signIn!");
					}

					if (error == ServiceContextError.CREDENTIALS_EXPIRED) {
						mSignInDiagnosticLogger.trackEvent("DomainTokenExpiredRetry", Std.string(mSignInState), "Failed and retry signIn!");
					}

					// Outside soft-TSN-only mode, a UI listener sees an in-progress notice when a
					// finished device sign-in is retried.
					if (!RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null)
							&& haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.DEVICE(DeviceState.SIGNIN_DONE)))
							&& hasUiSignInListenerAttached()) {
						notifySignInInProgress();
					}

					CoreThreadDispatcher.transferToCoreThread(new RetryDomainTokenSignInCallback(this));
					return;
				}

				if (isSAMLLogin()) {
					if (error == ServiceContextError.CREDENTIALS_FAILED) {
						mSignInDiagnosticLogger.trackEvent("DomainTokenFailedRetryFailed", Std.string(mSignInState), "Failed cancel signIn and NOT retry. please contact service!");
					}

					if (error == ServiceContextError.CREDENTIALS_EXPIRED) {
						mSignInDiagnosticLogger.trackEvent("DomainTokenExpiredRetryFailed", Std.string(mSignInState), "Failed cancel signIn and NOT retry. please contact service!");
					}

				}

				CoreThreadDispatcher.transferToCoreThread(new FailDomainTokenSignInCallback(this));
			}

			if (mDevice != null) {
				if ((error == ServiceContextError.LOCAL_DEVICE_UNREACHABLE) && mDevice.isLocalMode()) {
					// A woken device gets up to 9 local retries, others 3. Each retry is a
					// one-shot timer of 1000 ms; reaching the limit resets the count and marks the
					// device unreachable on the LAN.
					int maxRetries = mDevice.isDeviceWakeUpAttemptMade() ? 9 : 3;
					if (mLocalModeRetriveDeviceListRetries < maxRetries) {
						mLocalModeRetriveDeviceListRetryTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, new DelayedLocalModeRetrieveCallback(this), false, "DelayLocalModeRetriveDeviceList", 1000.0, 1);
						return;
					}

					mLocalModeRetriveDeviceListRetries = 0;
					mDevice.setLanAccessible(false);
				}

				// A failed query is reported without a retry.
				if (error == ServiceContextError.QUERY_FAILED) {
					onSignInQueryError(error);
					return;
				}

				// Any other error gets one retry with the same service info; the next one is
				// reported.
				if (((error != ServiceContextError.RECONNECT_REQUIRED) && (error != ServiceContextError.CREDENTIALS_FAILED)) && (error != ServiceContextError.CREDENTIALS_EXPIRED)) {
					if (mDeviceBodyAuthenticateFailureRetryCount < 1) {
						authenticateWithSameServiceInfo();
						mDeviceBodyAuthenticateFailureRetryCount++;
						String className = Type.getClassName(Type.getClass(this));
						String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
						Logger.feedLogger(LogLevel.INFO, tag, "onContextError() retrying bodyAuthenticate call.");
					}
					else {
						onSignInQueryError(error);
					}

					return;
				}

			}

		}


		// Errors that no branch handled, or that were followed by a retry or failure callback, end
		// here and are reported only when a UI listener is attached.
		if (hasUiSignInListenerAttached()) {
			onSignInQueryError(error);
		}

	}

	@Override
	public void onContextConnectionError(ServiceContextError error) {
		// Each of these three callbacks logs its own name and then shares onContextError's
		// handling.
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, tag, "onContextConnectionError()");
		onContextError(error);
	}

	@Override
	public void onContextAutoReconnectError(ServiceContextError error) {
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, tag, "onContextAutoReconnectError()");
		onContextError(error);
	}

	@Override
	public void onContextSetupFailure(ServiceContextError error) {
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, tag, "onContextSetupFailure()");
		onContextError(error);
	}

	@Override
	public void onContextSetupSuccess() {
		// Assumes the manager's current context is a MindConnection.
		MindConnection context = (MindConnection) getContextFromManager();
		// The authorization response is logged with the state before any branch runs.
		BodyAuthenticateResponse bodyAuthenticateResponse = context.getAuthorizationResponse();
		AuthenticationLogger.getInstance().logOnContextSetupSuccess(mSignInState, mSamlLoginWith, mDevice, bodyAuthenticateResponse, (getSamlToken() != null) && (getSamlToken().length() != 0) ? getSamlToken().length() : 0, null, null, -1);
		mSignInDiagnosticLogger.trackResponse(ServiceRequestType.BODY_AUTHENTICATE);
		// Successes are ignored while DISCONNECTED; the assertion logs and the method returns.
		if (mSignInState.index == 5) {
			Asserts.INTERNAL_log(2,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx",
					"onContextSetupSuccess"}, new String[]{"lineNumber"}, new double[]{4061.0}));
			return;
		}
		// During device creation, success tells the device manager that the service-info context
		// is ready.
		if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SERVER(ServerState.COLLECT_DEVICE_INFO)))) {
			AppContext.getInstanceInternal().getDeviceManagerInternal().onContextResponseForServiceInfo(true);
			return;
		}
		else if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SERVER(ServerState.SIGNIN_SOFT_TSN)))) {
			PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
			if (editor != null) {
				String bodyId = SoftTsnPreferences.getActivatedSoftTsnKey(AppPreferences.getSharedPreferences().getString("partnerBodyInfoBodyId", ""));
				editor.putBool(bodyId, true);
				editor.commit();
			}


			if (getSamlToken() != null && getSamlToken().length() != 0) {
				startSamlTokenLogin(getSamlToken());
			}
			else {
				requestNewSamlToken();
			}

			return;
		}
		else if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SAML(SamlState.AUTH_CONFIG_GET)))) {
			// With the optimization flag, a saved domain token or SAML token skips fetching the
			// configuration.
			if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_OPTIMIZE_AUTHENTICATION_CONFIGURATION_GET_AT_SIGN_IN, null, null)) {
				if ((getDomainToken() != null) && (getDomainToken().length() != 0)) {
					serverSignInDomainToken(getDomainToken());
					return;
				}
				else if ((getSamlToken() != null) && (getSamlToken().length() != 0)) {
					loginWithSavedSamlToken();
					return;
				}

			}

			// Once the configuration is known, the token login resumes; otherwise the
			// configuration is fetched.
			if (mSamlLoginWith == DefaultSignInManager.SAML_LOGIN_AUTHENTICATION_CONFIGURATION_DONE) {
				samlTokenLogin();
			}
			else {
				startAuthenticationConfigurationQuery();
			}

			return;
		}
		else if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SAML(SamlState.WEBVIEW_LOGIN_DONE)))) {
			loginWithSavedSamlToken();
			return;
		}
		else if (bodyAuthenticateResponse == null) {
			return;
		}


		mShouldRetryOnCreditialFailed = true;
		String bodyId1 = "";
		boolean localMode = false;
		if (mDevice != null) {
			bodyId1 = mDevice.getBodyId();
			localMode = mDevice.isLocalMode();
		}

		// Every later query defaults to local or remote query properties depending on the device's
		// mode.
		QueryOptions.defaultQueryProperty = ( localMode ) ? (QueryOptions.STANDARD_LOCAL_QUERY) : (QueryOptions.STANDARD_REMOTE_QUERY);
		// A device still collecting info next runs the multi-feature search, whose result leads on
		// to the certificate check and device sign-in.
		if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.DEVICE(DeviceState.COLLECT_INFO))) && (mDevice != null)) {
			String className = Type.getClassName(Type.getClass(this));
			String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, tag, "DefaultSignInManager - startMultiFeatureSearchQuery(" + bodyId1 + ")");
			startMultiFeatureSearchQuery(bodyId1);
		}
		else {
			String className = Type.getClassName(Type.getClass(this));
			String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, tag, "DefaultSignInManager - onContextSetupSuccess:" + bodyId1 + ", localMode=" + Std.string(localMode));
			if ((mDevice == null) && haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.RECONNECTING))) {
				return;
			}


			if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.RECONNECTING))) {
				String reconnectClassName = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(reconnectClassName, StringExt.lastIndexOf(reconnectClassName, ".", null) + 1, null), "DefaultSignInManager - onContextSetupSuccess - reconnecting, isLocalMode=" + Std.string(localMode));
				// A reconnect resyncs the device, and with the hybrid flag also the soft-TSN
				// device, before SIGNIN_DONE is set and success is announced.
				mDevice.syncDeviceInfoWithDeviceContext();
				if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_HYBRID_IP_LINEAR_TEMP, null, null)) {
					Device softTsnDevice = PartnerInfo2.getInstance().getSoftBodyDevice();
					if (softTsnDevice != null) {
						softTsnDevice.syncDeviceInfoWithDeviceContext();
					}

				}

				mSignInState = SignInState.DEVICE(DeviceState.SIGNIN_DONE);
				// A missing MMA credential only logs here; success is still announced.
				if (shouldUseDeviceCert(mDevice)) {
					CertificateConstants certConstant = CertificateConstants.forBodyId(mDevice.getBodyId());
					if (!ContextManager.getInstance().checkIfMmaContextSslCredentialsSet(certConstant)) {
						Asserts.INTERNAL_log(2,
								new DynamicObject(new String[]{"className", "fileName", "methodName"},
								new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager",
								"DefaultSignInManager.hx", "onContextSetupSuccess"}, new String[]{"lineNumber"},
								new double[]{4193.0}));
					}

				}

				mSignInDiagnosticLogger.trackLoginDoneEvent(localMode);
				notifySignInListeners(new SignInSuccessFunction(new NetworkUpEvent(bodyId1, localMode), localMode, this));
				return;
			}
			else if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SERVER(ServerState.SIGNIN_DONE))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.DEVICE(DeviceState.SIGNIN_DONE)))) {
				return;
			}


			// Remaining states pass the response on to the server or device handling.
			onSignInQueryResponse(bodyAuthenticateResponse);
		}

	}
	
	@Override
	public void onSlsEndpointFailure(String bodyId, SlsEndpointId endpointId)
	{
		AuthenticationLogger.getInstance().logOnSlsModelReadyOrError(mSignInState, mSamlLoginWith, null, null, (int)-1, false, null, "" + Std.string(mLastSamlContextServiceInfo));
		// Only the two endpoint ids are handled; any other id is ignored.
		switch(endpointId)
		{
			case MPRC_SECURE:
				
				// Once successes plus failures equal the pending count, the search is treated as
				// failed. For example, with three pending bodies, two successes and this failure
				// make three. The error handler runs before the lists are cleared, because it
				// reads mSlsEndpointSuccessBodyIds through endpointForSoftTSNFound.
				mSlsEndpointFailureBodyIds.push(bodyId);
				// All pending bodies have reported back
				if (mSlsEndpointSuccessBodyIds.length + mSlsEndpointFailureBodyIds.length == mPendingBodyIds.length)
				{
					onSlsBodyCurrentEndpointBackoffModelError(null);
					resetSlsBodyCurrentEndpointSearchObjects();
				}
				break;
				
			case SERVICE_LOGIN: 
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "SlsServiceLoginEndpointSearch failed. Falling back to hardcoded default environment.");
				// A failed service-login endpoint search falls back to the default environment and
				// continues the SAML sign-in.
				mIsSlsServiceLoginEndpointSearchInProgress = false;
				startSamlSignInWhenReady();
				break;
				
			default:
				break;
		}
	}
	
	public void onSlsBodyCurrentEndpointBackoffModelError(ModelError error)
	{
		// Retries only when the flag allows them, IP TV streaming is supported, a partner body id
		// is stored and no successful endpoint matched it. Otherwise the flow continues at once
		// with the saved bodies.
		if (RuntimeValues.getBool(RuntimeValueEnum.SHOULD_RETRY_SLS_BODY_CURRENT_ENDPOINT_SEARCH_REMOVE_IN_JIRA_IPTV_10655, null, null)
				&& RuntimeValues.getBool(RuntimeValueEnum.IP_TV_STREAMING_SUPPORTED, null, null) && softTSNExists()
				&& !endpointForSoftTSNFound())
		{
			// Listeners get a temporary error saying the sign-in is waiting for provisioning.
			SignInError signInError = new SignInError(SignInResponseCode.TEMPORARY_SERVER_ERROR, "Sign-in waiting for provisioning", "slsBodyCurrentEndpointSearch is waiting for a valid response, will retry.", SignInCustomerServiceCode.WAITING_FOR_PROVISIONING);
			notifySignInListeners(new TemporaryErrorNotification(signInError));
			// The backoff model is created and started once; later failures reuse it.
			if (mSlsBodyCurrentEndpointBackoffModel == null)
			{
				RetryableOperation operationModel = createSlsBodyCurrentEndpointBackoffOperationModel();
				mSlsBodyCurrentEndpointBackoffModel = createSlsBodyCurrentEndpointBackoffModel();
				mSlsBodyCurrentEndpointBackoffModel.setOperationModel(operationModel);
				mSlsBodyCurrentEndpointBackoffModel.addBackoffListener(new BackoffListenerDelegate(new SlsBackoffRetryHandler(this)));
				mSlsBodyCurrentEndpointBackoffModel.start();
			}
			// Keep retrying for the first iterations, then give up and use what is known
			if (mSlsBodyCurrentEndpointBackoffModel.getIteration() < 5)
			{
				ModelListener3 listener = this.mSlsBodyCurrentEndpointBackoffModelListener;
				if (listener != null)
				{
					listener.onModelError(null);
				}
			}
			else
			{
				checkSoftTsnServiceInfo(mBodyAuthResponse, mAnyBodyList, AppPreferences.getSharedPreferences().getString("partnerBodyInfoBodyId", ""), null);
				cleanSlsBodyCurrentEndpointBackOffModel();
			}
		}
		else
		{
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, TAG, TAG + " - slsBodyCurrentEndpointSearch failed and retry is not allowed or not required."}));
			checkSoftTsnServiceInfo(mBodyAuthResponse, mAnyBodyList, AppPreferences.getSharedPreferences().getString("partnerBodyInfoBodyId", ""), null);
		}
	}
	
	public void onRetrySlsBodyCurrentEndpointSearch(ModelListener3 listener)
	{
		this.mSlsBodyCurrentEndpointBackoffModelListener = listener;
		if (listener != null)
		{
			listener.onModelStarted(false);
		}
		resetSlsBodyCurrentEndpointSearchObjects();
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, TAG, "Going to startSlsBodyEndpointSearchForRetry"}));
		startSlsBodyEndpointSearchForRetry();
	}
	
	@Override
	public void onDeviceUnavailable() {
		// The device becoming unavailable disconnects and reports MIND_TIMEOUT_ERROR to all
		// listeners.
		enterDisconnectedStateIfNeeded();
		SignInError error = new SignInError(SignInResponseCode.MIND_TIMEOUT_ERROR, "Acme Service is not available", "DeviceGlobalData's defalut host became unavailable", null);
		notifySignInListeners(new SignInErrorNotification(error));
	}
	
	@Override
	public void onForcedUpdateRequired(String updateInfo) {
		// A forced update is only logged here; the sign-in is not continued from this callback.
		String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "DefaultSignInManager - onForcedUpdateRequired ");
	}

	@Override
	public void onOptionalUpdateAvailable(String updateVersion, String updateDescription) {
		String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "DefaultSignInManager - onOptionalUpdateAvailable ");
		// The upgrade listener is detached before the sign-in continues, so later upgrade events
		// do not start the flow twice.
		removeSoftwareUpgradeListener();
		startSlsAndLoginFlow();
	}

	@Override
	public void onLostInternetConnection() {
		AuthenticationLogger.getInstance().logOnLostInternetConnection(mSignInState, mSamlLoginWith, null, null, (int)-1);
		// Without listeners nothing happens; when already DISCONNECTED, the connection is left as
		// is.
		if (!hasSignInListenerAttached()) return;
		if (mSignInState.index != 5) {
			closeAndCleanConnection();
			fireLostNetwork();
		}
	}

	@Override
	public void onLostServerConnectivity() {
		CoreThreadDispatcher.transferToCoreThread(new LostServerConnectivityTask(this));
	}

	@Override
	public void onNetworkChanged() {
		// Whether a current device exists decides between a reconnect and a plain scan.
		boolean deviceConnectable = AppContext.getInstanceInternal().getDeviceManagerInternal().hasCurrentDevice();
		
		String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel._DEBUG, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "DefaultSignInManager onNetworkChanged(): hasUiSignInListenerAttached? " + hasUiSignInListenerAttached() + ", hasCurrentDevice ? " + deviceConnectable);

		// Without a UI listener the change is marked unprocessed and replayed by addSignInListener
		// later.
		if (!hasUiSignInListenerAttached()) {
			getNetworkConnectionManager().markNetworkChangedSignalUnprocessed();
			return;
		}
		
		cleanSlsAndExitDisconnectedStateIfNeeded();
		
		if (deviceConnectable) {
			// The running device sign-in is cancelled before the state is set to RECONNECTING, so
			// the reconnect starts clean.
			cancelDeviceSignIn(false);
			mSignInState = SignInState.RECONNECTING;
			forceScanAndReconnecting();
		}
		else {
			String className1 = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(className1, StringExt.lastIndexOf(className1, ".", null) + 1, null), "DefaultSignInManager - onNetworkChanged - just scan without reconnect");
			AppContext.getInstanceInternal().getNetworkScanManagerInternal().startDeviceScan(null, false);
		}
		
		notifySignInInProgress();
	}

	public void onSamlToken(String token) {
		AuthenticationLogger.getInstance().logOnSamlToken(null, null, (int)-1);
		// Any leftover SLS and disconnected state is cleared before the cancel check.
		mSignInDiagnosticLogger.onSamlTokenReceived();
		cleanSlsAndExitDisconnectedStateIfNeeded();
		if (checkAndHandleCanceledSignIn()) return;
		// When the flag is on, the token passes through encryptPassword, which base64-encodes it
		// in SAML mode.
		startSamlTokenLogin(RuntimeValues.getBool(RuntimeValueEnum.BASE_64_ENCODE_SAML_RESPONSE_FOR_SERVICE_LOGIN, null, null) ? encryptPassword(token) : token);
	}
	
	public void onMultiFeatureSearchResponse(String message) {
		// Whatever the response, the device manager is given the feature list or null, the query
		// is destroyed, and the flow goes on to the certificate check and device sign-in.
		mSignInDiagnosticLogger.trackResponse(ServiceRequestType.MULTI_FEATURE_SEARCH);
		FeatureList list = null;
		if(mMultiFeatureSearchQuery.get_response() instanceof FeatureList) {
			list = (FeatureList) mMultiFeatureSearchQuery.get_response();
		}
		boolean isEmpty;
		if (list == null) {
			isEmpty = true;
		}
		else {
			list.mDescriptor.auditGetValue(1177, list.mHasCalled.exists(1177), list.mFields.exists(1177));
			// An empty feature list is only warned about; the flow continues with it.
			isEmpty = ((Array) list.mFields.get(1177)).length == 0;
		}
		if(isEmpty) {
			String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.WARNING, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "FeatureList is empty for MultiFeatureSearch!");
		}
		AppContext.getInstanceInternal().getDeviceManagerInternal().onFeatureListReady(list, message);
		
		
		mMultiFeatureSearchQuery.destroy();
		mMultiFeatureSearchQuery = null;
		
		obtainDeviceCertOrSignInWithDevice();
	}
	public void onMultiFeatureSearchError(String errorMessage) {
		// A failed feature search does not stop the sign-in: the device manager gets a null list
		// with the error message and the flow continues.
		mSignInDiagnosticLogger.trackResponse(ServiceRequestType.MULTI_FEATURE_SEARCH);
		String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "onMultiFeatureSearchError");
		AppContext.getInstanceInternal().getDeviceManagerInternal().onFeatureListReady(null, errorMessage);
		mMultiFeatureSearchQuery.destroy();
		mMultiFeatureSearchQuery = null;
		obtainDeviceCertOrSignInWithDevice();
	}
	
	public void onSignInQueryResponse(BodyAuthenticateResponse response) {
		AuthenticationLogger.getInstance().logOnSignInQueryResponse(mSignInState);
	
		if (checkAndHandleCanceledSignIn()) return;
				
		// Server sign-in states take the server path; every other state is handled as a device
		// sign-in.
		if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SERVER(ServerState.SIGNIN))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SERVER(ServerState.SIGNIN_SOFT_TSN))))
			serverSignInProcessBodyAuthenticateResponse(response);
		else
			deviceSignInProcessBodyAuthenticateResponse(response);
	}
	
	public void onSignInQueryError(ServiceContextError error) {
		String errorString = Std.string(error);
		SignInResponseCode failureCode = null;
		String failureMessage = null;
		String title = "";
		// resetRegisteredDevice and signout become handleLoginFailure's clear-SAML-token and
		// clear-password flags.
		boolean resetRegisteredDevice = false;
		boolean signout = false;
		
		if (checkAndHandleCanceledSignIn()) return;

		// Maps the error's enum position to a sign-in code. Positions 11 to 13 only log, and no
		// listener is told.
		switch (error.index)
		{
			case 0:
			case 1:
				failureCode = SignInResponseCode.NETWORK_CONNECTION_ERROR;
				title = "Login failed due to network connection failed";
				failureMessage = "Login failed due to network connection failed: " + errorString;
				handleLoginFailure(failureCode, title, failureMessage, signout, resetRegisteredDevice);
				break;

			case 2:
				failureCode = SignInResponseCode.SERVER_ERROR;
				title = "Login Error";
				failureMessage = "Invalid Response: " + errorString;
				handleLoginFailure(failureCode, title, failureMessage, signout, resetRegisteredDevice);
				break;

			case 3:
			case 9:
			case 10:
				failureCode = SignInResponseCode.SERVER_INTERNAL_ERROR;
				title = "Login Error";
				failureMessage = "Internal Error: " + errorString;
				handleLoginFailure(failureCode, title, failureMessage, signout, resetRegisteredDevice);
				break;

			case 4:
				failureCode = SignInResponseCode.CREDENTIALS_FAILED;
				title = "Invalid Login";
				failureMessage = "Invalid login or password: " + errorString;
				// Credential errors clear the saved password, and clear the SAML token only while
				// in a SAML state.
				signout = true;
				resetRegisteredDevice = isInSamlState();
				handleLoginFailure(failureCode, title, failureMessage, signout, resetRegisteredDevice);
				break;

			case 5:
				failureCode = SignInResponseCode.AUTHENTICATION_EXPIRED;
				title = "Credential expired";
				failureMessage = "Login failed due to credential expired: " + errorString;
				signout = true;
				resetRegisteredDevice = isInSamlState();
				handleLoginFailure(failureCode, title, failureMessage, signout, resetRegisteredDevice);
				break;

			case 6:
			{
				failureCode = SignInResponseCode.AUTHENTICATION_CONFIGURATION_FAILED;
				title = "Credential not authorized";
				failureMessage = "Login failed due to credential not authorized: " + errorString;
				handleLoginFailure(failureCode, title, failureMessage, signout, resetRegisteredDevice);
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Got an unexpected response type to TrioError!");
				break;
			}

			case 7:
				failureCode = SignInResponseCode.FAILURE_RETREIVE_DEVICE_LIST;
				title = "Failure retreive device list";
				failureMessage = "Failure retreive device list: " + errorString;
				handleLoginFailure(failureCode, title, failureMessage, signout, resetRegisteredDevice);
				break;

			case 8:
				failureCode = SignInResponseCode.MIND_ERROR;
				title = "The server returned an error";
				failureMessage = "Server returned error code: " + errorString;
				handleLoginFailure(failureCode, title, failureMessage, signout, resetRegisteredDevice);
				break;

			case 11:
			{
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "ServiceContextError.SERVER_NOT_RESOLVED received in DefaultSignInManager:onSignInQueryError, ignoring.");
				break;
			}
				
			case 12:
			{
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "ServiceContextError.INVALID_CONTEXT_STATE received in DefaultSignInManager:onSignInQueryError, ignoring.");
				break;
			}
				
			case 13:
			{
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "ServiceContextError.NONE received in DefaultSignInManager:onSignInQueryError, ignoring.");
				break;
			}
			
			default:
				break;
		}
		
		// The final log records a null failure code for the ignored errors.
		AuthenticationLogger.getInstance().logOnSignInQueryError(error, mSignInState, mSamlLoginWith, failureCode, null, signout, null, null, (int)-1);
	}
	
	public void onServiceLoginError(TrioError error) {
		
		error.mDescriptor.auditGetValue(1003, error.mHasCalled.exists(1003), error.mFields.exists(1003));
		// The error code, text and optional debug text are gathered into a message tail added to
		// every failure message below.
		String errorCode = Std.string((ErrorCode) error.mFields.get(1003));
		error.mDescriptor.auditGetValue(1004, error.mHasCalled.exists(1004), error.mFields.exists(1004));
		String errorText = haxe.lang.Runtime.toString(error.mFields.get(1004));
		Object debug = error.mFields.get(1255);
		String errorDebug = (debug != null) ? haxe.lang.Runtime.toString(debug) : "<no debug message>";
	
		
		// For example, code INTERNAL_ERROR with text "x" and no debug text gives "Failed
		// ServiceLogin - Internal Error" followed by lines "errorCode = INTERNAL_ERROR",
		// "errorText ::  x" and "errorDebug :: <no debug message>".
		String failureMessage = "\nerrorCode = " + errorCode + "\nerrorText ::  " + errorText + "\nerrorDebug :: " + errorDebug;
		String title = "";
		
		SignInResponseCode failureCode = null;
		boolean signOut = false;
		boolean resetRegisteredDevice = false;
		
		error.mDescriptor.auditGetValue(1003, error.mHasCalled.exists(1003), error.mFields.exists(1003));
		ErrorCode code = (ErrorCode) error.mFields.get(1003);
		String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "DefaultSignInManager - onServiceLoginError - TrioError.code=" + Std.string(code));
		
		if(code == ErrorCode.INTERNAL_ERROR) {
			failureCode = SignInResponseCode.SERVER_INTERNAL_ERROR;
			title = "Login Error";
			failureMessage = "Failed ServiceLogin - Internal Error" + failureMessage;
		}
		else if(code == ErrorCode.TOO_MANY_DEVICES) {
			failureCode = SignInResponseCode.TOO_MANY_DEVICES_ERROR;
			title = "Login Failed";
			failureMessage = "Login failed due to too many devices on the account" + failureMessage;
		}
		else if(code == ErrorCode.AUTHENTICATION_EXPIRED) {
			failureCode = SignInResponseCode.AUTHENTICATION_EXPIRED;
			signOut = true;
			resetRegisteredDevice = true;
			title = "Credential expired";
			failureMessage = "Login failed due to credential expired" + failureMessage;
		}
		else if(code == ErrorCode.AUTHENTICATION_FAILED) {
			failureCode = SignInResponseCode.FAILED;
			signOut = true;
			resetRegisteredDevice = true;
			title = "Authentication Failed";
			failureMessage = "Login failed due to authentication failed" + failureMessage;
		}
		else if(code == ErrorCode.NOT_ALLOWED || code == ErrorCode.ROUTING_ERROR) {
			failureCode = SignInResponseCode.MIND_ERROR;
			title = "The server returned an error";
			failureMessage = "Server returned error " + failureMessage;
		}
		else if(code == ErrorCode.NOT_AUTHORIZED) {
			failureCode = SignInResponseCode.NOT_AUTHORIZED;
			signOut = true;
			resetRegisteredDevice = true;
			title = "Account not authorized";
			failureMessage = "Not Authorized" + failureMessage;
		}
		else { //default
			failureMessage = "General Error errorCode= " + Std.string(code) + failureMessage;
			handleLoginFailure(SignInResponseCode.GENERAL_ERROR, "General Error", failureMessage, false, false);
			return;
		}
		handleLoginFailure(failureCode, title, failureMessage, signOut , resetRegisteredDevice);
	}

    @Override
    public void onSlsEndpointSuccess (String bodyId, SlsEndpointId slsEndpointId, QueryResponse model) {
        AuthenticationLogger.getInstance().logOnSlsModelReadyOrError(this.mSignInState, this.mSamlLoginWith, null, null, -1, true, model, ("" + Std.string(this.mLastSamlContextServiceInfo)));
        switch (slsEndpointId) {
            case SERVICE_LOGIN:
            {
                // The search flag is cleared before the environment is applied, so
                // isInMiddleOfSignIn no longer counts the search.
                this.mIsSlsServiceLoginEndpointSearchInProgress = false;
                this.onSlsModelReady(model);
            }
            break;
            case MPRC_SECURE:
            {
                // With two pending bodies, two successes continue with the last body id and its
                // endpoint. One success plus one earlier failure takes the failure path instead.
                this.mSlsEndpointSuccessBodyIds.push(bodyId);
                int numSuccess = this.mSlsEndpointSuccessBodyIds.length;
                int numTotal = this.mPendingBodyIds.length;
                if (numSuccess == numTotal) {
                    this.checkSoftTsnServiceInfo(this.mBodyAuthResponse, this.mAnyBodyList, bodyId, model);
                    this.resetSlsBodyCurrentEndpointSearchObjects();
                }
                else if ((numSuccess + this.mSlsEndpointFailureBodyIds.length) == numTotal) {
                    this.onSlsBodyCurrentEndpointBackoffModelError(null);
                    this.resetSlsBodyCurrentEndpointSearchObjects();
                }
            }
            break;
            default:
            break;
        }
    }


    public void onSlsModelReady (QueryResponse slsResponse) {
        // Uses the endpoint's host and port to fetch the mind configuration and registers them as
        // the default remote environment for service login before the SAML sign-in continues.
        if (!(slsResponse instanceof SlsEndpoint)) {
            Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "onSlsModelReady"}, new String[]{"lineNumber"}, new double[]{5164.0}));
        }
        SlsEndpoint endpoint =  (( SlsEndpoint ) (slsResponse) );
        endpoint.mDescriptor.auditGetValue(2064, endpoint.mHasCalled.exists(2064), endpoint.mFields.exists(2064));
        String hostName = haxe.lang.Runtime.toString(endpoint.mFields.get(2064));
        endpoint.mDescriptor.auditGetValue(1354, endpoint.mHasCalled.exists(1354), endpoint.mFields.exists(1354));
        int port = haxe.lang.Runtime.toInt(endpoint.mFields.get(1354));
        String additionalJsonResponse = MindConfigProvider.getMindConfig(hostName, port);
        endpoint.mDescriptor.auditGetValue(2064, endpoint.mHasCalled.exists(2064), endpoint.mFields.exists(2064));
        String hostName1 = haxe.lang.Runtime.toString(endpoint.mFields.get(2064));
        endpoint.mDescriptor.auditGetValue(1354, endpoint.mHasCalled.exists(1354), endpoint.mFields.exists(1354));
        int port1 = haxe.lang.Runtime.toInt(endpoint.mFields.get(1354));
        RemoteMindEnvironment environment = AppPreferences.createRemoteMindEnvironment(RemoteMindEnvironmentType.SERVICE_LOGIN, hostName1, port1, additionalJsonResponse);
        RemoteMindRegistry.setDefaultRemoteMindEnvironment(environment);
        this.startSamlSignInWhenReady();
    }


    public void onSoftClientCertGetError (String bodyId) {
        // Logs the error code only when the response is a TrioError, then reports NOT_AUTHORIZED
        // and clears the saved password.
        if (this.mSoftClientCertGetQuery.get_response() instanceof TrioError) {
            TrioError errObj =  (( TrioError ) (this.mSoftClientCertGetQuery.get_response()) );
            errObj.mDescriptor.auditGetValue(1003, errObj.mHasCalled.exists(1003), errObj.mFields.exists(1003));
            ErrorCode errCode =  (( ErrorCode ) (errObj.mFields.get(1003))) ;
            AuthenticationLogger.getInstance().logOnSoftClientCertGetError(errCode, null, null, -1);
        }
        this.mSignInDiagnosticLogger.trackResponse(ServiceRequestType.SOFT_CLIENT_CERT_GET);
        {
            Logger.feedLogger(LogLevel.ERROR, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), ("onSoftClientCertGetError for " + bodyId + ": " + Std.string(this.mSoftClientCertGetQuery.get_response())));
        }
        String errResp = "";
        String errMsg = "";
        if (this.mSoftClientCertGetQuery.get_response() instanceof TrioError) {
            errResp = Std.string(((TrioError) this.mSoftClientCertGetQuery.get_response() ));
            errMsg = "Error fetching softClientCert for bodyId=" + bodyId;
            {
                Logger.feedLogger(LogLevel.ERROR, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), (("DefaultSignInManager: " + errMsg) + " \n Response: " + errResp));
            }
        }
        else {
            errResp = Std.string(this.mSoftClientCertGetQuery.get_response());
            errMsg = "Unexpected error while fetching softClientCert for bodyId=" + bodyId + ".";
            {
                Logger.feedLogger(LogLevel.ERROR, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), (("DefaultSignInManager: " + errMsg) + " \n  Response: " + errResp));
            }
        }
        // The query is destroyed before the failure is reported.
        this.mSoftClientCertGetQuery.destroy();
        this.mSoftClientCertGetQuery = null;
        this.handleLoginFailure(SignInResponseCode.NOT_AUTHORIZED, errMsg, errResp, true, false);
    }


    public void onSoftClientCertGetResponse (Device device) {
        // Stores the received certificate and private key with their expiry under the body's
        // certificate slot, destroys the query and continues the device sign-in.
        AuthenticationLogger.getInstance().logOnSoftClientCertGetResponse(device.getBodyId(), this.mSignInState, this.mSamlLoginWith, null, null, -1);
        this.mSignInDiagnosticLogger.trackResponse(ServiceRequestType.SOFT_CLIENT_CERT_GET);
        String bodyId = device.getBodyId();
        {
            Logger.feedLogger(LogLevel.INFO, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), ("onSoftClientCertGetResponse for " + bodyId));
        }
        SoftClientCert softClientCertObj = null;
        try {
            softClientCertObj = ( (( SoftClientCert )(this.mSoftClientCertGetQuery.get_response()) )) ;
        } catch ( Throwable e ) {
            Exceptions.setException(e);
            if ((( e ) instanceof HaxeException )) {
                HaxeException hx = ( (HaxeException)(e) ) ;
            }
        } 
        // The presence checks only log; the values are read anyway.
        softClientCertObj.mHasCalled.set(2075, Boolean.TRUE);
        if (softClientCertObj.mFields.get(2075) == null) {
            Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "onSoftClientCertGetResponse"}, new String[]{"lineNumber"}, new double[]{4941.0}));
        }
        softClientCertObj.mHasCalled.set(467, Boolean.TRUE);
        if (softClientCertObj.mFields.get(467) == null) {
            Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "onSoftClientCertGetResponse"}, new String[]{"lineNumber"}, new double[]{4942.0}));
        }
        CertificateConstants certificateConstants = CertificateConstants.forBodyId(bodyId);
        softClientCertObj.mDescriptor.auditGetValue(2074, softClientCertObj.mHasCalled.exists(2074), softClientCertObj.mFields.exists(2074));
        String pemData = haxe.lang.Runtime.toString(softClientCertObj.mFields.get(2074));
        softClientCertObj.mDescriptor.auditGetValue(2075, softClientCertObj.mHasCalled.exists(2075), softClientCertObj.mFields.exists(2075));
        String privateKey = haxe.lang.Runtime.toString(softClientCertObj.mFields.get(2075));
        softClientCertObj.mDescriptor.auditGetValue(467, softClientCertObj.mHasCalled.exists(467), softClientCertObj.mFields.exists(467));
        Date certExpireTime = (( ( Date ) (softClientCertObj.mFields.get(467)) ));
        // The certificate is saved before the sign-in continues, so a later
        // obtainDeviceCertOrSignInFor finds it.
        this.getCertificateManager().setCertificateAndPrivateKeyWithExpiration(certificateConstants, pemData, privateKey, certExpireTime);
        this.mSoftClientCertGetQuery.destroy();
        this.mSoftClientCertGetQuery = null;
        this.doSignInWithDeviceAfterCheckingMultiFeature(device);
    }


    @Override
    public void onSoftwareUpdateCheckFailed (String errorCode) {
    }


    @Override
    public void onSoftwareUpdateFirstRetryStarted () {
        {
            Logger.feedLogger(LogLevel.INFO, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), "DefaultSignInManager - onSoftwareUpdateFirstRetryStarted ");
        }
        this.removeSoftwareUpgradeListener();
        this.startSlsAndLoginFlow();
    }


    @Override
    public void onSoftwareIsUpToDate () {
        {
            Logger.feedLogger(LogLevel.INFO, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), "DefaultSignInManager - onSoftwareIsUpToDate ");
        }
        this.removeSoftwareUpgradeListener();
        this.startSlsAndLoginFlow();
    }


    @Override
    public void onUserAccountDevicesCreated () {
        AuthenticationLogger.getInstance().logOnUserAccountDevicesCreated(this.mSignInState, this.mSamlLoginWith, null, null, -1);
        // Device-creation results are ignored while DISCONNECTED.
        if (this.mSignInState.index == 5) {
            {
                Logger.feedLogger(LogLevel.WARNING, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), ("DefaultSignInManager - got onUserAccountDevicesCreated() call in " + Std.string(this.mSignInState)));
            }
            return;
        }
        // The device manager listener and helper registered by doCreateUserAccountDevices are
        // removed before anything else.
        AppContext.getInstanceInternal().getDeviceManagerInternal().removeListener(this);
        AppContext.getInstanceInternal().getDeviceManagerInternal().removeServiceInfoContextHelper();
        if (this.checkAndHandleCanceledSignIn()) {
            return;
        }
        // Server sign-ins and sign-ins without a device finish the server sign-in; otherwise the
        // device's global info is collected.
        if ((haxe.lang.Runtime.toBool((haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SERVER(ServerState.SIGNIN))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SERVER(ServerState.SIGNIN_SOFT_TSN)))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SERVER(ServerState.COLLECT_DEVICE_INFO)))) || (this.mDevice == null))) {
            this.serverSignInDone();
        }
        else {
            this.mSignInDiagnosticLogger.onCollectGlobalDataStart();
            this.collectDeviceGlobalInfo();
        }
    }
	
	public void parseAuthenticationConfigurationResponse() {
		// The log assumes getDomainToken returns a non-null string.
		AuthenticationLogger.getInstance().logParseAuthenticationConfigurationResponse((ITrioObject) mAuthenticationConfigurationQuery.get_response(), mSamlLoginWith, mSignInState, null, null, -1, getSamlToken() != null && !(getSamlToken()==null || getSamlToken().length() == 0) ? ((this.getSamlToken().length())) : ((int) (0)),  getDomainToken().length());
		mSignInDiagnosticLogger.trackResponse(ServiceRequestType.AUTHENTICATION_CONFIGURATION_GET);
		
		boolean isConfigResponse = mAuthenticationConfigurationQuery.get_response() instanceof AuthenticationConfiguration;
		
		// Handles three response kinds: one configuration, a list of configurations, or an error.
		// Both configuration kinds end by continuing with a domain token, a saved SAML token or a
		// new SAML token, in that order of preference.
		if (isConfigResponse) {
			TrioObject config = (AuthenticationConfiguration) mAuthenticationConfigurationQuery.get_response();
			
			// the field is marked as read before it is checked
			config.mHasCalled.set(61, Boolean.TRUE);
			if (config.mFields.get(61) == null) {
				// the log tag is the simple name of the runtime class
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "DefaultSignInManager - parseAuthenticationConfigurationResponse - Failure due to missing authentication URL");
				
				handleLoginFailure(com.torvatro.uimodels.model.setup.SignInResponseCode.AUTHENTICATION_CONFIGURATION_FAILED, "Missing authentication url", "Invalid Response - Missing authentication url", true, true);
				return;
			}
			
			config.mDescriptor.auditGetValue(61, config.mHasCalled.exists(61), config.mFields.exists(61));
			mUrl = Runtime.toString( config.mFields.get(61) );
			config.mHasCalled.set(72, Boolean.TRUE);
			if (config.mFields.get(72) != null) {
				config.mDescriptor.auditGetValue(72, config.mHasCalled.exists(72), config.mFields.exists(72));
				mLogoutUrl = Runtime.toString( config.mFields.get(72) );
			}
			
			config.mHasCalled.set(59, Boolean.TRUE);
			if (config.mFields.get(59) != null) {
				config.mDescriptor.auditGetValue(59, config.mHasCalled.exists(59), config.mFields.exists(59));
				mIssuer = Runtime.toString(config.mFields.get(59));
			} else {
				// Without an issuer in the response, the runtime default issuer is used.
				mIssuer = RuntimeValues.getString(RuntimeValueEnum.DEFAULT_SAML_ISSUER, null, null);
			}

			 //Preserve device management url for later use.
            PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
            if (editor != null)
            {
                String deviceManagementUrl = null;
                if (config.mFields.get(65) != null)
                {
                    deviceManagementUrl = Runtime.toString(config.mFields.get(65));
                }
                // The device-management URL is stored even when null, which replaces any earlier
                // value.
                editor.putString("deviceManagementUrl", deviceManagementUrl, false);
                editor.commit();
            }			
			
			// The runtime default DRM type is used when the configuration does not name one.
			WatchVideoDrmType defaultDrmTypeUimodels = DrmTypeConverter.fromInt(RuntimeValues.getInt(RuntimeValueEnum.DEFAULT_DRM_TYPE, null, null));
			com.torvatro.core.trio.DrmType drmType = null;
			if (config.mFields.get(27) != null) {
				drmType = (DrmType) config.mFields.get(27);
			}
			
			String drmUrl = null;
			if (config.mFields.get(828) != null) {
				drmUrl = Runtime.toString( config.mFields.get(828) );
			}
			
			createAndSaveDrmConfigurationModel(drmUrl, DrmTypeConverter.fromDrmType(drmType, defaultDrmTypeUimodels));
			
			// A stored domain token wins; otherwise a saved SAML token is used, and only with
			// neither is a new token requested.
			if (getDomainToken() == null || getDomainToken().length() == 0) {
				if (getSamlToken() == null || getSamlToken().length() == 0) {
					requestNewSamlToken();
				} else {
					startSamlTokenLogin(getSamlToken());
				}
			} else {
				serverSignInDomainToken(getDomainToken());
			}
		} else if(mAuthenticationConfigurationQuery.get_response() instanceof AuthenticationConfigurationList) {
			// The model list is replaced on every parse, so configurations from an earlier
			// response are dropped.
			mAuthenticationConfigurationModels = new Array<AuthenticationConfigurationModel>();
			
			 // Each supported AuthenticationConfiguration in the list has a priority; the lowest value wins.
			 // In case the saved user UserAuthenticationProviderType IS NULL or IS NOT IN THE RESPONSE list,
			 // the one with the lowest priority value is taken.
			
			AuthenticationConfigurationList authConfigurationList = ((AuthenticationConfigurationList) (mAuthenticationConfigurationQuery.get_response()));
			
			authConfigurationList.mDescriptor.auditGetValue(829, authConfigurationList.mHasCalled.exists(829), authConfigurationList.mFields.exists(829));
			Array<AuthenticationConfiguration> authConfigurations = (Array<AuthenticationConfiguration>) authConfigurationList.mFields.get(829);
			
			String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), (("parseAuthenticationConfigurationResponse: response is AuthenticationConfigurationList, length = ") + (authConfigurations.length)));
			
			// get the saved user UserAuthenticationProviderType
			UserAuthenticationProviderType currentUserAuthProviderType = getCurrentUserAuthenticationProviderType();
			
			// we select as default the one with the lowest priority value as preferences might not be matching the received list
			UserAuthenticationProviderType currentSelectedUserAuthProviderType = null;
			
			boolean isCurrentUserAuthProviderTypeSupported = false;
			
			// Starting at Integer.MAX_VALUE makes the first supported configuration the initial
			// choice; a lower display rank replaces it. For example, ranks 2 for external SSO and
			// 1 for the DBS type select the DBS type.
			int currentPriority = Integer.MAX_VALUE;
			
			String issuer = null;
			
			String deviceManagementUrl = null;
			
			DrmType drmType = null;
			
			String drmUrl = null;
			
			for(int index = 0; index < authConfigurations.length; index++) {
				AuthenticationConfiguration authConfiguration = authConfigurations.__get(index);
				
				// Configurations with missing required fields are skipped entirely.
				if (isAuthenticationConfigurationFieldsExist( authConfiguration)) {
					
					// get the user provider type by the auth type if supported, else would be null
					authConfiguration.mDescriptor.auditGetValue(60, authConfiguration.mHasCalled.exists(60), authConfiguration.mFields.exists(60));
					UserAuthenticationProviderType userType = getUserTypeFromAuthType((AuthenticationType) authConfiguration.mFields.get(60));
					
					
					// With several external SSO configurations the last one's URLs and issuer win.
					if (userType == UserAuthenticationProviderType.EXTERNAL_SSO) {
						authConfiguration.mDescriptor.auditGetValue(61, authConfiguration.mHasCalled.exists(61), authConfiguration.mFields.exists(61));
						mUrl = Runtime.toString(authConfiguration.mFields.get(61));
						authConfiguration.mDescriptor.auditGetValue(72, authConfiguration.mHasCalled.exists(72), authConfiguration.mFields.exists(72));
						mLogoutUrl = Runtime.toString(authConfiguration.mFields.get(72));
						authConfiguration.mHasCalled.set(59, Boolean.TRUE);
						if (authConfiguration.mFields.get(59) != null) {
							authConfiguration.mDescriptor.auditGetValue(59, authConfiguration.mHasCalled.exists(59), authConfiguration.mFields.exists(59));
							issuer = Runtime.toString(authConfiguration.mFields.get(59)) ;
						}
					}
					
					// the saved provider type is in the response list
					if (currentUserAuthProviderType == userType) {
						isCurrentUserAuthProviderTypeSupported = true;
					}
					
					// get the priority of the AuthenticationConfiguration to be validated
					authConfiguration.mDescriptor.auditGetValue(68, authConfiguration.mHasCalled.exists(68), authConfiguration.mFields.exists(68));
					int priority = Runtime.toInt(authConfiguration.mFields.get(68));
					
					// if is supported AuthenticationType
					if (userType != null) {
						
						// store the provider with the lowest priority value as default
						if (priority < currentPriority) {
							
							currentSelectedUserAuthProviderType = userType;
							
							currentPriority = priority;
						}
					}
					
					// DRM and device-management values come only from the supported external SSO
					// configuration.
					if (isUserAuthenticationProviderTypeSupported(userType)) {
						drmType = (DrmType) authConfiguration.mFields.get(27);
						
						deviceManagementUrl = authConfiguration.mFields.get(65) == null ? null : Runtime.toString(authConfiguration.mFields.get(65));
						
						drmUrl = authConfiguration.mFields.get(828) == null ? null : Runtime.toString(authConfiguration.mFields.get(828));
					}
					
					// create and push each member of the list as available so it can be displayed
					
					AuthenticationConfigurationModel authenticationConfigModel;
					
					// The DBS type builds a DBS model; every other type, including unsupported
					// ones mapped to null, builds a SAML model.
					if (userType == UserAuthenticationProviderType.TIVO_DBS) {
						authConfiguration.mDescriptor.auditGetValue(69, authConfiguration.mHasCalled.exists(69), authConfiguration.mFields.exists(69));
						String title = Runtime.toString(authConfiguration.mFields.get(69));
						authConfiguration.mDescriptor.auditGetValue(73, authConfiguration.mHasCalled.exists(73), authConfiguration.mFields.exists(73));
						String configurationId = Runtime.toString(authConfiguration.mFields.get(73));
						DrmType modelDrmType = (DrmType) authConfiguration.mFields.get(27);
						String modelDrmUrl = authConfiguration.mFields.get(71) == null ? null : Runtime.toString(authConfiguration.mFields.get(71));
						authenticationConfigModel = new TivoDbsAuthenticationModel(userType, priority, title, configurationId, modelDrmType, modelDrmUrl);
					} else {
						authConfiguration.mDescriptor.auditGetValue(69, authConfiguration.mHasCalled.exists(69), authConfiguration.mFields.exists(69));
						String title = Runtime.toString(authConfiguration.mFields.get(69));
						authConfiguration.mDescriptor.auditGetValue(73, authConfiguration.mHasCalled.exists(73), authConfiguration.mFields.exists(73));
						String configurationId = Runtime.toString(authConfiguration.mFields.get(73));
						DrmType modelDrmType = (DrmType) authConfiguration.mFields.get(27);
						authConfiguration.mDescriptor.auditGetValue(61, authConfiguration.mHasCalled.exists(61), authConfiguration.mFields.exists(61));
						String url = Runtime.toString(authConfiguration.mFields.get(61));
						authConfiguration.mDescriptor.auditGetValue(72, authConfiguration.mHasCalled.exists(72), authConfiguration.mFields.exists(72));
						String logoutUrl = Runtime.toString(authConfiguration.mFields.get(72));
						String modelIssuer = authConfiguration.mFields.get(59) == null ? null : Runtime.toString(authConfiguration.mFields.get(59));
						authenticationConfigModel = new SamlAuthenticationModel(userType, priority, title, configurationId, modelDrmType, url, logoutUrl, modelIssuer, isIgnoreSslCertErrorFromSamlIdp(),createDeviceManagementModel());
					}
					
					mAuthenticationConfigurationModels.push(authenticationConfigModel);
				}
			}
			
			// With no valid configuration, the saved password and SAML token are cleared and the
			// failure is reported.
			if (mAuthenticationConfigurationModels.length == 0) {
				
				String logClassName = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.ERROR, StringExt.substr(logClassName, StringExt.lastIndexOf(logClassName, ".", null) + 1, null), "DefaultSignInManager - parseAuthenticationConfigurationResponse - Failure due to missing correct AuthenticationConfiguration in response!");
				
				Asserts.INTERNAL_log(0, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "parseAuthenticationConfigurationResponse"}, new String[]{"lineNumber"}, new double[]{3421.0}));
				
				handleLoginFailure(com.torvatro.uimodels.model.setup.SignInResponseCode.AUTHENTICATION_CONFIGURATION_FAILED, "Missing required parameters", "Invalid Response - Missing required parameters", true, true);
				return;
			}
			
			if(!StringUtils.isEmpty(issuer)) {
				mIssuer = issuer;
			}
			else {
				mIssuer = RuntimeValues.getString(RuntimeValueEnum.DEFAULT_SAML_ISSUER, null, null);
			}
			
			 //Preserve device management url for later use.
            PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
            if (editor != null)
            {
                editor.putString("deviceManagementUrl", deviceManagementUrl, false);
                editor.commit();
            }
			
			WatchVideoDrmType defaultDrmTypeUimodels = DrmTypeConverter.fromInt(RuntimeValues.getInt(RuntimeValueEnum.DEFAULT_DRM_TYPE, null, null));
			
			// save drm info from saml list
			createAndSaveDrmConfigurationModel(drmUrl, DrmTypeConverter.fromDrmType(drmType, defaultDrmTypeUimodels));
			
			// The lowest-rank type replaces the saved provider type only when none is saved or the
			// saved one is not in the response.
			if (currentUserAuthProviderType == null || !isCurrentUserAuthProviderTypeSupported) {
				// fall back to the provider with the lowest priority value
				setCurrentUserAuthenticationProviderType(currentSelectedUserAuthProviderType);
				
			}
			
			
			// continue with the flow
			if (getDomainToken() == null || getDomainToken().length() == 0) {
				if (getSamlToken() == null || getSamlToken().length() == 0) {
					requestNewSamlToken();
				} else {
					startSamlTokenLogin(getSamlToken());
				}
			} else {
				serverSignInDomainToken(getDomainToken());
			}
		} else {
			String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "DefaultSignInManager - parseAuthenticationConfigurationResponse - Failure");
			// error would never be AuthenticationConfigurationList as it would be covered by the class above
			TrioError error = ((TrioError) (mAuthenticationConfigurationQuery.get_response()));
			
			error.mDescriptor.auditGetValue(1003, error.mHasCalled.exists(1003), error.mFields.exists(1003));
			String errorCode = Std.string((ErrorCode) error.mFields.get(1003));
			error.mDescriptor.auditGetValue(1004, error.mHasCalled.exists(1004), error.mFields.exists(1004));
			String errorText = Runtime.toString(error.mFields.get(1004));
			String errorDebug = error.mFields.get(1255) == null ? "<no debug message>" : Runtime.toString(error.mFields.get(1255));

			handleLoginFailure(com.torvatro.uimodels.model.setup.SignInResponseCode.AUTHENTICATION_CONFIGURATION_FAILED, "No SAML Login Credentials", (("Invalid Response - No SAML Login Credentials") + ("\nerrorCode: ") + (errorCode)) + ("\nerrorText: ") + (errorText) + "\nerrorDebug: " + errorDebug, true, true);
			return;
		}
		
	}
	
	public void parseServiceLoginResponse(QueryResponse serviceLoginResponse) {
		// Handles the service login answer. A PartnerBodyInfo is stored, its body id becomes the
		// TSN, and its domain token starts the server sign-in, or the app migration check when
		// split migration is on. A TrioError or any other response becomes a login failure.
		mSignInDiagnosticLogger.trackResponse(ServiceRequestType.SERVICE_LOGIN);
		
		AuthenticationLogger.getInstance().logParseServiceLoginResponse((ITrioObject) serviceLoginResponse, mSignInState, mSamlLoginWith, null, null, -1);
		
		boolean isBodyInfo = serviceLoginResponse instanceof PartnerBodyInfo;
		
		if(isBodyInfo) {
			mPartnerBodyInfo = (PartnerBodyInfo) serviceLoginResponse;
			
			String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "DefaultSignInManager - CAST - success");

			// The partner data is handed to PartnerInfo2 and saved to preferences before the token
			// is used, so later steps read the new partner body id.
			setPartnerBodyInfoData(mPartnerBodyInfo);
			
			savePartnerBodyInfo(mPartnerBodyInfo);
			
			String bodyIdLogClassName = Type.getClassName(Type.getClass(this));
			mPartnerBodyInfo.mDescriptor.auditGetValue(80, mPartnerBodyInfo.mHasCalled.exists(80), mPartnerBodyInfo.mFields.exists(80));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(bodyIdLogClassName, StringExt.lastIndexOf(bodyIdLogClassName, ".", null) + 1, null), (("DefaultSignInManager - bodyId from partnerBodyInfo is: ") + (Std.string((Id) mPartnerBodyInfo.mFields.get(80)))));
			
			mPartnerBodyInfo.mDescriptor.auditGetValue(80, mPartnerBodyInfo.mHasCalled.exists(80), mPartnerBodyInfo.mFields.exists(80));
			Id bodyId = ((Id) (mPartnerBodyInfo.mFields.get(80)));
			
			String tsn = bodyId.toString();
			
			DeviceIdentity.setTSN(tsn);
			
			mPartnerBodyInfo.mHasCalled.set(848, Boolean.TRUE);
			// With a domain token, the service login date, the starting time and the previous app
			// version are stored before continuing.
			if (mPartnerBodyInfo.mFields.get(848) != null)
			{
				mSignInDiagnosticLogger.onDomainTokenReceived();
								
				DeviceBootState.storeLastServiceLoginDate();
				
				DeviceBootState.storeStartingTimeServiceLoginIsPermitted();
				
				DeviceBootState.storePreviousApplicationVersion();
				
				if(RuntimeValues.getBool(RuntimeValueEnum.SPLIT_APP_MIGRATION_REQUIRED, null, null))
				{
					String migrationLogClassName = Type.getClassName(Type.getClass(this));
					Logger.feedLogger(LogLevel.INFO, StringExt.substr(migrationLogClassName, StringExt.lastIndexOf(migrationLogClassName, ".", null) + 1, null), "Split App Migration Enabled ");
					
					// App Migration-domaintoken
					mPartnerBodyInfo.mDescriptor.auditGetValue(848, mPartnerBodyInfo.mHasCalled.exists(848), mPartnerBodyInfo.mFields.exists(848));
					// Under split migration, the token is cached and the sign-in continues from
					// onAppMigrationNotRequired.
					mDomainToken = Runtime.toString(mPartnerBodyInfo.mFields.get(848));
					
					AppMigrationModelImpl.get().addAppMigrationListener(this);
					
					AppMigrationModelImpl.get().start();
				
				}
				else
				{
					mPartnerBodyInfo.mDescriptor.auditGetValue(848, mPartnerBodyInfo.mHasCalled.exists(848), mPartnerBodyInfo.mFields.exists(848));
					serverSignInDomainToken(Runtime.toString(mPartnerBodyInfo.mFields.get(848)));
				}
			}
			else {
				// A missing domain token clears the saved password and SAML token.
				handleLoginFailure(com.torvatro.uimodels.model.setup.SignInResponseCode.SAVED_SSO_TOKEN_LOGIN_FAILED, "SSO TOKEN FAILURE", "No Domain Token in response", true, true);
			}
			
			// Parental settings are applied even after a failure above; device-based control
			// clears the account preferences, and account-based control applies the received
			// settings or the default when the hide-adult flag is set.
			if (mPartnerBodyInfo != null  && 
				RuntimeValues.getBool(RuntimeValueEnum.PARENTAL_CONTROL_CHECK_ENABLED, null, null)) {
				
				boolean isDeviceParentalCtrlEnabled = RuntimeValues.getBool(RuntimeValueEnum.DEVICE_BASED_PARENTAL_CONTROL_ENABLED, null, null);
				
				if (isDeviceParentalCtrlEnabled) {
					//If device based parental control is already enabled, remove the account based PC
					clearAccountParentalControlPref();
				}
				else {
					
					boolean isAccountParentalCtrlEnabled = RuntimeValues.getBool(RuntimeValueEnum.ACCOUNT_BASED_PARENTAL_CONTROL_ENABLED, null, null); 
					
					if (isAccountParentalCtrlEnabled) {
						
						if (this.doesPartnerBodyInfoHasParentalSettings() || //we've received PCsettings
							
							RuntimeValues.getBool(RuntimeValueEnum.PARENTAL_CONTROLS_SETTINGS_HIDE_ADULT_APC_DEFAULT, null, null)) {
							
							//we should enforce such account based PC.
							
							String parentalLogClassName = Type.getClassName(Type.getClass(this));
							Logger.feedLogger(LogLevel.INFO, StringExt.substr(parentalLogClassName, StringExt.lastIndexOf(parentalLogClassName, ".", null) + 1, null), "DefaultSignInManager - Account based PC will be enforced");
							
							ParentalSettings ps = mPartnerBodyInfo.mFields.get(605) != null ? ((ParentalSettings) (mPartnerBodyInfo.mFields.get(605))) : null;
							
							this.setParentalSettings(ps);
						}
					}
				}
			}
					
		} else if (serviceLoginResponse instanceof TrioError) {
			onServiceLoginError((TrioError) serviceLoginResponse);
		} else {
			String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "DefaultSignInManager - parseServiceLoginResponse - Failure");
			handleLoginFailure(com.torvatro.uimodels.model.setup.SignInResponseCode.SAVED_SSO_TOKEN_LOGIN_FAILED, "SSO TOKEN FAILURE", "Invalid Response", true, true);
			
		}
		
	}
	
	
	public void reconnecting() {
		this.mSignInDiagnosticLogger.onReconnectingStart();
		this.cleanSlsAndExitDisconnectedStateIfNeeded();
		// Reconnects according to the state: with a current device, server and SAML states redo
		// their step and device states re-sign the device in. Without a device, a SAML or
		// user-name context is opened from scratch unless the server sign-in has already finished.
		Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().hasCurrentDevice() ? AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal() : null;
		if (device != null)  {
			{
				String value = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(value, StringExt.lastIndexOf(value, ".", null) + 1, null), "DefaultSignInManager - Reconnecting with device (" + device.getServiceInfo().getServer() + "), +" + Std.string(this.mSignInState));
			}
			
			if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SERVER(ServerState.SIGNIN))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SERVER(ServerState.SIGNIN_SOFT_TSN))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SERVER(ServerState.COLLECT_DEVICE_INFO))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SAML(SamlState.AUTH_CONFIG_GET))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SAML(SamlState.WEBVIEW_LOGIN_DONE))))  {
				if (this.isSAMLLogin())  {
					if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SERVER(ServerState.COLLECT_DEVICE_INFO))))  {
						{
							String value = Type.getClassName(Type.getClass(this));
							Logger.feedLogger(LogLevel.INFO, StringExt.substr(value, StringExt.lastIndexOf(value, ".", null) + 1, null), "DefaultSignInManager: Reconnecting() and redo SERVER_SIGN_IN_DEVICE_CREATE_STATE");
						}
						
						// SAML device creation is resumed by telling the device manager the
						// context is ready, not by signing in again.
						AppContext.getInstanceInternal().getDeviceManagerInternal().onContextResponseForServiceInfo(true);
						return;
					}
					
					if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SERVER(ServerState.SIGNIN))))  {
						// The MMA certificate must be set before the default MMA context is
						// created; setMmaContextSslCert already reports the failure when it
						// cannot.
						if (this.setMmaContextSslCert(CertificateConstants.MMA_CERT))  {
							ContextManager.getInstance().createDefaultMmaContext(this, this.getDefaultConfigXml(), this.getSignInServerRequest(), this.getMiddlemindAuthenticationVersion(), null, null, null);
							this.addContextListener();
							this.mLastSamlContextServiceInfo = null;
							this.mSignInDiagnosticLogger.trackQuery(ServiceRequestType.BODY_AUTHENTICATE);
						}
						
					}
					
					// The SAML step resumes from mSamlLoginWith; with -1 nothing is started.
					if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SAML(SamlState.AUTH_CONFIG_GET))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SAML(SamlState.WEBVIEW_LOGIN_DONE))))  {
						if (this.mSamlLoginWith == DefaultSignInManager.SAML_LOGIN_AUTHENTICATION_CONFIGURATION_GET)  {
							{
								String value = Type.getClassName(Type.getClass(this));
								Logger.feedLogger(LogLevel.INFO, StringExt.substr(value, StringExt.lastIndexOf(value, ".", null) + 1, null), "DefaultSignInManager: reconnecting() - startAuthenticationConfigurationQuery");
							}
							
							this.startAuthenticationConfigurationQuery();
						}
						else if (this.mSamlLoginWith == DefaultSignInManager.SAML_LOGIN_AUTHENTICATION_CONFIGURATION_DONE)  {
							this.samlTokenLogin();
						}
						else if (this.mSamlLoginWith == DefaultSignInManager.SAML_LOGIN_WITH_SAVED_SAML_TOKEN)  {
							this.loginWithSavedSamlToken();
						}
						
						return;
					}
					
				}
				else  {
					// Non-SAML reconnects cancel the server sign-in and start again with the
					// stored credentials, unless either one is empty.
					this.cancelServerSignIn();
					String username = this.getUserName();
					String password = this.getPassword();
					if (( username.length() == 0 ) || ( password.length() == 0 ))  
					{
						return;
					}
					
					this.serverSignInInternal(username, password);
				}
				
				{
					String value = Type.getClassName(Type.getClass(this));
					Logger.feedLogger(LogLevel.INFO, StringExt.substr(value, StringExt.lastIndexOf(value, ".", null) + 1, null), "DefaultSignInManager: reconnecting return without resignInWithDevice(in reconnecting())): " + Std.string(this.mSignInState));
				}
				
				return;
			}
			
			// A finished server sign-in, an interrupted device sign-in and a reconnection restart the
			// device sign-in without changing state.
			if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SERVER(ServerState.SIGNIN_DONE))))  {
				this.cancelDeviceSignIn(false);
				this.resignInWithDevice(device);
			}
			else if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.DEVICE(DeviceState.SIGNIN))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.RECONNECTING)))  {
				this.cancelDeviceSignIn(false);
				this.resignInWithDevice(device);
			}
			else if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.DEVICE(DeviceState.SIGNIN_DONE))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.RESIGN_IN)))  {
				CertificateConstants mmaContextSslCert = CertificateConstants.forBodyId(device.getBodyId());
				boolean certExpired = CertificateManagerImpl.get().isCertificateExpired(mmaContextSslCert);
				// A switch between local and remote re-signs in as DEVICE(SIGNIN).
				if (this.mLastSignInAsLocal != device.isLocalMode())  {
					this.mSignInState = SignInState.DEVICE(DeviceState.SIGNIN);
					this.resignInWithDevice(device);
				}
				else if ( this.shouldUseDeviceCert(device) &&  ( certExpired ))  
				{
					this.mSignInState = SignInState.DEVICE(DeviceState.COLLECT_INFO);
					{
						String value = Type.getClassName(Type.getClass(this));
						Logger.feedLogger(LogLevel.INFO, StringExt.substr(value, StringExt.lastIndexOf(value, ".", null) + 1, null), "DefaultSignInManager: doSignInWithDevice. Certificate expired " + Std.string(this.mSignInState));
					}
					
					this.doSignInWithDevice(device);
				}
				else  {
					this.mSignInState = SignInState.RESIGN_IN;
					{
						String value = Type.getClassName(Type.getClass(this));
						Logger.feedLogger(LogLevel.INFO, StringExt.substr(value, StringExt.lastIndexOf(value, ".", null) + 1, null), "DefaultSignInManager: resignInWithDevice(in reconnecting())): " + Std.string(this.mSignInState));
					}
					
					this.resignInWithDevice(device);
				}
				
			}
			
			{
				String value = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(value, StringExt.lastIndexOf(value, ".", null) + 1, null), "DefaultSignInManager: reconnecting return without resignInWithDevice(in reconnecting())): " + Std.string(this.mSignInState));
			}
			
			return;
		}
		else if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SERVER(ServerState.SIGNIN_DONE))))  {
			return;
		}
		
		// Without a device, SAML mode opens a SAML context on the default configuration and
		// remembers the default service info.
		if (this.isSAMLLogin())  {
			this.mLastSignInAsLocal = false;
			ContextManager.getInstance().createSAMLContextWithConfig(this, this.getDefaultConfigXml());
			this.addContextListener();
			this.mLastSamlContextServiceInfo = this.getDefaultServiceInfo();
			this.mSignInDiagnosticLogger.trackQuery(ServiceRequestType.BODY_AUTHENTICATE);
		}
		else  {
			String username1 = this.getUserName();
			String password1 = this.getPassword();
			if (( username1.length() != 0 ) && ( password1.length() != 0 ))  
			{
				this.serverSignInInternal(username1, password1);
			}
			
		}
		
	}
	
	
	public void removeAllConfigurationListener() {
		// Assigning a new array leaves the old array unchanged for anyone still holding it.
		this.mSignInAuthenticationConfigurationListener = new Array<>();
	}
	
	
	public void removeAllFeatureListUpdateListener() {
		this.mFeatureListUpdateListener = new Array<>();
	}
	
	
	public void removeAllSignInListener() {
		this.mSignInListener = new Array<>();
	}
	
	
	public void removeConfigurationListener(SignInAuthenticationConfigurationListener listener) {
		// Removes the listener from the array.
		this.mSignInAuthenticationConfigurationListener.remove(listener);
	}
	
	
	public void removeFeatureListUpdateListener(FeatureListUpdateListener listener) {
		this.mFeatureListUpdateListener.remove(listener);
	}
	
	
	public void removeLicensePlateFlowListener(LicensePlateFlowListener listener) {
	}
	
	
	public void removeListener(SignInAuthenticationConfigurationListener listener) {
		this.mSignInAuthenticationConfigurationListener.remove(listener);
	}
	
	
	@Override
	public void removeSignInListener(SignInListener listener) {
		this.mSignInListener.remove(listener);
	}
	
	
	public void removeSoftwareUpgradeListener() {
		SoftwareUpgradeManager.get().removeListener(this);
	}
	
	
	public void requestNewSamlToken() {
		// The old token is always cleared first. With a known URL and issuer the configuration
		// listeners are asked to show the web login; otherwise the configuration is fetched, and
		// its parse comes back here.
		this.clearSamlToken();
		if ( ! (StringUtils.isEmpty(this.mUrl)) && ! (StringUtils.isEmpty(this.mIssuer)))  {
			this.mSamlLoginWith = DefaultSignInManager.SAML_LOGIN_AUTHENTICATION_CONFIGURATION_DONE;
			this.mSignInDiagnosticLogger.onShowSamlWebViewRequest();
			Array<SignInAuthenticationConfigurationListener> listeners = this.mSignInAuthenticationConfigurationListener.copy();
			{
				int i = 0;
				while (i < listeners.length){
					SignInAuthenticationConfigurationListener listener = listeners.__get(i);
					i += 1;
					// Each listener gets the URL, issuer, logout URL, a new device-management
					// model and the SSL-error setting.
					listener.onAuthenticationConfigurationReceived(this.mUrl, this.mIssuer, this.mLogoutUrl, this.createDeviceManagementModel(), this.isIgnoreSslCertErrorFromSamlIdp());
				}
				
			}
			
			this.mSignInDiagnosticLogger.trackEvent("authenticationConfigurationSuccessful", Std.string(this.mSignInState), "samlSignInPageOpened");
		}
		else  {
			this.mSignInState = SignInState.SAML(SamlState.AUTH_CONFIG_GET);
			this.mSamlLoginWith = DefaultSignInManager.SAML_LOGIN_AUTHENTICATION_CONFIGURATION_GET;
			this.startAuthenticationConfigurationQuery();
		}
		
	}
	
	
	public void requestServiceLoginInNextSignIn() {
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		// Only the stored key is removed; the in-memory mDomainToken keeps its value.
		editor.removeByKey("domainToken");
		editor.commit();
	}
	
	
	public void resetSlsBodyCurrentEndpointSearchObjects() {
		Array<String> pendingBodyIds = this.mPendingBodyIds;
		// The lists are emptied in place, so code holding these arrays sees them empty.
		pendingBodyIds.splice(0, pendingBodyIds.length);
		Array<String> successBodyIds = this.mSlsEndpointSuccessBodyIds;
		successBodyIds.splice(0, successBodyIds.length);
		Array<String> failureBodyIds = this.mSlsEndpointFailureBodyIds;
		failureBodyIds.splice(0, failureBodyIds.length);
	}
	
	
	public void resignInWithDevice(Device device) {
		Device d = ((Device) (device) );
		// The re-sign-in runs on the core thread for the given device.
		CoreThreadDispatcher.transferToCoreThread(new ResignInTask(d, this));
	}
	
	
	public void samlTokenLogin() {
		AuthenticationLogger.getInstance().logSamlTokenLogin(this.getSamlToken() != null && this.getSamlToken().length() != 0 ? this.getSamlToken().length() : 0, null, null, -1);
		// A saved token is used; otherwise a new one is requested.
		if (this.getSamlToken() != null && this.getSamlToken().length() != 0)  {
			this.loginWithSavedSamlToken();
			return;
		}
		
		this.requestNewSamlToken();
	}
	
	
	// Strips the leading "tsn:" from body ids that carry it twice.
	public final Array<AnyBody> sanitizeBodyId(Array<AnyBody> array) {
		// Rewrites the array's own bodies and returns the same array. For example, "tsn:tsn:55"
		// becomes "tsn:55".
		int i = 0;
		while (i < array.length){
			TrioObject body = array.__get(i);
			i += 1;
			body.mHasCalled.set(801, Boolean.TRUE);
			if (body.mFields.get(801) != null)  {
				body.mDescriptor.auditGetValue(801, body.mHasCalled.exists(801), body.mFields.exists(801));
				String bodyId = ((Id) (body.mFields.get(801)) ).toString();
				if (StringExt.indexOf(bodyId, "tsn:tsn", null) != -1)  {
					String strippedBodyId = StringExt.substring(bodyId, 4, bodyId.length());
					Id id = new Id(haxe.lang.Runtime.toString(strippedBodyId));
					body.mDescriptor.auditSetValue(801, id);
					body.mFields.set(801, id);
				}
				
			}
			
		}
		
		return array;
	}
	
	
	public void savePartnerBodyInfo(PartnerBodyInfo info) {
		// Stores the partner body id, the validation interval in milliseconds, the access token
		// when the cloud-core flag is on, and the domain token expiry time.
		info.mDescriptor.auditGetValue(80, info.mHasCalled.exists(80), info.mFields.exists(80));
		String bodyId = ((Id) (info.mFields.get(80)) ).toString();
		IntMap<Object> hasCalled = info.mHasCalled;
		Boolean called = Boolean.TRUE;
		hasCalled.set(39, called);
		if (info.mFields.get(39) != null)  {
			info.mDescriptor.auditGetValue(39, info.mHasCalled.exists(39), info.mFields.exists(39));
			((Id) (info.mFields.get(39)) ).toString();
		}
		
		info.mDescriptor.auditGetValue(599, info.mHasCalled.exists(599), info.mFields.exists(599));
		// The validation interval is read as a whole number; the code multiplies it by 1000 to get
		// milliseconds.
		int validateInterval = haxe.lang.Runtime.toInt(info.mFields.get(599));
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		if (editor != null)  {
			editor.putString("partnerBodyInfoBodyId", bodyId, false);
			// The interval is stored before the override below, so the stored interval always
			// comes from the response.
			editor.putFloat("DomainTokenValidateInterval", validateInterval * 1000.0);
			if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CLOUDCORE_PHASE1_REMOVE_IN_CLIENTCORE_4364, null, null))  {
				info.mHasCalled.set(1770, called);
				if (info.mFields.get(1770) == null)  {
					Asserts.INTERNAL_log(0, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "savePartnerBodyInfo"}, new String[]{"lineNumber"}, new double[]{3637.0}));
				}
				
				info.mHasCalled.set(1770, called);
				String accessToken;
				if (info.mFields.get(1770) != null)  {
					info.mDescriptor.auditGetValue(1770, info.mHasCalled.exists(1770), info.mFields.exists(1770));
					accessToken = haxe.lang.Runtime.toString(info.mFields.get(1770));
				}
				else  {
					accessToken = "";
				}
				
				this.mAccessToken = accessToken;
				editor.putString("partnerBodyInfoAccessToken", this.mAccessToken, true);
			}
			
			// A positive application property replaces the interval used for the expiry.
			int overrideInterval = AppContext.getInstance().getApplicationModel().getProperties().getInt("BUG_514565_HACK_DOMAIN_TOKEN_EXPIRATION_INTERVAL", 0);
			if (overrideInterval > 0)  {
				validateInterval = overrideInterval;
			}
			
			// Zero or less removes the expiry. For example, 3600 stores an expiry of now plus
			// 3,600,000 ms.
			if (validateInterval <= 0)  {
				editor.removeByKey("DomainTokenExpirationKey");
			}
			else  {
				Date nowTime = TimeUtil.getNowTime();
				if (nowTime.calendar == null)  {
					(nowTime.calendar = new GregorianCalendar()).setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
				}
				
				editor.putFloat("DomainTokenExpirationKey", haxe.lang.Runtime.toDouble(nowTime.calendar.getTimeInMillis()) + validateInterval * 1000.0);
			}
			
			editor.commit();
		}
		
	}
	
	
	public void serverSignIn(String userName, String password) {
		// The authentication time used for app rating is stored right after the sign-in is queued.
		this.serverSignInInternal(userName, password);
		this.storeRateAppAuthenticationTime();
	}
	
	
	public void serverSignInDomainToken(String domainToken) {
		// domainToken must be non-null, since its length is logged before any check.
		AuthenticationLogger.getInstance().logServerSignInDomainToken(domainToken.length(), this.mSignInState, "" + Std.string(this.mLastSamlContextServiceInfo), null, null, -1);
		this.mSignInDiagnosticLogger.onServerSignInStart();
		if (this.checkAndHandleCanceledSignIn())  {
			return;
		}
		
		CoreThreadDispatcher.transferToCoreThread(new DomainTokenSignInTask(domainToken, this));
	}
	
	
	public void serverSignInDone() {
		// Picks the device to sign in to after the server sign-in. The last selected device is
		// tried first, then the only device; several devices with no selection send
		// MultipleDevices. No device sends NoDevice, and a device on the default service switches
		// to DEVICE(SIGNIN).
		Date nowTime = TimeUtil.getNowTime();
		if (nowTime.calendar == null)  {
			(nowTime.calendar = new GregorianCalendar()).setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
		}
		
		this.mLoginTime = haxe.lang.Runtime.toDouble(nowTime.calendar.getTimeInMillis()) - this.mLoginTime;
		this.updateLoggerUserId(this.getFriendlyUsername());
		ServerState state = ServerState.SIGNIN_DONE;
		this.mSignInState = SignInState.SERVER(state);
		DeviceManager deviceManagerInternal = AppContext.getInstanceInternal().getDeviceManagerInternal();
		// updateDevice moves the device listeners even when the lookup gives null.
		this.updateDevice(deviceManagerInternal.getDeviceBy(deviceManagerInternal.getLastSelectedBodyId()));
		int deviceCount = deviceManagerInternal.getDeviceCount();
		if (this.mDevice == null)  {
			if (deviceCount > 1)  {
				MultipleDevicesFunction func = MultipleDevicesFunction.INSTANCE;
				if (func == null)  {
					func = new MultipleDevicesFunction();
					MultipleDevicesFunction.INSTANCE = func;
				}
				
				this.notifySignInListeners(func);
				return;
			}
			
			if (deviceCount == 1)  {
				this.updateDevice(deviceManagerInternal.getDeviceAt(0));
			}
			
		}
		
		if (this.mDevice == null)  {
			NoDeviceFunction func = NoDeviceFunction.INSTANCE;
			if (func == null)  {
				func = new NoDeviceFunction();
				NoDeviceFunction.INSTANCE = func;
			}
			
			this.notifySignInListeners(func);
		}
		else  {
			// Only a device on the default service info moves the state to DEVICE(SIGNIN); others
			// keep SERVER(SIGNIN_DONE) while signing in.
			if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.SERVER(state))) && this.mDevice.getServiceInfo().isEqual(this.getDefaultServiceInfo()))  {
				this.mSignInState = SignInState.DEVICE(DeviceState.SIGNIN);
			}
			
			this.doSignInWithDevice(this.mDevice);
		}
		
	}
	
	
	public void serverSignInInternal(String userName, String password) {
		// The logger id is updated and leftover SLS or disconnected state is cleared before the
		// task is queued.
		this.updateLoggerUserId(userName);
		this.cleanSlsAndExitDisconnectedStateIfNeeded();
		CoreThreadDispatcher.transferToCoreThread(new SignInTask(userName, password, this));
	}
	
	
	public void serverSignInProcessBodyAuthenticateResponse(BodyAuthenticateResponse response) {
		// A null response fails the sign-in and tells every listener.
		if (response == null)  {
			this.mSignInState = SignInState.SIGN_IN_FAILED;
			AuthenticateFailedFunction func = AuthenticateFailedFunction.INSTANCE;
			if (func == null)  {
				func = new AuthenticateFailedFunction();
				AuthenticateFailedFunction.INSTANCE = func;
			}
			
			this.notifySignInListeners(func);
			return;
		}
		
		if (this.checkAndHandleCanceledSignIn())  {
			return;
		}
		
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		if (editor != null)  {
			// The user name, encrypted password, domain token and its storage time are saved
			// before devices are created.
			editor.putString("userName", this.mUserName, false);
			editor.putString("password", this.encryptPassword(this.mPassword), false);
			editor.putString("domainToken", this.mDomainToken, true);
			Date nowTime = TimeUtil.getNowTime();
			if (nowTime.calendar == null)  {
				(nowTime.calendar = new GregorianCalendar()).setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
			}
			
			editor.putFloat("domainTokenStoredTime", haxe.lang.Runtime.toDouble(nowTime.calendar.getTimeInMillis()));
			editor.commit();
		}
		
		this.createUserAccountDevices(response);
	}
	
	public void startSlsServiceLoginEndpointSearch() {
		AuthenticationLogger.getInstance().logStartSlsServiceLoginEndpointSearch(mSignInState, mSamlLoginWith, null, null, -1);
		// The SERVICE_LOGIN search sends no body ids; the result comes back through
		// onSlsEndpointSuccess or onSlsEndpointFailure.
		mIsSlsServiceLoginEndpointSearchInProgress = true;
		AppContext.getInstanceInternal().getSls().queryEndpoint(new Array<String>(new String[] {  }), SlsEndpointId.SERVICE_LOGIN, this);
	}
	
	public void startSlsBodyEndpointSearch(BodyAuthenticateResponse bodyAuthResponse, Array<AnyBody> anyBodyList) {
		// The bodies and response are saved even when the list is null, so a later result can
		// continue with them.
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
					// Bodies without a body id are left out of the query.
					if (id != null) {bodyIds.push(id.toString());
					}
				}
				}
			}
			
			// The pending list is a copy, so later changes to the query array do not change the
			// total.
			mPendingBodyIds = bodyIds.copy();
			AppContext.getInstanceInternal().getSls().queryEndpoint(bodyIds, SlsEndpointId.MPRC_SECURE, this);
		} else {haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, TAG, "anyBodyList  is empty."}));
		}
	}
	
	public void startSlsBodyEndpointSearchForRetry() {
		// A retry queries only the stored partner body id, or "" when none is stored.
		Array<String> bodyIds = new Array<String>();
		String lastBodyIdFromDevice = AppPreferences.getSharedPreferences().getString("partnerBodyInfoBodyId", "");
		bodyIds.push(lastBodyIdFromDevice);
		mPendingBodyIds = bodyIds.copy();
		AppContext.getInstanceInternal().getSls().queryEndpoint(bodyIds, SlsEndpointId.MPRC_SECURE, this);
	}
	
	public boolean setMmaContextSslCert(CertificateConstants cert) {
		// A failure to set the credentials reports NOT_AUTHORIZED and clears the saved password;
		// the caller learns of it from the false result.
		boolean certSaved = ContextManager.getInstance().setMmaContextSslCredentials(cert);
		if (certSaved == false) {
			String cls = Type.getClassName(Type.getClass(this));
            String message = "DefaultSignInManager: can't set " + Std.string(cert) + " for MMA context";
		   Logger.feedLogger(LogLevel.ERROR, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), message);
		   handleLoginFailure(SignInResponseCode.NOT_AUTHORIZED, "Can't configure service connection", message, true, false);
		}
		return certSaved;
	}
	
	public void trackDomainTokenClearedEvent() {
		// Reports the domain token's age in ms and its validation interval, or 0 and -1 when
		// either was never stored.
		double delayValue = AppPreferences.getSharedPreferences().getFloat("DomainTokenValidateInterval", -1.0);
		double storeTime = AppPreferences.getSharedPreferences().getFloat("domainTokenStoredTime", -1.0);
		double diff = 0.0;
		if (storeTime > 0) {
			Date now = TimeUtil.getNowTime();
			if (now.calendar == null) {
				(now.calendar = new GregorianCalendar()).setTimeInMillis(now.utcCalendar.getTimeInMillis());
			}
			diff = haxe.lang.Runtime.toDouble(now.calendar.getTimeInMillis()) - storeTime;
		}
		SignInState tempState = mSignInState;
		String eventName = tempState == SignInState.SIGNED_OUT ? "DomainTokenClearedDueToSignOut" : "DomainTokenCleared";
		mSignInDiagnosticLogger.trackDomainTokenClearedEvent(eventName, Std.string(tempState), "clearDomainToken", diff, delayValue);
	}
	
	public void startAuthenticationConfigurationQuery() {
		AuthenticationLogger.getInstance().logStartAuthenticationConfigurationQuery(mSignInState, mSamlLoginWith, null, null, -1);
		// A previous configuration query is destroyed before a new one is made.
		if (mAuthenticationConfigurationQuery != null) {
			mAuthenticationConfigurationQuery.destroy();
		}
		AppContext.getInstance().getApplicationModel().getProperties();
		boolean featureEnabled = RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CONFIGURATION_SEARCH_REMOVE_IN_JIRA_IPTV_6992, null, null);
		// The search request is used when the configuration-search flag is on, otherwise the GET
		// request.
		TrioObject authenticationConfigurationRequest = featureEnabled ? getAuthenticationConfigurationSearchRequest() : getAuthenticationConfigurationGetRequest();
		mAuthenticationConfigurationQuery = QueryFactory2.get_factory().createQuestionAnswer(authenticationConfigurationRequest, TAG, null, null);
		mAuthenticationConfigurationQuery.get_responseSignal().add(new AuthenticationConfigurationResponseHandler(this));
		mAuthenticationConfigurationQuery.get_errorSignal().add(new AuthenticationConfigurationErrorHandler(this));
		FireAndForgetRequest quip = new FireAndForgetRequest(haxe.lang.Runtime.toString(null));
		// The request is sent with the default schema version.
		quip.setMindVersion(getDefaultSchemaVersion());
		mSignInDiagnosticLogger.trackQuery(ServiceRequestType.AUTHENTICATION_CONFIGURATION_GET);
		mAuthenticationConfigurationQuery.start(quip, null);
	}
	
	public void startSamlSignIn(boolean forceReconnect) {
		AuthenticationLogger.getInstance().logStartSamlSignIn(mSignInState, mSamlLoginWith, null, null, -1);
		// Only IDLE moves to AUTH_CONFIG_GET; other states are kept.
		if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.IDLE))) {
			mSignInState = SignInState.SAML(SamlState.AUTH_CONFIG_GET);
		}
		cleanSlsBodyCurrentEndpointBackOffModel();
		SamlSignInStartNotification notification = SamlSignInStartNotification.instance;
		if (notification == null) {
			notification = new SamlSignInStartNotification();
			SamlSignInStartNotification.instance = notification;
		}
		notifySignInListeners(notification);
		// Without a partner customer id, or after an app software update, the domain token is
		// cleared so a new service login is needed.
		if (PartnerInfo2.getInstance().getPartnerCustomerId() == null || DeviceBootState.isApplicationSoftwareVersionUpdated()) {
			clearDomainToken();
		}
		mForceReconnectAtStart = forceReconnect;
		// The forced-update check runs once; its callbacks continue with startSlsAndLoginFlow.
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_FORCED_UPDATE_CHECK, null, null) && mForcedUpdateInitiatedOnce == false) {
			addSoftwareUpgradeListener();
			checkSoftwareUpgradeStateIfNeeded();
			mForcedUpdateInitiatedOnce = true;
		} else {
			startSlsAndLoginFlow();
		}
	}
	
	public void startSlsAndLoginFlow() {
		// With SLS enabled, the service-login endpoint is looked up first; its result continues
		// with startSamlSignInWhenReady.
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
		// Leftover SLS and disconnected state is cleared, and a stored partner body id becomes the
		// TSN before the cancel check.
		cleanSlsAndExitDisconnectedStateIfNeeded();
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
		// A finished device sign-in signs in to the device again.
		if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.DEVICE(DeviceState.SIGNIN_DONE)))) {
			signInWithDevice(mDevice);
			return;
		}
		// After an MMA context, a device sign-in with a stored domain token goes straight to the
		// domain-token sign-in.
		if (mLastSamlContextServiceInfo != null && haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.DEVICE(DeviceState.SIGNIN))) && getDomainToken() != null && getDomainToken().length() != 0) {
			serverSignInDomainToken(getDomainToken());
			return;
		}
		CoreThreadDispatcher.transferToCoreThread(new SignInStarter(this));
	}
	
	public void startSamlTokenLogin(String samlToken) {
		// samlToken must be non-null, since its length is logged first; "" only logs and returns.
		AuthenticationLogger.getInstance().logStartSamlTokenLogin(mSignInState, mSamlLoginWith, samlToken.length(), "" + Std.string(mLastSamlContextServiceInfo), null, null, -1);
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
		// Location changes are ignored only when soft-TSN-only mode and the reboot service-login
		// flag are both on.
		boolean isSoftTsnMode = RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null);
		boolean enableServiceLoginOnStartAppAfterReboot = RuntimeValues.getBool(RuntimeValueEnum.ENABLE_SERVICE_LOGIN_ON_FIRST_APP_START_AFTER_DEVICE_REBOOT_REMOVE_IN_IPTV_21340, null, null);
		return isSoftTsnMode && enableServiceLoginOnStartAppAfterReboot ? true : false;
	}
	
	public void setCurrentUserAuthenticationProviderType(UserAuthenticationProviderType type) {
		// Null only logs; a type equal to the current one is logged and skipped, so listeners hear
		// only real changes.
		if (type != null) {
			if (type == getCurrentUserAuthenticationProviderType()) {
				String cls = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), "setCurrentUserAuthenticationProviderType: type is already current - " + Std.string(type));
				return;
			}
			String cls = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), "setCurrentUserAuthenticationProviderType: UserAuthenticationProviderType is " + Std.string(type));
			setProviderType(type);
			// Listeners are notified from a copy, after the new type is stored.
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
	
	public void setTermOfUse(boolean accepted) {
		// Stores the terms-of-use choice; isTermOfUseSelected reads it back.
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		editor.putBool("userAgreement", accepted);
		editor.commit();
	}
	
	public void storeRateAppAuthenticationTime() {
		AuthenticationTimeStore.storeAuthenticationTime();
	}
	
	@Override
	public void signInWithDevice(DeviceCapabilities device) {
		// Switching devices records the switch, clears leftover state, sets DEVICE(SIGNIN) and
		// logs the selected TSN for analytics.
		if (checkAndHandleCanceledSignIn()) {
			return;
		}
		mSignInDiagnosticLogger.onDeviceSwitch();
		cleanSlsAndExitDisconnectedStateIfNeeded();
		mSignInState = SignInState.DEVICE(DeviceState.SIGNIN);
		doSignInWithDevice((Device) device);
		Analytics.logEvent("selectTSN", Analytics.getTSNParamsMap(device));
	}
	
	public boolean softTSNExists() {
		// True when a partner body id is stored.
		String lastBodyId = AppPreferences.getSharedPreferences().getString("partnerBodyInfoBodyId", "");
		return haxe.lang.Runtime.valEq(lastBodyId, "") == false;
	}
	
	public void signOut(boolean fullSignOut) {
		// The sign-out runs on the core thread.
		AuthenticationLogger.getInstance().logSignOut(fullSignOut, AuthenticationType.SAML_2_WEB_PROFILE_IDP);
		CoreThreadDispatcher.transferToCoreThread(new SignOutRunnable(fullSignOut, this));
	}
	
	public void signOutDevice() {
		AppContext.getInstanceInternal().getDeviceManagerInternal().clearCurrentSelectionDeviceWithoutEvent();
	}
	
	public void shutdownContext() {
		// Shutting down the context also resets mLastSignInAsLocal.
		ContextManager.getInstance().shutdownContext();
		mLastSignInAsLocal = false;
	}
	
	public boolean shouldUseDeviceCert(Device device) {
		// Device certificates are used only when the runtime flag is on and the device asks for
		// them. In soft-TSN-only mode a false answer reports NOT_AUTHORIZED every time this is
		// called.
		boolean useDeviceCert = RuntimeValues.getBool(RuntimeValueEnum.SOFT_CLIENT_USE_DEVICE_CERT_FOR_DEVICE_SIGN_IN, null, null) && (device != null && device.shouldUseDeviceCert());
		if (useDeviceCert == false && RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null)) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "shouldUseDeviceCert"}, new String[]{"lineNumber"}, new double[]{4885.0}));
			handleLoginFailure(SignInResponseCode.NOT_AUTHORIZED, "Streamers MUST use device certificate", "Streamers MUST use device certificate", true, false);
		}
		return useDeviceCert;
	}
	
	public void startMultiFeatureSearchQuery(String bodyId) {
		// The search uses the body id and the UI's streaming device type; the response and error
		// handlers both go on to the certificate check and device sign-in.
		MultiFeatureSearch multiFeatureSearchRequest = BookmarkRequests.createMultiFeatureSearchRequest(bodyId, StreamingDeviceUtil.getStreamingDeviceTypeForUi());
		mMultiFeatureSearchQuery = QueryFactory2.get_factory().createQuestionAnswer(multiFeatureSearchRequest, TAG, null, null);
		mMultiFeatureSearchQuery.get_responseSignal().add(new MultiFeatureSearchCallback(bodyId, this));
		mMultiFeatureSearchQuery.get_errorSignal().add(new MultiFeatureSearchErrorHandler(bodyId, this));
		mSignInDiagnosticLogger.trackQuery(ServiceRequestType.MULTI_FEATURE_SEARCH);
		mMultiFeatureSearchQuery.start(null, null);
	}
	
	public void startServiceLogin() {
		// A previous service login query is destroyed first; the new one uses the service-login
		// timeout.
		if (mServiceLoginQuery != null) {
			mServiceLoginQuery.destroy();
		}
		ServiceLogin serviceLoginRequest = getServiceLoginServerRequest();
		mServiceLoginQuery = QueryFactory2.get_factory().createQuestionAnswer(serviceLoginRequest, TAG, null, new QueryOptions(Boolean.valueOf(true), Integer.valueOf(0), QueryTimeoutValue.SERVICE_LOGIN));
		mServiceLoginQuery.get_responseSignal().add(new ServiceLoginResponseHandler(this));
		mServiceLoginQuery.get_errorSignal().add(new ServiceLoginErrorHandler(this));
		mSignInDiagnosticLogger.onServiceLoginStart();
		mSignInDiagnosticLogger.trackQuery(ServiceRequestType.SERVICE_LOGIN);
		// Counts every service login sent since the instance was created.
		mServiceLoginRequestCounter++;
		mServiceLoginQuery.start(null, null);
	}
	
	public void startSoftClientCertGetQuery(Device device) {
		AuthenticationLogger.getInstance().logStartSoftClientCertGetQuery(device.getBodyId(), mSignInState, mSamlLoginWith, null, null, -1);
		String tsn = device.getBodyId();
		SoftClientCertGet r = SoftClientCertGet.create(new Id(haxe.lang.Runtime.toString(tsn)));
		mSoftClientCertGetQuery = QueryFactory2.get_factory().createQuestionAnswer(r, TAG, null, null);
		mSoftClientCertGetQuery.get_responseSignal().add(new SoftClientCertResponseCallback(device, this));
		mSoftClientCertGetQuery.get_errorSignal().add(new SoftClientCertErrorHandler(device, this));
		// The mind version is set only when the default schema version is positive.
		FireAndForgetRequest quip = new FireAndForgetRequest(haxe.lang.Runtime.toString(null));
		int defaultSchemaVersionForSoftClientCertGet = getDefaultSchemaVersion();
		if (defaultSchemaVersionForSoftClientCertGet > 0) {
			quip.setMindVersion(defaultSchemaVersionForSoftClientCertGet);
		}
		mSignInDiagnosticLogger.trackQuery(ServiceRequestType.SOFT_CLIENT_CERT_GET);
		mSoftClientCertGetQuery.start(quip, null);
	}
	
	public void updateDevice(DeviceCapabilities deviceCapabilities) {
		// The listeners are moved from the old device to the new one so that global-info and
		// availability events come only from the current device.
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
		// The userName argument is not used; the id is the device body id, or the unique device id
		// when there is no device.
		if (RuntimeValues.getBool(RuntimeValueEnum.APP_PROVIDES_USER_IDENTIFIER_TO_SAGE_LOGGER, null, null) == false) {
			String localUserId = mDevice != null && mDevice.getBodyId() != null ? mDevice.getBodyId() : AppInstaller.getDeviceUniqueIdentifier();
			if (localUserId != null) {
				DeviceIdentity.setUserId(localUserId);
			}
		}
	}
	
	public void updateUserCredentials(String userName, String password) {
		String cls = Type.getClassName(Type.getClass(this));
		LogLevel level = LogLevel.INFO;
		Logger.feedLogger(level, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), "DefaultSignInManager - updateUserCredentials");
		// Null user name or password stores nothing.
		if (userName != null && password != null) {
			PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
			if (editor != null) {
				String cls1 = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(level, StringExt.substr(cls1, StringExt.lastIndexOf(cls1, ".", null) + 1, null), "DefaultSignInManager updating credentials");
				editor.putString("userName", userName, false);
				editor.putString("password", encryptPassword(password), false);
				editor.commit();
			}
		}
	}
	
	public void setPartnerBodyInfoData(PartnerBodyInfo partnerInfo) {
		PartnerInfo2.getInstance().setPartnerBodyInfoData(partnerInfo);
	}
	
	public void setParentalSettings(ParentalSettings settings) {
		// A null value becomes a new ParentalSettings whose field 394 holds the hide-adult default
		// from runtime values.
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
