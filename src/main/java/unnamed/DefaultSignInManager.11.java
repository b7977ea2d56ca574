package unnamed;
import com.torvatro.core.service.sls.SlsEndpointId;
import com.torvatro.core.trio.AnyBody;
import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.SlsEndpoint;
import com.torvatro.core.trio.SoftClientCert;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.common.ServerState;
import com.torvatro.uimodels.model.setup.SignInResponseCode;
import haxe.lang.DynamicObject;
import haxe.lang.Exceptions;
import haxe.lang.HaxeException;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

/**
 * Drives sign-in across many listener callbacks, so progress between calls lives in these fields
 * and not on the stack.
 */
public class DefaultSignInManager extends HxObject implements ContextEventListener, SlsEndpointListener, AccessTokenProvider, ContextConnectionListener, NetworkChangeListener, SoftClientCertListener, SamlTokenListener, DeviceAvailabilityListener, MultiFeatureSearchListener, SignOutListener, GlobalInfoListener, ParentalSettingsListener, AppMigrationListener, ContextSetupListener {

    public  Array<AnyBody> mAnyBodyList;

    public  BodyAuthenticateResponse mBodyAuthResponse;

    public  Query mSoftClientCertGetQuery;

    public  boolean mIsSlsServiceLoginEndpointSearchInProgress;

    public  Array<String> mPendingBodyIds;

    public  Array<String> mSlsEndpointSuccessBodyIds;

    public  Array<String> mSlsEndpointFailureBodyIds;

    public  Device mDevice;

    public  int mSamlLoginWith;

    public  ServerEndpoint mLastSamlContextServiceInfo;

    public  SignInState mSignInState;

    public  SignInDiagnosticLogger mSignInDiagnosticLogger;

    @Override
    public void onSlsEndpointSuccess (String bodyId, SlsEndpointId slsEndpointId, QueryResponse model) {
        // Logged before the switch, so endpoint ids with no case are still recorded.
        AuthenticationLogger.getInstance().logOnSlsModelReadyOrError(this.mSignInState, this.mSamlLoginWith, null, null, -1, true, model, ("" + Std.string(this.mLastSamlContextServiceInfo)));
        switch (slsEndpointId) {
            case SERVICE_LOGIN:
            {
                // The search is finished once a model arrives, so the flag is cleared before the
                // model is used.
                this.mIsSlsServiceLoginEndpointSearchInProgress = false;
                this.onSlsModelReady(model);
            }
            break;
            // Acts only once every pending body has reported. For example, with 3 pending ids and
            // 2 successes plus 1 failure already counted, the third report settles the round.
            case MPRC_SECURE:
            {
                this.mSlsEndpointSuccessBodyIds.push(bodyId);
                int numSuccess = this.mSlsEndpointSuccessBodyIds.length;
                int numTotal = this.mPendingBodyIds.length;
                // All bodies succeeded. Only the model and bodyId of the last report reach
                // checkSoftTsnServiceInfo.
                if (numSuccess == numTotal) {
                    this.checkSoftTsnServiceInfo(this.mBodyAuthResponse, this.mAnyBodyList, bodyId, model);
                    // Clears the round's lists so the next search starts counting from zero.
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
        // The check does not return. A response that is not an SlsEndpoint still reaches the cast
        // below and fails there.
        if (!(slsResponse instanceof SlsEndpoint)) {
            Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.DefaultSignInManager", "DefaultSignInManager.hx", "onSlsModelReady"}, new String[]{"lineNumber"}, new double[]{5164.0}));
        }
        SlsEndpoint endpoint =  (( SlsEndpoint ) (slsResponse) );
        endpoint.mDescriptor.auditGetValue(2064, endpoint.mHasCalled.exists(2064), endpoint.mFields.exists(2064));
        String hostName = haxe.lang.Runtime.toString(endpoint.mFields.get(2064));
        endpoint.mDescriptor.auditGetValue(1354, endpoint.mHasCalled.exists(1354), endpoint.mFields.exists(1354));
        int port = haxe.lang.Runtime.toInt(endpoint.mFields.get(1354));
        // The extra config is fetched from the same host and port before the environment is built,
        // because it is passed into it.
        String additionalJsonResponse = MindConfigProvider.getMindConfig(hostName, port);
        endpoint.mDescriptor.auditGetValue(2064, endpoint.mHasCalled.exists(2064), endpoint.mFields.exists(2064));
        String hostName1 = haxe.lang.Runtime.toString(endpoint.mFields.get(2064));
        endpoint.mDescriptor.auditGetValue(1354, endpoint.mHasCalled.exists(1354), endpoint.mFields.exists(1354));
        int port1 = haxe.lang.Runtime.toInt(endpoint.mFields.get(1354));
        RemoteMindEnvironment environment = AppPreferences.createRemoteMindEnvironment(RemoteMindEnvironmentType.SERVICE_LOGIN, hostName1, port1, additionalJsonResponse);
        // The default environment must be in place before SAML sign-in starts, since the sign-in
        // uses it.
        RemoteMindRegistry.setDefaultRemoteMindEnvironment(environment);
        this.startSamlSignInWhenReady();
    }


    public void onSoftClientCertGetError (String bodyId) {
        // An error code exists only on a TrioError. Any other response is logged with a generic
        // message below.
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
        // The query is released before failure handling, so nothing after this sees the finished
        // request.
        this.mSoftClientCertGetQuery.destroy();
        this.mSoftClientCertGetQuery = null;
        // Every cert fetch error, whatever its code, is reported as NOT_AUTHORIZED.
        this.handleLoginFailure(SignInResponseCode.NOT_AUTHORIZED, errMsg, errResp, true, false);
    }


    public void onSoftClientCertGetResponse (Device device) {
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
        // The private key and expiration fields are required. A missing one is logged, but the
        // method does not stop there.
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
        // The cert is stored under this bodyId before sign-in continues, so the device sign-in
        // below can use it.
        this.getCertificateManager().setCertificateAndPrivateKeyWithExpiration(certificateConstants, pemData, privateKey, certExpireTime);
        this.mSoftClientCertGetQuery.destroy();
        this.mSoftClientCertGetQuery = null;
        this.doSignInWithDeviceAfterCheckingMultiFeature(device);
    }


    /**
     * A failed check starts nothing here. The flow continues only after the first retry or once
     * the software is up to date.
     */
    @Override
    public void onSoftwareUpdateCheckFailed (String errorCode) {
    }


    @Override
    public void onSoftwareUpdateFirstRetryStarted () {
        {
            Logger.feedLogger(LogLevel.INFO, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), "DefaultSignInManager - onSoftwareUpdateFirstRetryStarted ");
        }
        // Stops update callbacks before starting the flow, so a later update event cannot start it
        // a second time.
        this.removeSoftwareUpgradeListener();
        this.startSlsAndLoginFlow();
    }


    @Override
    public void onSoftwareIsUpToDate () {
        {
            Logger.feedLogger(LogLevel.INFO, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), "DefaultSignInManager - onSoftwareIsUpToDate ");
        }
        // Stops update callbacks before starting the flow, so a later update event cannot start it
        // a second time.
        this.removeSoftwareUpgradeListener();
        this.startSlsAndLoginFlow();
    }


    @Override
    public void onUserAccountDevicesCreated () {
        AuthenticationLogger.getInstance().logOnUserAccountDevicesCreated(this.mSignInState, this.mSamlLoginWith, null, null, -1);
        // In the state with index 5 the call is ignored, and this object stays registered with the
        // device manager.
        if (this.mSignInState.index == 5) {
            {
                Logger.feedLogger(LogLevel.WARNING, StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null), ("DefaultSignInManager - got onUserAccountDevicesCreated() call in " + Std.string(this.mSignInState)));
            }
            return;
        }
        // Unregisters before the cancel check, so a canceled sign-in gets no more device
        // callbacks.
        AppContext.getInstanceInternal().getDeviceManagerInternal().removeListener(this);
        AppContext.getInstanceInternal().getDeviceManagerInternal().removeServiceInfoContextHelper();
        if (this.checkAndHandleCanceledSignIn()) {
            return;
        }
        // The sign-in states, collecting device info, or having no device all finish server
        // sign-in directly. Any other state collects global info first.
        if ((haxe.lang.Runtime.toBool((haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.fromServerState(ServerState.SIGNIN))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.fromServerState(ServerState.SIGNIN_SOFT_TSN)))) || haxe.lang.Runtime.toBool(Type.enumEq(this.mSignInState, SignInState.fromServerState(ServerState.COLLECT_DEVICE_INFO)))) || (this.mDevice == null))) {
            this.serverSignInDone();
        }
        else {
            this.mSignInDiagnosticLogger.onCollectGlobalDataStart();
            this.collectDeviceGlobalInfo();
        }
    }

}
