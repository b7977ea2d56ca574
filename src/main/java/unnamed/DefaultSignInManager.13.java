package unnamed;
import com.torvatro.core.trio.AnyBody;
import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.PartnerBodyInfo;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.CertificateManagerImpl;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.common.DeviceState;
import com.torvatro.uimodels.common.SamlState;
import com.torvatro.uimodels.common.ServerState;
import haxe.ds.IntMap;
import haxe.lang.DynamicObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

import java.util.GregorianCalendar;

public class DefaultSignInManager extends HxObject implements SignInManagerListener, SignInService, ServiceReadyListener, SignInCredentialsServiceListener, SoftwareUpdateCheckListener, SignInCredentialsListener, DeviceGlobalInfoListener, DeviceAvailabilityListener, SignInLifecycleListener, SignInAuthenticationListener, SignInStateListener, SignInSessionListener, SignInTokenListener, SignInDeviceListener
        {
	public static int SAML_LOGIN_WITH_SAVED_SAML_TOKEN;
	
	public static int SAML_LOGIN_AUTHENTICATION_CONFIGURATION_GET;
	
	public static int SAML_LOGIN_AUTHENTICATION_CONFIGURATION_DONE;
	
	public String mAccessToken;
	
	public Device mDevice;
	
	public String mDomainToken;
	
	public Array<FeatureListUpdateListener> mFeatureListUpdateListener;
	
	public String mIssuer;
	
	public SamlContextServiceInfo mLastSamlContextServiceInfo;
	
	public boolean mLastSignInAsLocal;
	
	public double mLoginTime;
	
	public String mLogoutUrl;
	
	public String mPassword;
	
	public Array<String> mPendingBodyIds;
	
	public int mSamlLoginWith;
	
	public Array<SignInAuthenticationConfigurationListener> mSignInAuthenticationConfigurationListener;
	
	public SignInDiagnosticLogger mSignInDiagnosticLogger;
	
	public Array<SignInListener> mSignInListener;
	
	public SignInState mSignInState;
	
	public Array<String> mSlsEndpointFailureBodyIds;
	
	public Array<String> mSlsEndpointSuccessBodyIds;
	
	public String mUrl;
	
	public String mUserName;
	
	
	/**
	 * Restarts whatever sign-in phase was running when the connection dropped. With a current
	 * device, server and SAML phases redo their own step, and device phases sign in to the device
	 * again. With no device, a finished server sign-in is left alone; otherwise a SAML context or
	 * a credentials sign-in is started.
	 */
	public void reconnecting() {
		this.mSignInDiagnosticLogger.onReconnectingStart();
		this.cleanSlsAndExitDisconnectedStateIfNeeded();
		Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().hasCurrentDevice() ? AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal() : null;
		if (device != null)  {
			{
				String value = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(value, StringExt.lastIndexOf(value, ".", null) + 1, null), "DefaultSignInManager - Reconnecting with device (" + device.getServiceInfo().getServer() + "), +" + Std.string(this.mSignInState));
			}
			
			// These server and SAML phases each redo their own step and return, so none of them
			// reaches resignInWithDevice.
			if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.forServerState(ServerState.SIGNIN))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.forServerState(ServerState.SIGNIN_SOFT_TSN))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.forServerState(ServerState.COLLECT_DEVICE_INFO))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.forSamlState(SamlState.AUTH_CONFIG_GET))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.forSamlState(SamlState.WEBVIEW_LOGIN_DONE))))  {
				if (this.isSAMLLogin())  {
					if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.forServerState(ServerState.COLLECT_DEVICE_INFO))))  {
						{
							String value = Type.getClassName(Type.getClass(this));
							Logger.feedLogger(LogLevel.INFO, StringExt.substr(value, StringExt.lastIndexOf(value, ".", null) + 1, null), "DefaultSignInManager: Reconnecting() and redo SERVER_SIGN_IN_DEVICE_CREATE_STATE");
						}
						
						// Under SAML, COLLECT_DEVICE_INFO repeats only the device-create step, not
						// authentication.
						AppContext.getInstanceInternal().getDeviceManagerInternal().onContextResponseForServiceInfo(true);
						return;
					}
					
					if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.forServerState(ServerState.SIGNIN))))  {
						// The MMA context is rebuilt only if the default certificate can be set;
						// if it can't, nothing is restarted.
						if (this.setMmaContextSslCert(MmaContextSslCert.DEFAULT_CERT))  {
							ContextManager.getInstance().createDefaultMmaContext(this, this.getDefaultConfigXml(), this.getSignInServerRequest(), this.getMiddlemindAuthenticationVersion(), null, null, null);
							this.addContextListener();
							// Cleared because this is an MMA context; it is set only when a SAML
							// context is created, as further below.
							this.mLastSamlContextServiceInfo = null;
							this.mSignInDiagnosticLogger.trackQuery(ServiceRequestType.BODY_AUTHENTICATE);
						}
						
					}
					
					if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.forSamlState(SamlState.AUTH_CONFIG_GET))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.forSamlState(SamlState.WEBVIEW_LOGIN_DONE))))  {
						// mSamlLoginWith records which SAML step to repeat. Any other value
						// restarts nothing but still returns.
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
					// Any pending server sign-in is cancelled before retrying.
					this.cancelServerSignIn();
					String username = this.getUserName();
					String password = this.getPassword();
					// With no stored username or password there is nothing to retry, and the log
					// below is skipped.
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
			
			// A finished server sign-in and an interrupted device sign-in both restart the device
			// sign-in without changing state.
			if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.forServerState(ServerState.SIGNIN_DONE))))  {
				this.cancelDeviceSignIn(false);
				this.resignInWithDevice(device);
			}
			else if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.forDeviceState(DeviceState.SIGNIN))))  {
				this.cancelDeviceSignIn(false);
				this.resignInWithDevice(device);
			}
			else if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.forDeviceState(DeviceState.SIGNIN_DONE))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.RESIGN_IN)))  {
				MmaContextSslCert mmaContextSslCert = MmaContextSslCert.fromBodyId(device.getBodyId());
				boolean certExpired = CertificateManagerImpl.get().isCertificateExpired(mmaContextSslCert);
				// If the device switched between local and remote mode since the last sign-in, a
				// full device sign-in is needed, not a resign.
				if (this.mLastSignInAsLocal != device.isLocalMode())  {
					this.mSignInState = SignInState.forDeviceState(DeviceState.SIGNIN);
					this.resignInWithDevice(device);
				}
				else if ( this.shouldUseDeviceCert(device) &&  ( certExpired ))  
				{
					this.mSignInState = SignInState.forDeviceState(DeviceState.COLLECT_INFO);
					{
						String value = Type.getClassName(Type.getClass(this));
						Logger.feedLogger(LogLevel.INFO, StringExt.substr(value, StringExt.lastIndexOf(value, ".", null) + 1, null), "DefaultSignInManager: doSignInWithDevice. Certificate expired " + Std.string(this.mSignInState));
					}
					
					this.doSignInWithDevice(device);
				}
				else  {
					// Otherwise a quick resign with the current device is enough.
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
		else if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.forServerState(ServerState.SIGNIN_DONE))))  {
			return;
		}
		
		if (this.isSAMLLogin())  {
			// Without a device, a SAML sign-in is always treated as non-local.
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
	
	
	@Override
	public void removeAllConfigurationListener() {
		// A new array replaces the old one, so a copy already being iterated still reaches the old
		// listeners.
		this.mSignInAuthenticationConfigurationListener = new Array<>();
	}
	
	
	@Override
	public void removeAllFeatureListUpdateListener() {
		this.mFeatureListUpdateListener = new Array<>();
	}
	
	
	@Override
	public void removeAllSignInListener() {
		this.mSignInListener = new Array<>();
	}
	
	
	@Override
	public void removeConfigurationListener(SignInAuthenticationConfigurationListener listener) {
		this.mSignInAuthenticationConfigurationListener.remove(listener);
	}
	
	
	@Override
	public void removeFeatureListUpdateListener(FeatureListUpdateListener listener) {
		this.mFeatureListUpdateListener.remove(listener);
	}
	
	
	@Override
	public void removeLicensePlateFlowListener(LicensePlateFlowListener listener) {
	}
	
	
	@Override
	public void removeListener(SignInAuthenticationConfigurationListener listener) {
		// Has the same effect as removeConfigurationListener.
		this.mSignInAuthenticationConfigurationListener.remove(listener);
	}
	
	
	@Override
	public void removeSignInListener(SignInListener listener) {
		this.mSignInListener.remove(listener);
	}
	
	
	public void removeSoftwareUpgradeListener() {
		SoftwareUpdateCheckManager.get().removeListener(this);
	}
	
	
	/**
	 * The old token is cleared first. If an earlier configuration left a URL and issuer, listeners
	 * open the web view at once. Otherwise the configuration is queried first, and the state is
	 * set so that reconnecting repeats that query.
	 */
	public void requestNewSamlToken() {
		this.clearSamlToken();
		if ( ! (StringUtils.isEmpty(this.mUrl)) && ! (StringUtils.isEmpty(this.mIssuer)))  {
			this.mSamlLoginWith = DefaultSignInManager.SAML_LOGIN_AUTHENTICATION_CONFIGURATION_DONE;
			this.mSignInDiagnosticLogger.onShowSamlWebViewRequest();
			// Listeners are called on a copy so they can remove themselves during the callback.
			Array<SignInAuthenticationConfigurationListener> listeners = this.mSignInAuthenticationConfigurationListener.copy();
			{
				int i = 0;
				while (i < listeners.length){
					SignInAuthenticationConfigurationListener listener = listeners.__get(i);
					i += 1;
					listener.onAuthenticationConfigurationReceived(this.mUrl, this.mIssuer, this.mLogoutUrl, this.createDeviceManagementModel(), this.isIgnoreSslCertErrorFromSamlIdp());
				}
				
			}
			
			this.mSignInDiagnosticLogger.trackEvent("authenticationConfigurationSuccessful", Std.string(this.mSignInState), "samlSignInPageOpened");
		}
		else  {
			this.mSignInState = SignInState.forSamlState(SamlState.AUTH_CONFIG_GET);
			this.mSamlLoginWith = DefaultSignInManager.SAML_LOGIN_AUTHENTICATION_CONFIGURATION_GET;
			this.startAuthenticationConfigurationQuery();
		}
		
	}
	
	
	@Override
	public void requestServiceLoginInNextSignIn() {
		// With the stored domain token removed, the next sign-in can't reuse it.
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		editor.removeByKey("domainToken");
		editor.commit();
	}
	
	
	public void resetSlsBodyCurrentEndpointSearchObjects() {
		Array<String> pendingBodyIds = this.mPendingBodyIds;
		// The arrays are emptied in place, so anyone holding these array references sees them
		// empty too.
		pendingBodyIds.splice(0, pendingBodyIds.length);
		Array<String> successBodyIds = this.mSlsEndpointSuccessBodyIds;
		successBodyIds.splice(0, successBodyIds.length);
		Array<String> failureBodyIds = this.mSlsEndpointFailureBodyIds;
		failureBodyIds.splice(0, failureBodyIds.length);
	}
	
	
	public void resignInWithDevice(Device device) {
		// Callers must pass a Device2; any other DeviceBase fails this cast.
		Device d = ((Device) (device) );
		CoreThreadDispatcher.transferToCoreThread(new ResignInTask(d, this));
	}
	
	
	public void samlTokenLogin() {
		// A null or empty token is logged as length 0 and leads to a new token request.
		SignInEventLogger.getInstance().logSamlTokenLogin(this.getSamlToken() != null && this.getSamlToken().length() != 0 ? this.getSamlToken().length() : 0, null, null, -1);
		if (this.getSamlToken() != null && this.getSamlToken().length() != 0)  {
			this.loginWithSavedSamlToken();
			return;
		}
		
		this.requestNewSamlToken();
	}
	
	
	// Strips the leading "tsn:" from body ids that carry it twice.
	public final Array<AnyBody> sanitizeBodyId(Array<AnyBody> array) {
		int i = 0;
		while (i < array.length){
			TrioObject body = array.__get(i);
			i += 1;
			body.mHasCalled.set(801, Boolean.TRUE);
			if (body.mFields.get(801) != null)  {
				body.mDescriptor.auditGetValue(801, body.mHasCalled.exists(801), body.mFields.exists(801));
				String bodyId = ((Id) (body.mFields.get(801)) ).toString();
				if (StringExt.indexOf(bodyId, "tsn:tsn", null) != -1)  {
					// For example, "tsn:tsn:123" becomes "tsn:123".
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
		// The interval is in seconds. It is multiplied by 1000 below because it is added to a time
		// in milliseconds.
		int validateInterval = haxe.lang.Runtime.toInt(info.mFields.get(599));
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		if (editor != null)  {
			editor.putString("partnerBodyInfoBodyId", bodyId, false);
			// This saves the interval from the response. The override below changes only the
			// expiration time.
			editor.putFloat("DomainTokenValidateInterval", validateInterval * 1000.0);
			if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CLOUDCORE_PHASE1_REMOVE_IN_CLIENTCORE_4364, null, null))  {
				info.mHasCalled.set(1770, called);
				if (info.mFields.get(1770) == null)  {
					// A missing access token is only logged; an empty string is saved in its
					// place.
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
			
			// A positive property value replaces the response interval. Zero or an absent property
			// keeps it.
			int overrideInterval = AppContext.getInstance().getApplicationModel().getProperties().getInt("BUG_514565_HACK_DOMAIN_TOKEN_EXPIRATION_INTERVAL", 0);
			if (overrideInterval > 0)  {
				validateInterval = overrideInterval;
			}
			
			// With no positive interval, no expiration is stored and any earlier one is removed.
			if (validateInterval <= 0)  {
				editor.removeByKey("DomainTokenExpirationKey");
			}
			else  {
				Date nowTime = TimeUtil.getNowTime();
				// The local calendar may be unset. It is built from the UTC calendar, which holds
				// the same instant, so getTimeInMillis can be read.
				if (nowTime.calendar == null)  {
					(nowTime.calendar = new GregorianCalendar()).setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
				}
				
				// For example, now = 1,000,000 ms and an interval of 60 gives 1,060,000 ms.
				editor.putFloat("DomainTokenExpirationKey", haxe.lang.Runtime.toDouble(nowTime.calendar.getTimeInMillis()) + validateInterval * 1000.0);
			}
			
			// One commit covers all the writes above.
			editor.commit();
		}
		
	}
	
	
	@Override
	public void serverSignIn(String userName, String password) {
		// Only this user-initiated entry records the rate-app authentication time. reconnecting
		// calls serverSignInInternal directly.
		this.serverSignInInternal(userName, password);
		this.storeRateAppAuthenticationTime();
	}
	
	
	public void serverSignInDomainToken(String domainToken) {
		// domainToken must not be null, since its length is read here.
		SignInEventLogger.getInstance().logServerSignInDomainToken(domainToken.length(), this.mSignInState, "" + Std.string(this.mLastSamlContextServiceInfo), null, null, -1);
		this.mSignInDiagnosticLogger.onServerSignInStart();
		// A cancelled sign-in stops here, before any work is sent to the core thread.
		if (this.checkAndHandleCanceledSignIn())  {
			return;
		}
		
		CoreThreadDispatcher.transferToCoreThread(new DomainTokenSignInTask(domainToken, this));
	}
	
	
	public void serverSignInDone() {
		Date nowTime = TimeUtil.getNowTime();
		if (nowTime.calendar == null)  {
			(nowTime.calendar = new GregorianCalendar()).setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
		}
		
		// On entry mLoginTime must hold the start time in ms; afterwards it holds the elapsed
		// time. For example, start 5,000 and now 7,500 give 2,500.
		this.mLoginTime = haxe.lang.Runtime.toDouble(nowTime.calendar.getTimeInMillis()) - this.mLoginTime;
		this.updateLoggerUserId(this.getFriendlyUsername());
		ServerState state = ServerState.SIGNIN_DONE;
		this.mSignInState = SignInState.forServerState(state);
		DeviceManager deviceManagerInternal = AppContext.getInstanceInternal().getDeviceManagerInternal();
		// The last selected device is preferred. If there is none, more than one device asks
		// listeners to choose, exactly one is picked automatically, and none reports NoDevice.
		this.updateDevice(deviceManagerInternal.getDeviceBy(deviceManagerInternal.getLastSelectedBodyId()));
		int deviceCount = deviceManagerInternal.getDeviceCount();
		if (this.mDevice == null)  {
			if (deviceCount > 1)  {
				MultipleDevicesFunction func = MultipleDevicesFunction.INSTANCE;
				// One shared instance is created lazily and reused for every notification.
				if (func == null)  {
					func = new MultipleDevicesFunction();
					MultipleDevicesFunction.INSTANCE = func;
				}
				
				this.notifySignInListeners(func);
				// The state stays at server SIGNIN_DONE until a device is chosen.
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
			// A device reached through the default service info moves to device SIGNIN before the
			// device sign-in starts.
			if (haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.forServerState(state))) && this.mDevice.getServiceInfo().isEqual(this.getDefaultServiceInfo()))  {
				this.mSignInState = SignInState.forDeviceState(DeviceState.SIGNIN);
			}
			
			this.doSignInWithDevice(this.mDevice);
		}
		
	}
	
	
	public void serverSignInInternal(String userName, String password) {
		this.updateLoggerUserId(userName);
		this.cleanSlsAndExitDisconnectedStateIfNeeded();
		CoreThreadDispatcher.transferToCoreThread(new CredentialsSignInTask(userName, password, this));
	}
	
	
	public void serverSignInProcessBodyAuthenticateResponse(BodyAuthenticateResponse response) {
		// A null response fails the sign-in even if it was cancelled, because this runs before the
		// cancel check.
		if (response == null)  {
			this.mSignInState = SignInState.SIGNIN_FAILED;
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
		// Without an editor nothing is persisted, but devices are still created from the response.
		if (editor != null)  {
			editor.putString("userName", this.mUserName, false);
			editor.putString("password", this.encryptPassword(this.mPassword), false);
			editor.putString("domainToken", this.mDomainToken, true);
			Date nowTime = TimeUtil.getNowTime();
			if (nowTime.calendar == null)  {
				(nowTime.calendar = new GregorianCalendar()).setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
			}
			
			// The storage time lets a later check judge the domain token's age.
			editor.putFloat("domainTokenStoredTime", haxe.lang.Runtime.toDouble(nowTime.calendar.getTimeInMillis()));
			editor.commit();
		}
		
		this.createUserAccountDevices(response);
	}
	
	
}
