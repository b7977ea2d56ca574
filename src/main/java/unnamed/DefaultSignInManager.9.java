package unnamed;

import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.PartnerBodyInfo;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.common.DeviceState;
import com.torvatro.uimodels.common.SamlState;
import com.torvatro.uimodels.common.ServerState;
import haxe.lang.DynamicObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Std;
import haxe.root.Type;

/**
 * Central sign-in state machine. It reacts to context setup results, context errors and
 * app-migration outcomes by moving mSignInState and sending the follow-up work (retries, failures,
 * login-done) to the core thread or to sign-in listeners.
 */
public class DefaultSignInManager extends HxObject implements SignInManager
,  ContextEventListener
,  AccessTokenProvider
,  ContextConnectionListener
,  NetworkChangeListener
,  SoftClientCertListener
,  SamlTokenListener
,  DeviceAvailabilityListener
,  MultiFeatureSearchListener
,  SignOutListener
,  GlobalInfoListener
,  ParentalSettingsListener
,  AppMigrationListener
,  ContextSetupListener
{
	public static int SAML_LOGIN_AUTHENTICATION_CONFIGURATION_DONE;
	public Device mDevice;
	public int mDeviceBodyAuthenticateFailureRetryCount;
	public int mLocalModeRetriveDeviceListRetries;
	public RunningTimer mLocalModeRetriveDeviceListRetryTimer;
	public PartnerBodyInfo mPartnerBodyInfo;
	public int mSamlLoginWith;
	public boolean mShouldRetryOnCreditialFailed;
	public SignInDiagnosticLogger mSignInDiagnosticLogger;
	public SignInState mSignInState;

	@Override
	public void onAppMigrationNotRequired() {
		// The log tag is the simple class name, e.g. "a.b.DefaultSignInManager" gives
		// "DefaultSignInManager".
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, tag, "DefaultSignInManager - onAppMigrationNotRequired ");
		// The listener is removed before the model is destroyed, so no further migration callbacks
		// reach this manager.
		AppMigrationModelImpl.get().removeAppMigrationListener(this);
		AppMigrationModelImpl.get().destroy();
		// A partner body info is expected here. If it is null, the problem is logged and the
		// domain-token sign-in below is skipped.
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
			if (partnerBodyInfo.mFields.get(848) != null) {
				partnerBodyInfo = mPartnerBodyInfo;
				partnerBodyInfo.mDescriptor.auditGetValue(848, partnerBodyInfo.mHasCalled.exists(848),
						partnerBodyInfo.mFields.exists(848));
				// Sign-in with the domain token happens only when the field is set. Otherwise the
				// method ends with no further action.
				serverSignInDomainToken(haxe.lang.Runtime.toString(partnerBodyInfo.mFields.get(848)));
			}
		}
	}

	@Override
	public void onAppMigrationRequired(java.lang.String appMigrationId, java.lang.String appMigrationHostName) {
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.WARNING, tag, "DefaultSignInManager - onAppMigrationRequired ");
		AppMigrationModelImpl.get().removeAppMigrationListener(this);
		AppMigrationModelImpl.get().destroy();
		mSignInDiagnosticLogger.trackEvent("appMigrationRequired", Std.string(mSignInState), "App Migration required to get new application");
		// Saved credentials are cleared and the state reset, so the next sign-in cannot reuse them
		// after a required migration.
		clearSavedPassword();
		clearSamlToken();
		mSignInState = SignInState.RESET;
	}

	//
	// Context Events
	//
	/** 
	 * Notifies ui listeners and performs system actions for all subscribd 
	 * mind error events: authentication errors connection errors etc 
	 */
	public void onContextError(ServiceContextError error) {
		AuthenticationLogger.getInstance().logOnContextError(error, mSignInState, mSamlLoginWith, mDevice, mShouldRetryOnCreditialFailed, null, null, -1);
		mSignInDiagnosticLogger.trackResponse(ServiceRequestType.BODY_AUTHENTICATE);
		// In the state with enum index 5, errors are logged and otherwise ignored.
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

		// Connection failures clear the network connection and always return here. When the
		// network is unstable or no UI listener is attached, the error is only logged.
		if ((error == ServiceContextError.CONNECTION_FAILED) || (error == ServiceContextError.CONNECTION_LOST)) {
			NetworkConnectionManager networkConnectionManager = getNetworkConnectionManager();
			networkConnectionManager.setNetworkConnection(null, -1);
			if (hasUiSignInListenerAttached() && networkConnectionManager.isNetworkStable()) {
				// A signed-in state is lowered to SIGNIN so a later setup success goes on to
				// onSignInQueryResponse instead of being ignored as already done.
				if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.DEVICE(DeviceState.SIGNIN_DONE)))) {
					mSignInState = SignInState.DEVICE(DeviceState.SIGNIN);
				}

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
		else if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.NONE)) || isInServerState() || isInSamlState()
				|| haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.RECONNECTING))) {
			// In these states the current device selection is dropped without raising an event.
			AppContext.getInstanceInternal().getDeviceManagerInternal().clearCurrentSelectionDeviceWithoutEvent();
			if (error == ServiceContextError.RECONNECT_REQUIRED) {
				CoreThreadDispatcher.transferToCoreThread(new ReconnectCallback(this));
			}
			else if ((error == ServiceContextError.CREDENTIALS_FAILED) || (error == ServiceContextError.CREDENTIALS_EXPIRED)) {
				// The credential retry needs mShouldRetryOnCreditialFailed, which is set only
				// after a successful body authenticate in onContextSetupSuccess. It is never used
				// while collecting device info.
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

					// Returning skips FailSamlSignInCallback and the final listener notification.
					CoreThreadDispatcher.transferToCoreThread(new RetrySamlSignInCallback(this));
					return;
				}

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

				// Any credential error that is not retried ends in this failure callback. The
				// diagnostic events above are tracked only for SAML login.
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

					// The in-progress notice is shown only when a signed-in session with a UI is
					// being re-established, and not in soft-TSN-only mode.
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

			// Reconnect and credential errors also reach this block after their callbacks were
			// dispatched above.
			if (mDevice != null) {
				if ((error == ServiceContextError.LOCAL_DEVICE_UNREACHABLE) && mDevice.isLocalMode()) {
					// Local-mode unreachable errors are retried after a delay while the counter is
					// below 9 (a wake-up attempt was made) or 3 (no wake-up attempt). Returning
					// here skips every other error handling for this event.
					int maxRetries = mDevice.isDeviceWakeUpAttemptMade() ? 9 : 3;
					if (mLocalModeRetriveDeviceListRetries < maxRetries) {
						mLocalModeRetriveDeviceListRetryTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, new DelayedLocalModeRetrieveCallback(this), false, "DelayLocalModeRetriveDeviceList", 1000.0, 1);
						return;
					}

					// Once retries are used up, the counter is reset and the device is marked not
					// LAN-accessible. Handling then continues into the checks below.
					mLocalModeRetriveDeviceListRetries = 0;
					mDevice.setLanAccessible(false);
				}

				if (error == ServiceContextError.QUERY_FAILED) {
					onSignInQueryError(error);
					return;
				}

				// Reconnect and credential errors are excluded because callbacks were already
				// dispatched for them above. They fall through to the listener notification at the
				// end.
				if (((error != ServiceContextError.RECONNECT_REQUIRED) && (error != ServiceContextError.CREDENTIALS_FAILED)) && (error != ServiceContextError.CREDENTIALS_EXPIRED)) {
					// Only one re-authentication is allowed while the counter is 0. The next such
					// error goes to onSignInQueryError.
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


		// Fallback for every path that did not return: the error reaches the UI only if a sign-in
		// listener is attached.
		if (hasUiSignInListenerAttached()) {
			onSignInQueryError(error);
		}

	}

	/**
	 * This entry point and the two after it all share the handling in onContextError.
	 */
	@Override
	public void onContextConnectionError(ServiceContextError error) {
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
		BodyAuthenticateResponse bodyAuthenticateResponse = context.getAuthorizationResponse();
		// The logged SAML token length is 0 when the token is null or empty.
		AuthenticationLogger.getInstance().logOnContextSetupSuccess(mSignInState, mSamlLoginWith, mDevice, bodyAuthenticateResponse, (getSamlToken() != null) && (getSamlToken().length() != 0) ? getSamlToken().length() : 0, null, null, -1);
		mSignInDiagnosticLogger.trackResponse(ServiceRequestType.BODY_AUTHENTICATE);
		// In the state with enum index 5, setup success is logged and otherwise ignored.
		if (mSignInState.index == 5) {
			Asserts.INTERNAL_log(2,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx",
					"onContextSetupSuccess"}, new String[]{"lineNumber"}, new double[]{4061.0}));
			return;
		}
		if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SERVER(ServerState.COLLECT_DEVICE_INFO)))) {
			AppContext.getInstanceInternal().getDeviceManagerInternal().onContextResponseForServiceInfo(true);
			return;
		}
		else if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SERVER(ServerState.SIGNIN_SOFT_TSN)))) {
			PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
			if (editor != null) {
				// Marks the partner body's soft TSN as activated in shared preferences. This
				// happens only when an editor is available.
				String bodyId = SoftTsnPreferences.getActivatedSoftTsnKey(AppPreferences.getSharedPreferences().getString("partnerBodyInfoBodyId", ""));
				editor.putBool(bodyId, true);
				editor.commit();
			}


			// Continues to SAML login with the saved token, or asks for a new token if none is
			// stored.
			if (getSamlToken() != null && getSamlToken().length() != 0) {
				startSamlTokenLogin(getSamlToken());
			}
			else {
				requestNewSamlToken();
			}

			return;
		}
		else if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SAML(SamlState.AUTH_CONFIG_GET)))) {
			// With this flag set, a saved domain token is tried first, then a saved SAML token. If
			// neither exists, the normal configuration path below runs.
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


		// Enables the credential-failure retry paths in onContextError.
		mShouldRetryOnCreditialFailed = true;
		String bodyId1 = "";
		boolean localMode = false;
		if (mDevice != null) {
			bodyId1 = mDevice.getBodyId();
			localMode = mDevice.isLocalMode();
		}

		// Sets the process-wide default query property, so later queries that use the default
		// follow the device's local or remote mode.
		QueryOptions.defaultQueryProperty = ( localMode ) ? (QueryOptions.STANDARD_LOCAL_QUERY) : (QueryOptions.STANDARD_REMOTE_QUERY);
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
			// Reconnecting with no device leaves nothing to sync.
			if ((mDevice == null) && haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.RECONNECTING))) {
				return;
			}


			if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.RECONNECTING))) {
				String reconnectClassName = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(reconnectClassName, StringExt.lastIndexOf(reconnectClassName, ".", null) + 1, null), "DefaultSignInManager - onContextSetupSuccess - reconnecting, isLocalMode=" + Std.string(localMode));
				mDevice.syncDeviceInfoWithDeviceContext();
				if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_HYBRID_IP_LINEAR_TEMP, null, null)) {
					Device softTsnDevice = PartnerInfo2.getInstance().getSoftBodyDevice();
					if (softTsnDevice != null) {
						softTsnDevice.syncDeviceInfoWithDeviceContext();
					}

				}

				// The state is set to signed-in before listeners are told that login is done.
				mSignInState = SignInState.DEVICE(DeviceState.SIGNIN_DONE);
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
				notifySignInListeners(new NotifyLoginDoneCallback(localMode));
				return;
			}
			else if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.SERVER(ServerState.SIGNIN_DONE))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.DEVICE(DeviceState.SIGNIN_DONE)))) {
				return;
			}


			onSignInQueryResponse(bodyAuthenticateResponse);
		}

	}

}
