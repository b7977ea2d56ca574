package unnamed;
import com.torvatro.core.service.sls.SlsEndpointId;
import com.torvatro.core.trio.AnyBody;
import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.FeatureList;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.common.ServerState;
import com.torvatro.uimodels.model.setup.SignInCustomerServiceCode;
import com.torvatro.uimodels.model.setup.SignInResponseCode;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Std;
import haxe.root.Type;

public class DefaultSignInManager extends HxObject implements EventListener, ContextEventListener, SlsEndpointListener, AccessTokenProvider, ContextConnectionListener, NetworkChangeListener, SoftClientCertListener, SamlTokenListener, DeviceAvailabilityListener, MultiFeatureSearchListener, SignOutListener, GlobalInfoListener, ParentalSettingsListener, AppMigrationListener
{
	public static String TAG;
	public Query mMultiFeatureSearchQuery;
	public int mSamlLoginWith;
	public BodyAuthenticateResponse mBodyAuthResponse;
	public SignInState mSignInState;
	
	public ServerEndpoint mLastSamlContextServiceInfo;
	
	public SlsBackoffModel mSlsBodyCurrentEndpointBackoffModel;
	public ModelListener3 mSlsBodyCurrentEndpointBackoffModelListener;
	public boolean mIsSlsServiceLoginEndpointSearchInProgress;
	
	/**
	 * Per-body tracking of the SLS body current endpoint search.
	 */
	public Array<AnyBody> mAnyBodyList;
	public Array<String> mPendingBodyIds;
	public Array<String> mSlsEndpointSuccessBodyIds;
	public Array<String> mSlsEndpointFailureBodyIds;
	
	public SignInDiagnosticLogger mSignInDiagnosticLogger;
	
	@Override
	public void onSlsEndpointFailure(String bodyId, SlsEndpointId endpointId)
	{
		// Logged for every endpoint, including ones the switch ignores.
		AuthenticationLogger.getInstance().logOnSlsModelReadyOrError(mSignInState, mSamlLoginWith, null, null, (int)-1, false, null, "" + Std.string(mLastSamlContextServiceInfo));
		switch(endpointId)
		{
			case MPRC_SECURE:
				
				mSlsEndpointFailureBodyIds.push(bodyId);
				// All pending bodies have reported back
				if (mSlsEndpointSuccessBodyIds.length + mSlsEndpointFailureBodyIds.length == mPendingBodyIds.length)
				{
					// The error handler runs before the search objects are reset.
					onSlsBodyCurrentEndpointBackoffModelError(null);
					resetSlsBodyCurrentEndpointSearchObjects();
				}
				break;
				
			case SERVICE_LOGIN: 
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "SlsServiceLoginEndpointSearch failed. Falling back to hardcoded default environment.");
				// The flag is cleared before startSamlSignInWhenReady is called.
				mIsSlsServiceLoginEndpointSearchInProgress = false;
				startSamlSignInWhenReady();
				break;
				
			default:
				break;
		}
	}
	
	public void onSlsBodyCurrentEndpointBackoffModelError(ModelErrorInfo error)
	{
		// Retry only when all four conditions hold. Otherwise the soft TSN check runs once with
		// whatever was collected.
		if (RuntimeValues.getBool(RuntimeValueEnum.SHOULD_RETRY_SLS_BODY_CURRENT_ENDPOINT_SEARCH_REMOVE_IN_JIRA_IPTV_10655, null, null)
				&& RuntimeValues.getBool(RuntimeValueEnum.IP_TV_STREAMING_SUPPORTED, null, null) && softTSNExists()
				&& !endpointForSoftTSNFound())
		{
			SignInError signInError = new SignInError(SignInResponseCode.TEMPORARY_SERVER_ERROR, "Sign-in waiting for provisioning", "slsBodyCurrentEndpointSearch is waiting for a valid response, will retry.", SignInCustomerServiceCode.WAITING_FOR_PROVISIONING);
			notifySignInListeners(new TemporaryErrorNotification(signInError));
			// The backoff model is built and started only once. Later errors reuse it, so its
			// iteration count keeps growing across retries.
			if (mSlsBodyCurrentEndpointBackoffModel == null)
			{
				SlsBackoffOperationModel operationModel = createSlsBodyCurrentEndpointBackoffOperationModel();
				mSlsBodyCurrentEndpointBackoffModel = createSlsBodyCurrentEndpointBackoffModel();
				mSlsBodyCurrentEndpointBackoffModel.setOperationModel(operationModel);
				mSlsBodyCurrentEndpointBackoffModel.addBackoffListener(new BackoffListenerWrapper(new SlsBackoffRetryHandler(this)));
				mSlsBodyCurrentEndpointBackoffModel.start();
			}
			// Keep retrying for the first iterations, then give up and use what is known
			if (mSlsBodyCurrentEndpointBackoffModel.getIteration() < 5)
			{
				ModelListener3 listener = this.mSlsBodyCurrentEndpointBackoffModelListener;
				// With no listener stored by onRetrySlsBodyCurrentEndpointSearch, this pass sends
				// no retry signal.
				if (listener != null)
				{
					listener.onModelError(null);
				}
			}
			else
			{
				// The partner body id falls back to an empty string when it has not been stored.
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
		// Stored so that later search errors report to the same listener that started this retry.
		this.mSlsBodyCurrentEndpointBackoffModelListener = listener;
		if (listener != null)
		{
			listener.onModelStarted(false);
		}
		// Earlier per-body results are reset before the new round, so they do not count toward it.
		resetSlsBodyCurrentEndpointSearchObjects();
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, TAG, "Going to startSlsBodyEndpointSearchForRetry"}));
		startSlsBodyEndpointSearchForRetry();
	}
	
	@Override
	public void onDeviceUnavailable() {
		enterDisconnectedStateIfNeeded();
		// The disconnected state is entered before listeners hear of the error.
		SignInError error = new SignInError(SignInResponseCode.MIND_TIMEOUT_ERROR, "Acme Service is not available", "DeviceGlobalData's defalut host became unavailable", null);
		notifySignInListeners(new SignInErrorNotification(error));
	}
	
	@Override
	public void onForcedUpdateRequired(String updateInfo) {
		String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "DefaultSignInManager - onForcedUpdateRequired ");
	}

	@Override
	public void onOptionalUpdateAvailable(String updateVersion, String updateDescription) {
		String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "DefaultSignInManager - onOptionalUpdateAvailable ");
		// The upgrade listener is removed before the SLS and login flow restarts. A forced update
		// only logs and does not resume.
		removeSoftwareUpgradeListener();
		startSlsAndLoginFlow();
	}

	@Override
	public void onLostInternetConnection() {
		AuthenticationLogger.getInstance().logOnLostInternetConnection(mSignInState, mSamlLoginWith, null, null, (int)-1);
		// Without a sign-in listener, only the log entry is made.
		if (!hasSignInListenerAttached()) return;
		// State index 5 skips cleanup and the lost-network event.
		if (mSignInState.index != 5) {
			closeAndCleanConnection();
			fireLostNetwork();
		}
	}

	@Override
	public void onLostServerConnectivity() {
		// The handling runs on the core thread, not the calling thread.
		CoreThreadDispatcher.transferToCoreThread(new LostServerConnectivityTask(this));
	}

	@Override
	public void onNetworkChanged() {
		// Read before the listener check so the debug log can include it.
		boolean deviceConnectable = AppContext.getInstanceInternal().getDeviceManagerInternal().hasCurrentDevice();
		
		String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel._DEBUG, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "DefaultSignInManager onNetworkChanged(): hasUiSignInListenerAttached? " + hasUiSignInListenerAttached() + ", hasCurrentDevice ? " + deviceConnectable);

		// Without a UI listener, state is left untouched and the signal is kept for later
		// processing.
		if (!hasUiSignInListenerAttached()) {
			getNetworkConnectionManager().markNetworkChangedSignalUnprocessed();
			return;
		}
		
		cleanSlsAndExitDisconnectedStateIfNeeded();
		
		// With a current device, any device sign-in is canceled and a reconnect is forced. Without
		// one, only a scan runs. Both paths then report sign-in in progress.
		if (deviceConnectable) {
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

	@Override
	public void onSamlToken(String token) {
		AuthenticationLogger.getInstance().logOnSamlToken(null, null, (int)-1);
		mSignInDiagnosticLogger.onSamlTokenReceived();
		cleanSlsAndExitDisconnectedStateIfNeeded();
		// The cleanup runs even when a canceled sign-in then drops the token.
		if (checkAndHandleCanceledSignIn()) return;
		// A runtime flag decides whether the token passes through encryptPassword first.
		startSamlTokenLogin(RuntimeValues.getBool(RuntimeValueEnum.BASE_64_ENCODE_SAML_RESPONSE_FOR_SERVICE_LOGIN, null, null) ? encryptPassword(token) : token);
	}
	
	public void onMultiFeatureSearchResponse(String message) {
		mSignInDiagnosticLogger.trackResponse(ServiceRequestType.MULTI_FEATURE_SEARCH);
		FeatureList list = null;
		// A response that is not a FeatureList is treated as empty, and a null list is passed on.
		if(mMultiFeatureSearchQuery.get_response() instanceof FeatureList) {
			list = (FeatureList) mMultiFeatureSearchQuery.get_response();
		}
		boolean isEmpty;
		if (list == null) {
			isEmpty = true;
		}
		else {
			list.mDescriptor.auditGetValue(1177, list.mHasCalled.exists(1177), list.mFields.exists(1177));
			// An empty feature array only logs a warning. The list is still handed to the device
			// manager.
			isEmpty = ((Array) list.mFields.get(1177)).length == 0;
		}
		if(isEmpty) {
			String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.WARNING, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "FeatureList is empty for MultiFeatureSearch!");
		}
		AppContext.getInstanceInternal().getDeviceManagerInternal().onFeatureListReady(list, message);
		
		
		// The query is destroyed only after the device manager has the list. Both the response and
		// error paths continue sign-in even without features.
		mMultiFeatureSearchQuery.destroy();
		mMultiFeatureSearchQuery = null;
		
		obtainDeviceCertOrSignInWithDevice();
	}
	public void onMultiFeatureSearchError(String errorMessage) {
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
				
		// Only the SIGNIN and SIGNIN_SOFT_TSN states take the server path. Every other state takes
		// the device path.
		if (haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.forServerState(ServerState.SIGNIN))) || haxe.lang.Runtime.toBool(Type.enumEq(mSignInState, SignInState.forServerState(ServerState.SIGNIN_SOFT_TSN))))
			serverSignInProcessBodyAuthenticateResponse(response);
		else
			deviceSignInProcessBodyAuthenticateResponse(response);
	}
	
	public void onSignInQueryError(ServiceContextError error) {
		String errorString = Std.string(error);
		SignInResponseCode failureCode = null;
		String failureMessage = null;
		String title = "";
		boolean resetRegisteredDevice = false;
		boolean signout = false;
		
		// A canceled sign-in returns here, before the error log at the end.
		if (checkAndHandleCanceledSignIn()) return;

		// Only cases 4 and 5 sign out, and they reset the device only in the SAML state. Cases 11
		// to 13 and unknown indexes are only logged, and the error log below then records a null
		// failure code.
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
		
		AuthenticationLogger.getInstance().logOnSignInQueryError(error, mSignInState, mSamlLoginWith, failureCode, null, signout, null, null, (int)-1);
	}
	
	public void onServiceLoginError(TrioError error) {
		
		error.mDescriptor.auditGetValue(1003, error.mHasCalled.exists(1003), error.mFields.exists(1003));
		String errorCode = Std.string((ErrorCode) error.mFields.get(1003));
		error.mDescriptor.auditGetValue(1004, error.mHasCalled.exists(1004), error.mFields.exists(1004));
		String errorText = haxe.lang.Runtime.toString(error.mFields.get(1004));
		// Field 1255 is read without an audit call. A null value becomes a placeholder text.
		Object debug = error.mFields.get(1255);
		String errorDebug = (debug != null) ? haxe.lang.Runtime.toString(debug) : "<no debug message>";
	
		
		// This detail block is appended after the prefix that each branch below chooses.
		String failureMessage = "\nerrorCode = " + errorCode + "\nerrorText ::  " + errorText + "\nerrorDebug :: " + errorDebug;
		String title = "";
		
		SignInResponseCode failureCode = null;
		boolean signOut = false;
		boolean resetRegisteredDevice = false;
		
		error.mDescriptor.auditGetValue(1003, error.mHasCalled.exists(1003), error.mFields.exists(1003));
		ErrorCode code = (ErrorCode) error.mFields.get(1003);
		String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "DefaultSignInManager - onServiceLoginError - TrioError.code=" + Std.string(code));
		
		// AUTHENTICATION_EXPIRED, AUTHENTICATION_FAILED and NOT_AUTHORIZED always sign out and
		// reset the registered device. In onSignInQueryError, device reset depends on the SAML
		// state.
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
			// Unmapped codes report GENERAL_ERROR without signing out and return early, so they
			// skip the shared call below.
			failureMessage = "General Error errorCode= " + Std.string(code) + failureMessage;
			handleLoginFailure(SignInResponseCode.GENERAL_ERROR, "General Error", failureMessage, false, false);
			return;
		}
		handleLoginFailure(failureCode, title, failureMessage, signOut , resetRegisteredDevice);
	}
}
