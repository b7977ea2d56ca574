package unnamed;
import com.torvatro.core.trio.AuthenticationConfiguration;
import com.torvatro.core.trio.AuthenticationConfigurationList;
import com.torvatro.core.trio.AuthenticationType;
import com.torvatro.core.trio.DrmType;
import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.ParentalSettings;
import com.torvatro.core.trio.PartnerBodyInfo;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.setup.SignInResponseCode;
import com.torvatro.uimodels.model.setup.UserAuthenticationProviderType;
import com.torvatro.uimodels.model.watchvideo.WatchVideoDrmType;
import haxe.lang.DynamicObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Std;
import haxe.root.Type;

public class DefaultSignInManager extends HxObject implements ContextEventListener, SlsEndpointListener, AccessTokenProvider, ContextConnectionListener, NetworkChangeListener, SoftClientCertListener, SamlTokenListener, DeviceAvailabilityListener, MultiFeatureSearchListener, SignOutListener, GlobalInfoListener, ParentalSettingsListener, AppMigrationListener, ContextSetupListener{
	
	public SignInState mSignInState;
	
	public String mDomainToken;
	
	// AuthenticationConfiguration Query
	public Query mAuthenticationConfigurationQuery;
	
	public String mUrl;
	
	public Array<AuthenticationConfigurationModel> mAuthenticationConfigurationModels;
	
	public int mSamlLoginWith;
	
	public PartnerBodyInfo mPartnerBodyInfo;
	
	public String mLogoutUrl;
	
	public String mIssuer;
	
	public SignInDiagnosticLogger mSignInDiagnosticLogger;
	
	/**
	 * Handles the configuration response in one of three shapes: a single configuration, a list of
	 * configurations, or an error. Both success paths end by choosing the next sign-in step from
	 * the stored tokens.
	 */
	public void parseAuthenticationConfigurationResponse() {
		// The SAML token length is logged as 0 when the token is null or empty.
		AuthenticationLogger.getInstance().logParseAuthenticationConfigurationResponse((ITrioObject) mAuthenticationConfigurationQuery.get_response(), mSamlLoginWith, mSignInState, null, null, -1, getSamlToken() != null && !(getSamlToken()==null || getSamlToken().length() == 0) ? ((this.getSamlToken().length())) : ((int) (0)),  getDomainToken().length());
		mSignInDiagnosticLogger.trackResponse(ServiceRequestType.AUTHENTICATION_CONFIGURATION_GET);
		
		boolean isConfigResponse = mAuthenticationConfigurationQuery.get_response() instanceof AuthenticationConfiguration;
		
		if (isConfigResponse) {
			TrioObject config = (AuthenticationConfiguration) mAuthenticationConfigurationQuery.get_response();
			
			// the field is marked as read before it is checked
			config.mHasCalled.set(61, Boolean.TRUE);
			// A missing field 61 fails the whole sign-in and returns before mUrl or anything else
			// is updated, so earlier values stay in place.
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
			// When this field is absent mLogoutUrl keeps whatever value it already had, while
			// mIssuer below falls back to the runtime default.
			if (config.mFields.get(72) != null) {
				config.mDescriptor.auditGetValue(72, config.mHasCalled.exists(72), config.mFields.exists(72));
				mLogoutUrl = Runtime.toString( config.mFields.get(72) );
			}
			
			config.mHasCalled.set(59, Boolean.TRUE);
			if (config.mFields.get(59) != null) {
				config.mDescriptor.auditGetValue(59, config.mHasCalled.exists(59), config.mFields.exists(59));
				mIssuer = Runtime.toString(config.mFields.get(59));
			} else {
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
                // A null url is still written when the field is absent, which overwrites any
                // previously stored value. Nothing is stored when no editor is available.
                editor.putString("deviceManagementUrl", deviceManagementUrl, false);
                editor.commit();
            }			
			
			// The runtime default DRM type is used when the response carries no DRM type (drmType
			// stays null).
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
			
			// A stored domain token takes precedence over a SAML token. With neither present, a
			// new SAML token is requested.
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
			
			// currentPriority starts at Integer.MAX_VALUE, so the first entry with a known
			// provider type is always taken. The strict "<" keeps the earlier entry on a tie:
			// priorities 3, 1, 1 select the second entry.
			int currentPriority = Integer.MAX_VALUE;
			
			String issuer = null;
			
			String deviceManagementUrl = null;
			
			DrmType drmType = null;
			
			String drmUrl = null;
			
			for(int index = 0; index < authConfigurations.length; index++) {
				AuthenticationConfiguration authConfiguration = authConfigurations.__get(index);
				
				// Entries that fail the field check are skipped entirely: they add no model and do
				// not take part in priority or DRM selection.
				if (isAuthenticationConfigurationFieldsExist( authConfiguration)) {
					
					// get the user provider type by the auth type if supported, else would be null
					authConfiguration.mDescriptor.auditGetValue(60, authConfiguration.mHasCalled.exists(60), authConfiguration.mFields.exists(60));
					UserAuthenticationProviderType userType = getUserTypeFromAuthType((AuthenticationType) authConfiguration.mFields.get(60));
					
					
					// mUrl and mLogoutUrl are set here for every EXTERNAL_SSO entry, so with
					// several such entries the last one wins. issuer is taken only from these
					// entries.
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
					
					// DRM type, DRM url and device management url come from the last supported
					// entry in list order, not from the lowest-priority one. Each later supported
					// entry overwrites the earlier values.
					if (isUserAuthenticationProviderTypeSupported(userType)) {
						drmType = (DrmType) authConfiguration.mFields.get(27);
						
						deviceManagementUrl = authConfiguration.mFields.get(65) == null ? null : Runtime.toString(authConfiguration.mFields.get(65));
						
						drmUrl = authConfiguration.mFields.get(828) == null ? null : Runtime.toString(authConfiguration.mFields.get(828));
					}
					
					// create and push each member of the list as available so it can be displayed
					
					AuthenticationConfigModel authenticationConfigModel;
					
					// TIVO_DBS entries take their DRM url from field 71 and carry no login urls.
					// All other types become SAML models with url, logout url and optional issuer.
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
			
			// Reached when the list is empty or every entry failed the field check. It returns
			// before the issuer, preferences or provider type are touched, but
			// mAuthenticationConfigurationModels has already been reset to empty.
			if (mAuthenticationConfigurationModels.length == 0) {
				
				String logClassName = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.ERROR, StringExt.substr(logClassName, StringExt.lastIndexOf(logClassName, ".", null) + 1, null), "DefaultSignInManager - parseAuthenticationConfigurationResponse - Failure due to missing correct AuthenticationConfiguration in response!");
				
				Asserts.INTERNAL_log(0, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "parseAuthenticationConfigurationResponse"}, new String[]{"lineNumber"}, new double[]{3421.0}));
				
				handleLoginFailure(com.torvatro.uimodels.model.setup.SignInResponseCode.AUTHENTICATION_CONFIGURATION_FAILED, "Missing required parameters", "Invalid Response - Missing required parameters", true, true);
				return;
			}
			
			// An empty or absent issuer from the EXTERNAL_SSO entries falls back to the runtime
			// default.
			if(!StringUtils2.isEmpty(issuer)) {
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
			
			// The saved provider type is replaced only when it is null or matched no entry in the
			// list. currentSelectedUserAuthProviderType is still null if no entry mapped to a
			// provider type.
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
			// Any response that is neither an AuthenticationConfiguration nor a list is handled as
			// a TrioError.
			String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "DefaultSignInManager - parseAuthenticationConfigurationResponse - Failure");
			// error would never be AuthenticationConfigurationList as it would be covered by the class above
			TrioError error = ((TrioError) (mAuthenticationConfigurationQuery.get_response()));
			
			error.mDescriptor.auditGetValue(1003, error.mHasCalled.exists(1003), error.mFields.exists(1003));
			String errorCode = Std.string((ErrorCode) error.mFields.get(1003));
			error.mDescriptor.auditGetValue(1004, error.mHasCalled.exists(1004), error.mFields.exists(1004));
			String errorText = Runtime.toString(error.mFields.get(1004));
			// The debug text is optional, so a placeholder keeps the failure message readable.
			String errorDebug = error.mFields.get(1255) == null ? "<no debug message>" : Runtime.toString(error.mFields.get(1255));

			handleLoginFailure(com.torvatro.uimodels.model.setup.SignInResponseCode.AUTHENTICATION_CONFIGURATION_FAILED, "No SAML Login Credentials", (("Invalid Response - No SAML Login Credentials") + ("\nerrorCode: ") + (errorCode)) + ("\nerrorText: ") + (errorText) + "\nerrorDebug: " + errorDebug, true, true);
			return;
		}
		
	}
	
	/**
	 * Handles the service login reply. A PartnerBodyInfo is success only when it carries a domain
	 * token; a TrioError goes to onServiceLoginError; anything else is a login failure.
	 */
	public void parseServiceLoginResponse(ServiceLoginResponse serviceLoginResponse) {
		mSignInDiagnosticLogger.trackResponse(ServiceRequestType.SERVICE_LOGIN);
		
		AuthenticationLogger.getInstance().logParseServiceLoginResponse((ITrioObject) serviceLoginResponse, mSignInState, mSamlLoginWith, null, null, -1);
		
		boolean isBodyInfo = serviceLoginResponse instanceof PartnerBodyInfo;
		
		if(isBodyInfo) {
			mPartnerBodyInfo = (PartnerBodyInfo) serviceLoginResponse;
			
			String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "DefaultSignInManager - CAST - success");

			// The body info is applied and saved before the body id is read for the TSN.
			setPartnerBodyInfoData(mPartnerBodyInfo);
			
			savePartnerBodyInfo(mPartnerBodyInfo);
			
			String bodyIdLogClassName = Type.getClassName(Type.getClass(this));
			mPartnerBodyInfo.mDescriptor.auditGetValue(80, mPartnerBodyInfo.mHasCalled.exists(80), mPartnerBodyInfo.mFields.exists(80));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(bodyIdLogClassName, StringExt.lastIndexOf(bodyIdLogClassName, ".", null) + 1, null), (("DefaultSignInManager - bodyId from partnerBodyInfo is: ") + (Std.string((Id) mPartnerBodyInfo.mFields.get(80)))));
			
			mPartnerBodyInfo.mDescriptor.auditGetValue(80, mPartnerBodyInfo.mHasCalled.exists(80), mPartnerBodyInfo.mFields.exists(80));
			Id bodyId = ((Id) (mPartnerBodyInfo.mFields.get(80)));
			
			// The body id string becomes the device TSN. This assumes field 80 is present.
			String tsn = bodyId.toString();
			
			DeviceIdentity.setTSN(tsn);
			
			mPartnerBodyInfo.mHasCalled.set(848, Boolean.TRUE);
			// The domain token field decides success. Login date, permitted start time and app
			// version are stored only on this path.
			if (mPartnerBodyInfo.mFields.get(848) != null)
			{
				mSignInDiagnosticLogger.onDomainTokenReceived();
								
				DeviceBootState.storeLastServiceLoginDate();
				
				DeviceBootState.storeStartingTimeServiceLoginIsPermitted();
				
				DeviceBootState.storePreviousApplicationVersion();
				
				// With split app migration enabled, the token is only kept in mDomainToken and
				// sign-in waits for the migration listener. Otherwise sign-in with the token
				// starts at once.
				if(RuntimeValues.getBool(RuntimeValueEnum.SPLIT_APP_MIGRATION_REQUIRED, null, null))
				{
					String migrationLogClassName = Type.getClassName(Type.getClass(this));
					Logger.feedLogger(LogLevel.INFO, StringExt.substr(migrationLogClassName, StringExt.lastIndexOf(migrationLogClassName, ".", null) + 1, null), "Split App Migration Enabled ");
					
					// App Migration-domaintoken
					mPartnerBodyInfo.mDescriptor.auditGetValue(848, mPartnerBodyInfo.mHasCalled.exists(848), mPartnerBodyInfo.mFields.exists(848));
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
				handleLoginFailure(com.torvatro.uimodels.model.setup.SignInResponseCode.SAVED_SSO_TOKEN_LOGIN_FAILED, "SSO TOKEN FAILURE", "No Domain Token in response", true, true);
			}
			
			// This parental-control block also runs after the missing-token failure above.
			if (mPartnerBodyInfo != null  && 
				RuntimeValues.getBool(RuntimeValueEnum.PARENTAL_CONTROL_CHECK_ENABLED, null, null)) {
				
				boolean isDeviceParentalCtrlEnabled = RuntimeValues.getBool(RuntimeValueEnum.DEVICE_BASED_PARENTAL_CONTROL_ENABLED, null, null);
				
				// Device-based parental control takes precedence, so the account-based preference
				// is cleared instead of applied.
				if (isDeviceParentalCtrlEnabled) {
					//If device based parental control is already enabled, remove the account based PC
					clearAccountParentalControlPref();
				}
				else {
					
					boolean isAccountParentalCtrlEnabled = RuntimeValues.getBool(RuntimeValueEnum.ACCOUNT_BASED_PARENTAL_CONTROL_ENABLED, null, null); 
					
					if (isAccountParentalCtrlEnabled) {
						
						// Account-based control is applied when settings arrived or the hide-adult
						// default is on. In the second case ps may be null.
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
	
}
