package unnamed;
import com.torvatro.core.trio.AnyBody;
import com.torvatro.core.trio.AuthenticationConfiguration;
import com.torvatro.core.trio.AuthenticationType;
import com.torvatro.core.trio.BodyAuthenticate;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.common.DeviceState;
import com.torvatro.uimodels.common.SamlState;
import com.torvatro.uimodels.common.ServerState;
import com.torvatro.uimodels.model.setup.SignInResponseCode;
import com.torvatro.uimodels.model.setup.UserAuthenticationProviderType;
import haxe.lang.DynamicObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Std;
import haxe.root.Type;

public class DefaultSignInManager extends HxObject implements SignInManagerListener, SignInService, SignInCredentialsListener, DeviceGlobalInfoListener, DeviceAvailabilityListener, SignInLifecycleListener, SignInAuthenticationListener, SignInStateListener, SignInSessionListener, SignInTokenListener, SignInDeviceListener, SetupListener, SignInDiagnosticsListener, SignInUpgradeListener
{
	public String LAST_MIND_ENV_PREF_KEY;

	public String mDomainToken;

	public String mPassword;

	public RuntimeValuesListenerDelegate mRuntimeValuesListenerDelegate;

	public boolean mShouldRetryOnNoSoftTsnFound;

	public SignInDiagnosticLogger mSignInDiagnosticLogger;

	public SignInState mSignInState;

	public boolean mIsSlsServiceLoginEndpointSearchInProgress;

	public String mUserName;

	public int mSamlLoginWith;

	public Array<SignInListener> mSignInListener;

	public SignInListener mApplicationModelSignInListener;

	public Device mDevice;

	public SamlContextServiceInfo mLastSamlContextServiceInfo;

	public SignInDiagnosticLogger getSignInDiagnosticLogger()
	{
		return SignInDiagnosticLogger.getInstance();
	}

	public BodyAuthenticate getSignInServerRequest()
	{
		if (isSAMLLogin())
		{
			return AppGlobalDataFactory.getDomainTokenBodyAuthenticateRequest(mDomainToken, DeviceProvisioning.getProvisioningDomainName());
		}
		else
		{
			return getUsernameTypeBodyAuthenticateRequest();
		}
	}

	/**
	 * Only a device in local mode authenticates with its MAK. A null device falls back to the
	 * account request.
	 */
	public BodyAuthenticate getSignInWithDeviceRequest()
	{
		if (mDevice != null && mDevice.isLocalMode())
		{
			return AppGlobalDataFactory.getMakAuthenticationRequest(mDevice.getMak());
		}
		else
		{
			return getUsernameTypeBodyAuthenticateRequest();
		}
	}

	public String getSlsDomain()
	{
		String domainName = RuntimeValues.getString(RuntimeValueEnum.SLS_DOMAIN_NAME, null, null);
		// An absent or empty domain is only logged; the caller still receives null or an empty
		// string.
		if (domainName == null || domainName.length() <= 0)
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "getSlsDomain"}, new String[]{"lineNumber"}, new double[]{595.0}));
		}

		return domainName;
	}

	@Override
	public String getUserName()
	{
		return AppPreferences.getSharedPreferences().getString("userName", "");
	}

	public UserAuthenticationProviderType getUserTypeFromAuthType(AuthenticationType authenticationType)
	{
		// A null authenticationType throws here, since a Java switch on an enum dereferences it.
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
				// Any other authentication type is logged and yields null, so callers must handle
				// null.
				Asserts.INTERNAL_log(0, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "getUserTypeFromAuthType"}, new String[]{"lineNumber"}, new double[]{3494.0}));
				return null;
			}
		}
	}

	/**
	 * With SAML login on, this returns the domain-token request, as getSignInServerRequest does;
	 * user name and password are sent only when it is off.
	 */
	public BodyAuthenticate getUsernameTypeBodyAuthenticateRequest()
	{
		if (isSAMLLogin())
		{
			return AppGlobalDataFactory.getDomainTokenBodyAuthenticateRequest(mDomainToken, DeviceProvisioning.getProvisioningDomainName());
		}
		else
		{
			return AppGlobalDataFactory.getMmaBodyAuthenticateRequest(mUserName, mPassword);
		}
	}

	@Override
	public void globalExtraInfoReady()
	{
	}

	@Override
	public void globalInfoReady()
	{
		// Analytics and the diagnostic start run on the calling thread; the remaining work is
		// moved to the core thread.
		SignInAnalytics.getInstance().logGlobalInfoReady(null, null, -1);
		mSignInDiagnosticLogger.onCollectExtraGlobalDataStart();
		CoreThreadDispatcher.transferToCoreThread(new GlobalInfoReadyAction(this));
	}

	/**
	 * Runs when the authenticate response lacks the bodyId returned by service login. Without the
	 * retry flag, sign-in fails with NO_MATCHING_DEVICE_FOR_SOFT_TSN_ERROR, clearing the saved
	 * password but not the SAML token. With the flag and SAML login on, a retry is queued on the
	 * core thread instead. With the flag set but SAML off, the mismatch is only logged. The result
	 * is always an empty array.
	 */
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
		// Analytics are recorded before the cancellation check, so a cancelled sign-in is still
		// counted even though nothing else below runs.
		SignInAnalytics.getInstance().logHandleLoginFailure(mSignInState, mSamlLoginWith, false, shouldClearSavedPassword, signInResponseCode, null, null, null, -1);
		SignInAnalytics.getInstance().logHandleLoginFailureAndStartBackOffIfNeeded(null, signInResponseCode, null, mSignInState, mSamlLoginWith, shouldClearSavedPassword, null, null, -1);
		if (checkAndHandleCanceledSignIn())
		{
			return;
		}

		mSignInDiagnosticLogger.trackError(Std.string(signInResponseCode), Std.string(mSignInState), message, shouldClearSavedPassword, shouldClearSavedSamlToken);
		mSignInDiagnosticLogger.trackLoginFailedEvent();
		// Connectivity and server-side errors never fall back to a fresh SAML token
		if (RuntimeValues.getBool(RuntimeValueEnum.SAML_LOGIN_ENABLED, null, null) && signInResponseCode != SignInResponseCode.SERVER_INTERNAL_ERROR && signInResponseCode != SignInResponseCode.MIND_TIMEOUT_ERROR && signInResponseCode != SignInResponseCode.NETWORK_CONNECTION_ERROR)
		{
			// While the auth configuration is being fetched, any error that is not a connectivity
			// or server error restarts with a fresh SAML token. That path returns before
			// credentials are cleared or listeners hear of a failure.
			if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.saml(SamlState.AUTH_CONFIG_GET))))
			{
				mSignInDiagnosticLogger.onSamlSignInStart();
				requestNewSamlToken();
				return;
			}

			// After the web view login, only AUTHENTICATION_EXPIRED restarts with a new token. Any
			// other error falls through to the normal failure path.
			if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.saml(SamlState.WEBVIEW_LOGIN_DONE))) && signInResponseCode == SignInResponseCode.AUTHENTICATION_EXPIRED)
			{
				mSignInDiagnosticLogger.onSamlSignInStart();
				requestNewSamlToken();
				return;
			}
		}

		// Saved credentials are cleared, and the disconnected state entered, before the failure
		// notification goes out.
		if (shouldClearSavedPassword)
		{
			clearSavedPassword();
		}

		if (shouldClearSavedSamlToken)
		{
			clearSamlToken();
		}

		enterDisconnectedStateIfNeeded();
		SignInError signInError = new SignInError(signInResponseCode, reason, message, null);
		notifySignInListeners(new SignInFailedNotification(signInError));
	}

	public boolean hasSignInListenerAttached()
	{
		return mSignInListener.length > 0;
	}

	public boolean hasUiSignInListenerAttached()
	{
		// Stops at the first listener reporting itself as UI; the outcome is logged either way.
		int length = mSignInListener.length;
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

	/**
	 * globalInfoReady and handleLoginFailure dereference mSignInDiagnosticLogger, so this must run
	 * before them unless the field was already set.
	 */
	public void init()
	{
		// Only logged; initialization continues in a background service.
		if (AppContext.getInstance().getApplicationModel().isRunningInBackgroundService())
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "init"}, new String[]{"lineNumber"}, new double[]{309.0}));
		}

		getNetworkConnectionManager().addNetworkChangeListener(this);
		AppContext.getInstanceInternal().getDeviceManagerInternal().addDeviceChangeToLocalListener(this);
		// Restricted-platform devices never register for runtime value updates, and
		// mRuntimeValuesListenerDelegate then stays null.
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
			// The token updater runs at once if the store is ready, otherwise once, when it
			// reports ready.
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

		// The assertion only logs, so this cast is reached even when the check failed.
		mApplicationModelSignInListener = (SignInListener) o;
		// The application model is added before the partner business rule model.
		addSignInListener(mApplicationModelSignInListener);
		addSignInListener(getPartnerBusinessRuleModel());
		if (mSignInDiagnosticLogger == null)
		{
			mSignInDiagnosticLogger = getSignInDiagnosticLogger();
		}
	}

	/**
	 * Each field is marked in mHasCalled before its value is tested. Every field is checked even
	 * after one fails, so all missing fields get logged. The two fields that only warn do not
	 * affect the result. Example: a device assignment configuration with all common fields but no
	 * authenticationUrl returns true; a SAML configuration missing only logoutServiceUrl returns
	 * false.
	 */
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

		boolean isDeviceAssignment = false;
		c.mHasCalled.set(60, Boolean.TRUE);
		// The type is read again here. A missing type counts as not device assignment, so the URL
		// fields are then also required.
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

	@Override
	public boolean isBackOffSupported_REMOVE_WHEN_JIRA_11861_COMPLETED()
	{
		return false;
	}

	public boolean isIgnoreSslCertErrorFromSamlIdp()
	{
		PreferenceStore2 prefStore = AppPreferences.getSharedPreferences();
		// Uses the last saved mind environment, falling back to the default remote mind id;
		// whether SAML SSL errors are ignored is decided per environment.
		String forMindEnvironment = prefStore.getString(LAST_MIND_ENV_PREF_KEY, getDefaultRemoteMindId());
		return RemoteMindRegistry.isIgnoreSAMLSslCertErrorForRemoteMindEnvironment(forMindEnvironment);
	}

	public boolean isInDeviceSignInState()
	{
		// Unlike isInMiddleOfSignIn, this includes device SIGNIN_DONE.
		return haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.device(DeviceState.COLLECT_INFO))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.device(DeviceState.SIGNIN))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.device(DeviceState.SIGNIN_DONE)));
	}

	@Override
	public boolean isInMiddleOfSignIn()
	{
		// Device SIGNIN_DONE does not count as in progress here, while server SIGNIN_DONE does,
		// through isInServerState. An ongoing SLS endpoint search also counts.
		return isInServerState() || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.device(DeviceState.COLLECT_INFO))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.device(DeviceState.SIGNIN))) || isInSamlState() || mIsSlsServiceLoginEndpointSearchInProgress;
	}

	public boolean isInSamlState()
	{
		return haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.saml(SamlState.AUTH_CONFIG_GET))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.saml(SamlState.WEBVIEW_LOGIN_DONE)));
	}

	public boolean isInServerState()
	{
		return haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.server(ServerState.SIGNIN))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.server(ServerState.SIGNIN_SOFT_TSN))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.server(ServerState.COLLECT_DEVICE_INFO))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.server(ServerState.SIGNIN_DONE)));
	}

	public boolean isNetworkConnectionError(NetworkErrorCode errorCode)
	{
		return errorCode == NetworkErrorCode.CONNECTION_LOST || errorCode == NetworkErrorCode.NO_CONNECTION;
	}

	/**
	 * Read from the runtime flag on every call, so a flag change switches the request type on the
	 * next request.
	 */
	public boolean isSAMLLogin()
	{
		return RuntimeValues.getBool(RuntimeValueEnum.SAML_LOGIN_ENABLED, null, null);
	}

	@Override
	public boolean isTermOfUseSelected()
	{
		return AppPreferences.getSharedPreferences().getBool("userAgreement", false);
	}

	@Override
	public boolean isUserAuthenticationProviderTypeSupported(UserAuthenticationProviderType userAuthenticationProviderType)
	{
		// Only EXTERNAL_SSO is supported, so the TIVO_DBS type mapped from device assignment is
		// reported as unsupported.
		return userAuthenticationProviderType == UserAuthenticationProviderType.EXTERNAL_SSO;
	}

	public void loginWithSavedSamlToken()
	{
		// Logged before the flag check. With SAML off the assertion only logs, and the action is
		// still dispatched.
		SignInAnalytics.getInstance().logLoginWithSavedSamlToken("" + Std.string(mLastSamlContextServiceInfo), null, null, -1);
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
		// Walking a copy keeps callbacks that add or remove listeners from shifting the indices.
		// Listeners added during this pass are not notified until the next notification.
		Array<SignInListener> localListeners = mSignInListener.copy();
		int index = 0;
		while (index < localListeners.length)
		{
			SignInListener listener = localListeners.__get(index);
			++index;
			notification.__hx_invoke1_o(0.0, listener);
		}
	}

	/**
	 * A null device is logged and then fails with GENERAL_ERROR without clearing any saved
	 * credentials.
	 */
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
			if (shouldUseDeviceCert(device))
			{
				Array<Object> cert = certificateManager.getCertificate(MmaContextSslCert.forBodyId(bodyId));
				Array<Object> key = certificateManager.getPrivateKey(MmaContextSslCert.forBodyId(bodyId));
				// Certificate and key must both be present for this bodyId. If either is missing,
				// a certificate query starts and sign-in waits for it rather than proceeding.
				if (cert == null || key == null)
				{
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
		// The connection is closed before airplane mode is announced.
		closeAndCleanConnection();
		fireAirplaneMode();
	}
}
