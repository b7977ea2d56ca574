package unnamed;
import com.torvatro.core.trio.AnyBody;
import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.PartnerBodyInfo;
import com.torvatro.core.trio.ServiceLocationInstruction;
import com.torvatro.core.trio.SlsEndpoint;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.common.ServerState;
import haxe.lang.DynamicObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Type;

/**
 * Drives sign-in as a state machine held in mSignInState. It is registered as a listener with many
 * subsystems, and it routes its heavier work to the core thread.
 */
public class DefaultSignInManager extends HxObject implements ContextEventListener, ContextConnectionListener, SlsEndpointListener, SamlTokenListener, AccessTokenProvider, NetworkChangeListener, SignInManager, SoftClientCertListener, SignOutListener, GlobalInfoListener, ParentalSettingsListener, SoftwareUpgradeListener, DeviceManagerListener, RuntimeValuesListener {
	
	public double mLoginTime;
	
	public BodyAuthenticateResponse mBodyAuthResponse;
	
	public PartnerBodyInfo mPartnerBodyInfo;
	
	public ServerEndpoint mLastSamlContextServiceInfo;
	
	/**
	 * Counts failed device body authentications for retrying. It is settable by name as an int, so
	 * doubles are truncated.
	 */
	public int mDeviceBodyAuthenticateFailureRetryCount;
	
	public int mSamlLoginWith;
	
	public Device mDevice;
	
	public SignInState mSignInState;
	
	public RuntimeValuesListenerDelegate mRuntimeValuesListenerDelegate;
	
	public Array<SignInListener> mSignInListener;
	
	public Array<SignInAuthenticationConfigurationListener> mSignInAuthenticationConfigurationListener;
	
	public Array<FeatureListUpdateListener> mFeatureListUpdateListener;
	
	public Query mMultiFeatureSearchQuery;
	
	public Query mAuthenticationConfigurationQuery;
	
	public Query mServiceLoginQuery;
	
	public String mDomainToken;
	
	public String mUrl;
	
	public Array<AuthenticationConfigurationModel> mAuthenticationConfigurationModels;
	
	public SignInListener mApplicationModelSignInListener;
	
	public String mIssuer;
	
	public String mSAMLToken;
	
	/**
	 * Set while the service login endpoint search through the SLS is in progress.
	 */
	public boolean mIsSlsServiceLoginEndpointSearchInProgress;
	
	public SignInState mDeviceSignInStateBeforeCollectInfo;
	
	public Query mSoftClientCertGetQuery;
	
	public boolean mNeedToAdjustStreamingResource;
	
	public boolean mForcedUpdateInitiatedOnce;
	
	public boolean mLastSignInAsLocal;
	
	public boolean mShouldRetryOnCreditialFailed;
	
	public boolean mShouldRetryOnNoSoftTsnFound;
	
	public boolean mForceReconnectAtStart;
	
	public Array<String> mPendingBodyIds;
	
	public Array<AnyBody> mAnyBodyList;
	
	public SlsBackoffModel mSlsBodyCurrentEndpointBackoffModel;
	
	public SlsBackoffModelListener mSlsBodyCurrentEndpointBackoffModelListener;
	
	public Array<String> mSlsEndpointSuccessBodyIds;
	
	public Array<String> mSlsEndpointFailureBodyIds;
	
	public int mLocalModeRetriveDeviceListRetries;
	
	public String LAST_MIND_ENV_PREF_KEY;
	
	public SignInDiagnosticLogger mSignInDiagnosticLogger;
	
	public String mAccessToken;
	
	public String mUserName;
	
	public String mPassword;
	
	public String mLogoutUrl;
	
	public RunningTimer mLocalModeRetriveDeviceListRetryTimer;
	
	
	/**
	 * Sets a field by name. Strings, booleans and ints are converted through the runtime, other
	 * values are cast, and unknown names go to the superclass. The value passed in is returned
	 * unchanged.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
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
				mSlsBodyCurrentEndpointBackoffModelListener = (SlsBackoffModelListener) value;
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
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Numeric variant of the setter. Int fields are truncated by the cast, so 2.9 becomes 2.
	 * Non-numeric names go to the superclass.
	 */
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties) {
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
	@Override
	public void addConfigurationListener(SignInAuthenticationConfigurationListener signInAuthenticationConfigurationListener) {
		this.mSignInAuthenticationConfigurationListener.push(signInAuthenticationConfigurationListener);
	}
	
	
	public void addContextListener() {
		ServiceContext context = this.getContextFromManager();
		// With no context, nothing is registered. The assertion and an error log are the only
		// effects.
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
			// The log tag is the class name after its last dot, or the whole name when there is no
			// dot.
			Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Current context is null on setup context listener");
		}
	}
	
	
	@Override
	public void addFeatureListUpdateListener(FeatureListUpdateListener listener) {
		this.mFeatureListUpdateListener.push(listener);
	}
	
	
	@Override
	public void addLicensePlateFlowListener(LicensePlateFlowListener listener) {}
	
	
	/**
	 * Ignores null and listeners already registered. addConfigurationListener pushes without
	 * either check.
	 */
	@Override
	public void addListener(SignInAuthenticationConfigurationListener listener) {
		if (listener != null && this.mSignInAuthenticationConfigurationListener.indexOf(listener, null) == -1) {
			this.mSignInAuthenticationConfigurationListener.push(listener);
		}
	}
	
	
	@Override
	public void addSignInListener(SignInListener listener) {
		// A listener already present is reported but still pushed, so it is held twice.
		if (this.mSignInListener != null && this.mSignInListener.indexOf(listener, 0) != -1) {
			Asserts.INTERNAL_log(2,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx",
					"addSignInListener"}, new String[]{"lineNumber"}, new double[]{1728.0}));
		}
		this.mSignInListener.push(listener);
	}
	
	
	public void addSoftwareUpgradeListener() {
		SoftwareUpdateCheckManager.get().addListener(this);
	}
	
	
	public void authenticateWithSameServiceInfo() {
		// The work runs on the core thread, so this returns before the authentication has started.
		CoreThreadDispatcher.transferToCoreThread(new AuthenticateWithSameServiceInfoTask(this));
	}
	
	
	/**
	 * Cancel a device sign in currently taking place.
	 */
	@Override
	public void cancelDeviceSignIn(boolean cleanupDeviceState) {
		CoreThreadDispatcher.transferToCoreThread(new CancelDeviceSignInTask(cleanupDeviceState, this));
	}
	
	
	@Override
	public void cancelSamlSignIn() {
		CoreThreadDispatcher.transferToCoreThread(new CancelSamlSignInTask(this));
	}
	
	
	@Override
	public void cancelServerSignIn() {
		CoreThreadDispatcher.transferToCoreThread(new CancelServerSignInTask(this));
	}
	
	
	/**
	 * Logs the cancel and runs the cancel of the sign in on the core thread.
	 */
	@Override
	public void cancelSignIn() {
		// Logs the state at the time of the request. The cancel task runs later on the core thread
		// and may see a different state.
		AuthenticationLogger.getInstance().logCancelSignIn(this.mSignInState);
		CoreThreadDispatcher.transferToCoreThread(new CancelSignInTask(this));
	}
	
	
	/**
	 * If this sign in is not idle, mark it as cancelling.
	 **/
	public void cancelSignInIfActive() {
		// Every state other than IDLE becomes CANCELLING, including CANCELLED. The listeners are
		// told only later, by checkAndHandleCanceledSignIn.
		if (!haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.IDLE))) {
			this.mSignInState = SignInState.CANCELLING;
		}
	}
	
	
	/**
	 * If the sign in is being cancelled, marks it cancelled and notifies the sign in listeners.
	 * @return true if the sign in was cancelled
	 */
	public boolean checkAndHandleCanceledSignIn() {
		// Only CANCELLING moves to CANCELLED, so a second call returns false and does not notify
		// again.
		if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.CANCELLING))) {
			String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "DefaultSignInManager checkAndHandleCanceledSignIn(): cancelling sign-in");
			// The state is set before notifying, so listeners already see CANCELLED.
			this.mSignInState = SignInState.CANCELLED;
			// A single callback instance is created on first use and reused afterwards.
			this.notifySignInListeners(CheckCanceledSignInCallback.instance = ((CheckCanceledSignInCallback.instance != null) ? CheckCanceledSignInCallback.instance : new CheckCanceledSignInCallback()));
			return true;
		}
		return false;
	}
	
	
	public boolean checkNetworkAndNotifyListenersIfNeeded() {
		{
			// Airplane mode is checked first. In both failure cases the listeners are notified
			// later through the timer, after this method has returned false.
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
	
	
	/**
	 * Ends in exactly one of two outcomes: a new SAML context created after switching to the soft
	 * TSN sign-in state, or doCreateUserAccountDevices with the given response and bodies. The
	 * checks run in order, and the first one that applies wins.
	 */
	public void checkSoftTsnServiceInfo(BodyAuthenticateResponse loginResponse, Array<AnyBody> anyBodies, String tsnId, QueryResponse serviceInfo) {
		String className = Type.getClassName(Type.getClass(this));
		String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, logTag, "DefaultSignInManager: for softtsn, checking if serviceLogin is required");
		{
			if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CONTROL_SERVICE_LOGIN_FREQUENCY_REMOVE_IN_IPTV_21456, null, null)) {
				if (RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null) && DeviceBootState.isApplicationSoftwareVersionUpdated()) {
					Logger.feedLogger(LogLevel.INFO, logTag, "The App s/w version updated so serviceLogin is required");
					// The device manager listener and the service info helper are removed before
					// the state changes and the new SAML context is created.
					AppContext.getInstanceInternal().getDeviceManagerInternal().removeListener(this);
					AppContext.getInstanceInternal().getDeviceManagerInternal().removeServiceInfoContextHelper();
					this.mSignInState = SignInState.fromServerState(ServerState.SIGNIN_SOFT_TSN);
					ServiceContext context = this.getContextFromManager();
					// Logs in again against the host and port of the current context, unlike the
					// location mismatch case below.
					this.createSamlContextWithHostInfo(context.get_config().get_Host(), context.get_config().get_Port());
					return;
				}
			}
		}
		{
			if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_SERVICE_LOGIN_ON_FIRST_APP_START_AFTER_DEVICE_REBOOT_REMOVE_IN_IPTV_21340, null, null)) {
				// A reboot forces a login only in soft-TSN-only mode and only while the login
				// frequency threshold has not been exceeded.
				if (DeviceBootState.isFirstAppStartAfterDeviceReboot() && RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null) && !DeviceBootState.isServiceLoginFrequencyThresholdExceeded()) {
					Logger.feedLogger(LogLevel.INFO, logTag, "This is the first App start after device reboot so serviceLogin is required");
					AppContext.getInstanceInternal().getDeviceManagerInternal().removeListener(this);
					AppContext.getInstanceInternal().getDeviceManagerInternal().removeServiceInfoContextHelper();
					this.mSignInState = SignInState.fromServerState(ServerState.SIGNIN_SOFT_TSN);
					ServiceContext context = this.getContextFromManager();
					this.createSamlContextWithHostInfo(context.get_config().get_Host(), context.get_config().get_Port());
					return;
				}
			}
		}
		// With no tsnId there is nothing to look up, so devices are created straight away.
		if (this.shouldIgnoreServiceLocationChange() || StringUtils.isEmpty(tsnId)) {
			this.doCreateUserAccountDevices(loginResponse, anyBodies);
			return;
		}
		// An already activated soft TSN skips the location check, except in soft-TSN-only mode,
		// where the check still runs.
		if ((AppPreferences.getSharedPreferences().getBool(SoftTsnPreferences.getActivatedSoftTsnKey(tsnId), false)) && (!RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null))) {
			this.doCreateUserAccountDevices(loginResponse, anyBodies);
			return;
		}
		// -1 and null mean that no location was found. Unless both are replaced below, the
		// comparison is skipped and devices are created.
		int port = -1;
		String server = null;
		{
			if (RuntimeValues.getBool(RuntimeValueEnum.SLS_BODY_CURRENT_ENDPOINT_SEARCH_ENABLED, null, null)) {
				if (!((serviceInfo instanceof SlsEndpoint))) {
					Asserts.INTERNAL_log(2,
							new DynamicObject(new String[]{"className", "fileName", "methodName"},
							new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager",
							"DefaultSignInManager.hx", "checkSoftTsnServiceInfo"}, new String[]{"lineNumber"},
							new double[]{2494.0}));
				}
				TrioObject slsEndpoint = ((SlsEndpoint) (serviceInfo) );
				// A null endpoint passes the cast and leaves port and server at their "not found"
				// values.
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
					// A body with no id gets an empty string, which cannot equal tsnId because
					// empty ids already returned above.
					if (anyBody.mFields.get(801) != null) {
						anyBody.mDescriptor.auditGetValue(801, anyBody.mHasCalled.exists(801), anyBody.mFields.exists(801));
						bodyId = ((Id) anyBody.mFields.get(801)).toString();
					} else {
						bodyId = "";
					}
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
		ServerAddress sa = (serviceContext != null) ? new ServerAddress(serviceContext.get_config().get_Host(), serviceContext.get_config().get_Port()) : null;
		// Service login is needed only when a location was found, a current context exists and the
		// location differs from it. The ports must match exactly, while the hosts are compared
		// case-insensitively. For example, a location port of 8443 against a context port of 443
		// requires a login even when the hosts are the same.
		if (port != -1 && server != null && sa != null && (port != sa.getPort() || !haxe.lang.Runtime.valEq(server.toLowerCase(), sa.getServer().toLowerCase()))) {
			// Once the service login frequency threshold is exceeded, a mismatched location no
			// longer triggers a login, and the code falls through to device creation.
			if (!DeviceBootState.isServiceLoginFrequencyThresholdExceeded()) {
				Logger.feedLogger(LogLevel.INFO, logTag, "DefaultSignInManager: Device serviceLocation does not match signed in serviceInfo, serviceLogin is required");
				AppContext.getInstanceInternal().getDeviceManagerInternal().removeListener(this);
				AppContext.getInstanceInternal().getDeviceManagerInternal().removeServiceInfoContextHelper();
				this.mSignInState = SignInState.fromServerState(ServerState.SIGNIN_SOFT_TSN);
				// The new SAML context goes to the server and port taken from the body's location,
				// not to the current context's host.
				this.createSamlContextWithHostInfo(server, port);
				return;
			}
		}
		this.doCreateUserAccountDevices(loginResponse, anyBodies);
	}
	
	
}
