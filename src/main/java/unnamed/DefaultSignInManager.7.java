package unnamed;
import com.torvatro.core.trio.AnyBody;
import com.torvatro.core.trio.AuthenticationConfigurationGet;
import com.torvatro.core.trio.AuthenticationConfigurationSearch;
import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.DeviceConfiguration;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.PartnerBodyInfo;
import com.torvatro.core.trio.SchemaConfigConstants;
import com.torvatro.core.trio.ServiceLogin;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.CertificateManagerImpl;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.common.ServerState;
import com.torvatro.uimodels.model.MindVersionType;
import com.torvatro.uimodels.model.setup.UserAuthenticationProviderType;

import haxe.Log;
import haxe.lang.DynamicObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Lambda;
import haxe.root.Std;
import haxe.root.Type;
import haxe.xml.Parser;

/**
 * Sign-in manager that reads and caches account credentials and tokens from the shared
 * preferences, builds authentication requests and picks the devices on an account that sign-in may
 * use. Most choices are switched by RuntimeValues flags.
 */
public class DefaultSignInManager extends HxObject implements SignInManager, ContextEventListener, SlsEndpointListener, AccessTokenProvider, ContextConnectionListener, NetworkChangeListener, SoftClientCertListener, SamlTokenListener, DeviceAvailabilityListener, MultiFeatureSearchListener, SignOutListener, GlobalInfoListener, ParentalSettingsListener, AppMigrationListener {

	@Override public int getAuthenticationConfigurationCount(){
		return this.mAuthenticationConfigurationModels.length;
	}


	public String getAuthenticationConfigurationDomain(){
		String authDomain = RuntimeValues.getString(RuntimeValueEnum.AUTH_GET_DOMAIN, null, null);
		// A null or empty configured domain falls back to the provisioning domain.
		if (authDomain == null || authDomain.length() <= 0) {
			authDomain = DeviceBootState.getProvisioningDomainName();
		}
		return authDomain;
	}


	public AuthenticationConfigurationGet getAuthenticationConfigurationGetRequest(){
		return BookmarkRequests.getAuthenticationConfigurationGetRequest(this.getAuthenticationConfigurationDomain());
	}


	public AuthenticationConfigurationSearch getAuthenticationConfigurationSearchRequest(){
		return BookmarkRequests.getAuthenticationConfigurationSearchRequest(DeviceBootState.createDeviceConfiguration(),
				RuntimeValues.getString(RuntimeValueEnum.MSO_NAME, null, null));
	}


	public String getCaDeviceId(){
		// The CA device id is overridden only when the early-integration flag is on and the
		// property "CA_DEVICE_ID_OVERIDE" is present.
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
		// With the flag on, the context is requested with an empty listener list, reusing the
		// current mind RPC context. With the flag off, the holder's current context is returned.
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CLOUDCORE_PHASE1_REMOVE_IN_CLIENTCORE_4364, null, null)) {
			ContextRequest options = new ContextRequestImpl(new Array<GlobalInfoListener>(new GlobalInfoListener[0]), null, null, null, null, null, null, null, null, null);
			options.useCurrentMindRpcContext = true;
			return ContextHolder.getInternal().getContext(options);
		}
		return ContextHolder.getInternal().get_currentContext();
	}


	@Override public int getCountOfRemoteMinds(){
		return RemoteMindRegistry.getCount();
	}


	/**
	 * A missing provider is logged at INFO and returned as null.
	 */
	@Override public UserAuthenticationProviderType getCurrentUserAuthenticationProviderType(){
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
		// The matcher is created once and kept in a static field, so all callers share it.
		DbsConfigurationMatcher instance = DbsConfigurationMatcher.instance;
		if (instance == null) {
			instance = new DbsConfigurationMatcher();
			DbsConfigurationMatcher.instance = instance;
		}
		return (AuthenticationConfigurationModel) Lambda.find(models, instance);
	}


	public String getDefaultConfigXml(){
		return this.getLastSelectedRemoteMind().getConfig();
	}


	/**
	 * The last selected mind's config XML is parsed again on every call. getDefaultSchemaVersion
	 * does the same.
	 */
	public int getDefaultMindVersion(){
		return MindConfig2.createFrom(Parser.parse(this.getDefaultConfigXml(), null)).get_MindVersion();
	}


	@Override public String getDefaultRemoteMindId(){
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
		// With the flag on, the token is cached in the field. An empty cache is read again from
		// the preferences on every call. With the flag off, the preferences are always read and
		// the field is not touched.
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_AUTHENTICATION_TOKEN_REFACTORING_REMOVE_IN_IPTV_21178, null, null)) {
			// the cached token is loaded lazily from the preferences
			if (this.mDomainToken == null || this.mDomainToken.length() == 0) {
				this.mDomainToken = AppPreferences.getSharedPreferences().getString("domainToken", "");
			}
			return this.mDomainToken;
		}
		return AppPreferences.getSharedPreferences().getString("domainToken", "");
	}


	@SuppressWarnings("unchecked")
	public Array<AnyBody> getEligibleAnyBodyArray(BodyAuthenticateResponse response){
		boolean dvrPresentOnAccount = false;
		AnyBody softTsnAnyBody = null;
		Array<AnyBody> anyBodyArray = new Array<AnyBody>();
		PreferencesEditor prefsEditor = AppPreferences.getSharedPreferences().getEditor();
		// field 847 holds the devices of the account, field 801 a device's body id, field 67 its streaming device type
		response.mDescriptor.auditGetValue(847, response.mHasCalled.exists(847), response.mFields.exists(847));
		if (response.mFields.get(847) != null) {
			String name = Type.getClassName(Type.getClass(this));
			String className = StringExt.substr(name, StringExt.lastIndexOf(name, ".", null) + 1, null);
			response.mDescriptor.auditGetValue(847, response.mHasCalled.exists(847), response.mFields.exists(847));
			Array<AnyBody> devices = (Array<AnyBody>) response.mFields.get(847);
			Logger.feedLogger(LogLevel.INFO, className, "DefaultSignInManager: Number of devices on the account: " + devices.length);

			response.mDescriptor.auditGetValue(847, response.mHasCalled.exists(847), response.mFields.exists(847));
			Array<AnyBody> deviceList = (Array<AnyBody>) response.mFields.get(847);
			int deviceIndex = 0;
			// This first pass only rewrites ids. The devices are chosen by a later loop, so they
			// are chosen by the cleaned ids.
			while (deviceIndex < deviceList.length) {
				AnyBody device = deviceList.__get(deviceIndex);
				deviceIndex++;
				device.mHasCalled.set(801, Boolean.TRUE);
				if (device.mFields.get(801) != null) {
					device.mDescriptor.auditGetValue(801, device.mHasCalled.exists(801), device.mFields.exists(801));
					String tsn = ((Id) device.mFields.get(801)).toString();
					// a doubled "tsn:" prefix loses its first part
					if (StringExt.indexOf(tsn, "tsn:tsn", null) != -1) {
						// The match may sit anywhere, but the cut always takes the first four
						// characters. For example, "tsn:tsn:123" becomes "tsn:123".
						String cleansedTsn = StringExt.substring(tsn, 4, tsn.length());
						Id cleansedId = new Id(haxe.lang.Runtime.toString(cleansedTsn));
						device.mDescriptor.auditSetValue(801, cleansedId);
						device.mFields.set(801, cleansedId);
					}
				}
			}
			// The list is written back so later reads of the response return the cleaned ids.
			response.mDescriptor.auditSetValue(847, deviceList);
			response.mFields.set(847, deviceList);

			String partnerBodyInfoTsn = this.getPartnerBodyInfoBodyId();
			// In soft-TSN-only mode the result holds at most the one device whose body id equals
			// the stored partner body id. STB and NPVR devices are not considered here.
			if (RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null)) {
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
					if (hasBodyId && matches) {
						softTsnAnyBody = device1;
						String name1 = Type.getClassName(Type.getClass(this));
						String className1 = StringExt.substr(name1, StringExt.lastIndexOf(name1, ".", null) + 1, null);
						device1.mDescriptor.auditGetValue(801, device1.mHasCalled.exists(801), device1.mFields.exists(801));
						String tsnString = ((Id) device1.mFields.get(801)).toString();
						Logger.feedLogger(LogLevel.INFO, className1, "DefaultSignInManager: setting softTsnAnyBody to " + tsnString);
						// The first match wins in this mode.
						break;
					}
				}

				if (softTsnAnyBody != null) {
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
			// Every STB and NPVR device is kept, in account order. Any other device is only
			// compared with the stored partner body id, and only while soft-TSN or non-TiVo
			// household support is on.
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
						AppContext.getInstanceInternal().prepareForDeviceSignIn(null);
						// Without SUPPORTS_SOFTTSN_SIGNIN, a matching soft-TSN device is only
						// remembered here. It is used below, and only when no STB or NPVR was
						// found and NON_TIVO_HH_SUPPORT_ENABLED is on. If several devices match,
						// each one is put at the front, and the last match is the one remembered.
						if (RuntimeValues.getBool(softTsnSignIn, null, null)) {
							anyBodyArray.insert(0, device2);
							this.mShouldRetryOnNoSoftTsnFound = true;
						}
						softTsnAnyBody = device2;
					}
				}
			}

			// An empty result here means no STB or NPVR was found and no soft-TSN device was put
			// in the list.
			if (anyBodyArray.length == 0) {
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
				anyBodyArray.insert(0, softTsnAnyBody);
				this.mShouldRetryOnNoSoftTsnFound = true;
			}
		}

		prefsEditor.putBool("dvrPresentOnAccount", dvrPresentOnAccount);
		this.mSignInState = SignInState.forServerState(ServerState.COLLECT_DEVICE_INFO);
		return anyBodyArray;
	}


	@Override public ExternalSsoAuthenticationConfiguration getExternalSsoAuthenticationConfiguration(){
		Array<AuthenticationConfigurationModel> models = this.mAuthenticationConfigurationModels;
		ExternalSsoConfigurationMatcher instance = ExternalSsoConfigurationMatcher.instance;
		if (instance == null) {
			instance = new ExternalSsoConfigurationMatcher();
			ExternalSsoConfigurationMatcher.instance = instance;
		}
		// Returns the first model the matcher accepts. The result is null when nothing matches or
		// the match is not an external SSO configuration.
		AuthenticationConfigurationModel model = (AuthenticationConfigurationModel) Lambda.find(models, instance);
		if (model instanceof ExternalSsoAuthenticationConfiguration) {
			return (ExternalSsoAuthenticationConfiguration) model;
		}
		return null;
	}


	@Override public String getFriendlyUsername(){
		// When partner body info exists, the stored "userFriendlyName" is never used, even if the
		// info has no name. In that case the result is null.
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
		// A stored id that is no longer in the registry falls back to the default environment, as
		// does a missing preference.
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
		return 21;
	}


	public int getMiddlemindAuthenticationVersion(){
		// Soft-TSN-only mode uses the default schema mind version. Otherwise the version is fixed
		// at 21, the same as the local mind.
		if (RuntimeValues.getBool(RuntimeValueEnum.STREAMERS_SOFT_TSN_ONLY_MODE, null, null)) {
			return SchemaConfigConstants.getDefaultSchemaMindVersion();
		}
		return 21;
	}


	/**
	 * Only versions above 0 and below the default schema mind version are returned. A null id, an
	 * unknown device or any other version is logged and gives 0.
	 */
	public int getMindVersionForBodyId(String bodyId){
		if (bodyId != null) {
			Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().getDeviceBy(bodyId);
			if (device != null) {
				int mindVersion = device.getMindVersion(MindVersionType.BEST);
				// A version equal to or above the default is treated the same as unknown.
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


	/**
	 * The argument is ignored. Every retry waits 20000 ms.
	 */
	public int getNextDelay(int delayMilliseconds){
		return 20000;
	}


	public final String getPartnerBodyInfoBodyId(){
		return AppPreferences.getSharedPreferences().getString("partnerBodyInfoBodyId", "");
	}


	public SignInListener getPartnerBusinessRuleModel(){
		return BusinessRuleModels.getInstance();
	}


	@Override public String getPassword(){
		// For SAML logins the stored password is only base64-decoded. Otherwise it is decrypted,
		// and a failed decrypt (null) gives "".
		if (this.isSAMLLogin()) {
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


	@Override public RemoteMindEnvironment getRemoteMindAt(int index){
		return RemoteMindRegistry.getRemindMindEnvironmentAtIndex(index);
	}


	@Override public String getRemoteMindPreferenceKey(){
		return LAST_MIND_ENV_PREF_KEY;
	}


	@Override public String getSamlToken(){
		// Works the same way as getDomainToken, using the "samlToken" preference.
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
		ServiceContext context = this.getContextFromManager();
		return new ServerAddress(context.get_config().get_Host(), context.get_config().get_Port());
	}


	public ServiceLogin getServiceLoginServerRequest(){
		// These values are read before the request is built. The CA device id is written to the
		// INFO log.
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


	public int mSamlLoginWith;


	public SignInState mSignInState;


	public PartnerBodyInfo mPartnerBodyInfo;


	/**
	 * Set to true whenever getEligibleAnyBodyArray returns at least one device. It is never reset
	 * in this class.
	 */
	public boolean mShouldRetryOnNoSoftTsnFound;


	public Array<AuthenticationConfigurationModel> mAuthenticationConfigurationModels;


	public String LAST_MIND_ENV_PREF_KEY;


	public String mDomainToken;


	public String mSAMLToken;


}
