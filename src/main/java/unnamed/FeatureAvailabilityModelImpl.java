/*
 * Tracks whether the cloud mind, the local default mind, the service, the host TCD, the channel
 * list, the network and a third-party server are reachable, and folds these flags into one
 * FeatureAvailability snapshot that UI code reads, binds to or listens on. The constructor runs
 * init, which in local mode starts listen queries whose handlers feed
 * onReceivedNetworkResourceEvent and onReceivedServiceStateEvent, and otherwise marks the mind
 * available outright; when the connectivity runtime flag is on it also hooks network, sign-in,
 * context-manager and lifecycle listeners. The resource, service-state and channel-list handlers
 * change the m-prefixed flags and then call updateFeatureAvailability, which rebuilds the snapshot
 * and, only when it differs, stores it, refreshes bindables, dispatches the change signal and
 * marks the model ready. Bindables are cached per FeatureRequirement in mBindableBooleans. destroy
 * detaches and releases everything that init and the handlers created.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.trio.ChannelListState;
import com.torvatro.core.trio.ChannelListStateEvent;
import com.torvatro.core.trio.ChannelListStateEventRegister;
import com.torvatro.core.trio.ErrorCause;
import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.InfoGet;
import com.torvatro.core.trio.MiddlemindAvailabilityState;
import com.torvatro.core.trio.MiddlemindErrorCause;
import com.torvatro.core.trio.MiddlemindErrorCode;
import com.torvatro.core.trio.MindAvailability;
import com.torvatro.core.trio.NetworkedResourceState;
import com.torvatro.core.trio.NetworkedResourceStateEvent;
import com.torvatro.core.trio.NetworkedResourceStateEventRegister;
import com.torvatro.core.trio.ServiceState;
import com.torvatro.core.trio.ServiceStateEvent;
import com.torvatro.core.trio.ServiceStateEventRegister;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.mindrpc.QueryTimeoutValue;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.net.NetworkReconnectState;

import haxe.ds.EnumValueMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Exceptions;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Std;

/**
 * Serves as the ChannelListMonitor, the application lifecycle listener and the
 * FeatureAvailabilityModel at once; of the lifecycle callbacks only onForeground does work,
 * restarting whichever reconnect models exist.
 */
public class FeatureAvailabilityModelImpl extends HxObject
        implements ChannelListMonitor, AppLifecycleListener, FeatureAvailabilityModel {
    /**
     * Reflection metadata that tags isDeviceLocalMode and makeNetworkReconnectModel with
     * test_overridable; these two methods decide the local-mode branch of init and how every
     * reconnect model is built.
     */
    public static Object __meta__;
    /**
     * The log calls below pass the same text as a literal instead of reading this field, so
     * changing TAG alone leaves their output unchanged.
     */
    public static String TAG;
    public static DebugEnvironment gDebugEnv;

    // Static constants
    public static String LOCALMIND_AVAILABILITY;
    /**
     * Resource names for the local default mind and the cloud mind; init and the switch in
     * onReceivedNetworkResourceEvent use identical string literals rather than these fields, so
     * any change must be made in all three places.
     */
    public static String MIDDLEMIND_AVAILABILITY;
    /**
     * Copied from RuntimeValues once, when the class loads; updateThirdPartyServiceState reads
     * RuntimeValues again rather than these copies, so it sees later changes that these fields do
     * not.
     */
    public static String THIRD_PARTY_SERVER_IP;
    public static int THIRD_PARTY_SERVER_PORT;
    /**
     * Plain products of the TimeConstants units: 30 one-second units here, 29 one-second units for
     * the first spreading value and 4 one-minute units for the second.
     */
    public static int THIRD_PARTY_SERVER_CHECK_INTERVAL;
    public static int MIND_CHECK_INTERVAL_SPREADING_1;
    public static int MIND_CHECK_INTERVAL_SPREADING_2;

    // FeatureRequirement -> bindable result of checkRequirement
    public EnumValueMap<FeatureRequirement, Bindable<Object>> mBindableBooleans;
    /**
     * Retry timer created by onChannelListError only while the host reports TCD;
     * destroyChannelListTimer stops it, hands it back to TimerManager and clears the field.
     */
    public RunningTimer mChannelListRestartTimer;
    /**
     * Listen query for channel-list state. While it is non-null,
     * startChannelListAvailabilityMonitoring returns at once, so it must be destroyed and nulled
     * before monitoring can be restarted.
     */
    public Query mChannelListStateQuery;
    /**
     * Registered with ContextManager in init so context timeouts reach the lost-connection
     * handler; destroy removes and clears it.
     */
    public ContextManagerListenerDelegate mContextManagerListenerDelegate;

    // FeatureAvailability
    public MindAvailability mDefaultHostAvailability;
    /**
     * Dispatched with mDefaultHostAvailability from the local-mind branch of
     * onReceivedNetworkResourceEvent, but only when the host changed or its TCD flag changed, not
     * on every availability change.
     */
    public ObjectSignal<MindAvailability> mDefaultHostAvailabilityChangeSignal;
    /**
     * Current snapshot; replaced only when a freshly built value is not equal to it, and the get_
     * property getters below read from it instead of from the individual flags.
     */
    public FeatureAvailability mFeatureAvailability;
    /**
     * Dispatched with the new snapshot each time updateFeatureAvailability replaces it.
     */
    public ObjectSignal<FeatureAvailability> mFeatureAvailabilityChangeSignal;

    // General values
    public boolean mHasHostTCD;
    /**
     * Starts true in the constructor; updateThirdPartyServiceState starts the third-party
     * reconnect model but does not change this flag itself.
     */
    public boolean mHasThirdPartyService;
    public boolean mHasTranscoder;
    /**
     * Set to true outright in non-local mode; in local mode it comes from each service state
     * event.
     */
    public boolean mHasValidService;
    /**
     * Set from channel-list state events and cleared by a channel-list error or a host change.
     */
    public boolean mIsChannelListAvailable;
    /**
     * Set at the start of destroy, before any resource is released.
     */
    public boolean mIsDestroyed;
    /**
     * Set by updateFeatureAvailability when the snapshot changes and by both error handlers, so
     * readiness is reported even when the monitoring queries fail.
     */
    public boolean mIsReady;
    /**
     * Body id of the last host seen by a local-mind event; it starts null, so the first such event
     * with a current device whose id is not null counts as a host change.
     */
    public String mLastHostBodyId;
    /**
     * Non-null while an outage check is in flight; onContextTimeOut refuses to start another while
     * it exists, and isTimeoutError reads its response.
     */
    public Query mMiddleMindOutageDetectionQuery;
    /**
     * Cloud mind availability: UNINITIALIZED after init, AVAILABLE in non-local mode, otherwise
     * whatever the cloud resource events report.
     */
    public MindAvailability mMindAvailability;
    public NetworkConnectivityListenerDelegate mNetworkConnectivityListenerDelegate;
    public NetworkReconnectListenerDelegate mNetworkReconnectListenerDelegate;
    /**
     * Its presence also blocks onContextTimeOut from starting an outage check; onForeground stops
     * and restarts it.
     */
    public NetworkReconnectModel mNetworkReconnectModel;

    // queries
    public Query mNetworkedResourceStateQuery;
    /**
     * Dispatched every time readiness is reaffirmed, which can happen many times over the model's
     * life, not only once.
     */
    public ReadySignal mReadySignal;
    /**
     * Starts false and is carried into each snapshot unchanged by the methods of this class.
     */
    public boolean mServiceConnectionLost;
    /**
     * Null until a service state event carries a state; a later event without one leaves the
     * previous state in place.
     */
    public ServiceState mServiceState;
    /**
     * Created only in local mode; destroy releases it.
     */
    public Query mServiceStateQuery;
    /**
     * Created in init when the connectivity flag is on; destroy removes it from the sign-in
     * manager.
     */
    public SignInListenerDelegate mSignInListenerDelegate;
    public NetworkReconnectListenerDelegate mThirdPartyServerNetworkReconnectListenerDelegate;
    /**
     * Created at most once by updateThirdPartyServiceState, which uses its null-ness as the guard;
     * destroyThirdPartyServerModel destroys and clears it.
     */
    public NetworkReconnectModel mThirdPartyServerNetworkReconnectModel;

    static {
        // Each overridable method gets its own entry holding test_overridable with a null value,
        // and both entries are grouped under fields in __meta__.
        DynamicObject makeNetworkReconnectModelMeta = new DynamicObject(new String[]{"test_overridable"},
                new Object[]{null}, new String[0], new double[0]);
        DynamicObject isDeviceLocalModeMeta = new DynamicObject(new String[]{"test_overridable"},
                new Object[]{null}, new String[0], new double[0]);
        DynamicObject fieldsMeta = new DynamicObject(new String[]{"isDeviceLocalMode", "makeNetworkReconnectModel"},
                new Object[]{isDeviceLocalModeMeta, makeNetworkReconnectModelMeta}, new String[0], new double[0]);
        __meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{fieldsMeta}, new String[0], new double[0]);
        TAG = "FeatureAvailabilityModel";
        gDebugEnv = null;
        LOCALMIND_AVAILABILITY = "com.torvatro.trio.mind.local.default";
        MIDDLEMIND_AVAILABILITY = "com.torvatro.trio.mind.cloud";
        // Read during class initialisation, so these keep whatever RuntimeValues held at that
        // moment.
        THIRD_PARTY_SERVER_IP = RuntimeValues.getString(RuntimeValueEnum.THIRD_PARTY_SERVER_IP, null, null);
        THIRD_PARTY_SERVER_PORT = RuntimeValues.getInt(RuntimeValueEnum.THIRD_PARTY_SERVER_PORT, null, null);
        int oneSecond = TimeConstants.ONE_SECOND_IN_MILLISECONDS;
        // Worked numbers: with a one-second unit S and a one-minute unit M, the check interval is
        // 30S, the first spreading value 29S and the second 4M.
        THIRD_PARTY_SERVER_CHECK_INTERVAL = oneSecond * 30;
        MIND_CHECK_INTERVAL_SPREADING_1 = oneSecond * 29;
        MIND_CHECK_INTERVAL_SPREADING_2 = TimeConstants.ONE_MINUTE_IN_MILLISECONDS * 4;
    }

    /**
     * Construction itself runs init, so building an instance starts queries and registers
     * listeners immediately.
     */
    public FeatureAvailabilityModelImpl() {
        __hx_ctor_com_torvatro_uimodels_common_FeatureAvailabilityModelImpl(this);
    }

    /**
     * Skips field defaults and init entirely, so callers must fill the fields, for example through
     * __hx_setField, before use, because destroy and the snapshot getters dereference fields that
     * only init sets.
     */
    public FeatureAvailabilityModelImpl(EmptyObject empty) {}

    /**
     * The argument array is ignored; the instance is always built through the no-argument
     * constructor.
     */
    public static Object __hx_create(Array args) {
        return new FeatureAvailabilityModelImpl();
    }

    public static Object __hx_createEmpty() {
        return new FeatureAvailabilityModelImpl(EmptyObject.EMPTY);
    }

    /**
     * These defaults must be in place before init runs, because the non-local branch of init calls
     * updateFeatureAvailability, which reads mHasThirdPartyService, mHasTranscoder, mServiceState
     * and the other flags.
     */
    public static void __hx_ctor_com_torvatro_uimodels_common_FeatureAvailabilityModelImpl(
            FeatureAvailabilityModelImpl model) {
        model.mIsDestroyed = false;
        model.mServiceConnectionLost = false;
        model.mNetworkConnectivityListenerDelegate = null;
        model.mContextManagerListenerDelegate = null;
        model.mServiceState = null;
        model.mHasThirdPartyService = true;
        model.mHasValidService = false;
        model.mHasTranscoder = false;
        // Overwritten with true by init, which assumes a TCD host until a local-mind event says
        // otherwise.
        model.mHasHostTCD = false;
        model.init();
    }

    /**
     * Name-based read used by the Haxe runtime: property names such as isDisconnected call their
     * getters and so read the current snapshot, method names return a Closure bound to this
     * object, field names return the stored value, and any other name falls through to HxObject. A
     * member added to the class is unreachable by name until it gets a case here.
     */
    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {
            case "isDisconnected":
                return get_isDisconnected();
            case "destroyChannelListQuery":
                return new Closure(this, "destroyChannelListQuery");
            case "destroyChannelListTimer":
                return new Closure(this, "destroyChannelListTimer");
            case "makeNetworkReconnectModel":
                return new Closure(this, "makeNetworkReconnectModel");
            case "featureAvailability":
                return get_featureAvailability();
            case "mBindableBooleans":
                return mBindableBooleans;
            case "updateFeatureAvailability":
                return new Closure(this, "updateFeatureAvailability");
            case "onResuming":
                return new Closure(this, "onResuming");
            case "mHasHostTCD":
                return mHasHostTCD;
            case "mindAvailability":
                return get_mindAvailability();
            case "isDeviceLocalMode":
                return new Closure(this, "isDeviceLocalMode");
            case "get_defaultHostAvailabilityChangeSignal":
                return new Closure(this, "get_defaultHostAvailabilityChangeSignal");
            case "mSignInListenerDelegate":
                return mSignInListenerDelegate;
            case "getApplicationModel":
                return new Closure(this, "getApplicationModel");
            case "onReceivedError":
                return new Closure(this, "onReceivedError");
            case "mServiceState":
                return mServiceState;
            case "mReadySignal":
                return mReadySignal;
            case "mLastHostBodyId":
                return mLastHostBodyId;
            case "onContextTimeOut":
                return new Closure(this, "onContextTimeOut");
            case "defaultHostAvailability":
                return get_defaultHostAvailability();
            case "onExit":
                return new Closure(this, "onExit");
            case "mServiceConnectionLost":
                return mServiceConnectionLost;
            case "mMindAvailability":
                return mMindAvailability;
            case "onChannelListError":
                return new Closure(this, "onChannelListError");
            case "mDefaultHostAvailability":
                return mDefaultHostAvailability;
            case "onReceivedChannelListAvailabilityEvent":
                return new Closure(this, "onReceivedChannelListAvailabilityEvent");
            case "isServiceEnabled":
                return get_isServiceEnabled();
            case "mChannelListRestartTimer":
                return mChannelListRestartTimer;
            case "startChannelListAvailabilityMonitoring":
                return new Closure(this, "startChannelListAvailabilityMonitoring");
            case "mChannelListStateQuery":
                return mChannelListStateQuery;
            case "isTimeoutError":
                return new Closure(this, "isTimeoutError");
            case "mServiceStateQuery":
                return mServiceStateQuery;
            case "mNetworkConnectivityListenerDelegate":
                return mNetworkConnectivityListenerDelegate;
            case "updateThirdPartyServiceState":
                return new Closure(this, "updateThirdPartyServiceState");
            case "mNetworkReconnectModel":
                return mNetworkReconnectModel;
            case "featureAvailabilityChangeSignal":
                return get_featureAvailabilityChangeSignal();
            case "mDefaultHostAvailabilityChangeSignal":
                return mDefaultHostAvailabilityChangeSignal;
            case "get_mindAvailability":
                return new Closure(this, "get_mindAvailability");
            case "get_defaultHostAvailability":
                return new Closure(this, "get_defaultHostAvailability");
            case "mNetworkReconnectListenerDelegate":
                return mNetworkReconnectListenerDelegate;
            case "get_isDisconnected":
                return new Closure(this, "get_isDisconnected");
            case "mMiddleMindOutageDetectionQuery":
                return mMiddleMindOutageDetectionQuery;
            case "mContextManagerListenerDelegate":
                return mContextManagerListenerDelegate;
            case "getBindableForRequirement":
                return new Closure(this, "getBindableForRequirement");
            case "init":
                return new Closure(this, "init");
            case "get_featureAvailabilityChangeSignal":
                return new Closure(this, "get_featureAvailabilityChangeSignal");
            case "readySignal":
                return get_readySignal();
            case "destroyNetworkReconnectModel":
                return new Closure(this, "destroyNetworkReconnectModel");
            case "updateBindablesIfRequirementMatches":
                return new Closure(this, "updateBindablesIfRequirementMatches");
            case "destroyThirdPartyServerModel":
                return new Closure(this, "destroyThirdPartyServerModel");
            case "updateBindables":
                return new Closure(this, "updateBindables");
            case "serviceState":
                return get_serviceState();
            case "mIsReady":
                return mIsReady;
            case "mHasTranscoder":
                return mHasTranscoder;
            case "get_featureAvailability":
                return new Closure(this, "get_featureAvailability");
            case "onPausing":
                return new Closure(this, "onPausing");
            case "mThirdPartyServerNetworkReconnectListenerDelegate":
                return mThirdPartyServerNetworkReconnectListenerDelegate;
            case "onReceivedNetworkResourceEvent":
                return new Closure(this, "onReceivedNetworkResourceEvent");
            case "get_isServiceEnabled":
                return new Closure(this, "get_isServiceEnabled");
            case "get_serviceState":
                return new Closure(this, "get_serviceState");
            case "mThirdPartyServerNetworkReconnectModel":
                return mThirdPartyServerNetworkReconnectModel;
            case "mHasThirdPartyService":
                return mHasThirdPartyService;
            case "get_readySignal":
                return new Closure(this, "get_readySignal");
            case "getConnectionManager":
                return new Closure(this, "getConnectionManager");
            case "onForeground":
                return new Closure(this, "onForeground");
            case "onReceivedServiceStateEvent":
                return new Closure(this, "onReceivedServiceStateEvent");
            case "defaultHostAvailabilityChangeSignal":
                return get_defaultHostAvailabilityChangeSignal();
            case "mFeatureAvailabilityChangeSignal":
                return mFeatureAvailabilityChangeSignal;
            case "mHasValidService":
                return mHasValidService;
            case "destroy":
                return new Closure(this, "destroy");
            case "mIsDestroyed":
                return mIsDestroyed;
            case "mIsChannelListAvailable":
                return mIsChannelListAvailable;
            case "mFeatureAvailability":
                return mFeatureAvailability;
            case "onBackground":
                return new Closure(this, "onBackground");
            case "mNetworkedResourceStateQuery":
                return mNetworkedResourceStateQuery;
            case "isReady":
                return get_isReady();
            case "destroyMiddleMindOutageDetectionQuery":
                return new Closure(this, "destroyMiddleMindOutageDetectionQuery");
            case "get_isReady":
                return new Closure(this, "get_isReady");
            default:
                break;
        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    /**
     * Lists the data fields first and then the property names; methods are not included, so
     * reflection over this list sees state but not operations.
     */
    @Override
    public void __hx_getFields(Array<String> fields) {
        fields.push("mIsDestroyed");
        fields.push("mServiceConnectionLost");
        fields.push("mSignInListenerDelegate");
        fields.push("mThirdPartyServerNetworkReconnectListenerDelegate");
        fields.push("mThirdPartyServerNetworkReconnectModel");
        fields.push("mNetworkReconnectListenerDelegate");
        fields.push("mNetworkReconnectModel");
        fields.push("mNetworkConnectivityListenerDelegate");
        fields.push("mChannelListRestartTimer");
        fields.push("mIsChannelListAvailable");
        fields.push("mMiddleMindOutageDetectionQuery");
        fields.push("mChannelListStateQuery");
        fields.push("mBindableBooleans");
        fields.push("mFeatureAvailabilityChangeSignal");
        fields.push("mFeatureAvailability");
        fields.push("mDefaultHostAvailabilityChangeSignal");
        fields.push("mDefaultHostAvailability");
        fields.push("mMindAvailability");
        fields.push("mContextManagerListenerDelegate");
        fields.push("mServiceState");
        fields.push("mHasThirdPartyService");
        fields.push("mHasValidService");
        fields.push("mHasTranscoder");
        fields.push("mHasHostTCD");
        fields.push("mLastHostBodyId");
        fields.push("mIsReady");
        fields.push("mReadySignal");
        fields.push("mNetworkedResourceStateQuery");
        fields.push("mServiceStateQuery");
        fields.push("isReady");
        fields.push("readySignal");
        fields.push("featureAvailabilityChangeSignal");
        fields.push("featureAvailability");
        fields.push("defaultHostAvailabilityChangeSignal");
        fields.push("defaultHostAvailability");
        fields.push("mindAvailability");
        fields.push("isDisconnected");
        fields.push("serviceState");
        fields.push("isServiceEnabled");
        super.__hx_getFields(fields);
    }

    /**
     * Dispatches a call by method name with positional arguments taken from args. Value-returning
     * methods return directly; void methods break and yield null, and the unhandled flag keeps a
     * void call from being mistaken for an unknown name, so only unknown names reach super.
     */
    @Override
    public Object __hx_invokeField(String field, Array args) {
        int unhandled = 0;
        switch (field) {
            case "destroyChannelListQuery":
                destroyChannelListQuery();
                break;
            case "destroyChannelListTimer":
                destroyChannelListTimer();
                break;
            case "makeNetworkReconnectModel":
                // The first two arguments pass through the runtime's string and int conversions,
                // while the last two are cast directly, so a wrongly typed reconnect state or
                // callback throws ClassCastException.
                return makeNetworkReconnectModel(haxe.lang.Runtime.toString(args.__get(0)),
                        haxe.lang.Runtime.toInt(args.__get(1)), (NetworkReconnectState) args.__get(2),
                        (Function) args.__get(3));
            case "updateFeatureAvailability":
                updateFeatureAvailability();
                break;
            case "onResuming":
                onResuming();
                break;
            case "isDeviceLocalMode":
                return isDeviceLocalMode();
            case "get_defaultHostAvailabilityChangeSignal":
                return get_defaultHostAvailabilityChangeSignal();
            case "getApplicationModel":
                return getApplicationModel();
            case "onReceivedError":
                onReceivedError();
                break;
            case "onContextTimeOut":
                onContextTimeOut();
                break;
            case "onExit":
                onExit();
                break;
            case "onChannelListError":
                onChannelListError();
                break;
            case "onReceivedChannelListAvailabilityEvent":
                onReceivedChannelListAvailabilityEvent(args.__get(0));
                break;
            case "startChannelListAvailabilityMonitoring":
                startChannelListAvailabilityMonitoring();
                break;
            case "isTimeoutError":
                return isTimeoutError();
            case "updateThirdPartyServiceState":
                updateThirdPartyServiceState();
                break;
            case "get_mindAvailability":
                return get_mindAvailability();
            case "get_defaultHostAvailability":
                return get_defaultHostAvailability();
            case "get_isDisconnected":
                return get_isDisconnected();
            case "getBindableForRequirement":
                return getBindableForRequirement((FeatureRequirement) args.__get(0));
            case "init":
                init();
                break;
            case "get_featureAvailabilityChangeSignal":
                return get_featureAvailabilityChangeSignal();
            case "destroyNetworkReconnectModel":
                destroyNetworkReconnectModel();
                break;
            case "updateBindablesIfRequirementMatches":
                updateBindablesIfRequirementMatches();
                break;
            case "destroyThirdPartyServerModel":
                destroyThirdPartyServerModel();
                break;
            case "updateBindables":
                updateBindables();
                break;
            case "get_featureAvailability":
                return get_featureAvailability();
            case "onPausing":
                onPausing();
                break;
            case "onReceivedNetworkResourceEvent":
                onReceivedNetworkResourceEvent(args.__get(0));
                break;
            case "get_isServiceEnabled":
                return get_isServiceEnabled();
            case "get_serviceState":
                return get_serviceState();
            case "get_readySignal":
                return get_readySignal();
            case "getConnectionManager":
                return getConnectionManager();
            case "onForeground":
                onForeground();
                break;
            case "onReceivedServiceStateEvent":
                onReceivedServiceStateEvent(args.__get(0));
                break;
            case "destroy":
                destroy();
                break;
            case "onBackground":
                onBackground();
                break;
            case "destroyMiddleMindOutageDetectionQuery":
                destroyMiddleMindOutageDetectionQuery();
                break;
            case "get_isReady":
                return get_isReady();
            default:
                unhandled = 1;
                break;
        }
        if (unhandled != 0) {
            return super.__hx_invokeField(field, args);
        }
        return null;
    }

    /**
     * Assigns a field by name with a cast, coercing the boolean fields through Runtime.toBool. It
     * returns the value it was given, not the coerced one; for example, setting mIsReady to a
     * non-Boolean that toBool treats as true stores true but hands back the original object.
     */
    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        switch (field) {
            case "mBindableBooleans":
                mBindableBooleans = (EnumValueMap) value;
                return value;
            case "mHasHostTCD":
                mHasHostTCD = haxe.lang.Runtime.toBool(value);
                return value;
            case "mSignInListenerDelegate":
                mSignInListenerDelegate = (SignInListenerDelegate) value;
                return value;
            case "mServiceState":
                mServiceState = (ServiceState) value;
                return value;
            case "mReadySignal":
                mReadySignal = (ReadySignal) value;
                return value;
            case "mLastHostBodyId":
                mLastHostBodyId = haxe.lang.Runtime.toString(value);
                return value;
            case "mServiceConnectionLost":
                mServiceConnectionLost = haxe.lang.Runtime.toBool(value);
                return value;
            case "mMindAvailability":
                mMindAvailability = (MindAvailability) value;
                return value;
            case "mDefaultHostAvailability":
                mDefaultHostAvailability = (MindAvailability) value;
                return value;
            case "mChannelListRestartTimer":
                mChannelListRestartTimer = (RunningTimer) value;
                return value;
            case "mChannelListStateQuery":
                mChannelListStateQuery = (Query) value;
                return value;
            case "mServiceStateQuery":
                mServiceStateQuery = (Query) value;
                return value;
            case "mNetworkConnectivityListenerDelegate":
                mNetworkConnectivityListenerDelegate = (NetworkConnectivityListenerDelegate) value;
                return value;
            case "mNetworkReconnectModel":
                mNetworkReconnectModel = (NetworkReconnectModel) value;
                return value;
            case "mDefaultHostAvailabilityChangeSignal":
                mDefaultHostAvailabilityChangeSignal = (ObjectSignal) value;
                return value;
            case "mNetworkReconnectListenerDelegate":
                mNetworkReconnectListenerDelegate = (NetworkReconnectListenerDelegate) value;
                return value;
            case "mMiddleMindOutageDetectionQuery":
                mMiddleMindOutageDetectionQuery = (Query) value;
                return value;
            case "mContextManagerListenerDelegate":
                mContextManagerListenerDelegate = (ContextManagerListenerDelegate) value;
                return value;
            case "mIsReady":
                mIsReady = haxe.lang.Runtime.toBool(value);
                return value;
            case "mHasTranscoder":
                mHasTranscoder = haxe.lang.Runtime.toBool(value);
                return value;
            case "mThirdPartyServerNetworkReconnectListenerDelegate":
                mThirdPartyServerNetworkReconnectListenerDelegate = (NetworkReconnectListenerDelegate) value;
                return value;
            case "mThirdPartyServerNetworkReconnectModel":
                mThirdPartyServerNetworkReconnectModel = (NetworkReconnectModel) value;
                return value;
            case "mHasThirdPartyService":
                mHasThirdPartyService = haxe.lang.Runtime.toBool(value);
                return value;
            case "mFeatureAvailabilityChangeSignal":
                mFeatureAvailabilityChangeSignal = (ObjectSignal) value;
                return value;
            case "mHasValidService":
                mHasValidService = haxe.lang.Runtime.toBool(value);
                return value;
            case "mIsDestroyed":
                mIsDestroyed = haxe.lang.Runtime.toBool(value);
                return value;
            case "mIsChannelListAvailable":
                mIsChannelListAvailable = haxe.lang.Runtime.toBool(value);
                return value;
            case "mFeatureAvailability":
                mFeatureAvailability = (FeatureAvailability) value;
                return value;
            case "mNetworkedResourceStateQuery":
                mNetworkedResourceStateQuery = (Query) value;
                return value;
            default:
                break;
        }
        return super.__hx_setField(field, value, handleProperties);
    }

    /**
     * Releases the listeners, queries, models and signals held by this model.
     */
    @Override
    public void destroy() {
        mIsDestroyed = true;
        // Get rid of the contextManager listener
        if (mContextManagerListenerDelegate != null) {
            // Removes the delegate registered in init so context timeouts no longer reach this
            // model.
            ContextManager.getInstance().removeListener(mContextManagerListenerDelegate);
            mContextManagerListenerDelegate = null;
        }
        // Get rid of the app model listener
        getApplicationModel().removeListener(this);
        // Get rid of some queries
        if (mServiceStateQuery != null) {
            // Only the local-mode listen queries live in these two fields; each is destroyed and
            // nulled, so a repeated destroy call skips it.
            mServiceStateQuery.destroy();
            mServiceStateQuery = null;
        }
        if (mNetworkedResourceStateQuery != null) {
            mNetworkedResourceStateQuery.destroy();
            mNetworkedResourceStateQuery = null;
        }
        // Both helpers null their fields, so channel-list monitoring cannot be restarted from a
        // stale reference.
        destroyChannelListQuery();
        destroyChannelListTimer();

        // Get rid of the network connectivity listener
        if (mNetworkConnectivityListenerDelegate != null) {
            // Unregisters the delegate whose lost-connection and network-change hooks point back
            // into this model.
            getConnectionManager().removeNetworkChangeListener(mNetworkConnectivityListenerDelegate);
            mNetworkConnectivityListenerDelegate = null;
        }
        // Get rid of the SignInListener
        if (mSignInListenerDelegate != null) {
            // Unregisters the sign-in hooks set in init, including the backoff and sign-out
            // handlers.
            AppPreferences.getSignInManager().removeSignInListener(mSignInListenerDelegate);
            mSignInListenerDelegate = null;
        }
        // destroy the middlemind outage detection query
        destroyMiddleMindOutageDetectionQuery();
        // destroy the network reconnect model
        destroyNetworkReconnectModel();
        // destroy the 3rd party server model
        destroyThirdPartyServerModel();

        // The timeout error signal is looked up on the current context at destroy time and may
        // come back null, hence the check before removing this model's handler.
        ReadySignal2 errorSignal = ContextManager.getInstance().getCurrentContextTimeoutErrorSignal();
        if (errorSignal != null) {
            errorSignal.remove(new Closure(this, "onContextTimeOut"));
        }

        // Shut down last, after every source that could dispatch on these signals has been
        // detached; both were created in init and are dereferenced without a null check.
        mDefaultHostAvailabilityChangeSignal.shutdown();
        mFeatureAvailabilityChangeSignal.shutdown();
    }

    /**
     * Safe to call when no query exists; clearing the field lets
     * startChannelListAvailabilityMonitoring create a fresh query.
     */
    public void destroyChannelListQuery() {
        if (mChannelListStateQuery != null) {
            mChannelListStateQuery.destroy();
            mChannelListStateQuery = null;
        }
    }

    /**
     * Stops the timer before TimerManager destroys it, then clears the field so onChannelListError
     * can create a new one.
     */
    public void destroyChannelListTimer() {
        if (mChannelListRestartTimer != null) {
            mChannelListRestartTimer.stop();
            TimerManager.get().destroyTimer(mChannelListRestartTimer);
            mChannelListRestartTimer = null;
        }
    }

    // Destroy middleware outage detection query
    public void destroyMiddleMindOutageDetectionQuery() {
        // Clearing the field re-enables onContextTimeOut, which will not start a new check while
        // this query exists.
        if (mMiddleMindOutageDetectionQuery != null) {
            mMiddleMindOutageDetectionQuery.destroy();
            mMiddleMindOutageDetectionQuery = null;
        }
    }

    // Destroy network reconnect model
    public void destroyNetworkReconnectModel() {
        // Remove networkConnectionListener and destroy it
        mNetworkReconnectListenerDelegate = null;

        // Clearing this field also lifts one of the two conditions that make onContextTimeOut skip
        // its outage check.
        if (mNetworkReconnectModel != null) {
            mNetworkReconnectModel.destroy();
            mNetworkReconnectModel = null;
        }
    }

    // Destroy third party server model
    public void destroyThirdPartyServerModel() {
        // Remove networkConnectionListener and destroy it
        mThirdPartyServerNetworkReconnectListenerDelegate = null;

        // Clearing the field lets updateThirdPartyServiceState build and start a new third-party
        // model on its next call.
        if (mThirdPartyServerNetworkReconnectModel != null) {
            mThirdPartyServerNetworkReconnectModel.destroy();
            mThirdPartyServerNetworkReconnectModel = null;
        }
    }

    /**
     * Looked up through AppPreferences on every call rather than cached, so init and destroy both
     * reach whatever application model is current at that moment.
     */
    public ApplicationModel getApplicationModel() {
        return AppPreferences.getCore().getApplicationModel();
    }

    /**
     * Method to get the bindable for a given feature requirement.
     * @return A bindable that is the result of checkRequirement on the passed in requirement.
     */
    @Override
    public Bindable<Object> getBindableForRequirement(FeatureRequirement featureRequirement) {
        // A null requirement is only logged through Asserts; the method does not return, so
        // execution continues with the null key.
        if (featureRequirement == null) {
            Asserts.INTERNAL_log(2,
                    new DynamicObject(new String[]{"className", "fileName", "methodName"},
                    new Object[]{"com.torvatro.uimodels.common.FeatureAvailabilityModelImpl",
                    "FeatureAvailabilityModelImpl.hx", "getBindableForRequirement"}, new String[]{"lineNumber"},
                    new double[]{498.0}));
        }

        // Created lazily on the first request; until then both bindable update methods do nothing.
        if (mBindableBooleans == null) {
            mBindableBooleans = new EnumValueMap<>();
        }

        // A cache hit returns the same Bindable object, so every caller asking for one requirement
        // shares it and sees each later update.
        Bindable<Object> bindable = (Bindable<Object>) mBindableBooleans.get(featureRequirement);
        if (bindable != null) {
            return bindable;
        }
        // Seeded from the current snapshot; for example, if checkRequirement is false now, the
        // Bindable starts false and changes only through updateBindablesIfRequirementMatches,
        // which can raise it to true, or updateBindables, which can set either value.
        Bindable<Object> newBindable = new Bindable<>(Boolean.valueOf(get_featureAvailability()
                .checkRequirement(RequirementMapper.enumToRequirement(featureRequirement).get_value())), null);
        newBindable.setAuditCount(20);

        mBindableBooleans.set(featureRequirement, newBindable);
        return newBindable;
    }

    /**
     * Casts whatever AppPreferences returns to NetworkConnectionManager on every call.
     */
    public NetworkConnectionManager getConnectionManager() {
        return (NetworkConnectionManager) AppPreferences.getNetworkConnectionManager();
    }

    @Override
    public MindAvailability get_defaultHostAvailability() {
        return mDefaultHostAvailability;
    }

    @Override
    public ReadySignal2 get_defaultHostAvailabilityChangeSignal() {
        return mDefaultHostAvailabilityChangeSignal;
    }

    @Override
    public FeatureAvailability get_featureAvailability() {
        return mFeatureAvailability;
    }

    @Override
    public ReadySignal2 get_featureAvailabilityChangeSignal() {
        return mFeatureAvailabilityChangeSignal;
    }

    /**
     * Reads the snapshot rather than checking the network live, so the value changes only after
     * updateFeatureAvailability has rebuilt mFeatureAvailability.
     */
    @Override
    public boolean get_isDisconnected() {
        return mFeatureAvailability.get_isDisconnected();
    }

    @Override
    public boolean get_isReady() {
        return mIsReady;
    }

    @Override
    public boolean get_isServiceEnabled() {
        return mFeatureAvailability.get_isServiceEnabled();
    }

    @Override
    public MindAvailability get_mindAvailability() {
        return mFeatureAvailability.get_mindAvailability();
    }

    @Override
    public ReadySignal2 get_readySignal() {
        return mReadySignal;
    }

    public ServiceState get_serviceState() {
        return mFeatureAvailability.get_serviceState();
    }

    /**
     * Init this model.
     */
    public void init() {
        // Signals and the baseline snapshot are created before any query starts or
        // updateFeatureAvailability runs, because the handlers and that method dispatch on them.
        mMindAvailability = MindAvailability.UNINITIALIZED;
        mDefaultHostAvailability = MindAvailability.NETWORK_DISCONNECTED;
        mDefaultHostAvailabilityChangeSignal = new ObjectSignal<>(haxe.lang.Runtime.toString(null));

        // Baseline with UNINITIALIZED and FALSE and every other input null; the first rebuilt
        // snapshot is compared against it.
        mFeatureAvailability = new FeatureAvailabilityValue(mMindAvailability, Boolean.FALSE, null, null, null, null,
                null, null, null);
        mFeatureAvailabilityChangeSignal = new ObjectSignal<>(haxe.lang.Runtime.toString(null));

        mReadySignal = new ReadySignal(haxe.lang.Runtime.toString(null));

        // assume we have hostIsTCD until we get an update saying otherwise
        mHasHostTCD = true;
        // Local mode means no current device, or a device in local mode; it listens for mind and
        // service events, while the other branch treats the mind and service as reachable without
        // waiting for any event.
        if (isDeviceLocalMode()) {
            NetworkedResourceStateEventRegister networkedRequest = NetworkedResourceStateEventRegister.create();

            // Sign up for the global state events when we are in local mode
            // Listen for both global states
            Array array = new Array<>(new String[]{"com.torvatro.trio.mind.local.default", "com.torvatro.trio.mind.cloud"});

            // The same array of both resource names is audited and stored on the register under
            // key 1664, so a single listen query reports both minds, and
            // onReceivedNetworkResourceEvent tells them apart by name.
            networkedRequest.mDescriptor.auditSetValue(1664, array);
            networkedRequest.mFields.set(1664, array);
            // Errors from either listen query go to onReceivedError, which still marks the model
            // ready so waiters on mReadySignal are released.
            mNetworkedResourceStateQuery = QueryFactory2.get_factory().createListen(networkedRequest,
                    "FeatureAvailabilityModel", QuiesceActivityLevel.BACKGROUND, null);
            mNetworkedResourceStateQuery.get_responseSignal().add(new NetworkedResourceResponseHandler(this));
            mNetworkedResourceStateQuery.get_errorSignal().add(new Closure(this, "onReceivedError"));
            mNetworkedResourceStateQuery.start(null, QueryOptions.STANDARD_LOCAL_QUERY);

            // Second listen query, for service state events; its responses reach
            // onReceivedServiceStateEvent through ServiceStateCallback.
            ServiceStateEventRegister serviceStateEventRegister = ServiceStateEventRegister.create();
            mServiceStateQuery = QueryFactory2.get_factory().createListen(serviceStateEventRegister,
                    "FeatureAvailabilityModel", QuiesceActivityLevel.BACKGROUND, null);
            mServiceStateQuery.get_responseSignal().add(new ServiceStateCallback(this));
            mServiceStateQuery.get_errorSignal().add(new Closure(this, "onReceivedError"));
            mServiceStateQuery.start(null, QueryOptions.STANDARD_LOCAL_QUERY);
        } else {
            // Without the event path these flags are set directly, so updateFeatureAvailability
            // must be called here to publish them.
            mHasValidService = true;
            mMindAvailability = MindAvailability.AVAILABLE;
            // updating the value since it is not going through the event handler
            updateFeatureAvailability();
        }

        // Everything below, including the lifecycle listener that drives onForeground, is
        // registered only when this runtime flag is on.
        if (RuntimeValues.getBool(RuntimeValueEnum.USE_NETWORK_CONNECTIVITY_LISTENER, null, null)) {
            // One lost-connection handler and one connected handler are shared by every hook
            // below, so network loss, context timeouts and sign-in results all converge on the
            // same two code paths.
            Function handler = new LostConnectionHandler(this);
            Function connectedHandler = new ConnectedHandler(this);

            // Add a listener to respond to app lifecycle changes
            getApplicationModel().addListener(this);

            // Kick start with current connection state
            if (!getConnectionManager().checkConnection()) {
                // The starting state is decided once here: with no connection the lost handler
                // runs; with a connection but no current device the third-party reconnect model is
                // started and the snapshot rebuilt; otherwise the connected handler runs.
                handler.__hx_invoke0_o();
            } else if (!AppContext.getInstanceInternal().getDeviceManagerInternal().hasCurrentDevice()) {
                // If no device, treat as if we've connected to third party server
                updateThirdPartyServiceState();
                updateFeatureAvailability();
            } else {
                connectedHandler.__hx_invoke0_o();
            }

            // Add a listener to context manager to detect timeouts
            ContextTimeoutHandler contextTimeOutHandler = new ContextTimeoutHandler(handler, this);
            // Context timeouts are routed through ContextTimeoutHandler, which holds both the lost
            // handler and this model.
            mContextManagerListenerDelegate = new ContextManagerListenerDelegate(contextTimeOutHandler);
            ContextManager.getInstance().addListener(mContextManagerListenerDelegate);

            // Add a listener to network connectivity listener to monitor lan/wan
            mNetworkConnectivityListenerDelegate = new NetworkConnectivityListenerDelegate();
            // Loss of internet and loss of server connectivity are handled identically.
            mNetworkConnectivityListenerDelegate.lostInternetConnectionFunc = handler;
            mNetworkConnectivityListenerDelegate.lostServerConnectivityFunc = handler;
            // A network change only rebuilds the snapshot, which picks up the new state because
            // updateFeatureAvailability calls checkConnection each time.
            mNetworkConnectivityListenerDelegate.networkChangedFunc = new Closure(this, "updateFeatureAvailability");
            getConnectionManager().addNetworkChangeListener(mNetworkConnectivityListenerDelegate);

            // Add a listener to signin manager to monitor signin status
            mSignInListenerDelegate = new SignInListenerDelegate();
            // A failed sign-in runs the lost handler, while successful LAN, WAN and reconnecting
            // sign-ins all run the connected handler.
            mSignInListenerDelegate.signInFailedFunc = new SignInFailedHandler(handler);
            mSignInListenerDelegate.signInLanSuccessfulFunc = new SignInLanHandler(connectedHandler);
            mSignInListenerDelegate.signInWanSuccessfulFunc = new SignInWanHandler(connectedHandler);
            mSignInListenerDelegate.onReconnectingSuccessfulFunc = new ReconnectingHandler(connectedHandler);

            // Listen to signout to update feature availabilities
            mSignInListenerDelegate.signOutDoneFunc = new SignOutHandler(this);

            // Listen to backoff timers
            SignInBackOffHandler backoffHandler = new SignInBackOffHandler(this);
            // Backoff failures go to a handler that holds this model instead of the shared lost
            // handler.
            mSignInListenerDelegate.onSignInBackOffFailedFunc = backoffHandler;

            // Registered only after every hook on the delegate is filled in, so no event can
            // arrive while it is half set up.
            AppPreferences.getSignInManager().addSignInListener(mSignInListenerDelegate);

            new DynamicObject(new String[0], new Object[0], new String[0], new double[0]);
        }
    }

    /**
     * True when there is no current device at all, or when the current device is in local mode;
     * false only for a present device that is not in local mode.
     */
    public boolean isDeviceLocalMode() {
        return !DeviceManager.hasCurrentDevice() || DeviceManager.get().isLocalMode();
    }

    // Checks whether the outage detection query failed because the MiddleMind request timed out
    public boolean isTimeoutError() {
        // Must be called while mMiddleMindOutageDetectionQuery is non-null, since its response is
        // read without a check. The result is true only when the response is a TrioError with an
        // error cause, its code is INTERNAL_ERROR, the cause is a MiddlemindErrorCause and that
        // cause's own code is REQUEST_TIMEOUT; any other response, including a successful one,
        // gives false.
        boolean isTimeoutError = false;
        // Grab the response from MiddleMindOutageDetectionQuery instance
        ITrioObject trioObject = (ITrioObject) mMiddleMindOutageDetectionQuery.get_response();

        if (trioObject instanceof TrioError) {
            TrioObject trioError = (TrioError) trioObject;
            // Records key 1254 as read in mHasCalled before checking whether the field is present.
            trioError.mHasCalled.set(1254, Boolean.TRUE);
            boolean hasErrorCause = trioError.mFields.get(1254) != null;
            boolean isMiddleMindInternalError = false;
            boolean isMiddleMindErrorCause = false;
            boolean isMiddlemindTimedout = false;

            if (hasErrorCause) {
                // check if HTTP response error
                trioError.mDescriptor.auditGetValue(1003, trioError.mHasCalled.exists(1003),
                        trioError.mFields.exists(1003));
                // A code other than INTERNAL_ERROR stops the chain here, leaving the later checks
                // false.
                isMiddleMindInternalError = (ErrorCode) trioError.mFields.get(1003) == ErrorCode.INTERNAL_ERROR;

                if (isMiddleMindInternalError) {
                    // check if the error cause is a MiddleMind error cause
                    trioError.mDescriptor.auditGetValue(1254, trioError.mHasCalled.exists(1254),
                            trioError.mFields.exists(1254));
                    // The cause must be the MiddlemindErrorCause subtype before it can be cast and
                    // its own code read.
                    isMiddleMindErrorCause = (ErrorCause) trioError.mFields.get(1254) instanceof MiddlemindErrorCause;

                    if (isMiddleMindErrorCause) {
                        // check if HTTP response cause is 'Request to MiddleMind timed out'
                        trioError.mDescriptor.auditGetValue(1254, trioError.mHasCalled.exists(1254),
                                trioError.mFields.exists(1254));
                        TrioObject middleMindErrorCause =
                                (MiddlemindErrorCause) (ErrorCause) trioError.mFields.get(1254);
                        middleMindErrorCause.mDescriptor.auditGetValue(1003,
                                middleMindErrorCause.mHasCalled.exists(1003),
                                middleMindErrorCause.mFields.exists(1003));
                        // The cause carries its own code under key 1003, separate from the error's
                        // key 1003 checked above.
                        isMiddlemindTimedout = (MiddlemindErrorCode) middleMindErrorCause.mFields.get(1003)
                                == MiddlemindErrorCode.REQUEST_TIMEOUT;
                    }
                }
            }

            // The MiddleMind internal error was because the request to MiddleMind timed out
            if (hasErrorCause && isMiddleMindInternalError && isMiddleMindErrorCause && isMiddlemindTimedout) {
                // Example: an INTERNAL_ERROR whose MiddlemindErrorCause code is anything but
                // REQUEST_TIMEOUT leaves this false.
                isTimeoutError = true;
            }
        }
        return isTimeoutError;
    }

    // Make NetworkReconnect model
    public NetworkReconnectModel makeNetworkReconnectModel(String serverAddress, int serverPort,
            NetworkReconnectState networkReconnectState, Function callbackHandler) {
        // Every reconnect model in this class is built through this method, so overriding it
        // changes how the third-party server model is constructed.
        return new NetworkReconnectModelImpl(serverAddress, serverPort, networkReconnectState, callbackHandler);
    }

    @Override
    public void onBackground() {}

    // Called when the channel list query fails
    public void onChannelListError() {
        // destroy the current timer and query
        destroyChannelListTimer();
        // Both are cleared first: the query so startChannelListAvailabilityMonitoring can create a
        // new one later, and the timer so two retries are never pending at once.
        destroyChannelListQuery();

        // Start timer to check channel list again after 3 mins if hasHostTCD is true
        if (mHasHostTCD) {
            // Start the timer
            double time = 180000.0;
            // A one-shot retry, with 180000 as the duration, APP scope and 1 as the repeat
            // argument, armed only when the host reports TCD; without TCD no retry is scheduled
            // and the channel list stays unavailable until a local-mind event restarts monitoring.
            mChannelListRestartTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP,
                    new ChannelListErrorTimerHandler(this), false, "Channel List Error handler", time, 1);
            mChannelListRestartTimer.start();
        }
        // Cleared whether or not a retry was scheduled.
        mIsChannelListAvailable = false;
        // We've handled all messages so must now be ready!
        mIsReady = true;
        // A full refresh rather than the raise-only update, so bindables that depend on the
        // channel list can drop back to false.
        updateBindables();
        // signal model is ready to be used
        mReadySignal.dispatch();
    }

    /**
     * Whenever the ContextManager times out on a message to the client,
     * do a quick check to verify the MiddleMind connection.
     */
    public void onContextTimeOut() {
        // Runs when ContextManager reports a timeout; it starts one quick question-answer query
        // whose error and response handlers judge whether the cloud mind is really reachable.
        haxe.lang.Runtime.callField(Logger.get(), "log",
                new Array(new Object[]{LogLevel.INFO, "FeatureAvailabilityModel", "onContextTimeout()"}));

        // Create query to verify connectivity of MiddleMind unless we are already working
        // on another request to re-establish connectivity.
        if (mMiddleMindOutageDetectionQuery != null || mNetworkReconnectModel != null) {
            // Skips the check when an outage query is already in flight or a reconnect model
            // exists. The log shows which one blocked it; for example, with only a reconnect model
            // present it reports the query as null true and the model as null false.
            haxe.lang.Runtime.callField(Logger.get(), "log",
                    new Array(new Object[]{LogLevel.WARNING, "FeatureAvailabilityModel",
                    "Do not start MiddleMindOutageDetectionQuery. mMiddleMindOutageDetectionQuery is null? -" + ""
                    + Std.string(Boolean.valueOf(mMiddleMindOutageDetectionQuery == null))
                    + ", mNetworkReconnectModel is null? - "
                    + Std.string(Boolean.valueOf(mNetworkReconnectModel == null)) + "}"}));
            return;
        }

        TrioObject questionRequest;

        // This runtime flag chooses a KnockKnockQuery instead of an InfoGet as the probe request.
        if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_ALTERNATE_MIDDLEMIND_OUTAGE_DETECTION_REMOVE_IN_IPTV_21750,
                null, null)) {
            // An uninitialised KnockKnockQuery is only logged; the probe is still created and
            // sent.
            if (!KnockKnockQuery.initialized) {
                haxe.lang.Runtime.callField(Logger.get(), "log",
                        new Array(new Object[]{LogLevel.WARNING, "FeatureAvailabilityModel",
                        "KnockKnock isn't initialized!"}));
            }

            questionRequest = KnockKnockQuery.create();
        } else {
            questionRequest = InfoGet.create();
        }

        // Uses the QUICK timeout so a stalled connection is detected quickly instead of waiting
        // for the standard timeout.
        QueryOptions queryOptions = QueryOptions.createTimeoutQueryProperties(QueryTimeoutValue.QUICK, null);
        // The field is assigned before the handlers are attached and the query started, so any
        // timeout arriving meanwhile hits the guard above.
        mMiddleMindOutageDetectionQuery = QueryFactory2.get_factory().createQuestionAnswer(questionRequest,
                "FeatureAvailabilityModel", QuiesceActivityLevel.BACKGROUND, queryOptions);
        mMiddleMindOutageDetectionQuery.get_errorSignal().add(new MiddlemindErrorHandler(this));
        mMiddleMindOutageDetectionQuery.get_responseSignal().add(new MiddlemindResponseHandler(this));
        // Started with null arguments, so the timeout options given at creation are the only ones
        // applied.
        mMiddleMindOutageDetectionQuery.start(null, null);
    }

    /**
     * Exiting the app needs no work here; teardown happens only through destroy.
     */
    @Override
    public void onExit() {}

    ///// AppLifeCycle Methods //////////////////////////////
    @Override
    public void onForeground() {
        // Stop and Start Reconnection model upon foregrounding from background
        if (mNetworkReconnectModel != null) {
            // Each reconnect model is stopped and started again so its check resumes from a fresh
            // start after the app returns to the foreground.
            mNetworkReconnectModel.stop();
            mNetworkReconnectModel.start();
        }

        if (mThirdPartyServerNetworkReconnectModel != null) {
            mThirdPartyServerNetworkReconnectModel.stop();
            mThirdPartyServerNetworkReconnectModel.start();
        }
    }

    @Override
    public void onPausing() {}

    /**
     * Updates the channel-list flag from a channel-list state event and, when the list has become
     * available on a current device, asks the device's models to refresh; the snapshot is rebuilt
     * whatever the input.
     */
    public void onReceivedChannelListAvailabilityEvent(Object trioObject) {
        boolean isChannelListStateEvent = trioObject instanceof ChannelListStateEvent;
        if (!isChannelListStateEvent) {
            Asserts.INTERNAL_log(0,
                    new DynamicObject(new String[]{"className", "fileName", "methodName"},
                    new Object[]{"com.torvatro.uimodels.common.FeatureAvailabilityModelImpl",
                    "FeatureAvailabilityModelImpl.hx", "onReceivedChannelListAvailabilityEvent"},
                    new String[]{"lineNumber"}, new double[]{729.0}));
        }
        if (isChannelListStateEvent) {
            TrioObject channelListStateEvent;
            // A failed cast is recorded through Exceptions.setException and leaves the reference
            // null.
            try {
                channelListStateEvent = (ChannelListStateEvent) trioObject;
            } catch (Throwable e) {
                Exceptions.setException(e);
                channelListStateEvent = null;
            }
            // The event's state object sits under key 5, and its availability flag under key 1008
            // of that state.
            channelListStateEvent.mDescriptor.auditGetValue(5, channelListStateEvent.mHasCalled.exists(5),
                    channelListStateEvent.mFields.exists(5));
            TrioObject channelListState = (ChannelListState) channelListStateEvent.mFields.get(5);
            channelListState.mDescriptor.auditGetValue(1008, channelListState.mHasCalled.exists(1008),
                    channelListState.mFields.exists(1008));
            // The runtime's boolean conversion turns the stored value into the channel-list flag,
            // replacing the previous value outright.
            mIsChannelListAvailable = haxe.lang.Runtime.toBool(channelListState.mFields.get(1008));

            // When ChannelList is reported to be available, trigger a refresh of both Channel and Station Lists
            Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();
            // A refresh is requested only when a device is current and the list is reported
            // available; an unavailable report just updates the flag.
            if (device != null && mIsChannelListAvailable) {
                haxe.lang.Runtime.callField(Logger.get(), "log",
                        new Array(new Object[]{LogLevel.INFO, "FeatureAvailabilityModel",
                        "received ChannelListAvailability update, state reported READY"}));

                // If the device's callback policy model supports READY, the refresh is deferred
                // until that model signals ready; otherwise the channel and station models are
                // refreshed directly.
                if (device.getCallbackPolicyModel() != null
                        && device.getCallbackPolicyModel().isCallbackPolicyTypeSupported(CallbackPolicyEvent.READY)) {
                    device.getCallbackPolicyModel()
                            .signalWhenReady(new Listener(null, new ChannelSearchRefreshFunction(device), null));
                } else {
                    // With this runtime flag on and a direct tune model present, that model is
                    // started instead of the channel model refresh.
                    if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_JUMP_CHANNEL_MERGE_HACK_DELETE_ME, null, null)
                            && device.getDirectTuneModel() != null) {
                        device.getDirectTuneModel().start();
                    } else if (device.getChannelModelInternal() != null) {
                        device.getChannelModelInternal().periodicRefresh(CallbackPolicyEvent.READY);
                    }

                    // The station model is refreshed in the direct path whichever of the two
                    // channel branches ran.
                    if (device.getStationModel() != null) {
                        device.getStationModel().periodicRefresh(CallbackPolicyEvent.READY);
                    }
                }
            }
        }

        // Runs even for input that was not a channel-list event, so the snapshot is always
        // rechecked.
        updateFeatureAvailability();
    }

    /**
     * Handles a failure of either local-mode listen query without retrying; the model reports
     * itself ready with whatever state it already has.
     */
    public void onReceivedError() {
        // Log the disconnect
        haxe.lang.Runtime.callField(Logger.get(), "log",
                new Array(new Object[]{LogLevel.ERROR, "FeatureAvailabilityModel",
                "Failed to start feature availability resource monitoring queries"}));
        // We've handled all messages so must now be ready!
        mIsReady = true;
        // A full refresh so bindables can also turn false, not only true.
        updateBindables();
        // signal model is ready to be used
        mReadySignal.dispatch();
    }

    /**
     * For a NetworkedResourceStateEvent this derives an availability for the named mind, stores it
     * and rebuilds the snapshot; null or other input is only logged and does not rebuild the
     * snapshot.
     */
    public void onReceivedNetworkResourceEvent(Object trioObject) {
        if (trioObject != null && trioObject instanceof NetworkedResourceStateEvent) {
            TrioObject resourceEvent = (NetworkedResourceStateEvent) trioObject;
            resourceEvent.mDescriptor.auditGetValue(1664, resourceEvent.mHasCalled.exists(1664),
                    resourceEvent.mFields.exists(1664));
            // The resource name under key 1664 selects the branch; the literals below match the
            // names registered in init.
            String questionName = haxe.lang.Runtime.toString(resourceEvent.mFields.get(1664));
            switch (questionName) {
                // Cloud mind: the derived availability becomes mMindAvailability.
                case "com.torvatro.trio.mind.cloud": {
                    resourceEvent.mDescriptor.auditGetValue(5, resourceEvent.mHasCalled.exists(5),
                            resourceEvent.mFields.exists(5));
                    TrioObject resourceState = (NetworkedResourceState) resourceEvent.mFields.get(5);
                    // Records key 1273 as read in mHasCalled before testing whether the state
                    // carries an availability object.
                    resourceState.mHasCalled.set(1273, Boolean.TRUE);
                    boolean hasAvailabilityState = resourceState.mFields.get(1273) != null;
                    boolean isResourceAvailabilityState;
                    if (hasAvailabilityState) {
                        resourceEvent.mDescriptor.auditGetValue(5, resourceEvent.mHasCalled.exists(5),
                                resourceEvent.mFields.exists(5));
                        TrioObject state = (NetworkedResourceState) resourceEvent.mFields.get(5);
                        state.mDescriptor.auditGetValue(1273, state.mHasCalled.exists(1273),
                                state.mFields.exists(1273));
                        // The availability object is used only when it is a
                        // MiddlemindAvailabilityState; anything else falls back to the boolean
                        // under key 1663.
                        isResourceAvailabilityState =
                                (ITrioObject) state.mFields.get(1273) instanceof MiddlemindAvailabilityState;
                    } else {
                        isResourceAvailabilityState = false;
                    }
                    MindAvailability availability;
                    // Example: a state with no entry under 1273 and true under 1663 gives
                    // AVAILABLE, and false under 1663 gives NETWORK_DISCONNECTED; with a
                    // MiddlemindAvailabilityState present, its value under key 1519 is taken as
                    // is.
                    if (hasAvailabilityState && isResourceAvailabilityState) {
                        resourceEvent.mDescriptor.auditGetValue(5, resourceEvent.mHasCalled.exists(5),
                                resourceEvent.mFields.exists(5));
                        TrioObject state = (NetworkedResourceState) resourceEvent.mFields.get(5);
                        state.mDescriptor.auditGetValue(1273, state.mHasCalled.exists(1273),
                                state.mFields.exists(1273));
                        TrioObject mindAvailabilityState =
                                (MiddlemindAvailabilityState) (ITrioObject) state.mFields.get(1273);
                        mindAvailabilityState.mDescriptor.auditGetValue(1519,
                                mindAvailabilityState.mHasCalled.exists(1519),
                                mindAvailabilityState.mFields.exists(1519));
                        availability = (MindAvailability) mindAvailabilityState.mFields.get(1519);
                    } else {
                        resourceEvent.mDescriptor.auditGetValue(5, resourceEvent.mHasCalled.exists(5),
                                resourceEvent.mFields.exists(5));
                        TrioObject state = (NetworkedResourceState) resourceEvent.mFields.get(5);
                        state.mDescriptor.auditGetValue(1663, state.mHasCalled.exists(1663),
                                state.mFields.exists(1663));
                        availability = haxe.lang.Runtime.toBool(state.mFields.get(1663)) ? MindAvailability.AVAILABLE
                                : MindAvailability.NETWORK_DISCONNECTED;
                    }
                    // Stored unconditionally; the change reaches listeners only through the
                    // snapshot rebuilt after the switch.
                    mMindAvailability = availability;

                    // Only an UNINITIALIZED value goes unlogged.
                    if (mMindAvailability != MindAvailability.UNINITIALIZED) {
                        haxe.lang.Runtime.callField(Logger.get(), "log",
                                new Array(new Object[]{LogLevel.INFO, "FeatureAvailabilityModel",
                                "UI received middlemind availability as " + Std.string(mMindAvailability)}));
                    }
                    break;
                }
                // Local default mind: the same derivation as the cloud branch, stored in
                // mDefaultHostAvailability, followed by host-change and TCD tracking.
                case "com.torvatro.trio.mind.local.default": {
                    resourceEvent.mDescriptor.auditGetValue(5, resourceEvent.mHasCalled.exists(5),
                            resourceEvent.mFields.exists(5));
                    TrioObject localResourceState = (NetworkedResourceState) resourceEvent.mFields.get(5);
                    localResourceState.mHasCalled.set(1273, Boolean.TRUE);
                    boolean hasLocalAvailabilityState = localResourceState.mFields.get(1273) != null;
                    boolean isLocalAvailabilityState;
                    if (hasLocalAvailabilityState) {
                        resourceEvent.mDescriptor.auditGetValue(5, resourceEvent.mHasCalled.exists(5),
                                resourceEvent.mFields.exists(5));
                        TrioObject state = (NetworkedResourceState) resourceEvent.mFields.get(5);
                        state.mDescriptor.auditGetValue(1273, state.mHasCalled.exists(1273),
                                state.mFields.exists(1273));
                        isLocalAvailabilityState =
                                (ITrioObject) state.mFields.get(1273) instanceof MiddlemindAvailabilityState;
                    } else {
                        isLocalAvailabilityState = false;
                    }
                    MindAvailability availability;
                    if (hasLocalAvailabilityState && isLocalAvailabilityState) {
                        resourceEvent.mDescriptor.auditGetValue(5, resourceEvent.mHasCalled.exists(5),
                                resourceEvent.mFields.exists(5));
                        TrioObject state = (NetworkedResourceState) resourceEvent.mFields.get(5);
                        state.mDescriptor.auditGetValue(1273, state.mHasCalled.exists(1273),
                                state.mFields.exists(1273));
                        TrioObject middleMindAvailabilityState =
                                (MiddlemindAvailabilityState) (ITrioObject) state.mFields.get(1273);
                        middleMindAvailabilityState.mDescriptor.auditGetValue(1519,
                                middleMindAvailabilityState.mHasCalled.exists(1519),
                                middleMindAvailabilityState.mFields.exists(1519));
                        availability = (MindAvailability) middleMindAvailabilityState.mFields.get(1519);
                    } else {
                        resourceEvent.mDescriptor.auditGetValue(5, resourceEvent.mHasCalled.exists(5),
                                resourceEvent.mFields.exists(5));
                        TrioObject state = (NetworkedResourceState) resourceEvent.mFields.get(5);
                        state.mDescriptor.auditGetValue(1663, state.mHasCalled.exists(1663),
                                state.mFields.exists(1663));
                        availability = haxe.lang.Runtime.toBool(state.mFields.get(1663)) ? MindAvailability.AVAILABLE
                                : MindAvailability.NETWORK_DISCONNECTED;
                    }
                    mDefaultHostAvailability = availability;
                    haxe.lang.Runtime.callField(Logger.get(), "log",
                            new Array(new Object[]{LogLevel.INFO, "FeatureAvailabilityModel",
                            "UI received localmind availability as " + Std.string(mDefaultHostAvailability)}));

                    // clear device specific info on device change
                    String newHostBodyId;
                    boolean isHostChanged;
                    // Host change detection: with a current device, its host body id is compared
                    // with mLastHostBodyId; for example, the first event after init compares
                    // against null, so a device with an id counts as changed, while no current
                    // device never counts as a change.
                    if (DeviceManager.hasCurrentDevice()) {
                        newHostBodyId = DeviceManager.get().getHostBodyId();
                        isHostChanged = !haxe.lang.Runtime.valEq(newHostBodyId, mLastHostBodyId);
                    } else {
                        newHostBodyId = null;
                        isHostChanged = false;
                    }

                    // A new host invalidates the device-specific flags: TCD and channel-list
                    // availability are cleared and the new id is remembered.
                    if (isHostChanged) {
                        mLastHostBodyId = newHostBodyId;
                        mHasHostTCD = false;
                        mIsChannelListAvailable = false;
                    }

                    resourceEvent.mDescriptor.auditGetValue(5, resourceEvent.mHasCalled.exists(5),
                            resourceEvent.mFields.exists(5));
                    TrioObject localResourceState2 = (NetworkedResourceState) resourceEvent.mFields.get(5);
                    localResourceState2.mDescriptor.auditGetValue(1663, localResourceState2.mHasCalled.exists(1663),
                            localResourceState2.mFields.exists(1663));
                    // The key 1663 boolean serves as the host TCD flag here, the same value used
                    // above as the availability fallback.
                    boolean isHostTCDNow = haxe.lang.Runtime.toBool(localResourceState2.mFields.get(1663));
                    // Example: after a host change mHasHostTCD was just cleared, so this block
                    // runs even if the new host also reports true, which reloads TCD, restarts
                    // channel monitoring and dispatches the change signal.
                    if (mHasHostTCD != isHostTCDNow || isHostChanged) {
                        // response has new host tcd state
                        resourceEvent.mDescriptor.auditGetValue(5, resourceEvent.mHasCalled.exists(5),
                                resourceEvent.mFields.exists(5));
                        TrioObject hostTCDState = (NetworkedResourceState) resourceEvent.mFields.get(5);
                        hostTCDState.mDescriptor.auditGetValue(1663, hostTCDState.mHasCalled.exists(1663),
                                hostTCDState.mFields.exists(1663));
                        mHasHostTCD = haxe.lang.Runtime.toBool(hostTCDState.mFields.get(1663));

                        resourceEvent.mDescriptor.auditGetValue(5, resourceEvent.mHasCalled.exists(5),
                                resourceEvent.mFields.exists(5));
                        TrioObject channelListState = (NetworkedResourceState) resourceEvent.mFields.get(5);
                        channelListState.mDescriptor.auditGetValue(1663, channelListState.mHasCalled.exists(1663),
                                channelListState.mFields.exists(1663));
                        // The existing channel-list query is destroyed first because
                        // startChannelListAvailabilityMonitoring does nothing while one exists; a
                        // host without TCD gets no monitoring.
                        if (haxe.lang.Runtime.toBool(channelListState.mFields.get(1663))) {
                            destroyChannelListQuery();
                            startChannelListAvailabilityMonitoring();
                        }

                        // Listeners on the default host signal hear only about host or TCD
                        // changes, not availability changes on the same host.
                        mDefaultHostAvailabilityChangeSignal.dispatch(mDefaultHostAvailability);
                    }
                    break;
                }
                default:
                    // An unknown resource name is logged as an internal error unless the object is
                    // a ServiceStateEvent, and the snapshot is still rebuilt.
                    if (!(trioObject instanceof ServiceStateEvent)) {
                        // We do not expect to hit this default case if we add a new resource, log an internal error
                        Asserts.INTERNAL_log(0,
                                new DynamicObject(new String[]{"className", "fileName", "methodName"},
                                new Object[]{"com.torvatro.uimodels.common.FeatureAvailabilityModelImpl",
                                "FeatureAvailabilityModelImpl.hx", "onReceivedNetworkResourceEvent"},
                                new String[]{"lineNumber"}, new double[]{621.0}));
                    }
                    break;
            }
            // Reached for every recognised event type, including the default branch, so each
            // resource event rechecks the snapshot.
            updateFeatureAvailability();
            return;
        }
        // Null and wrongly typed input are logged separately; neither changes state or rebuilds
        // the snapshot.
        if (trioObject == null) {
            Asserts.INTERNAL_log(0,
                    new DynamicObject(new String[]{"className", "fileName", "methodName"},
                    new Object[]{"com.torvatro.uimodels.common.FeatureAvailabilityModelImpl",
                    "FeatureAvailabilityModelImpl.hx", "onReceivedNetworkResourceEvent"}, new String[]{"lineNumber"},
                    new double[]{538.0}));
        }
        if (!(trioObject instanceof NetworkedResourceStateEvent)) {
            // We do not expect this event, log an internal error
            Asserts.INTERNAL_log(0,
                    new DynamicObject(new String[]{"className", "fileName", "methodName"},
                    new Object[]{"com.torvatro.uimodels.common.FeatureAvailabilityModelImpl",
                    "FeatureAvailabilityModelImpl.hx", "onReceivedNetworkResourceEvent"}, new String[]{"lineNumber"},
                    new double[]{541.0}));
        }
    }

    // unlike onReceivedNetworkResourceEvent, this can be dispatched many times
    public void onReceivedServiceStateEvent(Object trioObject) {
        // Wrong input is logged; the cast below then fails and leaves the reference null, so no
        // field changes but the snapshot is still rebuilt.
        if (!(trioObject instanceof ServiceStateEvent)) {
            Asserts.INTERNAL_log(0,
                    new DynamicObject(new String[]{"className", "fileName", "methodName"},
                    new Object[]{"com.torvatro.uimodels.common.FeatureAvailabilityModelImpl",
                    "FeatureAvailabilityModelImpl.hx", "onReceivedServiceStateEvent"}, new String[]{"lineNumber"},
                    new double[]{630.0}));
        }

        // casting trioObject to service state event
        TrioObject serviceEvent;
        // The caught exception is recorded through Exceptions.setException rather than rethrown.
        try {
            serviceEvent = (ServiceStateEvent) trioObject;
        } catch (Throwable e) {
            Exceptions.setException(e);
            serviceEvent = null;
        }

        // retrieve info from service event object
        if (serviceEvent != null) {
            serviceEvent.mDescriptor.auditGetValue(2028, serviceEvent.mHasCalled.exists(2028),
                    serviceEvent.mFields.exists(2028));
            // The service validity flag is replaced from key 2028 on every event.
            mHasValidService = haxe.lang.Runtime.toBool(serviceEvent.mFields.get(2028));
            serviceEvent.mHasCalled.set(1769, Boolean.TRUE);
            // A new service state is taken only when key 1769 is present; its absence keeps the
            // last known state.
            if (serviceEvent.mFields.get(1769) != null) {
                // extract new service state
                serviceEvent.mDescriptor.auditGetValue(1769, serviceEvent.mHasCalled.exists(1769),
                        serviceEvent.mFields.exists(1769));
                mServiceState = (ServiceState) serviceEvent.mFields.get(1769);
            }
        }

        // Rebuilds the snapshot even when nothing changed; updateFeatureAvailability dispatches
        // only when the result differs.
        updateFeatureAvailability();
    }

    @Override
    public void onResuming() {}

    /**
     * Idempotent while a query exists, so restarting requires destroyChannelListQuery first;
     * responses go to ChannelListResponseHandler and errors to onChannelListError.
     */
    @Override
    public void startChannelListAvailabilityMonitoring() {
        if (mChannelListStateQuery != null) {
            return;
        }
        ChannelListStateEventRegister channelListStateRegister = ChannelListStateEventRegister.create();

        mChannelListStateQuery = QueryFactory2.get_factory().createListen(channelListStateRegister,
                "FeatureAvailabilityModel", QuiesceActivityLevel.BACKGROUND, null);
        mChannelListStateQuery.get_responseSignal().add(new ChannelListResponseHandler(this));
        mChannelListStateQuery.get_errorSignal().add(new Closure(this, "onChannelListError"));
        // Uses the remote query options, unlike the local-mode listen queries started in init.
        mChannelListStateQuery.start(null, QueryOptions.STANDARD_REMOTE_QUERY);
    }

    /**
     * Updates any bindables that are used by features based on the requirements of the feature.
     * The resulting value of the feature availability check is set on each Bindable object.
     */
    @Override
    public void updateBindables() {
        // Recomputes every cached Bindable from the current snapshot, so values can move from true
        // to false as well as from false to true.
        if (mBindableBooleans != null) {
            Object keys = mBindableBooleans.keys();
            // The map's key iterator is driven through dynamic hasNext and next calls.
            while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(keys, "hasNext", null))) {
                FeatureRequirement requirementKey =
                        (FeatureRequirement) haxe.lang.Runtime.callField(keys, "next", null);
                ((Bindable) mBindableBooleans.get(requirementKey)).set_value(mFeatureAvailability
                        .checkRequirement(RequirementMapper.enumToRequirement(requirementKey).get_value()));
            }
        }
    }

    /**
     * Only raises bindables to true: a requirement that no longer holds keeps its old value; for
     * example, a Bindable that is true stays true after the mind goes NETWORK_DISCONNECTED until
     * updateBindables runs.
     */
    public void updateBindablesIfRequirementMatches() {
        if (mBindableBooleans != null) {
            Object keys = mBindableBooleans.keys();
            while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(keys, "hasNext", null))) {
                FeatureRequirement requirementKey =
                        (FeatureRequirement) haxe.lang.Runtime.callField(keys, "next", null);
                // Checks each cached requirement against the new snapshot, mapping it through
                // RequirementMapper to the value checkRequirement expects.
                if (mFeatureAvailability.checkRequirement(
                        RequirementMapper.enumToRequirement(requirementKey).get_value())) {
                    ((Bindable) mBindableBooleans.get(requirementKey)).set_value(Boolean.TRUE);
                }
            }
        }
    }

    /**
     * Builds a snapshot from every flag plus a live connection check, so the disconnected input
     * reflects checkConnection at the moment of the call rather than a stored flag.
     */
    public void updateFeatureAvailability() {
        FeatureAvailability newFeatureAvailability = new FeatureAvailabilityValue(mMindAvailability,
                Boolean.valueOf(mHasValidService), Boolean.valueOf(mHasHostTCD),
                Boolean.valueOf(mHasThirdPartyService), Boolean.valueOf(mHasTranscoder),
                Boolean.valueOf(mIsChannelListAvailable), Boolean.valueOf(!getConnectionManager().checkConnection()),
                Boolean.valueOf(mServiceConnectionLost), mServiceState);

        // When the new value equals the current one nothing happens, not even a ready dispatch;
        // for example, a repeated service event with the same data leaves listeners untouched.
        if (!newFeatureAvailability.equals(mFeatureAvailability)) {
            // Stored before bindables are updated and signals dispatched, so anyone reading
            // get_featureAvailability from a listener sees the new value.
            mFeatureAvailability = newFeatureAvailability;

            // With this runtime flag on and the cloud mind NETWORK_DISCONNECTED, ContextManager is
            // told to destroy its cloud contexts each time the snapshot changes in that state.
            if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CLOUDCORE_PHASE1_REMOVE_IN_CLIENTCORE_4364, null, null)
                    && mMindAvailability == MindAvailability.NETWORK_DISCONNECTED) {
                // Destroy the CloudCore contexts
                ContextManager.getInstance().destroyCloudCoreContexts_removeInIptv20661();
            }

            haxe.lang.Runtime.callField(Logger.get(), "log",
                    new Array(new Object[]{LogLevel.INFO, "FeatureAvailabilityModel",
                    "FeatureAvailability updated to:" + Std.string(mFeatureAvailability)}));
            // update any bindables that might match this new feature availability value
            updateBindablesIfRequirementMatches();
            // notify listeners of the change in feature availability
            mFeatureAvailabilityChangeSignal.dispatch(mFeatureAvailability);
            // We've handled all messages so must now be ready!
            mIsReady = true;
            // signal model is ready to be used
            mReadySignal.dispatch();
        }
    }

    // Start third party server check
    public void updateThirdPartyServiceState() {
        // Runs once per model lifetime unless destroyThirdPartyServerModel clears the field; later
        // calls do nothing.
        if (mThirdPartyServerNetworkReconnectModel == null) {
            NetworkReconnectState networkReconnectState = NetworkReconnectState.DISCONNECTED_FROM_INTERNET;
            // The callback is one static instance created lazily and shared by every model
            // instance that reaches this point.
            ThirdPartyServerReconnectCallback networkReconnectCallback = ThirdPartyServerReconnectCallback.instance;
            if (networkReconnectCallback == null) {
                networkReconnectCallback = new ThirdPartyServerReconnectCallback();
                ThirdPartyServerReconnectCallback.instance = networkReconnectCallback;
            }

            // The third-party server that the runtime values name
            mThirdPartyServerNetworkReconnectModel = makeNetworkReconnectModel(
                    RuntimeValues.getString(RuntimeValueEnum.THIRD_PARTY_SERVER_IP, null, null),
                    RuntimeValues.getInt(RuntimeValueEnum.THIRD_PARTY_SERVER_PORT, null, null), networkReconnectState,
                    networkReconnectCallback);
            // State changes of the third-party check reach NetworkReconnectStateHandler through
            // this delegate, which destroyThirdPartyServerModel clears.
            mThirdPartyServerNetworkReconnectListenerDelegate = new NetworkReconnectListenerDelegate();
            mThirdPartyServerNetworkReconnectListenerDelegate.onNetworkReconnectionStateChangedFunc =
                    new NetworkReconnectStateHandler(this);
            mThirdPartyServerNetworkReconnectModel
                    .addNetworkReconnectedListener(mThirdPartyServerNetworkReconnectListenerDelegate);
            // The model starts in DISCONNECTED_FROM_INTERNET and begins checking the address and
            // port read from RuntimeValues above.
            mThirdPartyServerNetworkReconnectModel.start();
        }
    }
}
