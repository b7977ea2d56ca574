package unnamed;
import com.torvatro.core.service.sls.SlsEndpointId;
import com.torvatro.core.trio.AuthenticationConfiguration;
import com.torvatro.core.trio.AuthenticationType;
import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.ParentalSettings;
import com.torvatro.core.trio.PartnerBodyInfo;
import com.torvatro.core.trio.TrioError;
import com.torvatro.uimodels.model.setup.SignInResponseCode;
import com.torvatro.uimodels.model.setup.UserAuthenticationProviderType;
import com.torvatro.uimodels.model.watchvideo.WatchVideoDrmType;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The raw haxe.root.Array parameters and the unchecked casts of dynargs elements below rely on
 * these suppressions. Element types inside those arrays are never checked here.
 */
@SuppressWarnings(value={"rawtypes", "unchecked"})
public class DefaultSignInManager extends HxObject implements SignInService, SignInCredentialsListener, DeviceGlobalInfoListener, DeviceAvailabilityListener, SignInLifecycleListener, SignInAuthenticationListener, SignInStateListener, SignInSessionListener, SignInTokenListener, SignInDeviceListener, SetupListener, SignInDiagnosticsListener, SignInUpgradeListener, SignInManagerListener
{
	// Routes dynamically named calls to the matching methods; handled void calls return null,
	// unknown names are passed on to the superclass.
	@Override
	public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs) {
		// Set only by the default branch. It separates an unknown name from a handled void call,
		// since both leave the switch through a break.
		boolean callSuper = false;
		// Matching is exact and case-sensitive on the whole name. A null field throws
		// NullPointerException from the string switch before any case runs.
		switch (field) {
		case "getRemoteMindPreferenceKey": {
			// Methods with a result return it directly as Object. A primitive result is boxed, so
			// callers receive a wrapper object.
			return this.getRemoteMindPreferenceKey();
		}
		case "onServiceLoginError": {
			// Void methods break out of the switch and end at the final return null.
			this.onServiceLoginError(((TrioError) (dynargs.__get(0))));
			break;
		}
		case "createSlsBodyCurrentEndpointBackoffOperationModel": {
			return this.createSlsBodyCurrentEndpointBackoffOperationModel();
		}
		case "onMultiFeatureSearchError": {
			// String arguments are converted with Runtime.toString rather than cast, so any value
			// at that index is accepted and turned into a string.
			this.onMultiFeatureSearchError(haxe.lang.Runtime.toString(dynargs.__get(0)));
			break;
		}
		case "onAppMigrationRequired": {
			// Two strings, read from indexes 0 and 1 in that order; onOptionalUpdateAvailable
			// follows the same two-string layout.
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
			// Argument order is fixed by position. The response code is at 0, two strings are at 1
			// and 2, and two booleans converted with Runtime.toBool are at 3 and 4. Reordering the
			// parameters of handleLoginFailure means changing these indexes too.
			this.handleLoginFailure(((SignInResponseCode) (dynargs.__get(0))), haxe.lang.Runtime.toString(dynargs.__get(1)), haxe.lang.Runtime.toString(dynargs.__get(2)), haxe.lang.Runtime.toBool(dynargs.__get(3)), haxe.lang.Runtime.toBool(dynargs.__get(4)));
			break;
		}
		case "storeRateAppAuthenticationTime": {
			this.storeRateAppAuthenticationTime();
			break;
		}
		case "sanitizeBodyId": {
			// The array is passed on as the same raw Array reference, and only its top-level type
			// is checked by the cast.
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
			return this.isNetworkConnectionError(((NetworkErrorCode) (dynargs.__get(0))));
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
			this.onSlsBodyCurrentEndpointBackoffModelError(((BackoffModelError) (dynargs.__get(0))));
			break;
		}
		case "createDeviceManagementModel": {
			return this.createDeviceManagementModel();
		}
		case "onContextSetupFailure": {
			this.onContextSetupFailure(((NetworkErrorCode) (dynargs.__get(0))));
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
		// Methods prefixed TEST_ONLY are dispatched like every other name. Nothing in this switch
		// limits which callers can reach them.
		case "TEST_ONLYserverSignInDomainToken": {
			this.TEST_ONLYserverSignInDomainToken(haxe.lang.Runtime.toString(dynargs.__get(0)));
			break;
		}
		case "removeAllSignInListener": {
			this.removeAllSignInListener();
			break;
		}
		case "checkSoftTsnServiceInfo": {
			// This takes four arguments of mixed kinds. A wrong object at index 0, 1 or 3 fails
			// with ClassCastException at the cast, before checkSoftTsnServiceInfo runs.
			this.checkSoftTsnServiceInfo(((BodyAuthenticateResponse) (dynargs.__get(0))), ((Array) (dynargs.__get(1))), haxe.lang.Runtime.toString(dynargs.__get(2)), ((ServiceLoginResponse) (dynargs.__get(3))));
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
			this.onContextError(((NetworkErrorCode) (dynargs.__get(0))));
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
			// The string is read from index 0 and the WatchVideoDrmType from index 1. The second
			// must already be that type, as no conversion is applied to it.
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
			// The value is converted with Runtime.toInt and then narrowed with an int cast, rather
			// than cast straight to Integer. Numbers stored in other boxed forms can still be
			// passed.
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
			// The single boolean is read from index 0 with Runtime.toBool; cancelSignIn and
			// cancelSignInIfActive take no arguments.
			this.cancelDeviceSignIn(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			break;
		}
		case "setMmaContextSslCert": {
			// Unlike the other set methods dispatched here, this one's result is returned to the
			// caller instead of null.
			return this.setMmaContextSslCert(((MmaContextSslCert) (dynargs.__get(0))));
		}
		case "addFeatureListUpdateListener": {
			this.addFeatureListUpdateListener(((FeatureListUpdateListener) (dynargs.__get(0))));
			break;
		}
		case "getAuthenticationConfigurationDomain": {
			return this.getAuthenticationConfigurationDomain();
		}
		// addListener and addConfigurationListener take the same listener type but are distinct
		// names. Each dispatches only to the method of that exact name.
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
			this.onSignInQueryError(((NetworkErrorCode) (dynargs.__get(0))));
			break;
		}
		case "getPartnerBodyInfoBodyId": {
			return this.getPartnerBodyInfoBodyId();
		}
		case "startSoftClientCertGetQuery": {
			// Device2 is required here and in the cases for onSoftClientCertGetResponse,
			// obtainDeviceCertOrSignInFor and shouldUseDeviceCert. signInWithDevice and
			// doSignInWithDevice take DeviceBase, and resignInWithDevice takes BodyDevice, so the
			// same object may fail one cast and pass another.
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
			// The string is read from index 0 and the int from index 1. Swapping them in the
			// caller gives a conversion of the wrong value rather than an error at the cast.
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
		// removeListener, removeConfigurationListener and removeAllConfigurationListener are
		// separate entries. Each name maps to exactly one method, and duplicate case labels would
		// not compile.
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
			// The index is converted to int before the call. Bounds are left to
			// getAuthenticationConfigurationByIndex itself.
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
			this.onContextAutoReconnectError(((NetworkErrorCode) (dynargs.__get(0))));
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
			this.parseServiceLoginResponse(((ServiceLoginResponse) (dynargs.__get(0))));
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
			this.TEST_ONLYparseServiceLoginResponse(((ServiceLoginResponse) (dynargs.__get(0))));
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
			this.onContextConnectionError(((NetworkErrorCode) (dynargs.__get(0))));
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
			// The BodyAuthenticateResponse is at 0 and the raw Array at 1, matching
			// doCreateUserAccountDevices.
			this.startSlsBodyEndpointSearch(((BodyAuthenticateResponse) (dynargs.__get(0))), ((Array) (dynargs.__get(1))));
			break;
		}
		case "notifySignInListeners": {
			// The argument must already be a haxe.lang.Function; a plain Java lambda or interface
			// instance fails the cast.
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
			// Three arguments: a string at 0, an SlsEndpointId at 1 and a ServiceLoginResponse at
			// 2. onSlsEndpointFailure below takes only the first two in the same order.
			this.onSlsEndpointSuccess(haxe.lang.Runtime.toString(dynargs.__get(0)), ((SlsEndpointId) (dynargs.__get(1))), ((ServiceLoginResponse) (dynargs.__get(2))));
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
			// The int argument goes unchanged to getNextDelay; its result is boxed on return.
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
			this.createContextForServiceInfo(((SamlContextServiceInfo) (dynargs.__get(0))));
			break;
		}
		case "clearUserAccountInfo": {
			this.clearUserAccountInfo();
			break;
		}
		case "getRemoteMindAt": {
			// Same conversion as the other index-taking cases; range checking happens inside
			// getRemoteMindAt, not here.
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
			this.onRetrySlsBodyCurrentEndpointSearch(((ModelListener) (dynargs.__get(0))));
			// The argument must be a ModelListener instance; the cast is the only check made here.
			break;
		}
		case "onSlsEndpointFailure": {
			this.onSlsEndpointFailure(haxe.lang.Runtime.toString(dynargs.__get(0)), ((SlsEndpointId) (dynargs.__get(1))));
			break;
		}
		case "isBackOffSupported_REMOVE_WHEN_JIRA_11861_COMPLETED": {
			return this.isBackOffSupported_REMOVE_WHEN_JIRA_11861_COMPLETED();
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
			this.onSlsModelReady(((ServiceLoginResponse) (dynargs.__get(0))));
			break;
		}
		case "softTSNExists": {
			return this.softTSNExists();
		}
		case "serverSignIn": {
			// serverSignIn and serverSignInInternal share the same two-string layout but are
			// separate cases.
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
			// The boolean is converted with Runtime.toBool. signOut and setTermOfUse read their
			// single flag the same way.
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
		// Only names listed above can be reached by name. A method added to the class but not
		// given a case here can be called directly but will fall through to the superclass when
		// invoked dynamically.
		default: {
			callSuper = true;
			break;
		}
		}
		// Unknown names go to HxObject's own lookup. Handled void calls skip it and return null,
		// so a caller cannot tell a void call from a method that returned null.
		if (callSuper) {
			return super.__hx_invokeField(field, dynargs);
		}
		// Reached only after a handled void call, because every value-returning case returns from
		// inside the switch.
		return null;
	}
}
