package unnamed;
import com.torvatro.core.trio.AnyBody;
import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.PartnerBodyInfo;
import com.torvatro.uimodels.common.ServerState;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * Sign-in manager that receives many context, network, endpoint and account callbacks. getInstance
 * hands out one shared instance, but the public constructor can still create others.
 */
public class DefaultSignInManager extends HxObject implements ContextEventListener, SlsEndpointListener,
		AccessTokenProvider, ContextConnectionListener, NetworkChangeListener, SignInDeviceListenerPlaceholder,
		SamlTokenListener, DeviceAvailabilityListener, MultiFeatureSearchListener, SignOutListener,
		GlobalInfoListener, ParentalSettingsListener, AppMigrationListener, ContextSetupListener {

	/**
	 * Filled lazily by getInstance. It is public, so assigning it replaces the instance every
	 * later getInstance call returns.
	 */
	public static DefaultSignInManager gSignInManager;

	public static Object __meta__;

	// Marks the listed fields as overridable in tests.
	static {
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
		DynamicObject object14 = new DynamicObject(new String[]{"test_overidable"}, new Object[]{null}, new String[0],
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
		// Each name in the fields table maps to its own metadata object. The names must match
		// method names exactly for the entries to apply.
		__meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{object24}, new String[0], new double[0]);
	}

	public static String TAG = "DefaultSignInManager";

	public Array<AuthenticationConfigurationModel> mAuthenticationConfigurationModels;

	public int mDeviceBodyAuthenticateFailureRetryCount;

	public int mLocalModeRetriveDeviceListRetries;

	public boolean mForceReconnectAtStart;

	public boolean mNeedToAdjustStreamingResource;

	public boolean mShouldRetryOnNoSoftTsnFound;

	public boolean mShouldRetryOnCreditialFailed;

	public SignInListener mApplicationModelSignInListener;

	public String mLogoutUrl;

	public String mIssuer;

	public String mUrl;

	public int mSamlLoginWith;

	public boolean mForcedUpdateInitiatedOnce;

	public ServerEndpoint mLastSamlContextServiceInfo;

	public SignInState mSignInState;

	public Array<String> mSlsEndpointFailureBodyIds;

	public Array<String> mSlsEndpointSuccessBodyIds;

	public String mAccessToken;

	public Array<FeatureListUpdateListener> mFeatureListUpdateListener;

	public Array<SignInAuthenticationConfigurationListener> mSignInAuthenticationConfigurationListener;

	public Array<SignInListener> mSignInListener;

	public String LAST_MIND_ENV_PREF_KEY;

	public static DebugEnvironment gDebugEnv = null;

	public static boolean SAML_LOGIN = false;

	/**
	 * Values held by mSamlLoginWith. It starts at -1, which matches none of these.
	 */
	public static int SAML_LOGIN_WITH_SAVED_SAML_TOKEN = 2;

	public static int SAML_LOGIN_AUTHENTICATION_CONFIGURATION_GET = 3;

	public static int SAML_LOGIN_AUTHENTICATION_CONFIGURATION_DONE = 4;

	/**
	 * 7200000 ms is 2 hours.
	 */
	public static int SOFTWARE_CHECK_INTERVAL_IN_MILLIS = 7200000;

	public static int LOCAL_MODE_RETRIVE_DEVICE_LIST_RETRY_DELAY = 1000;

	public static int LOCAL_MODE_RETRIVE_DEVICE_LIST_MAX_RETRIES = 3;

	/**
	 * This is the retry cap for the ELP case. LOCAL_MODE_RETRIVE_DEVICE_LIST_MAX_RETRIES (3) is
	 * the cap otherwise.
	 */
	public static int LOCAL_MODE_RETRIVE_DEVICE_LIST_ELP_MAX_RETRIES = 9;

	public static int DEVICE_BODY_AUTHENTICATE_FAILURE_MAX_RETRIES = 1;

	public static int SLS_BODY_CURRENT_ENDPOINT_RETRY_INTERVAL = 20;

	public static int SLS_BODY_CURRENT_ENDPOINT_MAX_RETRIES = 5;

	public Device mDevice;

	public RuntimeValuesListenerDelegate mRuntimeValuesListenerDelegate;

	public String mDomainToken;

	public String mPassword;

	public String mSAMLToken;

	public SlsBackoffModel mSlsBodyCurrentEndpointBackoffModel;

	public BackoffModelListener mSlsBodyCurrentEndpointBackoffModelListener;

	public String mUserName;

	public Query mAuthenticationConfigurationQuery;

	public Array<String> mPendingBodyIds;

	public Array<AnyBody> mAnyBodyList;

	public BodyAuthenticateResponse mBodyAuthResponse;

	public double mLoginTime;

	public PartnerBodyInfo mPartnerBodyInfo;

	public boolean mIsSlsServiceLoginEndpointSearchInProgress;

	public Query mMultiFeatureSearchQuery;

	public Query mSoftClientCertGetQuery;

	public Query mServiceLoginQuery;

	public SignInState mDeviceSignInStateBeforeCollectInfo;

	public boolean mLastSignInAsLocal;

	public RunningTimer mLocalModeRetriveDeviceListRetryTimer;

	public SignInDiagnosticLogger mSignInDiagnosticLogger;

	public DefaultSignInManager() {
		DefaultSignInManager.__hx_ctor_com_torvatro_uimodels_model_setup_DefaultSignInManager(this);
	}

	/**
	 * Creates the instance on the first call and returns that same object afterwards. There is no
	 * locking, so the first call's thread decides creation.
	 */
	public static DefaultSignInManager getInstance() {
		if (gSignInManager == null) {
			gSignInManager = new DefaultSignInManager();
		}
		return gSignInManager;
	}

	/**
	 * Builds an instance without running the field setup or init(). Every field keeps its Java
	 * default (null, 0, false), so mSignInState and all lists are null until set.
	 */
	public static Object __hx_createEmpty() {
		return new DefaultSignInManager((EmptyObject.EMPTY));
	}

	public static Object __hx_create(Array array) {
		return new DefaultSignInManager();
	}

	/**
	 * Does nothing, so the object stays uninitialized. Use it only through __hx_createEmpty or a
	 * caller that runs the setup itself.
	 */
	public DefaultSignInManager(EmptyObject empty) {
	}

	/**
	 * Sets every default before calling init(). Code in init() therefore sees allocated lists, a
	 * DEFAULT sign-in state and zeroed counters. Moving init() earlier would expose nulls.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_setup_DefaultSignInManager(DefaultSignInManager instance) {
		instance.mAuthenticationConfigurationModels = new Array<AuthenticationConfigurationModel>();
		instance.mDeviceBodyAuthenticateFailureRetryCount = 0;
		instance.mLocalModeRetriveDeviceListRetries = 0;
		instance.mForceReconnectAtStart = false;
		instance.mNeedToAdjustStreamingResource = false;
		// Both retry flags start enabled, so the first failure of each kind can lead to a retry.
		instance.mShouldRetryOnNoSoftTsnFound = true;
		instance.mShouldRetryOnCreditialFailed = true;
		instance.mApplicationModelSignInListener = null;
		instance.mLogoutUrl = null;
		instance.mIssuer = null;
		instance.mUrl = null;
		// -1 means no SAML login mode has been chosen yet.
		instance.mSamlLoginWith = -1;
		instance.mForcedUpdateInitiatedOnce = false;
		instance.mLastSamlContextServiceInfo = null;
		instance.mSignInState = SignInState.DEFAULT;
		instance.mSlsEndpointFailureBodyIds = new Array<String>();
		instance.mSlsEndpointSuccessBodyIds = new Array<String>();
		// Starts as a non-null string, so a caller can read mAccessToken before any token arrives
		// without a null check.
		instance.mAccessToken = "";
		instance.mFeatureListUpdateListener = new Array<FeatureListUpdateListener>();
		instance.mSignInAuthenticationConfigurationListener = new Array<SignInAuthenticationConfigurationListener>();
		instance.mSignInListener = new Array<SignInListener>();
		// Although it is named like a constant, this is a per-instance field. Each constructed
		// instance gets the same key string.
		instance.LAST_MIND_ENV_PREF_KEY = "remoteMindEnviroment";
		instance.init();
	}

	/**
	 * Gives tests direct access to the response parser without issuing a service login query.
	 */
	public void TEST_ONLYparseServiceLoginResponse(QueryResponse response) {
		this.parseServiceLoginResponse(response);
	}

	public void TEST_ONLYserverSignInDomainToken(String domainToken) {
		this.serverSignInDomainToken(domainToken);
	}

	/**
	 * Test setters assign fields directly. They skip the normal sign-in flow and call no listener.
	 */
	public void TEST_ONLYsetIssuer(String aIssuer) {
		this.mIssuer = aIssuer;
	}

	public void TEST_ONLYsetSamlSignInWith(int samlSignInWithTEST) {
		this.mSamlLoginWith = samlSignInWithTEST;
	}

	/**
	 * Forces the state derived from ServerState.SIGNIN with no transition checks.
	 */
	public void TEST_ONLYsetServerSignIn() {
		this.mSignInState = SignInState.fromServerState(ServerState.SIGNIN);
	}

	public void TEST_ONLYsetServerSignInDone() {
		this.mSignInState = SignInState.fromServerState(ServerState.SIGNIN_DONE);
	}

	public void TEST_ONLYsetServerSoftTsn() {
		this.mSignInState = SignInState.fromServerState(ServerState.SIGNIN_SOFT_TSN);
	}

	public void TEST_ONLYsetUrl(String aUrl) {
		this.mUrl = aUrl;
	}

}
