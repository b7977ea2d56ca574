/*
 * Lazily created singleton model that connects a VideoPlayer to the application lifecycle and
 * holds the state of the current streaming session. Construction sets defaults, builds the player
 * through initPlayer, and works out once whether this client streams. Streaming clients then route
 * player events to handlePlaybackEvent. On a TCD host it records the device identifier and closes
 * leftover HLS sessions, and finally it registers with the ApplicationModel. Other fields hold
 * in-flight queries, timers and a pending error (code, subcode, details) for the active session.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.trio.AlternateAudioSettings;
import com.torvatro.core.trio.AlternateAudioSettingsGet;
import com.torvatro.core.trio.AnalogCaptionSource;
import com.torvatro.core.trio.AnalogCaptionSourceUtils;
import com.torvatro.core.trio.AudioStream;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.ClosedCaptionSettings;
import com.torvatro.core.trio.ClosedCaptionSettingsGet;
import com.torvatro.core.trio.CloudRecording;
import com.torvatro.core.trio.CloudRecordingList;
import com.torvatro.core.trio.DigitalCaptionSource;
import com.torvatro.core.trio.DigitalCaptionSourceUtils;
import com.torvatro.core.trio.HlsStreamErrorCode;
import com.torvatro.core.trio.HlsStreamErrorCodeUtils;
import com.torvatro.core.trio.HlsStreamErrorEvent;
import com.torvatro.core.trio.HlsStreamEventRegister;
import com.torvatro.core.trio.HlsStreamRelease;
import com.torvatro.core.trio.HlsStreamReleaseReason;
import com.torvatro.core.trio.HlsStreamTunerTimeoutEvent;
import com.torvatro.core.trio.HlsStreamUserActivitySet;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.IpVodSessionManagerType;
import com.torvatro.core.trio.IpVodSessionManagerTypeUtils;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.ProvisioningInfoType;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.SessionErrorCode;
import com.torvatro.core.trio.SessionManagerType;
import com.torvatro.core.trio.SessionManagerTypeUtils;
import com.torvatro.core.trio.Station;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.StreamingRestrictionsInternal;
import com.torvatro.core.trio.TrioHelpers;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.TunerSignalStrength;
import com.torvatro.core.trio.TunerSignalStrengthMonitor;
import com.torvatro.core.trio.WhatsOn;
import com.torvatro.core.trio.WhatsOnList;
import com.torvatro.core.trio.WhatsOnSearch;
import com.torvatro.core.util.LogLevel;
import com.torvatro.core.util.TrackerActions;
import com.torvatro.platform.video.VideoInputSignalLockState;
import com.torvatro.platform.video.VideoInputSignalType;
import com.torvatro.platform.video.VideoPlayerPlayStatus;
import com.torvatro.platform.video.VodAssetType;
import com.torvatro.platform.video.VodDrmType;
import com.torvatro.shared.common.VideoPlayResult;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.businessrules.WanIpAddressLocationError;
import com.torvatro.uimodels.model.businessrules.WanIpLocation;
import com.torvatro.uimodels.model.businessrules.WanIpLocationGracePeriodState;
import com.torvatro.uimodels.model.channel.ChannelGeneralSourceType;
import com.torvatro.uimodels.model.channel.StreamChannelPlayability;
import com.torvatro.uimodels.model.clickwrap.ClickwrapAgreementType;
import com.torvatro.uimodels.model.contentmodel.ParentalControlRestrictionType;
import com.torvatro.uimodels.model.scheduling.TunerConflictBodyTextType;
import com.torvatro.uimodels.model.watchvideo.MediaStreamingType;
import com.torvatro.uimodels.model.watchvideo.WatchVideoDrmType;
import com.torvatro.uimodels.stream.AudioTrackLanguage;
import com.torvatro.uimodels.stream.RestartStreamSessionReason;
import com.torvatro.uimodels.stream.StreamNetworkStatus;
import com.torvatro.uimodels.stream.StreamingContentType;
import com.torvatro.uimodels.stream.TextServiceType;
import com.torvatro.uimodels.stream.TextTrackClosedCaptioningService;
import com.torvatro.uimodels.stream.VideoModeEnum;
import com.torvatro.uimodels.stream.seachange.SeaChangeUrlParams;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;
import haxe.Log;
import haxe.Serializer;
import haxe.Unserializer;
import haxe._Int64.Int64_Impl_;
import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Exceptions;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.lang.ParamEnum;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Lambda;
import haxe.root.Std;
import haxe.root.Type;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Video player model
 */
public class VideoPlayerModelImpl extends BaseModel2 implements VideoPlayerModel, PlaybackModelListener, AppLifecycleListener, StreamingEventListener, WanIpAddressLocationListener, TunerConflictListener, VideoPlayerModelInternal
{
    /**
     * Reflection metadata: each listed method name maps to an object whose only field,
     * "test_overridable", is null. The inner arrays pair names with values by index, so both lists
     * must stay the same length and order.
     */
    public static Object __meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{new DynamicObject(new String[]{"callLater", "createCubiwareVodSessionModel", "createSeaChangeVodSessionModel", "createSodiLiveTvDirectSessionModel", "createSodiLiveTvTivoSessionModel", "createSodiRecordingDirectSessionModel", "createSodiRecordingTivoSessionModel", "createSodiVodDirectSessionModel", "createSodiVodTivoSessionModel", "createStreamAnalyticsInternal", "createTranscoderMindStreamingSessionModel", "delayCloseSession", "getApplicationModel", "getIsStreamingClient", "getStreamingDeviceTypeForUi", "hasCdnVodStreamingError", "initPlayer"}, new Object[]{new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{}),    new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{}), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{}), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{}), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{}), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{}), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{}), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{}), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{}), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{}), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{}), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{}), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{}), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{}), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{}), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{}), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{})}, new String[]{}, new double[]{})}, new String[]{}, new double[]{});
    /**
     * Set only by get() on its first call and never cleared in this class, so every later get()
     * returns the same instance.
     */
    public static VideoPlayerModelImpl gInst;

    public static DebugEnvironment gDebugEnv = null;

    /**
     * Video Streaming quality level
     */
    public VideoModeEnum mStreamingQuality;

    public int mSessionCallbackAttempt;

    public RunningTimer mSessionCallbackTimer;

    /**
     * Reference to video player
     */
    public VideoPlayer mPlayer;

    /**
     * Reference to models listening to this model
     */
    public ModelListener2 mModelListener;

    public PlayResultListener mPlayResultListener;

    /**
     * Type parameters pair each queued PlayRequest with the PlayResultListener that should receive
     * its result.
     */
    public RequestQueue<PlayRequest, PlayResultListener> mQueuedRequest;

    /**
     * Reference to AnalyticsLogger.
     */
    public AnalyticsLogger mAnalyticsLogger;

    /**
     * In-flight asset query
     */
    public Query mAssetQuery;

    /**
     * In-flight query for closed caption settings
     */
    public Query mClosedCaptionSettingsQuery;

    public Query mWhatsOnQuery;

    public ChannelMonitor mChannelListAvailabilityMonitor;

    public ChannelMonitor mChannelStatusChangeMonitor;

    public RunningTimer mEntitlementTimer;

    public TivoPlusStatusModel mTivoPlusStatusModel;

    public BlankingWindowControl mBlankingWindowControl;

    /**
     * Current Streaming session
     */
    public VideoSourceType mStreamingSession;

    /**
     * Is session playback started - indication that session playing has been successfully started
     */
    public boolean mIsSessionPlaybackStarted;

    /**
     * Whether this client is a streaming client
     */
    public boolean mIsStreamingClient;

    /**
     * Stream metrics
     */
    public StreamMetricsModel mStreamMetricsModel;

    /**
     * Locally stored signal strength
     */
    public int mSignalStrength;

    public Query mSignalStrengthQuery;

    public VideoPlayResult mPendingError;

    public double mPlaybackStartPosition;

    public Query mStreamEventRegisterQuery;

    public TivoTrackerSessionEndReason mSessionEndReason;

    /**
     * Subcode of the pending error.
     */
    public int mPendingSubcode;

    /**
     * Message with details of the pending error
     */
    public String mPendingDetails;

    /**
     * The constructor sets this to -1 before anything else, so it never starts at Java's default
     * of 0.
     */
    public int mPendingRuntimeCallbackId;

    public boolean mIsBuffering;

    public Restrictions mRestrictions;

    /**
     * Device unique identifier, set on a TCD host
     */
    public String mUuid;

    /**
     * All setup is delegated to the static initializer below, so the initialization order lives in
     * one place.
     */
    public VideoPlayerModelImpl()
    {
        __hx_ctor_com_torvatro_uimodels_model_watchvideo_VideoPlayerModelImpl(this);
    }

    /**
     * Skips the initializer entirely: every field keeps its Java default, no player is created and
     * no listeners are registered.
     */
    public VideoPlayerModelImpl(EmptyObject empty)
    {
        super(EmptyObject.EMPTY);
    }

    /**
     * The argument array is ignored; the result is the same as calling the no-argument
     * constructor.
     */
    public static Object __hx_create(Array args)
    {
        return new VideoPlayerModelImpl();
    }

    public  static Object __hx_createEmpty()
    {
        return new VideoPlayerModelImpl(EmptyObject.EMPTY);
    }

    /**
     * Order matters here. initPlayer must run before the playback listener is added, because that
     * step reads mPlayer. getIsStreamingClient is called only once and its answer is cached, so
     * later changes to it are not seen.
     */
    public static void __hx_ctor_com_torvatro_uimodels_model_watchvideo_VideoPlayerModelImpl(VideoPlayerModelImpl model)
    {
        model.mPendingRuntimeCallbackId = -1;
        model.mStreamingQuality = VideoModeEnum.BEST;
        model.initPlayer();
        model.mSessionEndReason = TivoTrackerSessionEndReason.ENDED_BY_USER;
        model.mIsStreamingClient = model.getIsStreamingClient();
        model.mBlankingWindowControl = new BlankingWindowControl();
        if (model.mIsStreamingClient)
        {
            // The Closure binds the method by its name string, so renaming handlePlaybackEvent
            // without updating this string would break event delivery.
            model.mPlayer.get_playbackEventListener().add(new Closure(model, "handlePlaybackEvent"));
        }

        if (model.isTcdHost())
        {
            model.mUuid = AppInstaller.getDeviceUniqueIdentifier();
            // Runs during construction, so any HLS sessions left open on a TCD host are closed
            // with USER_RESTARTED before this model is used.
            model.closeHlsSessions(HlsStreamReleaseReason.USER_RESTARTED);
        }

        ApplicationModel app = model.getApplicationModel();
        // With no ApplicationModel the model still finishes building, but it is never added as a
        // lifecycle listener, and the only trace is the error log below.
        if (app != null)
        {
            app.addListener(model);
        }
        else
        {
            String tmp = Type.getClassName(Type.getClass(model));
            // Keeps the text after the last dot: "a.b.VideoPlayerModelImpl" gives index 3, plus 1
            // is 4, yielding "VideoPlayerModelImpl". A name with no dot gives -1 + 1 = 0, which
            // keeps the whole name.
            String classId = StringExt.substr(tmp, StringExt.lastIndexOf(tmp, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, classId, "ApplicationModel unavailable");
        }

    }

    /**
     * Lazy creation: the first call runs the full constructor, including the player setup and
     * listener registration.
     */
    public static VideoPlayerModelImpl get()
    {
        if (VideoPlayerModelImpl.gInst == null)
        {
            VideoPlayerModelImpl.gInst = new VideoPlayerModelImpl();
        }

        return VideoPlayerModelImpl.gInst;
    }

    public static String CP_MACROVISION_VIOLATION_LEVEL = "MV_TYPE_2";

    public static String CP_NETWORK_ANALOG = "Analog";

    /**
     * Replaces mStreamingSession with a test URL source wrapping the given session. Nothing here
     * closes or releases the session it replaces.
     */
    public void TESTONLY_createAndSetTestUrlStreamingSession(PlaybackSessionModel session, String testUrl)
    {
        this.mStreamingSession = VideoSourceType.createTestUrl(session, testUrl);
    }

    public static int DEFAULT_STREAMING_RECORDING_BOOKMARK_INTERVAL = 300;

    /**
     * Key under which a DRM configuration is stored in the persistent store.
     */
    public static String PERSISTENT_STORE_DRM_KEY = "StoredDrmConfiguration";


    /*
     * Routes calls made by method name onto the video player model's typed methods. A caller passes a
     * name and an Array of loosely typed positional arguments. The switch picks the matching method
     * and converts each argument, either with a haxe.lang.Runtime helper for strings, booleans and
     * numbers or with a plain cast for object types. Methods that produce a value have it returned
     * straight away. Methods without a result leave the switch and share one null return. Names with
     * no case set a flag that hands the call to BaseModel2, so members defined higher up can still be
     * reached the same way.
     */
    /**
     * Serves as the player model and also as the listener for playback, app lifecycle and streaming
     * events, so one instance gets callbacks from all three sources. The dispatcher below exposes
     * those callbacks by name next to the player operations, for example onPausing, onForeground and
     * onStreamingSessionCreated.
     */
    // Dispatches dynamic calls by method name; unknown names are passed to the superclass.
    @Override // unnamed.BaseModel2
    public Object __hx_invokeField(String field, Array dynargs) {
        // Stays 0 whenever a case matches, and only the default branch sets it to 1. The check
        // after the switch reads it to decide whether the superclass must handle the name. Every
        // case that breaks leaves it at 0, which is why a void method never reaches the
        // superclass.
        int unhandled = 0;
        // Java's string switch compares names exactly, including case, so "PlayUri" falls to the
        // default branch instead of reaching playUri. A null field throws NullPointerException
        // here before any case is tried.
        switch (field) {
            // Void methods like this one use break rather than return, so the call ends at the
            // shared null return after the flag check.
            case "updateStreamBookmark":
                updateStreamBookmark();
                break;
            case "calcTextTrackScore":
                // Slots 2 and 3 are both cast to TextTrackClosedCaptioningService. If a caller
                // swaps them, no cast fails and the scoring just gets the two services in the
                // wrong roles, so the order of the arguments array must match the method's
                // parameter order.
                return calcTextTrackScore((TextTrackRef) dynargs.__get(0), (AudioTrackLanguage) dynargs.__get(1),
                        (TextTrackClosedCaptioningService) dynargs.__get(2),
                        (TextTrackClosedCaptioningService) dynargs.__get(3));
            case "handleCloudRecordingSearchResponse":
                handleCloudRecordingSearchResponse(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
                break;
            case "getTunedChannel":
                // A cast only checks the type. A null element passes through as null, while an
                // element of another class throws ClassCastException before getTunedChannel runs.
                return getTunedChannel((ChannelItemModel) dynargs.__get(0));
            case "getSessionChannel":
                return getSessionChannel();
            case "isTcdHost":
                return isTcdHost();
            case "getVideoPlaybackModelImpl":
                return getVideoPlaybackModelImpl();
            case "getSupportedTextServiceType":
                return getSupportedTextServiceType();
            case "processIpVodOffer":
                // Takes four slots: the Offer by cast, slot 1 as a string, and slots 2 and 3 as
                // booleans. Only the two boolean flags set these calls apart, so their positions
                // must not be swapped.
                processIpVodOffer((Offer) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        haxe.lang.Runtime.toBool(dynargs.__get(2)), haxe.lang.Runtime.toBool(dynargs.__get(3)));
                break;
            case "createIpVodSession":
                return createIpVodSession(haxe.lang.Runtime.toString(dynargs.__get(0)),
                        haxe.lang.Runtime.toBool(dynargs.__get(1)), haxe.lang.Runtime.toBool(dynargs.__get(2)));
            case "createLiveTvSession":
                // Both slots go through Runtime.toString, so their positions alone decide which
                // string becomes which parameter, and a swap passes silently.
                return createLiveTvSession(haxe.lang.Runtime.toString(dynargs.__get(0)),
                        haxe.lang.Runtime.toString(dynargs.__get(1)));
            case "getFirstValidChannel":
                return getFirstValidChannel();
            case "isRecordingProhibited":
                return isRecordingProhibited();
            case "playIpEam":
                // The listener in slot 0 is cast and the string in slot 1 is converted. Whatever
                // playIpEam returns is handed back to the caller unchanged.
                return playIpEam((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)));
            case "playIpVod":
                // This is the widest call in the table, reading slots 0 through 6. For example,
                // {listener, "id", type, true, false, drm, log} gives listener, "id", the
                // MediaStreamingType, the booleans true and false, then the WatchVideoDrmType and
                // LiveLogEventData. A shorter array leaves the later parameters to whatever __get
                // returns for a missing slot.
                return playIpVod((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        (MediaStreamingType) dynargs.__get(2), haxe.lang.Runtime.toBool(dynargs.__get(3)),
                        haxe.lang.Runtime.toBool(dynargs.__get(4)), (WatchVideoDrmType) dynargs.__get(5),
                        (LiveLogEventData) dynargs.__get(6));
            case "resetStreamingSessionDuringPlaybackRetry":
                // The Function in slot 0 is passed on with only a cast, not called or wrapped
                // here, so resetStreamingSessionDuringPlaybackRetry decides when it runs.
                resetStreamingSessionDuringPlaybackRetry((Function) dynargs.__get(0));
                break;
            case "onResuming":
                onResuming();
                break;
            case "getDefaultChannel":
                return getDefaultChannel();
            case "setStreamingQuality":
                setStreamingQuality((VideoModeEnum) dynargs.__get(0));
                break;
            case "getStreamingRecordingBookmarkInterval":
                return getStreamingRecordingBookmarkInterval();
            case "playLocalRecording":
                return playLocalRecording((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        haxe.lang.Runtime.toDouble(dynargs.__get(2)));
            case "onHandleDeepLinkUrl":
                onHandleDeepLinkUrl((SeaChangeUrlParams) dynargs.__get(0));
                break;
            case "showCleanupDialog":
                showCleanupDialog((CleanupDialog) dynargs.__get(0));
                break;
            case "onStreamingSessionReleased":
                onStreamingSessionReleased(haxe.lang.Runtime.toString(dynargs.__get(0)));
                break;
            case "processCloudRecording":
                processCloudRecording((CloudRecording) dynargs.__get(0), haxe.lang.Runtime.toDouble(dynargs.__get(1)));
                break;
            case "setStreamingTunerUserActivityTimestamp":
                setStreamingTunerUserActivityTimestamp(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
                break;
            case "onSessionCreateResponseReceived":
                onSessionCreateResponseReceived();
                break;
            case "onParentalControlRestrictedDueToAccount":
                onParentalControlRestrictedDueToAccount(haxe.lang.Runtime.toString(dynargs.__get(0)));
                break;
            case "onStreamingSessionCreationStarted":
                onStreamingSessionCreationStarted();
                break;
            case "rotateAudioTracks":
                return rotateAudioTracks();
            case "onStreamingSessionRequired":
                onStreamingSessionRequired(haxe.lang.Runtime.toString(dynargs.__get(0)));
                break;
            case "getApplicationModel":
                return getApplicationModel();
            case "onTranscoderLiveTvCellularStreamingNotAllowed":
                onTranscoderLiveTvCellularStreamingNotAllowed();
                break;
            case "onContentSwitchStarted":
                onContentSwitchStarted((StreamingContentType) dynargs.__get(0));
                break;
            case "onCellularStreamingNotAllowed":
                onCellularStreamingNotAllowed((CellularNetworkInfo) dynargs.__get(0));
                break;
            case "getTrickplayRestrictions":
                return getTrickplayRestrictions();
            case "getCurrentTextTrack":
                return getCurrentTextTrack();
            case "getSessionVodAssetId":
                return getSessionVodAssetId();
            case "handleSignalStrengthQueryResponse":
                handleSignalStrengthQueryResponse();
                break;
            case "onParentalControlRestrictedDueToPIN":
                // Mixes both conversion styles in one call: slot 0 becomes a string through the
                // runtime and slot 1 is cast to ParentalControlInfo.
                onParentalControlRestrictedDueToPIN(haxe.lang.Runtime.toString(dynargs.__get(0)), (ParentalControlInfo) dynargs.__get(1));
                break;
            case "getLastWatchedChannel":
                return getLastWatchedChannel();
            case "rotateVideoInputs":
                return rotateVideoInputs();
            case "removeChannelListAvailabilityMonitor":
                removeChannelListAvailabilityMonitor();
                break;
            case "createSeaChangeVodSessionModel":
                return createSeaChangeVodSessionModel((Offer) dynargs.__get(0), haxe.lang.Runtime.toBool(dynargs.__get(1)));
            case "createStreamAnalyticsInternal":
                // Two object casts are followed by a boolean conversion in slot 2. The analytics
                // object that is built comes back to the caller as the result.
                return createStreamAnalyticsInternal((StreamAnalyticsModelImpl) dynargs.__get(0), (StreamingVideoQualityMetricsProvider) dynargs.__get(1),
                        haxe.lang.Runtime.toBool(dynargs.__get(2)));
            case "startWhatsOnQuery":
                startWhatsOnQuery(haxe.lang.Runtime.toString(dynargs.__get(0)));
                break;
            case "createCubiwareVodSessionModel":
                return createCubiwareVodSessionModel((Offer) dynargs.__get(0), haxe.lang.Runtime.toBool(dynargs.__get(1)));
            case "callLater":
                // Unlike callBack further down, this case returns the method's result, so the
                // caller gets whatever callLater produces for the scheduled Function.
                return callLater((Function) dynargs.__get(0));
            case "checkDeviceTypeRestriction":
                return checkDeviceTypeRestriction((StreamingRestrictionsInternal) dynargs.__get(0));
            case "verifyCurrentChannelStatus":
                verifyCurrentChannelStatus();
                break;
            case "closeSessionLater":
                closeSessionLater();
                break;
            case "trackFirstMediaFrame":
                // Runtime.toInt narrows the argument to a Java int. trackPlaybackTerminateTime,
                // enforcePreferredAudioLanguage, enforcePreferredTextSettings and
                // onSetStreamingSessionId convert their argument the same way.
                trackFirstMediaFrame(haxe.lang.Runtime.toInt(dynargs.__get(0)));
                break;
            case "handleChannelListAvailability":
                handleChannelListAvailability(haxe.lang.Runtime.toBool(dynargs.__get(0)));
                break;
            case "setCurrentAudioTrack":
                setCurrentAudioTrack((AudioTrack) dynargs.__get(0));
                break;
            case "onExit":
                onExit();
                break;
            case "handleWhatsOnQueryResponse":
                handleWhatsOnQueryResponse();
                break;
            case "onTranscoderCellularStreamingNotAllowed":
                onTranscoderCellularStreamingNotAllowed();
                break;
            case "isStreamingClient":
                return isStreamingClient();
            case "setListener":
                setListener((ModelListener2) dynargs.__get(0));
                break;
            case "getAudioTrackCount":
                return getAudioTrackCount();
            case "getInputChannel":
                return getInputChannel((VideoInput) dynargs.__get(0));
            case "getAudioTrackModel":
                return getAudioTrackModel(haxe.lang.Runtime.toInt(dynargs.__get(0)));
            case "getSessionChannelInternal":
                return getSessionChannelInternal();
            case "playUriInternal":
                return playUriInternal((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        haxe.lang.Runtime.toDouble(dynargs.__get(2)));
            case "handlePlaybackEvent":
                handlePlaybackEvent((PlaybackEvent) dynargs.__get(0));
                break;
            case "getWatchContentLogger":
                return getWatchContentLogger();
            case "onStreamingSessionCreated":
                onStreamingSessionCreated();
                break;
            case "onStreamingSessionRestartRequired":
                onStreamingSessionRestartRequired((RestartStreamSessionReason) dynargs.__get(0));
                break;
            case "onDeleteExpiredSideload":
                onDeleteExpiredSideload((StreamErrorEnum) dynargs.__get(0), haxe.lang.Runtime.toInt(dynargs.__get(1)),
                        haxe.lang.Runtime.toString(dynargs.__get(2)), (SideloadInfo) dynargs.__get(3));
                break;
            case "getInputWithChannel":
                return getInputWithChannel((ChannelItemModel) dynargs.__get(0));
            case "checkLocationRestrictions":
                // The argument is passed as a raw Object with no cast or conversion, so
                // checkLocationRestrictions receives exactly what the caller put in slot 0.
                return checkLocationRestrictions(dynargs.__get(0));
            case "onAuthenticationErrorOccured":
                onAuthenticationErrorOccured();
                break;
            case "createSodiRecordingDirectSessionModel":
                return createSodiRecordingDirectSessionModel((CloudRecording) dynargs.__get(0));
            case "TESTONLY_createAndSetTestUrlStreamingSession":
                // This is reachable by name just like the production entries, so any caller who
                // knows the name can invoke it. It takes a PlaybackSessionModel cast and a string.
                TESTONLY_createAndSetTestUrlStreamingSession((PlaybackSessionModel) dynargs.__get(0),
                        haxe.lang.Runtime.toString(dynargs.__get(1)));
                break;
            case "keepSessionOpenUntilSessionCreateResponse":
                return keepSessionOpenUntilSessionCreateResponse();
            case "updateTrickplayRestrictions":
                updateTrickplayRestrictions((Restrictions) dynargs.__get(0));
                break;
            case "isTcdStream":
                return isTcdStream();
            case "onSessionFlowError":
                // Uses the same four-slot pattern as onDeleteExpiredSideload: an error enum, an
                // int code, a string and a details object. Only the type of the last object,
                // StreamFlowError here and SideloadInfo there, separates the two.
                onSessionFlowError((StreamErrorEnum) dynargs.__get(0), haxe.lang.Runtime.toInt(dynargs.__get(1)),
                        haxe.lang.Runtime.toString(dynargs.__get(2)), (StreamFlowError) dynargs.__get(3));
                break;
            case "getStreamingDeviceTypeForUi":
                return getStreamingDeviceTypeForUi();
            case "playUri":
                return playUri((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        haxe.lang.Runtime.toDouble(dynargs.__get(2)));
            case "getCurrentAudioTrack":
                return getCurrentAudioTrack();
            case "onInHomeGracePeriodInfoChanged":
                // The grace-period state comes first and the location second. Both are plain
                // casts, so a swapped array throws ClassCastException rather than passing wrong
                // values.
                onInHomeGracePeriodInfoChanged((WanIpLocationGracePeriodState) dynargs.__get(0),
                        (WanIpLocation) dynargs.__get(1));
                break;
            case "createStbAnalyticsLogger":
                // Three object casts and one string conversion feed a void logger setup, so
                // nothing is returned even though a logger is created.
                createStbAnalyticsLogger((ContentSourceType) dynargs.__get(0), (ITrioObject) dynargs.__get(1), (VodAssetInfo) dynargs.__get(2),
                        haxe.lang.Runtime.toString(dynargs.__get(3)));
                break;
            case "delayCloseSession":
                delayCloseSession();
                break;
            case "onStreamingNetworkChangedToCellular":
                onStreamingNetworkChangedToCellular((StreamingNetworkInfo) dynargs.__get(0));
                break;
            case "getStreamingQuality":
                return getStreamingQuality();
            case "cancelPendingRuntimeCallback":
                cancelPendingRuntimeCallback();
                break;
            case "createStreamAnalyticsLogger":
                createStreamAnalyticsLogger();
                break;
            case "processStreamEvent":
                processStreamEvent();
                break;
            case "enforcePreferredAudioLanguage":
                enforcePreferredAudioLanguage(haxe.lang.Runtime.toInt(dynargs.__get(0)));
                break;
            case "sessionFailOpen":
                return sessionFailOpen();
            case "getSessionRecordingId":
                return getSessionRecordingId();
            case "callBack":
                callBack((Function) dynargs.__get(0));
                break;
            case "hasPendingRuntimeCallback":
                return hasPendingRuntimeCallback();
            case "reportPlayResultLater":
                // The VideoPlayResult is cast, but slot 1 goes through uncast as a raw Object. Its
                // meaning is left entirely to reportPlayResultLater.
                reportPlayResultLater((VideoPlayResult) dynargs.__get(0), dynargs.__get(1));
                break;
            case "onSetStreamingSessionId":
                onSetStreamingSessionId(haxe.lang.Runtime.toInt(dynargs.__get(0)));
                break;
            case "play":
                // The generic entry point takes just a listener and a PlayRequest, and the
                // specific play methods are listed as separate names. The caller chooses between
                // them by the name it passes.
                return play((PlayResultListener) dynargs.__get(0), (PlayRequest) dynargs.__get(1));
            case "getPlaybackStartPosition":
                return getPlaybackStartPosition();
            case "trackPlaybackTerminateTime":
                trackPlaybackTerminateTime(haxe.lang.Runtime.toInt(dynargs.__get(0)));
                break;
            case "playChannel":
                // playChannel takes its channel as a ChannelItemModel object, while playLiveTv further
                // down takes three strings, so the two cannot be swapped by changing the name
                // alone.
                return playChannel((PlayResultListener) dynargs.__get(0), (ChannelItemModel) dynargs.__get(1));
            case "initPlayer":
                initPlayer();
                break;
            case "onTunerConflict":
                onTunerConflict((TunerConflictInfo) dynargs.__get(0));
                break;
            case "handleClosedCaptionSettingsResponse":
                handleClosedCaptionSettingsResponse();
                break;
            case "removeChannelStatusChangeMonitor":
                removeChannelStatusChangeMonitor();
                break;
            case "getStreamMetrics":
                return getStreamMetrics();
            case "getIsStreamingClient":
                return getIsStreamingClient();
            case "enforcePreferredTextSettings":
                enforcePreferredTextSettings(haxe.lang.Runtime.toInt(dynargs.__get(0)));
                break;
            case "shutdownSession":
                shutdownSession();
                break;
            case "onLocationInfoChanged":
                // All three slots are cast to WanIpLocation, so a reordered array passes every
                // cast and the method silently gets the locations in the wrong roles.
                onLocationInfoChanged((WanIpLocation) dynargs.__get(0), (WanIpLocation) dynargs.__get(1),
                        (WanIpLocation) dynargs.__get(2));
                break;
            case "onPausing":
                onPausing();
                break;
            case "onCleanupRequired":
                // A string in slot 0 and a boolean in slot 1. Runtime.toBool converts the second
                // value before onCleanupRequired sees it.
                onCleanupRequired(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toBool(dynargs.__get(1)));
                break;
            case "closeHlsSessions":
                // The release reason is cast to HlsStreamReleaseReason from the trio package and
                // passed to closeHlsSessions without any check.
                closeHlsSessions((HlsStreamReleaseReason) dynargs.__get(0));
                break;
            case "createLocalRecordingSession":
                return createLocalRecordingSession(haxe.lang.Runtime.toString(dynargs.__get(0)),
                        haxe.lang.Runtime.toDouble(dynargs.__get(1)));
            case "closeSession":
                closeSession();
                break;
            case "reportTrickplayState":
                reportTrickplayState((TrickplayState) dynargs.__get(0));
                break;
            case "setPlayResultListener":
                setPlayResultListener((PlayResultListener) dynargs.__get(0));
                break;
            case "stopPlayback":
                // stopPlayback takes only a listener and returns its result, so the caller can
                // observe the outcome of stopping.
                return stopPlayback((PlayResultListener) dynargs.__get(0));
            case "getCCServiceFromCaptionSourceStr":
                return getCCServiceFromCaptionSourceStr(haxe.lang.Runtime.toString(dynargs.__get(0)));
            case "getTextTrackCount":
                return getTextTrackCount((TextServiceType) dynargs.__get(0));
            case "getTextTrackModel":
                // getTextTrackModel reads an int index from slot 0 and a TextServiceType from slot
                // 1. getTextTrackCount takes only the service type, which lets a caller count
                // tracks before asking for one by index.
                return getTextTrackModel(haxe.lang.Runtime.toInt(dynargs.__get(0)), (TextServiceType) dynargs.__get(1));
            case "setSessionEndReason":
                setSessionEndReason((TivoTrackerSessionEndReason) dynargs.__get(0));
                break;
            case "isChannelsStbChannelIdDiffer":
                // Takes a ChannelChangeRequest and a ChannelItemModel in that order. Both are casts, so a swapped
                // pair fails with ClassCastException.
                return isChannelsStbChannelIdDiffer((ChannelChangeRequest) dynargs.__get(0), (ChannelItemModel) dynargs.__get(1));
            case "onContentSwitched":
                onContentSwitched((StreamingContentType) dynargs.__get(0));
                break;
            case "playCloudRecording":
                return playCloudRecording((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        haxe.lang.Runtime.toBool(dynargs.__get(2)), haxe.lang.Runtime.toDouble(dynargs.__get(3)));
            case "getSessionModel":
                return getSessionModel();
            case "getCloudRecordingById":
                return getCloudRecordingById(haxe.lang.Runtime.toString(dynargs.__get(0)));
            case "getVideoPlaybackModel":
                return getVideoPlaybackModel();
            case "onDeviceNotRegistered":
                onDeviceNotRegistered();
                break;
            case "onParentalControlRestrictedDueToHideAdult":
                onParentalControlRestrictedDueToHideAdult((ParentalControlRestrictionType) dynargs.__get(0),
                        (ParentalControlInfo) dynargs.__get(1));
                break;
            case "onForeground":
                onForeground();
                break;
            case "onStreamingSessionModelCreated":
                onStreamingSessionModelCreated(haxe.lang.Runtime.toBool(dynargs.__get(0)));
                break;
            case "isStreamingSession":
                return isStreamingSession();
            case "createSodiVodTivoSessionModel":
                // Reads an Offer and two booleans, the same layout as
                // createSodiVodDirectSessionModel. The SeaChange and Cubiware factories take only
                // one boolean.
                return createSodiVodTivoSessionModel((Offer) dynargs.__get(0), haxe.lang.Runtime.toBool(dynargs.__get(1)),
                        haxe.lang.Runtime.toBool(dynargs.__get(2)));
            case "setSessionDeleteReason":
                setSessionDeleteReason(haxe.lang.Runtime.toString(dynargs.__get(0)));
                break;
            case "isVodPreview":
                return isVodPreview();
            case "isBuffering":
                return isBuffering();
            case "setStreamingTunerUserActivity":
                setStreamingTunerUserActivity();
                break;
            case "getHlsSessionCloseReason":
                return getHlsSessionCloseReason();
            case "handleIpVodOfferSearchResponse":
                // Uses the same string-then-two-booleans layout as createIpVodSession, so the two
                // flags are expected in the same order in both calls.
                handleIpVodOfferSearchResponse(haxe.lang.Runtime.toString(dynargs.__get(0)),
                        haxe.lang.Runtime.toBool(dynargs.__get(1)), haxe.lang.Runtime.toBool(dynargs.__get(2)));
                break;
            case "setCurrentTextTrack":
                setCurrentTextTrack((TextTrackRef) dynargs.__get(0));
                break;
            case "playLiveTv":
                // Slots 1 to 3 are all runtime strings. A reordered array is accepted without
                // error and produces a live TV request with mismatched values.
                return playLiveTv((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        haxe.lang.Runtime.toString(dynargs.__get(2)), haxe.lang.Runtime.toString(dynargs.__get(3)));
            case "onStreamingNetworkStatusUpdate":
                onStreamingNetworkStatusUpdate((StreamNetworkStatus) dynargs.__get(0));
                break;
            case "getStreamStartPosition":
                return getStreamStartPosition();
            case "createSodiLiveTvDirectSessionModel":
                return createSodiLiveTvDirectSessionModel((Channel) dynargs.__get(0));
            case "playQamEam":
                return playQamEam((PlayResultListener) dynargs.__get(0));
            case "playQamVod":
                return playQamVod((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        haxe.lang.Runtime.toBool(dynargs.__get(2)), haxe.lang.Runtime.toBool(dynargs.__get(3)));
            case "onStreamingSessionModelDone":
                onStreamingSessionModelDone();
                break;
            case "destroy":
                destroy();
                break;
            case "storeDefaultSessionChannel":
                storeDefaultSessionChannel();
                break;
            case "createSodiRecordingTivoSessionModel":
                return createSodiRecordingTivoSessionModel((CloudRecording) dynargs.__get(0));
            case "playStream":
                playStream(haxe.lang.Runtime.toString(dynargs.__get(0)));
                break;
            case "createSodiLiveTvTivoSessionModel":
                return createSodiLiveTvTivoSessionModel((Channel) dynargs.__get(0));
            case "startStreamEventListening":
                startStreamEventListening();
                break;
            case "onStreamingSessionRestarted":
                onStreamingSessionRestarted();
                break;
            case "getWatchContentLoggerImpl":
                return getWatchContentLoggerImpl();
            case "hasCdnVodStreamingError":
                return hasCdnVodStreamingError((Offer) dynargs.__get(0));
            case "playRemoteRecording":
                // Two strings come before the number, so the recording identifiers must be in
                // slots 1 and 2 and the numeric value in slot 3.
                return playRemoteRecording((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        haxe.lang.Runtime.toString(dynargs.__get(2)), haxe.lang.Runtime.toDouble(dynargs.__get(3)));
            case "createSodiVodDirectSessionModel":
                return createSodiVodDirectSessionModel((Offer) dynargs.__get(0), haxe.lang.Runtime.toBool(dynargs.__get(1)),
                        haxe.lang.Runtime.toBool(dynargs.__get(2)));
            case "handleAlternateAudioSettingsResponse":
                handleAlternateAudioSettingsResponse((Query) dynargs.__get(0));
                break;
            case "startSession":
                // Both times are cast to haxe.root.Date rather than java.util.Date. Passing a Java
                // date object in either slot throws ClassCastException.
                startSession((SessionCreateRequest) dynargs.__get(0), (Date) dynargs.__get(1), (Date) dynargs.__get(2));
                break;
            case "onChannelChangeFailed":
                onChannelChangeFailed((StreamErrorEnum) dynargs.__get(0));
                break;
            case "setStreamingTunerUserActivityTimestampInternal":
                setStreamingTunerUserActivityTimestampInternal((Date) dynargs.__get(0));
                break;
            case "createTranscoderMindStreamingSessionModel":
                return createTranscoderMindStreamingSessionModel((TranscoderMindSessionArgs) dynargs.__get(0));
            case "dispatchPlayResult":
                // The result is cast and slot 1 passes raw, as in reportPlayResultLater. A third
                // string slot is added, and this variant returns nothing to the caller.
                dispatchPlayResult((VideoPlayResult) dynargs.__get(0), dynargs.__get(1),
                        haxe.lang.Runtime.toString(dynargs.__get(2)));
                break;
            case "createCloudRecordingSession":
                return createCloudRecordingSession(haxe.lang.Runtime.toString(dynargs.__get(0)),
                        haxe.lang.Runtime.toDouble(dynargs.__get(1)));
            case "onBackground":
                onBackground();
                break;
            case "closeSessionInternal":
                // The single argument reaches closeSessionInternal as a raw Object. The public
                // closeSession case above takes no arguments at all.
                closeSessionInternal(dynargs.__get(0));
                break;
            default:
                // Any name not listed, including a correctly spelled name with different casing,
                // ends up here and only raises the flag.
                unhandled = 1;
                break;
        }
        // Delegation happens only after the switch, so a matched name is never also offered to
        // BaseModel2. A name handled in both classes always runs this class's version.
        if (unhandled != 0) {
            return super.__hx_invokeField(field, dynargs);
        }
        // Void cases return null, so the caller cannot tell a completed void call apart from a
        // value-returning method that itself returned null.
        return null;
    }

    /*
     * Manages one video playback session at a time: it opens a cloud recording session, checks
     * device-type and location restrictions before playback starts, and tears the whole session down
     * again. Restriction failures are never returned directly; they are queued through
     * reportPlayResultLater, and the check method returns true so startup stops. Queries, timers,
     * monitors and listeners created for a session are held in fields and released by
     * closeSessionInternal, which also resets the end reason and the buffering and started flags for
     * the next session. At most one runtime callback is pending at a time, and its id is held in
     * mPendingRuntimeCallbackId, which is -1 when nothing is scheduled.
     */
	@Override
	public Object __hx_setField(final String field, final Object value, final boolean handleProperties) {
		switch (field) {
		case "mStreamMetricsModel":
			this.mStreamMetricsModel = (StreamMetricsModel) value;
			return value;
		case "mPendingError":
			this.mPendingError = (VideoPlayResult) value;
			return value;
		case "mChannelListAvailabilityMonitor":
			this.mChannelListAvailabilityMonitor = (ChannelMonitor) value;
			return value;
		case "mSessionCallbackAttempt":
			this.mSessionCallbackAttempt = (haxe.lang.Runtime.toInt(value));
			return value;
		case "mModelListener":
			this.mModelListener = (ModelListener2) value;
			return value;
		case "mPlaybackStartPosition":
			this.mPlaybackStartPosition = (haxe.lang.Runtime.toDouble(value));
			return value;
		case "mIsSessionPlaybackStarted":
			this.mIsSessionPlaybackStarted = (haxe.lang.Runtime.toBool(value));
			return value;
		case "mTivoPlusStatusModel":
			this.mTivoPlusStatusModel = (TivoPlusStatusModel) value;
			return value;
		case "mStreamingSession":
			this.mStreamingSession = (VideoSourceType) value;
			return value;
		case "mChannelStatusChangeMonitor":
			this.mChannelStatusChangeMonitor = (ChannelMonitor) value;
			return value;
		case "mStreamEventRegisterQuery":
			this.mStreamEventRegisterQuery = (Query) value;
			return value;
		case "mPendingDetails":
			this.mPendingDetails = haxe.lang.Runtime.toString(value);
			return value;
		case "mAnalyticsLogger":
			this.mAnalyticsLogger = (AnalyticsLogger) value;
			return value;
		case "mClosedCaptionSettingsQuery":
			this.mClosedCaptionSettingsQuery = (Query) value;
			return value;
		case "mSignalStrength":
			this.mSignalStrength = (haxe.lang.Runtime.toInt(value));
			return value;
		case "mIsBuffering":
			this.mIsBuffering = (haxe.lang.Runtime.toBool(value));
			return value;
		case "mUuid":
			this.mUuid = haxe.lang.Runtime.toString(value);
			return value;
		case "mSessionEndReason":
			this.mSessionEndReason = (TivoTrackerSessionEndReason) value;
			return value;
		case "mPendingSubcode":
			this.mPendingSubcode = (haxe.lang.Runtime.toInt(value));
			return value;
		case "mPlayer":
			this.mPlayer = (VideoPlayer) value;
			return value;
		case "mWhatsOnQuery":
			this.mWhatsOnQuery = (Query) value;
			return value;
		case "mBlankingWindowControl":
			this.mBlankingWindowControl = (BlankingWindowControl) value;
			return value;
		case "mPendingRuntimeCallbackId":
			this.mPendingRuntimeCallbackId = (haxe.lang.Runtime.toInt(value));
			return value;
		case "mSessionCallbackTimer":
			this.mSessionCallbackTimer = (RunningTimer) value;
			return value;
		case "mEntitlementTimer":
			this.mEntitlementTimer = (RunningTimer) value;
			return value;
		case "mQueuedRequest":
			this.mQueuedRequest = (RequestQueue<PlayRequest, PlayResultListener>) value;
			return value;
		case "mRestrictions":
			this.mRestrictions = (Restrictions) value;
			return value;
		case "mSignalStrengthQuery":
			this.mSignalStrengthQuery = (Query) value;
			return value;
		case "mAssetQuery":
			this.mAssetQuery = (Query) value;
			return value;
		case "mIsStreamingClient":
			this.mIsStreamingClient = (haxe.lang.Runtime.toBool(value));
			return value;
		case "mStreamingQuality":
			this.mStreamingQuality = (VideoModeEnum) value;
			return value;
		case "mPlayResultListener":
			this.mPlayResultListener = (PlayResultListener) value;
			return value;
		default:
			break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	@Override
	public double __hx_setField_f(final String field, final double value, final boolean handleProperties) {
		switch (field) {
		case "mSessionCallbackAttempt":
			this.mSessionCallbackAttempt = (int) value;
			return value;
		case "mPlaybackStartPosition":
			return this.mPlaybackStartPosition = value;
		case "mSignalStrength":
			this.mSignalStrength = (int) value;
			return value;
		case "mPendingSubcode":
			this.mPendingSubcode = (int) value;
			return value;
		case "mPendingRuntimeCallbackId":
			this.mPendingRuntimeCallbackId = (int) value;
			return value;
		default:
			break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	/**
	 * Ranks a text track; a higher result means a better match. A track in the audio language
	 * beats every other track: 12 without a caption service, otherwise 9 or 10. Tracks in other
	 * languages score 2 for the second preferred style, 1 for the preferred style, or 0. Example:
	 * a Spanish track with a caption service equal to preferredCCStyle, under English audio,
	 * scores 1.
	 */
	public int calcTextTrackScore(final TextTrackRef tt, final AudioTrackLanguage audioLang, final TextTrackClosedCaptioningService preferredCCStyle, final TextTrackClosedCaptioningService secondPreferredCCStyle) {
		final var hasCcStyle = tt.getClosedCaptionService() != null;
		if (tt.getLanguage() == audioLang) {
			if (hasCcStyle) {
				// Compares the enum index of the track's caption service: index 0 to 8 gives 9,
				// index 9 or above gives 10.
				return Type.enumIndex(tt.getClosedCaptionService()) < 9 ? 9 : 10;
			} else {
				return 12;
			}
		}
		if (hasCcStyle) {
			// The second preferred style is tested first, so when both preferences name the same
			// service the track scores 2, not 1.
			if ((secondPreferredCCStyle != null) && (tt.getClosedCaptionService() == secondPreferredCCStyle)) {
				return 2;
			}
			if ((preferredCCStyle != null) && (tt.getClosedCaptionService() == preferredCCStyle)) {
				return 1;
			}
		}
		// 0 == lowest score, returned when there is no CC style, and no
		// preferred style found
		return 0;
	}

	/**
	 * Cancels any pending callback first, so a new call replaces the earlier one instead of
	 * queueing a second. The CallbackWrapper is built with this model, and its id is stored so it
	 * can be cancelled later.
	 */
	public void callBack(final Function func) {
		cancelPendingRuntimeCallback();
		final var callback = new CallbackWrapper(func, this);
		this.mPendingRuntimeCallbackId = this.callLater(callback);
	}

	/**
	 * Schedules a Function to run later.
	 * 
	 * @param func
	 *            the Function to run
	 * @return id of the pending callback
	 */
	public int callLater(final Function func) {
		// No extra argument is passed to AsyncCallbacks.callBack, only null.
		return (AsyncCallbacks.callBack(func, null));
	}

	public void cancelPendingRuntimeCallback() {
		// A no-op when nothing is pending; setting the id back to -1 makes repeated calls
		// harmless.
		if (this.mPendingRuntimeCallbackId != -1) {
			AsyncCallbacks.cancelCallBack(this.mPendingRuntimeCallbackId);
			this.mPendingRuntimeCallbackId = -1;
		}
	}

	/**
	 * Returns true when playback must not start, after queueing RESTRICTED_BY_DEVICE_TYPE, and
	 * false when the provider reports NONE for this device type.
	 */
	public boolean checkDeviceTypeRestriction(final StreamingRestrictionsInternal restrictions) {
		final var myDeviceType = this.getStreamingDeviceTypeForUi();
		final var err = RestrictionsProvider.checkStreamingRestrictedByDeviceType(restrictions, myDeviceType);

		if (err == StreamErrorEnum.NONE) {
			return false; // Continue with playback startup
		}

		final String className = Type.getClassName(Type.getClass(this));
		// The log tag is the class name after its last dot, for example
		// "unnamed.VideoPlayerModelImpl" gives "VideoPlayerModelImpl"; with no dot, lastIndexOf
		// gives -1 and the whole name is kept.
		Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Streaming prohibited on " + Std.string(myDeviceType));

		this.reportPlayResultLater(VideoPlayResult.RESTRICTED_BY_DEVICE_TYPE, null);
		// Restriction failure will be reported asynchronously
		return true;
	}

	/**
	 * allowRetry may be null, which means false. Returns true when a location failure has been
	 * queued and startup should stop, false when playback may go on. Managed Android TV devices
	 * check in-home and then in-region state; all other devices check only the blacklist state.
	 */
	public boolean checkLocationRestrictions(Object allowRetry) {

		if (allowRetry == null) {
			allowRetry = false;
		} else {
			allowRetry = haxe.lang.Runtime.toBool(allowRetry);
		}

		final var heartbeat = HeartbeatModel.getInstance();
		WanIpLocation i;
		if (this.getStreamingDeviceTypeForUi() == StreamingDeviceType.MANAGED_ANDROID_TV) {
			i = heartbeat.getInHomeState();
			if (i != WanIpLocation.In) {
				final String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "OOH " + Std.string(i));
			}
			// The grace period allows playback. When retry is allowed, the location listener is
			// removed and added again so this model is registered once, not twice.
			if (i == WanIpLocation.InGracePeriod) {
				if (((boolean) allowRetry)) {
					heartbeat.removeWanIpAddressLocationListener(this);
					heartbeat.addWanIpAddressLocationListener(this);
				}
				return false;
			}
			if (i == WanIpLocation.Out) {
				this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_NOT_AUTHORIZED_OUT_OF_HOME, null);
				return true;
			}
			if (i == WanIpLocation.Error) {
				this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_NOT_AUTHORIZED_OUT_OF_HOME, null);
				return true;
			}
			// Only an in-home result goes on to the region check, and i is replaced by the region
			// state. Any other home state that is not handled above, such as Unknown, stays in i
			// and reaches the Unknown check further down.
			if (i == WanIpLocation.In) {
				i = heartbeat.getInRegionState();
				if (i != WanIpLocation.In) {
					final String className = Type.getClassName(Type.getClass(this));
					Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "OOR " + Std.string(i));
				}
			}
			if (i == WanIpLocation.Out) {
				this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_NOT_AUTHORIZED_OUT_OF_REGION, null);
				return true;
			}
			if (i == WanIpLocation.Error) {
				WanIpAddressLocationError e;
				{
					e = heartbeat.getWanIpAddressLocationErrorCode();
				}

				final String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Location error: " + Std.string(e));
				// Stays 0 when the error code is null or has no mapping. NoDevice, NoPartnerId,
				// MyWanIpAddressGet and InHomeLocation map to 415 to 418 in that order.
				Integer subcode = 0;
				if (e != null) {
					switch (e) {
					case NoDevice:
						subcode = 415;
						break;
					case NoPartnerId:
						subcode = 416;
						break;
					case MyWanIpAddressGet:
						subcode = 417;
						break;
					case InHomeLocation:
						subcode = 418;
						break;
					default:
						break;
					}
				}
				this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_NOT_AUTHORIZED_OUT_OF_REGION, subcode);
				return true;
			}
		} else {
			i = heartbeat.getInBlacklistState();
			// Out and Error are both treated as blacklisted. Any other state, including Unknown,
			// falls through to the common check below.
			if ((i == WanIpLocation.Out) || (i == WanIpLocation.Error)) {
				final String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "InBlacklist " + Std.string(i));
				this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_NOT_AUTHORIZED_IN_BLACKLIST, null);
				return true;
			}
		}

		// Reached with the home or region state on managed Android TV, or with the blacklist state
		// on other devices. An Unknown location is always reported as a failure. With allowRetry,
		// a fresh WAN IP lookup is requested between removing and re-adding the listener.
		if (i == WanIpLocation.Unknown) {
			final String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Unknown location");
			this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_UNKNOWN_LOCATION, null);
			if (((boolean) allowRetry)) {
				heartbeat.removeWanIpAddressLocationListener(this);
				heartbeat.updateWanIpAddressAndLocationInfo();
				heartbeat.addWanIpAddressLocationListener(this);
			}
			return true;
		}

		return false;
	}

	/**
	 * Sends a fire-and-forget HlsStreamRelease carrying this session's uuid and the given reason.
	 * Each value is passed to auditSetValue and then stored in the field map under its field
	 * number. No response or error is handled.
	 */
	public void closeHlsSessions(final HlsStreamReleaseReason reason) {
		final TrioObject closeVisitor = HlsStreamRelease.create();
		{
			final var _value = (this.mUuid);
			closeVisitor.mDescriptor.auditSetValue(409, _value);
			closeVisitor.mFields.set(409, _value);
		}
		{
			final var _value = (reason);
			closeVisitor.mDescriptor.auditSetValue(876, _value);
			closeVisitor.mFields.set(876, _value);
		}
		final var query = QueryFactory2.get_factory().createFireAndForget(closeVisitor, "watchvideo", null);
		query.start(null, null);
	}

	@Override
	public void closeSession() {
		this.mPlayResultListener = null;
		this.closeSessionInternal(null);
	}

	/**
	 * stopPlayback may be null, which means true; createCloudRecordingSession relies on this
	 * default when it closes the previous session.
	 */
	public void closeSessionInternal(Object stopPlayback) {

		if (stopPlayback == null) {
			stopPlayback = true;
		} else {
			stopPlayback = haxe.lang.Runtime.toBool(stopPlayback);
		}

		// Cancelled first, so a queued callback cannot fire into a session that is being torn
		// down.
		this.cancelPendingRuntimeCallback();

		// The end reason is refined before it is logged and handed to analytics, so both see the
		// buffering variant.
		if (this.mIsBuffering && (this.mSessionEndReason == TivoTrackerSessionEndReason.ENDED_BY_USER)) {
			this.mSessionEndReason = TivoTrackerSessionEndReason.ENDED_BY_USER_IN_BUFFERING_STATE;
		}
		final String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "close session with " + PlayerEventUtil.toIndexString(this.mSessionEndReason));

		this.removeChannelListAvailabilityMonitor();
		// Each listener is removed by passing a new Closure naming this object and the same method
		// name that was added.
		this.mPlayer.get_trickplay().get_trickplayChangeListener().remove(new Closure(this, "trackFirstMediaFrame"));
		this.mPlayer.get_trickplay().get_trickplayChangeListener().remove(new Closure(this, "trackPlaybackTerminateTime"));
		this.mPlayer.get_state().get_stateChangeListener().remove(new Closure(this, "enforcePreferredAudioLanguage"));
		this.mPlayer.get_state().get_stateChangeListener().remove(new Closure(this, "enforcePreferredTextSettings"));
		// request we not be informed of WAN IP address changes anymore
		HeartbeatModel.getInstance().removeWanIpAddressLocationListener(this);

		if ((boolean) stopPlayback) {
			// The analytics end reason is recorded before playback stops.
			WatchAnalytics.getInstance().initEndReason(this.mSessionEndReason);
			this.stopPlayback(null);
		}
		final var playbackModel = this.getVideoPlaybackModel();
		if (playbackModel != null) {
			playbackModel.cacheScreenArgumentModel(null);
		}

		if (this.mTivoPlusStatusModel != null) {
			this.mTivoPlusStatusModel.destroy();
			this.mTivoPlusStatusModel = null;
		}
		if (this.mWhatsOnQuery != null) {
			this.mWhatsOnQuery.destroy();
			this.mWhatsOnQuery = null;
		}
		if (this.mSignalStrengthQuery != null) {
			this.mSignalStrengthQuery.destroy();
			this.mSignalStrengthQuery = null;
		}
		if (this.mStreamEventRegisterQuery != null) {
			this.mStreamEventRegisterQuery.destroy();
			this.mStreamEventRegisterQuery = null;
		}
		if (this.mAssetQuery != null) {
			this.mAssetQuery.destroy();
			this.mAssetQuery = null;
		}
		if (this.mClosedCaptionSettingsQuery != null) {
			this.mClosedCaptionSettingsQuery.destroy();
			this.mClosedCaptionSettingsQuery = null;
		}
		if (this.mEntitlementTimer != null) {
			this.mEntitlementTimer.stop();
			TimerManager.get().destroyTimer(this.mEntitlementTimer);
			this.mEntitlementTimer = null;
		}
		if (this.mSessionCallbackTimer != null) {
			this.mSessionCallbackTimer.stop();
			TimerManager.get().destroyTimer(this.mSessionCallbackTimer);
			this.mSessionCallbackTimer = null;
		}
		// Resets the counter kept in mSessionCallbackAttempt, since the session callback timer has
		// just been destroyed.
		this.mSessionCallbackAttempt = 0;

		if (this.mAnalyticsLogger != null) {
			this.mAnalyticsLogger.destroy(this.mSessionEndReason);
			this.mAnalyticsLogger = null;
		}
		// shutdownSession runs before mStreamingSession is cleared.
		this.shutdownSession();
		this.mStreamingSession = null;

		// The HLS release request is sent only when running on a TCD host, with the reason taken
		// from getHlsSessionCloseReason.
		if (this.isTcdHost()) {
			final HlsStreamReleaseReason reason = this.getHlsSessionCloseReason();
			this.closeHlsSessions(reason);
		}

		// Reset to the default end reason and session state
		this.mSessionEndReason = TivoTrackerSessionEndReason.ENDED_BY_USER;
		// Cleared last, after every query, timer and listener has been released.
		this.mIsSessionPlaybackStarted = false;
		this.mIsBuffering = false;
		this.mRestrictions = null;
	}

	// Closes the session only when no session create response and no runtime
	// callback is pending; otherwise the close is skipped.
	public void closeSessionLater() {
		final var isSessionCreateDeferred = this.keepSessionOpenUntilSessionCreateResponse();
		if (!isSessionCreateDeferred && (this.mPendingRuntimeCallbackId == -1)) {
			this.delayCloseSession();
		} else {
			final String className = Type.getClassName(Type.getClass(this));
			// Logs both reasons for skipping as booleans: whether the session create is deferred,
			// and whether a runtime callback is pending.
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Skip session close, " + Std.string(isSessionCreateDeferred) + " " + Std.string(this.mPendingRuntimeCallbackId != -1));
		}
	}

	/**
	 * Every path returns true, including a location failure, so the result does not show whether
	 * the session started. Any earlier session is closed first, which also stops its playback.
	 */
	public boolean createCloudRecordingSession(final String uuid, final double initialTrickplayPosition) {

		this.closeSessionInternal(null);

		final String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Create NPVR session for " + uuid);

		// Location failures are reported asynchronously, so the method just returns here without
		// querying.
		final var locationRestriction = this.checkLocationRestrictions(null);
		if (locationRestriction) {
			return true;
		}

		final var rdr = this.getCloudRecordingById(uuid);

		if (rdr != null) {
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "got cached");
			// A cached recording is processed at once, with no query.
			this.processCloudRecording(rdr, initialTrickplayPosition);
		} else {
			final var playbackModelImpl = this.getVideoPlaybackModelImpl();
			if (playbackModelImpl != null) {
				playbackModelImpl.purgeOnNowData();
			}

			// One handler receives both the response and the error signal of the query.
			final var resultHandler = new CloudRecordingCallback(initialTrickplayPosition, this);

			final var query = QueryFactory2.get_factory().createQuestionAnswer(OfferSearchFactory.createCloudRecordingSearch(this.getBodyId(), new Id(haxe.lang.Runtime.toString(uuid))), "VideoPlayerModelImpl",
					QuiesceActivityLevel.BACKGROUND, QueryOptions.STANDARD_REMOTE_QUERY);

			// Kept in mAssetQuery so that closeSessionInternal destroys it if the session closes
			// before the answer arrives.
			this.mAssetQuery = query;
			query.get_responseSignal().add(resultHandler);
			query.get_errorSignal().add(resultHandler);
			query.start(null, null);
		}

		return true;
	}

	/**
	 * Always returns a new CubiwareVodSessionModel2 built from the offer and the autoResume flag.
	 */
	public CubiwareVodSessionModel createCubiwareVodSessionModel(final Offer offer, final boolean autoResume) {
		return new CubiwareVodSessionModel2(offer, autoResume);
	}


    /*
     * Turns play requests into streaming sessions for live TV, local recordings and IP VOD, and wires
     * analytics, listeners and monitors around the shared VideoPlayer. Each create method first closes
     * any running session, resolves the content (channel, station configuration, recording id or
     * offer) and stores a VideoSourceType in mStreamingSession before calling startSession. Some paths
     * finish later: the IP VOD offer query calls back through AssetQueryResponseHandler, and the TiVo+
     * live path waits on the clickwrap status listeners. Failures found after validation are reported
     * through reportPlayResultLater, and results reach the client through dispatchPlayResult and
     * mPlayResultListener. destroy undoes the app, playback-event and channel registrations made here.
     */
    /**
     * Releases the registrations made by this model; it reads mPlayer without a null check, so it
     * expects a player to be set.
     */
    public void destroy()
    {
        ApplicationModel appModel = getApplicationModel();
        if (appModel != null)
        {
            appModel.removeListener(this);
        }

        if (mBlankingWindowControl != null)
        {
            mBlankingWindowControl.destroy();
            mBlankingWindowControl = null;
        }

        // A new Closure over this object and the method name is removed, the same form that
        // createStbAnalyticsLogger adds.
        mPlayer.get_playbackEventListener().remove(new Closure(this, "handlePlaybackEvent"));
        removeChannelListAvailabilityMonitor();
        removeChannelStatusChangeMonitor();
        String className = Type.getClassName(Type.getClass(this));
        // The log tag is the class name after its last dot: "a.b.VideoPlayerModelImpl" gives
        // "VideoPlayerModelImpl", and a name with no dot gives lastIndexOf -1, start 0, so the
        // whole name.
        String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, tag, "DESTROYED");
    }

    /**
     * Returns false only when the channel model, channel list, channel or device is missing; every
     * other outcome, including errors reported later through reportPlayResultLater, returns true
     * because the request was taken on.
     */
    public boolean createLiveTvSession(String channelNumber, String subChannelNumber)
    {
        // Must run before closeSessionInternal so that the session being closed is tagged as a
        // channel switch when the user had already started one.
        if (mSessionEndReason == TivoTrackerSessionEndReason.ENDED_BY_USER &&
            getSessionChannelInternal() != null)
        {
            mSessionEndReason = TivoTrackerSessionEndReason.SWITCH_CHANNEL_REQUESTED;
        }

        // Close current session if any.
        closeSessionInternal(null);

        String className = Type.getClassName(Type.getClass(this));
        String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        // The log records only whether each channel number was null, never the numbers themselves.
        Logger.feedLogger(LogLevel.INFO, tag, "Create session for " + ((channelNumber == null) ? "null" : "<?>") + " / "
                + ((subChannelNumber == null) ? "null" : "<?>"));
        // A true result means the restriction check has dealt with the request, so no session is
        // built and the call still counts as handled.
        if (checkLocationRestrictions(Boolean.TRUE))
        {
            return true;
        }

        ChannelModel channelModel = getChannelModel();
        if (channelModel == null)
        {
            return false;
        }

        Array channels = channelModel.getAllChannelArray();
        if (channels == null || channels.length == 0)
        {
            Logger.feedLogger(LogLevel.ERROR, tag, "Channels not available");
            return false;
        }

        Channel2 channelItem = PlayerEventUtil.getChannelByNumber(channels, channelNumber, subChannelNumber);
        // Only ChannelItemModel entries can be played; any other ChannelListItem type is treated
        // as not found.
        ChannelItemModel channelItemModel = (channelItem instanceof ChannelItemModel) ? (ChannelItemModel) channelItem : null;
        if (channelItemModel == null)
        {
            Logger.feedLogger(LogLevel.ERROR, tag, "Channel not found");
            return false;
        }

        Device device = getDevice();
        if (device == null)
        {
            return false;
        }

        Channel channel = channelItemModel.getChannel();
        // Three routes follow: transcoder streaming on a TCD host, SODI TiVo sessions for jump
        // channels, and otherwise a station IP linear configuration chosen by session manager
        // type.
        if (isTcdHost())
        {
            VideoModeEnum quality = VideoModeSettings.readFromSharedPref(device.isLocalMode());
            mStreamingQuality = quality;
            // Example: a saved quality that is none of BEST, GOOD or MEDIUM is logged and replaced
            // with BEST, so the session never gets an unsupported mode.
            if (quality != VideoModeEnum.BEST
                    && quality != VideoModeEnum.GOOD
                    && quality != VideoModeEnum.MEDIUM)
            {
                Logger.feedLogger(LogLevel.ERROR, tag, "Got unsupported value from shared pref: " + Std.string(mStreamingQuality));
                // Default to the best.
                mStreamingQuality = VideoModeEnum.BEST;
            }
            Logger.feedLogger(LogLevel.INFO, tag, "Stream quality: " + Std.string(mStreamingQuality));

            // The fields read into stationId and channelId may be absent; each is then passed as
            // null to TranscoderMindSessionArgs.forChannel.
            Object stationId = channel.mFields.get(206);
            Object channelId = channel.mFields.get(201);
            ChannelStreamParams channelSession = createTranscoderMindStreamingSessionModel(TranscoderMindSessionArgs.forChannel(
                    stationId == null ? null : (Id) stationId, channelId == null ? null : (Id) channelId));
            mStreamingSession = VideoSourceType.createTcdLiveTv(channelSession, channelItemModel);
            // Quality is applied after VideoSourceType wraps the session and before startSession,
            // so the started session already carries the checked value.
            channelSession.setStreamingQuality(mStreamingQuality);
            startSession(channelSession, null, null);
            return true;
        }
        else if (channelItemModel.isJump())
        {
            SessionCreateRequest liveTvTivoSession = createSodiLiveTvTivoSessionModel(channel);
            mStreamingSession = VideoSourceType.createSodiLiveTv(liveTvTivoSession, channelItemModel);
            startSession(liveTvTivoSession, null, null);
            return true;
        }

        Object stationId = channel.mFields.get(206);
        Station station = device.getStation(stationId == null ? null : (Id) stationId);
        // A missing station is reported asynchronously as SESSION_ERROR_SESSION_NOT_FOUND while
        // the call returns true.
        if (station == null)
        {
            Logger.feedLogger(LogLevel.ERROR, tag, "Station not found");
            reportPlayResultLater(VideoPlayResult.SESSION_ERROR_SESSION_NOT_FOUND, null);
            return true;
        }

        if (checkDeviceTypeRestriction(RestrictionsProvider.getStationLinearStreamingRestrictions(station)))
        {
            return true;
        }

        // The configuration counts as missing when it is null or when its session manager type
        // field is null; both report SESSION_ERROR_CONFIG_NOT_FOUND.
        TrioObject config = device.getProvisioningInfo().getIpLinearConfiguration(station);
        boolean configMissing = config == null;
        if (!configMissing)
        {
            // Every read of a TrioObject field is preceded by auditGetValue for that field, and
            // the pattern repeats before each later read.
            config.mDescriptor.auditGetValue(1396, config.mHasCalled.exists(1396), config.mFields.exists(1396));
            configMissing = (IpVodSessionManagerType) config.mFields.get(1396) == null;
        }
        if (configMissing)
        {
            Object lppid = station.mFields.get(1393);
            Logger.feedLogger(LogLevel.ERROR, tag, "IpLinear config unavailable, LPPID=" + Std.string(lppid == null ? null : (Id) lppid));
            reportPlayResultLater(VideoPlayResult.SESSION_ERROR_CONFIG_NOT_FOUND, null);
            return true;
        }

        config.mDescriptor.auditGetValue(1396, config.mHasCalled.exists(1396), config.mFields.exists(1396));
        Logger.feedLogger(LogLevel.INFO, tag, "SM type: "
                + TrioHelpers.enumNumberFromIndex(Type.enumIndex((IpVodSessionManagerType) config.mFields.get(1396)),
                IpVodSessionManagerTypeUtils.gNumbers));

        // SodiSession model used when talking to Sodi.
        SessionCreateRequest[] sodiSession = new SessionCreateRequest[1];
        config.mDescriptor.auditGetValue(1396, config.mHasCalled.exists(1396), config.mFields.exists(1396));
        IpVodSessionManagerType sessionManagerType = (IpVodSessionManagerType) config.mFields.get(1396);
        switch (sessionManagerType)
        {
        case TRIO_SODI:
        case TRIO_SODI_TI_VO_PLUS:
            sodiSession[0] = createSodiLiveTvTivoSessionModel(channel);
            mStreamingSession = VideoSourceType.createSodiLiveTv(sodiSession[0], channelItemModel);
            config.mDescriptor.auditGetValue(1396, config.mHasCalled.exists(1396), config.mFields.exists(1396));
            // On this branch startSession is not called here, so the channel status monitor below
            // is not installed either.
            if ((IpVodSessionManagerType) config.mFields.get(1396) == IpVodSessionManagerType.TRIO_SODI_TI_VO_PLUS)
            {
                mTivoPlusStatusModel = AppPreferences.createClickwrapAcceptanceStatusModel(ClickwrapAgreementType.TIVO_PLUS);
                mTivoPlusStatusModel.setListener(new Listener(null,
                        new TivoPlusAcceptedListener(sodiSession, this),
                        new TivoPlusDeclinedListener(sodiSession, this)));
                mTivoPlusStatusModel.start();
                // The session is started by the listener once the agreement status is known.
                return true;
            }
            break;
        case TRIO_SODI_DIRECT:
            sodiSession[0] = createSodiLiveTvDirectSessionModel(channel);
            mStreamingSession = VideoSourceType.createSodiLiveTv(sodiSession[0], channelItemModel);
            break;
        // Any other session manager type is reported as SESSION_ERROR_SESSION_NOT_FOUND with no
        // session started.
        default:
            Logger.feedLogger(LogLevel.ERROR, tag, "Unsupported SM type");
            reportPlayResultLater(VideoPlayResult.SESSION_ERROR_SESSION_NOT_FOUND, null);
            return true;
        }

        SessionCreateRequest session = sodiSession[0];
        // Only SODI sessions started from this method pass the entitlement start and end times;
        // the transcoder and jump paths pass nulls.
        startSession(session, session.getEntitlementStartTime(), sodiSession[0].getEntitlementEndTime());
        // Monitor channel list changes.
        if (mChannelStatusChangeMonitor == null)
        {
            mChannelStatusChangeMonitor = new ChannelMonitor(new Closure(this, "verifyCurrentChannelStatus"), null);
            channelModel.addListener(mChannelStatusChangeMonitor);
        }
        return true;
    }

    /**
     * Always returns true, with no location or device checks; the Recording sent to the transcoder
     * carries only the given id.
     */
    public boolean createLocalRecordingSession(String recordingId, double bookmark)
    {
        closeSessionInternal(null);
        String className = Type.getClassName(Type.getClass(this));
        String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, tag, "Creating session for local recording " + recordingId);

        Recording recording = Recording.create(getBodyId());
        Id id = new Id(haxe.lang.Runtime.toString(recordingId));
        // The audit call comes before the field is set, the same order used for every write on
        // TrioObjects here.
        recording.mDescriptor.auditSetValue(218, id);
        recording.mFields.set(218, id);
        ChannelStreamParams recordingSession = createTranscoderMindStreamingSessionModel(TranscoderMindSessionArgs.forRecording(recording, null, null));
        // The bookmark is kept on the VideoSourceType, not on the request, so the start position
        // goes with the source description.
        mStreamingSession = VideoSourceType.createTcdRecording(recordingSession, recordingId, bookmark);
        startSession(recordingSession, null, null);
        return true;
    }

    /**
     * Returns true once the request is queued or served from cache; the offer reaches
     * processIpVodOffer either directly or through AssetQueryResponseHandler.
     */
    public boolean createIpVodSession(String assetId, boolean resume, boolean forceBookmark)
    {
        closeSessionInternal(null);
        String className = Type.getClassName(Type.getClass(this));
        String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, tag, "Create IPVOD session with " + ((assetId == null) ? "null" : "<?>")
                + " (r=" + Std.string(Boolean.valueOf(resume)) + " p=" + Std.string(Boolean.valueOf(forceBookmark)) + ")");

        if (checkLocationRestrictions(null))
        {
            return true;
        }

        Id id = new Id(haxe.lang.Runtime.toString(assetId));
        // The IpVod offer may already be pending in the on-now data.
        VideoPlaybackModelImpl videoPlaybackModel = getVideoPlaybackModelImpl();
        if (videoPlaybackModel != null)
        {
            ITrioObject pendingOnNowData = videoPlaybackModel.getPendingOnNowData();
            OfferList offerList = (pendingOnNowData instanceof OfferList) ? (OfferList) pendingOnNowData : null;
            boolean cached = false;
            if (offerList != null)
            {
                offerList.mDescriptor.auditGetValue(1320, offerList.mHasCalled.exists(1320), offerList.mFields.exists(1320));
                // Only the first offer of the pending list is compared with the asset id; an empty
                // list leaves cached false.
                if (((Array) offerList.mFields.get(1320)).length > 0)
                {
                    offerList.mDescriptor.auditGetValue(1320, offerList.mHasCalled.exists(1320), offerList.mFields.exists(1320));
                    Object offerId = ((Offer) ((Array) offerList.mFields.get(1320)).__get(0)).mFields.get(153);
                    cached = id.isEqual(offerId == null ? null : (Id) offerId);
                }
            }
            if (cached)
            {
                // Grab offer from the offer list.
                Logger.feedLogger(LogLevel.INFO, tag, "got cached");
                offerList.mDescriptor.auditGetValue(1320, offerList.mHasCalled.exists(1320), offerList.mFields.exists(1320));
                processIpVodOffer((Offer) ((Array) offerList.mFields.get(1320)).__get(0), assetId, resume, forceBookmark);
                return true;
            }
            // Pending on-now data that did not match is purged so a later request cannot pick up
            // stale offers.
            videoPlaybackModel.purgeOnNowData();
        }

        // The third and fourth arguments are opposites taken from forceBookmark, so exactly one of
        // them is true.
        TrioObject search = OfferSearchFactory.createIpVodAssetSearch(getBodyId(), id, !forceBookmark, forceBookmark);
        // Send the device type that the client is running on.
        StreamingDeviceType deviceType = StreamingDeviceUtil.getStreamingDeviceTypeForUi();
        search.mDescriptor.auditGetValue(67, search.mHasCalled.exists(67), search.mFields.exists(67));
        ((Array) search.mFields.get(67)).push(deviceType);
        AssetQueryResponseHandler handler = new AssetQueryResponseHandler(resume, forceBookmark, assetId, this);
        mAssetQuery = QueryFactory2.get_factory().createQuestionAnswer(search, "VideoPlayerModelImpl",
                QuiesceActivityLevel.BACKGROUND, QueryOptions.STANDARD_REMOTE_QUERY);
        // One handler is added to both the response and the error signal, so it receives whichever
        // one the query fires.
        mAssetQuery.get_responseSignal().add(handler);
        mAssetQuery.get_errorSignal().add(handler);
        mAssetQuery.start(null, null);
        return true;
    }

    /**
     * Always destroys the previous logger first, so with QoE logging turned off mAnalyticsLogger
     * ends up null rather than keeping an old session's logger.
     */
    public void createStbAnalyticsLogger(ContentSourceType sourceType,
                                         ITrioObject asset,
                                         VodAssetInfo assetInfo,
                                         String sessionId)
    {
        if (sessionId == null)
        {
            // A null session id is turned into an empty string before it reaches
            // StreamAnalyticsModelImpl.
            sessionId = "";
        }

        if (mAnalyticsLogger != null)
        {
            mAnalyticsLogger.destroy(null);
            mAnalyticsLogger = null;
        }

        if (!RuntimeValues.getBool(RuntimeValueEnum.ENABLE_QOE_LOGGING, null, null))
        {
            return;
        }

        String className = Type.getClassName(Type.getClass(this));
        String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, tag, "starting analytics logger for " + Std.string(sourceType));
        AnalyticsTimer timer = new AnalyticsTimer();
        // The AnalyticsTimer is passed both inside the model and as the quality metrics provider,
        // and persistParams is true here, unlike createStreamAnalyticsLogger.
        AnalyticsLogger logger = createStreamAnalyticsInternal(
                new StreamAnalyticsModelImpl(null, asset, timer, Boolean.FALSE, sourceType, assetInfo, sessionId), timer, true);
        mAnalyticsLogger = logger;
        // Setup initial state.
        mAnalyticsLogger.processMediaEvent(TrackerActions.MEDIA_OPEN);
        // Each listener is removed before it is added, so repeated calls leave a single
        // registration per callback instead of stacking duplicates.
        mPlayer.get_trickplay().get_trickplayChangeListener().remove(new Closure(this, "trackFirstMediaFrame"));
        mPlayer.get_trickplay().get_trickplayChangeListener().add(new Closure(this, "trackFirstMediaFrame"));
        mPlayer.get_playbackEventListener().remove(new Closure(this, "handlePlaybackEvent"));
        mPlayer.get_playbackEventListener().add(new Closure(this, "handlePlaybackEvent"));
    }

    /**
     * Both logger-creating methods in this class go through this public method rather than calling
     * the AnalyticsLogger constructor directly.
     */
    public AnalyticsLogger createStreamAnalyticsInternal(StreamAnalyticsModelImpl analyticsModel, StreamingVideoQualityMetricsProvider qualityMetrics, boolean persistParams)
    {
        return new AnalyticsLogger(analyticsModel, qualityMetrics, persistParams);
    }

    /**
     * Creates the analytics logger for the current playback session model,
     * unless [mAnalyticsLogger] is already assigned.
     */
    public void createStreamAnalyticsLogger()
    {
        if (mAnalyticsLogger != null)
        {
            return;
        }
        VideoPlayerSession model = getSessionModel();
        PlaybackSessionModel playbackModel = (model instanceof PlaybackSessionModel) ? (PlaybackSessionModel) model : null;
        if (playbackModel == null)
        {
            return;
        }
        // A logger is created only when the streaming analytics model is a
        // StreamAnalyticsModelImpl; otherwise the field stays null.
        StreamingAnalyticsModel streamingAnalyticsModel = playbackModel.getStreamingAnalyticsModel();
        StreamAnalyticsModelImpl analyticsModel = (streamingAnalyticsModel instanceof StreamAnalyticsModelImpl)
                ? (StreamAnalyticsModelImpl) streamingAnalyticsModel : null;
        if (analyticsModel != null)
        {
            mAnalyticsLogger = createStreamAnalyticsInternal(analyticsModel, playbackModel.getVideoQualityMetricsModel(), false);
        }
    }

    /**
     * The session factory methods below each return a new model over their arguments through a
     * public method, and the create paths above call them instead of the constructors.
     */
    public ChannelStreamParams createTranscoderMindStreamingSessionModel(TranscoderMindSessionArgs args)
    {
        return new ChannelStreamParams(args);
    }

    public SodiVodSessionModel createSodiVodTivoSessionModel(Offer offer, boolean resume, boolean forceBookmark)
    {
        return new SodiVodTivoSessionModel(offer, resume, forceBookmark);
    }

    public SodiVodSessionModel createSodiVodDirectSessionModel(Offer offer, boolean resume, boolean forceBookmark)
    {
        return new SodiVodDirectSessionModel(offer, resume, forceBookmark);
    }

    public SodiRecordingSessionModel createSodiRecordingTivoSessionModel(CloudRecording recording)
    {
        return new SodiRecordingTivoSessionModel(recording);
    }

    public SodiRecordingSessionModel createSodiRecordingDirectSessionModel(CloudRecording recording)
    {
        return new SodiRecordingDirectSessionModel(recording);
    }

    public SessionCreateRequest createSodiLiveTvTivoSessionModel(Channel channel)
    {
        return new SodiLiveTvTivoSessionModel(channel);
    }

    public SessionCreateRequest createSodiLiveTvDirectSessionModel(Channel channel)
    {
        return new SodiLiveTvDirectSessionModel(channel);
    }

    public SeaChangeVodSessionModel createSeaChangeVodSessionModel(Offer offer, boolean resume)
    {
        return new SeaChangeVodSessionModelImpl(offer, resume);
    }

    /**
     * Schedules closing of the current session through a delayed callback.
     */
    public void delayCloseSession()
    {
        // The close runs later from CloseSessionFunction, not within this call.
        callBack(new CloseSessionFunction(this));
    }

    /**
     * Decide if to enforce or not preferred audio language.
     */
    public void enforcePreferredAudioLanguage(int flags)
    {
        // Does nothing unless bit 0x8000 is set in flags.
        if ((flags & 0x8000) == 0)
        {
            return;
        }
        String className = Type.getClassName(Type.getClass(this));
        String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Array<String> tracks = new Array<String>(new String[0]);
        Array audioStreams = mPlayer.get_state().get_availableAudioStreams();
        int i = 0;
        while (i < audioStreams.length)
        {
            AudioStreamInfo stream = (AudioStreamInfo) audioStreams.__get(i);
            i++;
            // Each track is logged as {language/type/pid}, for example two streams give a list of
            // two such entries.
            tracks.push("{" + Std.string(stream.get_language()) + "/" + Std.string(stream.get_type()) + "/" + stream.get_pid() + "}");
        }
        Logger.feedLogger(LogLevel.INFO, tag, "Audio tracks: " + Std.string(tracks));
        // With zero or one stream there is nothing to choose between, so no settings query is
        // sent.
        if (mPlayer.get_state().get_availableAudioStreams().length < 2)
        {
            // There are no alternative audio tracks available.
            return;
        }
        Query query = QueryFactory2.get_factory().createQuestionAnswer(AlternateAudioSettingsGet.create(), "VideoPlayerModelImpl",
                QuiesceActivityLevel.BACKGROUND, QueryOptions.STANDARD_LOCAL_QUERY);
        // The handler gets the query itself along with this model, and is added to both signals
        // before start so no response is missed.
        AlternateAudioQueryHandler handler = new AlternateAudioQueryHandler(query, this);
        query.get_responseSignal().add(handler);
        query.get_errorSignal().add(handler);
        query.start(null, null);
    }

    public void dispatchPlayResult(VideoPlayResult result, Object data, String message)
    {
        // A null data value becomes mark 0; any other value goes through Runtime.toInt.
        int mark = haxe.lang.Runtime.eq(data, null) ? 0 : haxe.lang.Runtime.toInt(data);
        // With no listener set, the result is dropped without any error.
        if (mPlayResultListener != null)
        {
            mPlayResultListener.onVideoPlayResult(result, mark, message);
        }
    }

    /*
     * Answers track, channel and session questions for video playback from two sources: the player's
     * reported state in mPlayer, and the first WhatsOn entry of mWhatsOnQuery's response. The WhatsOn
     * source is used only when that query exists and isTcdStream() is true, so the count,
     * indexed-track and current-track methods must all use the same test. Channel selection walks a
     * fallback chain. Streaming clients start from the stored last-watched channel; other clients try
     * the navigation model's current channel, then a matching video input, then a tuned channel, and
     * finally the first valid channel. Session accessors unpack mStreamingSession by its enum
     * constructor index. Every log message is tagged with the class's simple name.
     */
	/**
	 * Logs every available text service, then asks for the stored closed-caption settings
	 * asynchronously. For example, flags 0x2001 pass the check, while 0x0001 returns before any
	 * logging.
	 */
	public void enforcePreferredTextSettings(int metricEvents) {
		// Only reacts when the text-track change bit is set
		if ((metricEvents & 0x2000) == 0) {
			return;
		}
		// Strips the package so the log tag is the simple class name, e.g.
		// "unnamed.VideoPlayerModelImpl" becomes "VideoPlayerModelImpl"; a name without a dot
		// gives index -1 + 1 = 0 and stays whole.
		String qualifiedClassName = Type.getClassName(Type.getClass(this));
		qualifiedClassName = StringExt.substr(qualifiedClassName, StringExt.lastIndexOf(qualifiedClassName, ".", null) + 1, null);
		Array<String> samples = new Array<>(new String[0]);
		int index = 0;
		Array textServices = mPlayer.get_state().get_availableTextServices();
		while (index < textServices.length) {
			TextServiceInfo textInfo = (TextServiceInfo) textServices.__get(index);
			index++;
			TextTrackInfoAdapter adapter = TextTrackInfoAdapter.fromITextServiceInfo(textInfo);
			// Closed-caption services also log their caption service; all other text services are
			// logged as subtitles with only id and language.
			if (textInfo instanceof ClosedCaptionServiceInfo) {
				samples.push("CC:{" + adapter.getId() + "/" + Std.string(adapter.getLanguage()) + "/" + Std.string(adapter.getClosedCaptionService()) + "}");
			} else {
				samples.push("Sub:{" + adapter.getId() + "/" + Std.string(adapter.getLanguage()) + "}");
			}
		}
		String lastString = Std.string(samples);
		Logger.feedLogger(LogLevel.INFO, qualifiedClassName, "Text tracks: " + lastString);
		// The settings query runs only when there is a choice between tracks; with zero or one
		// track the method stops after logging.
		if (getTextTrackCount(getSupportedTextServiceType()) < 2) {
			return;
		}
		if (this.mClosedCaptionSettingsQuery != null) {
			this.mClosedCaptionSettingsQuery.destroy();
			this.mClosedCaptionSettingsQuery = null;
		}
		this.mClosedCaptionSettingsQuery = QueryFactory2.get_factory().createQuestionAnswer(ClosedCaptionSettingsGet.create(), "VideoPlayerModelImpl",
				QuiesceActivityLevel.BACKGROUND, QueryOptions.STANDARD_LOCAL_QUERY);
		// Response and error both go to the same handler, so that handler receives either a
		// settings answer or an error.
		this.mClosedCaptionSettingsQuery.get_responseSignal().add(new Closure(this, "handleClosedCaptionSettingsResponse"));
		this.mClosedCaptionSettingsQuery.get_errorSignal().add(new Closure(this, "handleClosedCaptionSettingsResponse"));
		this.mClosedCaptionSettingsQuery.start(null, null);
	}

	public ApplicationModel getApplicationModel() {
		return AppContext.getInstance().getApplicationModel();
	}

	@Override
	public int getAudioTrackCount() {
		Array audioTracks;
		if (this.mWhatsOnQuery != null && isTcdStream()) {
			QueryResponse activeResponse = this.mWhatsOnQuery.get_response();
			TrioObject list;
			if (activeResponse instanceof WhatsOnList) {
				list = (WhatsOnList) activeResponse;
			} else {
				list = null;
			}
			boolean hasWhatsOn = false;
			if (list != null) {
				// Field 2494 of a WhatsOnList holds its WhatsOn entries
				list.mDescriptor.auditGetValue(2494, list.mHasCalled.exists(2494), list.mFields.exists(2494));
				hasWhatsOn = ((Array) list.mFields.get(2494)).length > 0;
			}
			if (!hasWhatsOn) {
				return 0;
			}
			// Every raw field read here is preceded by auditGetValue on the same field id; keep
			// that pairing when adding reads.
			list.mDescriptor.auditGetValue(2494, list.mHasCalled.exists(2494), list.mFields.exists(2494));
			TrioObject firstWhatsOn = (WhatsOn) ((Array) list.mFields.get(2494)).__get(0);
			firstWhatsOn.mDescriptor.auditGetValue(2489, firstWhatsOn.mHasCalled.exists(2489), firstWhatsOn.mFields.exists(2489));
			audioTracks = (Array) firstWhatsOn.mFields.get(2489);
		} else {
			audioTracks = this.mPlayer.get_state().get_availableAudioStreams();
		}
		return audioTracks.length;
	}

	@Override
	public AudioTrack getAudioTrackModel(int index) {
		AudioTrack audioTrack = null;
		if (this.mWhatsOnQuery != null && isTcdStream()) {
			QueryResponse activeResponse = this.mWhatsOnQuery.get_response();
			TrioObject list;
			if (activeResponse instanceof WhatsOnList) {
				list = (WhatsOnList) activeResponse;
			} else {
				list = null;
			}
			boolean hasWhatsOn = false;
			if (list != null) {
				list.mDescriptor.auditGetValue(2494, list.mHasCalled.exists(2494), list.mFields.exists(2494));
				hasWhatsOn = ((Array) list.mFields.get(2494)).length > 0;
			}
			if (hasWhatsOn) {
				list.mDescriptor.auditGetValue(2494, list.mHasCalled.exists(2494), list.mFields.exists(2494));
				TrioObject firstWhatsOn = (WhatsOn) ((Array) list.mFields.get(2494)).__get(0);
				firstWhatsOn.mDescriptor.auditGetValue(2489, firstWhatsOn.mHasCalled.exists(2489), firstWhatsOn.mFields.exists(2489));
				// Field 2489 is read as an array and its indexed element is converted as an
				// AudioStream.
				audioTrack = AudioStreamUtil.fromAudioStream((AudioStream) ((Array) firstWhatsOn.mFields.get(2489)).__get(index));
			}
		} else {
			audioTrack = AudioStreamUtil.fromStreamInfo((AudioStreamInfo) this.mPlayer.get_state().get_availableAudioStreams().__get(index));
		}
		return audioTrack;
	}

	/**
	 * Maps a caption source string to its service by exact, case-sensitive match. For example,
	 * "cc1" gives ANALOG_CC_1, while "CC1" falls to the default, is logged as not mapped and
	 * yields null. Null input returns null without logging.
	 */
	public TextTrackClosedCaptioningService getCCServiceFromCaptionSourceStr(String captionSrc) {
		if (captionSrc == null) {
			return null;
		}
		TextTrackClosedCaptioningService service;
		boolean success = true;
		switch (captionSrc) {
			case "dtvcc1":
				service = TextTrackClosedCaptioningService.DIGITAL_DTVCC_1;
				break;
			case "cc1":
				service = TextTrackClosedCaptioningService.ANALOG_CC_1;
				break;
			case "dtvcc2":
				service = TextTrackClosedCaptioningService.DIGITAL_DTVCC_2;
				break;
			case "xds":
				service = TextTrackClosedCaptioningService.ANALOG_XDS;
				break;
			case "dtvcc3":
				service = TextTrackClosedCaptioningService.DIGITAL_DTVCC_3;
				break;
			case "tt1":
				service = TextTrackClosedCaptioningService.ANALOG_TEXT_1;
				break;
			case "tt2":
				service = TextTrackClosedCaptioningService.ANALOG_TEXT_2;
				break;
			case "tt3":
				service = TextTrackClosedCaptioningService.ANALOG_TEXT_3;
				break;
			case "dtvcc4":
				service = TextTrackClosedCaptioningService.DIGITAL_DTVCC_4;
				break;
			case "tt4":
				service = TextTrackClosedCaptioningService.ANALOG_TEXT_4;
				break;
			case "cc2":
				service = TextTrackClosedCaptioningService.ANALOG_CC_2;
				break;
			case "cc3":
				service = TextTrackClosedCaptioningService.ANALOG_CC_3;
				break;
			case "cc4":
				service = TextTrackClosedCaptioningService.ANALOG_CC_4;
				break;
			case "dtvcc5":
				service = TextTrackClosedCaptioningService.DIGITAL_DTVCC_5;
				break;
			case "dtvcc6":
				service = TextTrackClosedCaptioningService.DIGITAL_DTVCC_6;
				break;
			default:
				service = null;
				success = false;
				break;
		}
		if (!success) {
			String qualifiedClassName = Type.getClassName(Type.getClass(this));
			qualifiedClassName = StringExt.substr(qualifiedClassName, StringExt.lastIndexOf(qualifiedClassName, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, qualifiedClassName, "CC \"" + captionSrc + "\" not mapped");
			return null;
		}
		return service;
	}

	/**
	 * Returns the first CloudRecording in the playback model's pending on-now data only when its
	 * id string equals cloudRecordingId. Later entries are never searched, so a match at any other
	 * position still returns null. Null also results when there is no playback model or the data
	 * is not a CloudRecordingList.
	 */
	public CloudRecording getCloudRecordingById(String cloudRecordingId) {
		VideoPlaybackModel videoPlayerBaseModel = getVideoPlaybackModelImpl();
		if (videoPlayerBaseModel != null) {
			ITrioObject activeResponse = videoPlayerBaseModel.getPendingOnNowData();
			TrioObject list;
			if (activeResponse instanceof CloudRecordingList) {
				list = (CloudRecordingList) activeResponse;
			} else {
				list = null;
			}
			boolean matches = false;
			if (list != null) {
				list.mDescriptor.auditGetValue(1024, list.mHasCalled.exists(1024), list.mFields.exists(1024));
				if (((Array) list.mFields.get(1024)).length > 0) {
					list.mDescriptor.auditGetValue(1024, list.mHasCalled.exists(1024), list.mFields.exists(1024));
					TrioObject firstRecording = (CloudRecording) ((Array) list.mFields.get(1024)).__get(0);
					firstRecording.mDescriptor.auditGetValue(236, firstRecording.mHasCalled.exists(236), firstRecording.mFields.exists(236));
					// valEq compares the recording id's string form with the requested id.
					matches = haxe.lang.Runtime.valEq(((Id) firstRecording.mFields.get(236)).toString(), cloudRecordingId);
				}
			}
			if (matches) {
				list.mDescriptor.auditGetValue(1024, list.mHasCalled.exists(1024), list.mFields.exists(1024));
				return (CloudRecording) ((Array) list.mFields.get(1024)).__get(0);
			}
		}
		return null;
	}

	@Override
	public AudioTrack getCurrentAudioTrack() {
		AudioTrack audioTrack = null;
		if (this.mWhatsOnQuery != null && isTcdStream()) {
			QueryResponse activeResponse = this.mWhatsOnQuery.get_response();
			TrioObject list;
			if (activeResponse instanceof WhatsOnList) {
				list = (WhatsOnList) activeResponse;
			} else {
				list = null;
			}
			boolean hasAudioStream = false;
			if (list != null) {
				list.mDescriptor.auditGetValue(2494, list.mHasCalled.exists(2494), list.mFields.exists(2494));
				if (((Array) list.mFields.get(2494)).length > 0) {
					list.mDescriptor.auditGetValue(2494, list.mHasCalled.exists(2494), list.mFields.exists(2494));
					TrioObject firstWhatsOn = (WhatsOn) ((Array) list.mFields.get(2494)).__get(0);
					// Marks field 2488 as read directly in mHasCalled rather than through
					// auditGetValue, then tests the raw value so an absent stream leaves the track
					// null.
					firstWhatsOn.mHasCalled.set(2488, Boolean.TRUE);
					hasAudioStream = firstWhatsOn.mFields.get(2488) != null;
				}
			}
			if (hasAudioStream) {
				list.mDescriptor.auditGetValue(2494, list.mHasCalled.exists(2494), list.mFields.exists(2494));
				TrioObject whatsOnObj = (WhatsOn) ((Array) list.mFields.get(2494)).__get(0);
				whatsOnObj.mDescriptor.auditGetValue(2488, whatsOnObj.mHasCalled.exists(2488), whatsOnObj.mFields.exists(2488));
				audioTrack = AudioStreamUtil.fromAudioStream((AudioStream) whatsOnObj.mFields.get(2488));
			}
		} else {
			// Lambda.find yields null when no stream matches, and that null is passed on to
			// fromStreamInfo.
			audioTrack = AudioStreamUtil.fromStreamInfo((AudioStreamInfo) Lambda.find(this.mPlayer.get_state().get_availableAudioStreams(), new AudioStreamFinder(this)));
		}
		return audioTrack;
	}

	@Override
	public TextTrackRef getCurrentTextTrack() {
		// Takes the first text service accepted by TextServiceFinder and adapts it as the track
		// reference.
		return TextTrackInfoAdapter.fromITextServiceInfo((TextServiceInfo) Lambda.find(this.mPlayer.get_state().get_availableTextServices(), new TextServiceFinder(this)));
	}

	/**
	 * Chooses the ChannelChangeRequest that playback should start on; the first id found along the fallback
	 * chain is returned immediately.
	 */
	public ChannelChangeRequest getDefaultChannel() {
		Channel2 currentChannel;
		if (this.mIsStreamingClient) {
			currentChannel = this.getLastWatchedChannel();
		} else {
			currentChannel = SubtitleFactory.getChannelNavigationModel().getCurrentChannel();
			String qualifiedClassName = Type.getClassName(Type.getClass(this));
			qualifiedClassName = StringExt.substr(qualifiedClassName, StringExt.lastIndexOf(qualifiedClassName, ".", null) + 1, null);
			LogLevel level = LogLevel.INFO;
			String message = "Current channel: " + (currentChannel == null ? "null" : "<?>");
			Logger.feedLogger(level, qualifiedClassName, message);
			Channel2 tuneFrom;
			if (currentChannel != null) {
				// A jump channel is not matched against inputs; it is handed straight to
				// getTunedChannel.
				if (currentChannel.isJump()) {
					tuneFrom = currentChannel;
				} else {
					VideoInput matchedInput = this.getInputWithChannel(currentChannel);
					if (matchedInput != null) {
						String qualifiedClassName1 = Type.getClassName(Type.getClass(this));
						qualifiedClassName1 = StringExt.substr(qualifiedClassName1, StringExt.lastIndexOf(qualifiedClassName1, ".", null) + 1, null);
						Array videoInputs = VideoPlatform.getVideoInputsProvider().get_inputs();
						// The log records the input's position in the platform's input list; the
						// returned id is that input's own channel id.
						String message1 = "Selected matched input " + Lambda.indexOf(videoInputs, matchedInput) + ": " + (matchedInput.get_channelId() == null ? "null" : "<?>");
						Logger.feedLogger(level, qualifiedClassName1, message1);
						return matchedInput.get_channelId();
					}
					// No input carries this station, so getTunedChannel is called with no channel.
					tuneFrom = null;
				}
			} else {
				tuneFrom = null;
			}
			ChannelChangeRequest id = this.getTunedChannel(tuneFrom);
			if (id != null) {
				String qualifiedClassName2 = Type.getClassName(Type.getClass(this));
				qualifiedClassName2 = StringExt.substr(qualifiedClassName2, StringExt.lastIndexOf(qualifiedClassName2, ".", null) + 1, null);
				String message2 = "Selected arbitrary input " + Type.enumConstructor(id);
				Logger.feedLogger(level, qualifiedClassName2, message2);
				return id;
			}
		}
		// Reached by streaming clients, and by others when getTunedChannel returned null. A jump
		// channel is replaced here as well, so a jump channel is never converted directly.
		if (currentChannel == null || currentChannel.isJump()) {
			currentChannel = this.getFirstValidChannel();
			String qualifiedClassName3 = Type.getClassName(Type.getClass(this));
			qualifiedClassName3 = StringExt.substr(qualifiedClassName3, StringExt.lastIndexOf(qualifiedClassName3, ".", null) + 1, null);
			String message3 = "First valid: " + Std.string(currentChannel);
			Logger.feedLogger(LogLevel.INFO, qualifiedClassName3, message3);
		}
		// A channel with a null number string yields null even when it was found. Otherwise, for
		// example, a last-watched channel with a number is converted through its underlying
		// channel.
		if (currentChannel != null && currentChannel.getChannelNumberString() != null) {
			return PlayerEventUtil.getVideoChannelId(((ChannelItemModel) currentChannel).getChannel());
		} else {
			return null;
		}
	}

	/**
	 * Prefers getChannelArray, falling back to getAllChannelArray only when the first is null or
	 * empty. Returns the first channel FirstValidChannelFinder accepts, or null.
	 */
	public Channel2 getFirstValidChannel() {
		ChannelModel channelModel = this.getChannelModel();
		if (channelModel == null) {
			return null;
		}
		Array channels = channelModel.getChannelArray();
		if (channels == null || channels.length == 0) {
			channels = channelModel.getAllChannelArray();
		}
		if (channels != null && channels.length != 0) {
			return (Channel2) Lambda.find(channels, new FirstValidChannelFinder(this));
		}
		return null;
	}

	/**
	 * For example, AUDIO_TRACK_CHANGED maps to USER_REQUESTED_AUDIO_CHANGE. ENDED_BY_USER,
	 * SWITCH_CHANNEL_REQUESTED and BIT_RATE_CHANGED all map to USER_REQUESTED, and every other
	 * reason is reported as STREAMING_ERROR.
	 */
	public HlsStreamReleaseReason getHlsSessionCloseReason() {
		HlsStreamReleaseReason result;
		if (this.mSessionEndReason == null) {
			return HlsStreamReleaseReason.USER_REQUESTED;
		}
		switch (this.mSessionEndReason) {
			case ENDED_BY_USER:
			case SWITCH_CHANNEL_REQUESTED:
			case BIT_RATE_CHANGED:
				result = HlsStreamReleaseReason.USER_REQUESTED;
				break;
			case AUDIO_TRACK_CHANGED:
				result = HlsStreamReleaseReason.USER_REQUESTED_AUDIO_CHANGE;
				break;
			default:
				result = HlsStreamReleaseReason.STREAMING_ERROR;
				break;
		}
		return result;
	}

	public ChannelChangeRequest getInputChannel(VideoInput vi) {
		// REMOTE_HOST inputs give null here, so getInputWithChannel never selects them.
		if (vi != null && vi.get_videoSignalType() != VideoInputSignalType.REMOTE_HOST) {
			return vi.get_channelId();
		}
		return null;
	}

	/**
	 * Returns the first platform video input whose channel id parameter 4, as a string, equals the
	 * channel's STB channel id string. A channel without that string matches nothing.
	 */
	public VideoInput getInputWithChannel(Channel2 showing) {
		String stationNameToMatch = ((ChannelItemModel) showing).getStbChannelIdString();
		if (stationNameToMatch == null) {
			return null;
		}
		Array inputs = VideoPlatform.getVideoInputsProvider().get_inputs();
		int index = 0;
		while (index < inputs.length) {
			VideoInput vi = (VideoInput) inputs.__get(index);
			index++;
			ChannelChangeRequest inputChannel = this.getInputChannel(vi);
			if (inputChannel != null && haxe.lang.Runtime.valEq(haxe.lang.Runtime.toString(inputChannel.params[4]), stationNameToMatch)) {
				return vi;
			}
		}
		return null;
	}

	public boolean getIsStreamingClient() {
		// For example, an unsupported capability on a mobile device still gives false; only
		// non-mobile devices without support count as streaming clients.
		return !CapabilityChecker.isSupported() && !StreamingDeviceUtil.isMobileDevice();
	}

	/**
	 * Finds the channel saved under the "lastWatchedChannel" preference among all channels,
	 * matched by ChannelStationFilter against the current device. Returns null if the preference
	 * is missing or empty, or if the channel model, channel list or device is unavailable. Only
	 * the missing-preference case logs "Last watched unavailable".
	 */
	public Channel2 getLastWatchedChannel() {
		String channelString = AppPreferences.getSharedPreferences().getString("lastWatchedChannel", null);
		if (channelString != null && channelString.length() != 0) {
			ChannelModel channelModel = this.getChannelModel();
			if (channelModel == null) {
				return null;
			}
			Array<Channel2> allChannels = channelModel.getAllChannelArray();
			if (allChannels == null) {
				return null;
			}
			Device device = this.getDevice();
			if (device == null) {
				return null;
			}
			Channel2 matchingChannel = (Channel2) Lambda.find(allChannels, new ChannelStationFilter(device, channelString));
			String qualifiedClassName1 = Type.getClassName(Type.getClass(this));
			qualifiedClassName1 = StringExt.substr(qualifiedClassName1, StringExt.lastIndexOf(qualifiedClassName1, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, qualifiedClassName1, "Stored " + (matchingChannel == null ? "null" : "<?>"));
			return matchingChannel;
		}
		String qualifiedClassName = Type.getClassName(Type.getClass(this));
		qualifiedClassName = StringExt.substr(qualifiedClassName, StringExt.lastIndexOf(qualifiedClassName, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, qualifiedClassName, "Last watched unavailable");
		return null;
	}

	public double getPlaybackStartPosition() {
		return this.mPlaybackStartPosition;
	}

	@Override
	public Channel2 getSessionChannel() {
		return this.getSessionChannelInternal();
	}

	public ChannelItemModel getSessionChannelInternal() {
		if (this.mStreamingSession == null) {
			return null;
		}
		// Constructors 0 and 2 carry a ChannelItemModel at params[1]; any other constructor has no
		// session channel.
		switch (this.mStreamingSession.index) {
			case 2:
				return (ChannelItemModel) this.mStreamingSession.params[1];
			case 0:
				return (ChannelItemModel) this.mStreamingSession.params[1];
			default:
				return null;
		}
	}

	public VideoPlayerSession getSessionModel() {
		// Reads the first constructor parameter whatever the constructor is, so every
		// VideoSourceType value is treated as carrying a VideoPlayerSession first.
		return this.mStreamingSession == null ? null : (VideoPlayerSession) Type.enumParameters(this.mStreamingSession).__get(0);
	}

	@Override
	public String getSessionRecordingId() {
		if (this.mStreamingSession == null) {
			return null;
		}
		// Constructors 1 and 3 carry the recording id at params[1], returned as a string; other
		// constructors return null.
		switch (this.mStreamingSession.index) {
			case 3:
				return haxe.lang.Runtime.toString(this.mStreamingSession.params[1]);
			case 1:
				return haxe.lang.Runtime.toString(this.mStreamingSession.params[1]);
			default:
				return null;
		}
	}


    /*
     * Exposes a video player's session and playback state to UI code and applies preferred audio and
     * text tracks. Most getters branch on the index of the current VideoSourceType variant and read
     * its params array, so the meaning of each params slot depends on that index. Stream metrics are
     * built lazily once and refreshed from the player on every call. The two settings handlers read a
     * settings response, pick the matching audio stream or the highest-scoring text track, write it to
     * the player state and then destroy the query. getTextTrackCount and getTextTrackModel share one
     * filtering rule over the player's available text services.
     */
    /**
     * Holds the player, session and listener references that every method below reads. mPlayer is
     * dereferenced without a null check, so any method that reaches it needs a player to be set first.
     */
	@Override
	public String getSessionVodAssetId() {
		VideoSourceType session = this.mStreamingSession;
		if( session == null )
		{
			return null;
		}
		switch( session.index ) {
		case 4:
			{
				return haxe.lang.Runtime.toString( session.params[1] );
			}
		case 5:
			{
				return haxe.lang.Runtime.toString( session.params[1] );
			}
		case 6:
			{
				return haxe.lang.Runtime.toString( session.params[1] );
			}
		default:
			{
				return null;
			}
		}
	}

	@Override
	public StreamMetrics getStreamMetrics() {
		if( this.mIsStreamingClient ) {
			if( this.mStreamMetricsModel == null ) {
				String ipcChannelName = null;
				String playSource = null;
				// The play source is set only when playback index is 1 and its condition index is
				// 2, otherwise it stays null. This block runs only when the model is first
				// created, so later session or playback changes never update the channel name or
				// play source.
				PlaybackState playbackState = this.mPlayer.get_state().get_playback();
				if( playbackState.index == 1 ) {
					PlaybackSource playbackStateActive = (PlaybackSource) playbackState.params[0];
					if( playbackStateActive.index == 2 ) {
						playSource = haxe.lang.Runtime.toString( playbackStateActive.params[0] );
					}
				}
				VideoSourceType session = this.mStreamingSession;
				if( session != null ) {
					switch( session.index ) {
					// Kinds 0 and 2 hold a ChannelItemModel in params[1]; kinds 1 and 3 to 7 hold a
					// string there. For example, channel number "702" with call sign "XYZ" gives
					// "702 XYZ".
					case 0:
						{
							ChannelItemModel channel = (ChannelItemModel) session.params[1];
							if( channel != null ) {
								// The channel number alone is kept when the call sign is missing
								ipcChannelName = channel.getChannelNumberString();
								if( ipcChannelName != null && channel.getChannelCallSign() != null ) {
									ipcChannelName = ipcChannelName + " " + channel.getChannelCallSign();
								}
							}
							break;
						}
					case 1:
						{
							ipcChannelName = haxe.lang.Runtime.toString( session.params[1] );
							break;
						}
					case 2:
						{
							ChannelItemModel channel1 = (ChannelItemModel) session.params[1];
							if( channel1 != null ) {
								ipcChannelName = channel1.getChannelNumberString();
								if( ipcChannelName != null && channel1.getChannelCallSign() != null ) {
									ipcChannelName = ipcChannelName + " " + channel1.getChannelCallSign();
								}
							}
							break;
						}
					case 3:
						{
							ipcChannelName = haxe.lang.Runtime.toString( session.params[1] );
							break;
						}
					case 4:
						{
							ipcChannelName = haxe.lang.Runtime.toString( session.params[1] );
							break;
						}
					case 5:
						{
							ipcChannelName = haxe.lang.Runtime.toString( session.params[1] );
							break;
						}
					case 6:
						{
							ipcChannelName = haxe.lang.Runtime.toString( session.params[1] );
							break;
						}
					case 7:
						{
							ipcChannelName = haxe.lang.Runtime.toString( session.params[1] );
							break;
						}
					default:
						break;
					}
				}
				this.mStreamMetricsModel = new StreamMetricsModel( ipcChannelName, playSource );
			}
		} else {
			if( this.mStreamMetricsModel == null )
			{
				this.mStreamMetricsModel = new StreamMetricsModel( null, null );
			}
			AnalyticsLogger analyticsLogger = this.mAnalyticsLogger;
			if( analyticsLogger != null )
			{
				analyticsLogger.populateStreamMetrics( this.mStreamMetricsModel );
			}
		}
		// Runs on every call in both branches, so the cached model is refreshed with the player's
		// current metrics and state, and the same instance is returned each time.
		this.mStreamMetricsModel.extract( this.mPlayer.getPlaybackMetrics(), this.mPlayer.get_state() );
		return this.mStreamMetricsModel;
	}

	/**
	 * Returns params[2] for kinds 1 and 3 to 6, positive infinity for kind 2, and null for a null
	 * session or any other index. The result is an untyped Object, so callers must handle both
	 * null and a boxed number.
	 */
	public Object getStreamStartPosition() {
		VideoSourceType session = this.mStreamingSession;
		if( session == null )
		{
			return null;
		}
		switch( session.index ) {
		case 1:
			{
				return session.params[2];
			}
		case 2:
			{
				return Double.POSITIVE_INFINITY;
			}
		case 3:
			{
				return session.params[2];
			}
		case 4:
			{
				return session.params[2];
			}
		case 5:
			{
				return session.params[2];
			}
		case 6:
			{
				return session.params[2];
			}
		default:
			{
				return null;
			}
		}
	}

	public StreamingDeviceType getStreamingDeviceTypeForUi() {
		return StreamingDeviceUtil.getStreamingDeviceTypeForUi();
	}

	@Override
	public VideoModeEnum getStreamingQuality() {
		return this.mStreamingQuality;
	}

	@Override
	public int getStreamingRecordingBookmarkInterval() {
		VideoSourceType session = this.mStreamingSession;
		int interval = 300;
		if( session != null && session.index == 3 ) {
			SodiRecordingSessionModel recording = (SodiRecordingSessionModel) session.params[0];
			TrioObject npvrConfiguration;
			if( recording != null ) {
				npvrConfiguration = recording.getNpvrConfiguration();
			} else {
				npvrConfiguration = null;
			}
			if( npvrConfiguration != null ) {
				npvrConfiguration.mDescriptor.auditGetValue( 1694, npvrConfiguration.mHasCalled.exists( 1694 ), npvrConfiguration.mFields.exists( 1694 ) );
				interval = haxe.lang.Runtime.toInt( npvrConfiguration.mFields.get( 1694 ) );
			}
		}
		return interval;
	}

	public TextServiceType getSupportedTextServiceType() {
		// A runtime flag decides whether both closed captions and subtitles are considered (ALL)
		// or subtitles only; handleClosedCaptionSettingsResponse uses this to choose which tracks
		// to score.
		if( RuntimeValues.getBool( RuntimeValueEnum.ENABLE_SELECTIVE_SWITCHING_BETWEEN_CC_AND_SUBTITLES_REMOVE_IN_JIRA_WSIPCL_6000, null, null ) ) {
			return TextServiceType.ALL;
		}
		return TextServiceType.SUBTITLES;
	}

	@Override
	public int getTextTrackCount( TextServiceType ts ) {
		if( ts == TextServiceType.ALL ) {
			return mPlayer.get_state().get_availableTextServices().length;
		} else {
			int trackCount = 0;
			int subtitleCount = 0;
			{
				int index = 0;
				Array ref = mPlayer.get_state().get_availableTextServices();
				while(( index < ref.length )) {
					TextServiceInfo tst = (TextServiceInfo) ref.__get(index);
					index++;
					if( tst instanceof ClosedCaptionServiceInfo )
					{
						trackCount++;
					}
					else
					{
						subtitleCount++;
					}
				}
			}
			if( ts == TextServiceType.CLOSED_CAPTIONS ) {
				return trackCount;
			}
			if( ts == TextServiceType.SUBTITLES ) {
				return subtitleCount;
			}
			String clsName = Type.getClassName( Type.getClass( this ) );
			// The log tag is the simple class name, cut after the last dot; every log call in this
			// class builds it the same way.
			Logger.feedLogger( LogLevel.ERROR, StringExt.substr( clsName, StringExt.lastIndexOf( clsName, ".", null ) + 1, null ), "Bad text service " + Std.string( ts ) );
			return 0;
		}
	}

	@Override
	public TextTrackRef getTextTrackModel( int index, TextServiceType ts ) {
		if(( index < 0 ) || ( index >= this.getTextTrackCount( TextServiceType.ALL ) ) )
		{
			return null;
		}
		TextServiceInfo trackInfo = null;
		if( ts == TextServiceType.ALL ) {
			trackInfo = (TextServiceInfo) this.mPlayer.get_state().get_availableTextServices().__get( index );
		} else if( ts == TextServiceType.CLOSED_CAPTIONS || ts == TextServiceType.SUBTITLES ) {
			// filterType 0 keeps closed-caption entries and 1 keeps the rest, and ccIndex counts
			// only kept entries, so index is a position in the filtered list. For [SUB, CC, SUB]
			// with SUBTITLES and index 1, the CC entry is skipped and the second SUB is returned.
			int filterType = (ts == TextServiceType.CLOSED_CAPTIONS) ? 0 : 1;
			int ccIndex = 0;
			{
				int index1 = 0;
				Array ref = this.mPlayer.get_state().get_availableTextServices();
				while(( index1 < ref.length )) {
					TextServiceInfo tst = (TextServiceInfo) ref.__get(index1);
					index1++;
					if(( filterType == 0 ) && !( tst instanceof ClosedCaptionServiceInfo )) {
						continue;
					}
					if(( filterType == 1 ) && ( tst instanceof ClosedCaptionServiceInfo )) {
						continue;
					}
					if( ccIndex == index )
					{
						trackInfo = tst;
						break;
					}
					ccIndex++;
				}
			}
		} else {
			String clsName = Type.getClassName( Type.getClass( this ) );
			Logger.feedLogger( LogLevel.ERROR, StringExt.substr( clsName, StringExt.lastIndexOf( clsName, ".", null ) + 1, null ), "Bad text service " + Std.string( ts ) );
		}
		return TextTrackInfoAdapter.fromITextServiceInfo( trackInfo );
	}

	public Restrictions getTrickplayRestrictions() {
		return this.mRestrictions;
	}

	/**
	 * First tries the input of the current playback, present only when playback index is 1 or 2
	 * and the condition index is 0. It then scans the platform's inputs in order and returns the
	 * first channel for which isChannelsStbChannelIdDiffer holds against defaultChannel, or null
	 * if none does.
	 */
	public ChannelChangeRequest getTunedChannel( Channel2 defaultChannel ) {
		VideoInput videoInput = null;
		PlaybackState playbackState = this.mPlayer.get_state().get_playback();
		if( playbackState.index == 1 || playbackState.index == 2 ) {
			PlaybackSource condition = (PlaybackSource) playbackState.params[0];
			if( condition.index == 0 ) {
				videoInput = (VideoInput) condition.params[0];
			}
		}
		// getInputChannel receives null here when the current playback carries no video input.
		ChannelChangeRequest channelForTunedInput = this.getInputChannel( videoInput );
		if( ((channelForTunedInput != null) && this.isChannelsStbChannelIdDiffer( channelForTunedInput, defaultChannel )) )
		{
			return channelForTunedInput;
		}
		{
			int current = 0;
			Array inputs = VideoPlatform.getVideoInputsProvider().get_inputs();
			while(( current < inputs.length )) {
				VideoInput input = (VideoInput) inputs.__get(current);
				++current;
				ChannelChangeRequest channelForInput = this.getInputChannel( input );
				if( ((channelForInput != null) && this.isChannelsStbChannelIdDiffer( channelForInput, defaultChannel )) )
				{
					return channelForInput;
				}
			}
		}
		return null;
	}

	public VideoPlaybackModel getVideoPlaybackModel() {
		return SubtitleFactory.getVideoPlaybackModel();
	}

	/**
	 * Gives null when the factory returns another implementation, so callers needing the concrete
	 * type must null-check.
	 */
	public VideoPlaybackModelImpl getVideoPlaybackModelImpl() {
		VideoPlaybackModel impl = this.getVideoPlaybackModel();
		if( impl instanceof VideoPlaybackModelImpl )
		{
			return (VideoPlaybackModelImpl) impl;
		}
		return null;
	}

	@Override
	public StreamingAnalyticsModel getWatchContentLogger() {
		return this.getWatchContentLoggerImpl();
	}

	public StreamAnalyticsModelImpl getWatchContentLoggerImpl() {
		AnalyticsLogger analyticsLogger = this.mAnalyticsLogger;
		if( analyticsLogger != null )
		{
			return analyticsLogger.getWatchContentLogger();
		}
		return null;
	}

	/**
	 * Tries the two language codes in order, and the first one that maps and matches an available
	 * stream decides the result. The response is destroyed exactly once on every path: by the
	 * early return when a new pid is set, or by the call at the end otherwise.
	 */
	public void handleAlternateAudioSettingsResponse( Query response ) {
		if( !( response.get_isError() ) ) {
			if( response.get_response() instanceof AlternateAudioSettings ) {
				TrioObject aw = (AlternateAudioSettings) response.get_response();
				// The two alternate audio language codes
				Object audio1 = aw.mFields.get( 790 );
				String lang1 = audio1 == null ? null : haxe.lang.Runtime.toString( audio1 );
				Object audio2 = aw.mFields.get( 791 );
				String lang2 = audio2 == null ? null : haxe.lang.Runtime.toString( audio2 );
				Array langs = new Array<>( new String[]{lang1, lang2} );
				AudioStreamInfo streamToEnforce = null;
				int langIndex = 0;
				while(( langIndex < langs.length )) {
					String l = (String) langs.__get(langIndex);
					langIndex++;
					AudioLanguage audioLang = null;
					// A null code is skipped without logging; a code with no case is logged at
					// INFO and skipped.
					if( l != null ) {
						switch( haxe.lang.Runtime.toString( l ) ) {
						case "ara":
							audioLang = AudioLanguage.ARA;
							break;
						case "cat":
							audioLang = AudioLanguage.CAT;
							break;
						case "cym":
							audioLang = AudioLanguage.CYM;
							break;
						case "dan":
							audioLang = AudioLanguage.DAN;
							break;
						case "deu":
							audioLang = AudioLanguage.DEU;
							break;
						case "eng":
							audioLang = AudioLanguage.ENG;
							break;
						case "est":
							audioLang = AudioLanguage.EST;
							break;
						case "eus":
							audioLang = AudioLanguage.EUS;
							break;
						case "fin":
							audioLang = AudioLanguage.FIN;
							break;
						case "fre":
							audioLang = AudioLanguage.FRE;
							break;
						case "gla":
							audioLang = AudioLanguage.GLA;
							break;
						case "glg":
							audioLang = AudioLanguage.GLG;
							break;
						case "hin":
							audioLang = AudioLanguage.HIN;
							break;
						case "ita":
							audioLang = AudioLanguage.ITA;
							break;
						case "jpn":
							audioLang = AudioLanguage.JPN;
							break;
						case "kor":
							audioLang = AudioLanguage.KOR;
							break;
						case "mao":
							audioLang = AudioLanguage.MAO;
							break;
						case "mul":
							audioLang = AudioLanguage.MUL;
							break;
						case "nar":
							audioLang = AudioLanguage.NAR;
							break;
						case "nor":
							audioLang = AudioLanguage.NOR;
							break;
						case "per":
							audioLang = AudioLanguage.PER;
							break;
						case "por":
							audioLang = AudioLanguage.POR;
							break;
						case "qaa":
							audioLang = AudioLanguage.QAA;
							break;
						case "qab":
							audioLang = AudioLanguage.QAB;
							break;
						case "rus":
							audioLang = AudioLanguage.RUS;
							break;
						case "spa":
							audioLang = AudioLanguage.SPA;
							break;
						case "swe":
							audioLang = AudioLanguage.SWE;
							break;
						case "tur":
							audioLang = AudioLanguage.TUR;
							break;
						case "urd":
							audioLang = AudioLanguage.URD;
							break;
						case "zho":
							audioLang = AudioLanguage.ZHO;
							break;
						default:
							{
								String clsName = Type.getClassName( Type.getClass( this ) );
								Logger.feedLogger( LogLevel.INFO, StringExt.substr( clsName, StringExt.lastIndexOf( clsName, ".", null ) + 1, null ), "Lang \"" + l + "\" not mapped" );
								audioLang = null;
							}
						}
					}
					if( audioLang == null ) {
						continue;
					}

					// Spanish is first looked up with a dedicated matcher
					if( audioLang == AudioLanguage.SPA ) {
						Array<AudioStreamInfo> streams = this.mPlayer.get_state().get_availableAudioStreams();
						// The shared matcher is created on first use and cached in
						// LanguageMatcher.instance. If it finds nothing, streamToEnforce stays
						// null and the generic matcher below retries with SPA.
						LanguageMatcher matcher = LanguageMatcher.instance;
						if( matcher == null ) {
							matcher = new LanguageMatcher();
							LanguageMatcher.instance = matcher;
						}
						streamToEnforce = (AudioStreamInfo) Lambda.find( streams, matcher );
					}
					// streamToEnforce is null at the start of every iteration, because a non-null
					// value always ends the loop, so this runs for every language other than SPA
					// and for SPA only when the dedicated matcher found no stream.
					if( streamToEnforce == null ) {
						streamToEnforce = (AudioStreamInfo) Lambda.find( this.mPlayer.get_state().get_availableAudioStreams(), new LanguageStreamMatcher( audioLang ) );
					}
					if( streamToEnforce != null ) {
						if(( this.mPlayer.get_state().get_audioStreamPid() != streamToEnforce.get_pid() ) ) {
							this.mPlayer.get_state().set_audioStreamPid( streamToEnforce.get_pid() );
							String clsName = Type.getClassName( Type.getClass( this ) );
							Logger.feedLogger( LogLevel.INFO, StringExt.substr( clsName, StringExt.lastIndexOf( clsName, ".", null ) + 1, null ), "Enforced audio \"" + l + "\"" );
							// Destroyed here because returning skips the destroy call at the end
							// of the method.
							response.destroy();
							return;
						}
						// The matching stream is already active, so nothing changes and the second
						// language is not tried.
						break;
					}
				}
			}
		} else {
			String clsName = Type.getClassName( Type.getClass( this ) );
			Logger.feedLogger( LogLevel.ERROR, StringExt.substr( clsName, StringExt.lastIndexOf( clsName, ".", null ) + 1, null ), "AlternateAudioSettingsGet failed: " + Std.string( response.get_response() ) );
		}
		response.destroy();
	}

	/**
	 * The monitor is removed before acting, so this reacts to one availability result. When the
	 * list is available live TV playback is retried with the stored result listener; otherwise
	 * FAILED_UNKNOWN_REASON is dispatched.
	 */
	public void handleChannelListAvailability( boolean channelListIsAvailable ) {
		String clsName = Type.getClassName( Type.getClass( this ) );
		Logger.feedLogger( LogLevel.INFO, StringExt.substr( clsName, StringExt.lastIndexOf( clsName, ".", null ) + 1, null ), "handleChannelListAvailability: " + Std.string( channelListIsAvailable ) );
		this.removeChannelListAvailabilityMonitor();
		if( channelListIsAvailable ) {
			this.playLiveTv( this.mPlayResultListener, null, null, null );
		} else {
			this.dispatchPlayResult( VideoPlayResult.FAILED_UNKNOWN_REASON, null, null );
		}
	}

	/**
	 * Needs mClosedCaptionSettingsQuery to be set, since it is dereferenced at once. Fields 1064
	 * and 1069 are enums turned into names through the number tables and then into caption
	 * services; field 1072 gives the language. Each track is scored and only a strictly higher
	 * score replaces the best, so ties keep the earlier track and a track scoring 0 is never
	 * picked; scores [0, 3, 3, 1] pick index 1.
	 */
	public void handleClosedCaptionSettingsResponse() {
		if( this.mClosedCaptionSettingsQuery.get_isError() ) {
			String clsName = Type.getClassName( Type.getClass( this ) );
			Logger.feedLogger( LogLevel.ERROR, StringExt.substr( clsName, StringExt.lastIndexOf( clsName, ".", null ) + 1, null ), "ClosedCaptionSettingsGet failed: " + Std.string( this.mClosedCaptionSettingsQuery.get_response() ) );
		} else if( this.mClosedCaptionSettingsQuery.get_response() instanceof ClosedCaptionSettings ) {
			TrioObject cw = (ClosedCaptionSettings) this.mClosedCaptionSettingsQuery.get_response();
			Object audioLanguage = cw.mFields.get( 1072 );
			AudioTrackLanguage audioTrackLang = AudioTrackLanguageUtils.getAudioTrackLanguageForLangcode( audioLanguage == null ? null : haxe.lang.Runtime.toString( audioLanguage ) );
			cw.mDescriptor.auditGetValue( 1064, cw.mHasCalled.exists( 1064 ), cw.mFields.exists( 1064 ) );
			TextTrackClosedCaptioningService streamSrc1 = this.getCCServiceFromCaptionSourceStr( TrioHelpers.enumNameFromNumber( TrioHelpers.enumNumberFromIndex( Type.enumIndex( (AnalogCaptionSource) cw.mFields.get( 1064 ) ), AnalogCaptionSourceUtils.gNumbers ), AnalogCaptionSourceUtils.gNumberToName ) );
			cw.mDescriptor.auditGetValue( 1069, cw.mHasCalled.exists( 1069 ), cw.mFields.exists( 1069 ) );
			TextTrackClosedCaptioningService streamSrc4 = this.getCCServiceFromCaptionSourceStr( TrioHelpers.enumNameFromNumber( TrioHelpers.enumNumberFromIndex( Type.enumIndex( (DigitalCaptionSource) cw.mFields.get( 1069 ) ), DigitalCaptionSourceUtils.gNumbers ), DigitalCaptionSourceUtils.gNumberToName ) );
			TextServiceType textServiceType = this.getSupportedTextServiceType();
			int ref = this.getTextTrackCount( textServiceType );
			TextTrackRef bestTrack = null;
			int bestScore = 0;
			int i = 0;
			while(( i < ref )) {
				int i1 = i++;
				TextTrackRef nextTrack = this.getTextTrackModel( i1, textServiceType );
				int score = this.calcTextTrackScore( nextTrack, audioTrackLang, streamSrc1, streamSrc4 );
				if( score > bestScore ) {
					bestTrack = nextTrack;
					bestScore = score;
				}
			}
			// The track is switched only when the best one differs from the current text service
			// id, and only then is the listener told to resume.
			if(( bestTrack != null ) && ( this.mPlayer.get_state().get_textServiceId() != bestTrack.getId() ) ) {
				this.setCurrentTextTrack( bestTrack );
				String clsName = Type.getClassName( Type.getClass( this ) );
				Logger.feedLogger( LogLevel.INFO, StringExt.substr( clsName, StringExt.lastIndexOf( clsName, ".", null ) + 1, null ), "Enforced text " + bestTrack.getId() );
				ModelListener2 modelListener = this.mModelListener;
				if( modelListener != null ) {
					modelListener.onResume();
				}
			}
		}
		// Runs on every path, including errors and responses of another type, so the query is
		// always destroyed and no reference to it is kept.
		Query closedCaptionSettingsQuery = this.mClosedCaptionSettingsQuery;
		if( closedCaptionSettingsQuery != null )
		{
			closedCaptionSettingsQuery.destroy();
			this.mClosedCaptionSettingsQuery = null;
		}
	}


    /*
     * Runs a video player session on top of asynchronous backend queries, player events and app
     * lifecycle events. The query handlers read the response of mAssetQuery, mWhatsOnQuery or
     * mSignalStrengthQuery, use the first item of a returned list or report a failure through
     * dispatchPlayResult, and then release the asset query. Player events update the buffering flag
     * and the session end reason, feed the analytics logger and close a streaming session on error.
     * Going to the background or exiting cancels any pending runtime callback, suspends playback,
     * closes or suspends the session and clears the shared instance cache, while location and
     * grace-period changes schedule a callback only when none is pending.
     */
    public void initPlayer()
    {
        // Must run before handlePlaybackEvent or isRecordingProhibited, which use mPlayer without
        // a null check.
        this.mPlayer = VideoPlatform.createVideoPlayer();
    }

    public void handlePlaybackEvent(PlaybackEvent event)
    {
        String className = Type.getClassName(Type.getClass(this));
        // Builds the log tag from the simple class name: for "unnamed.VideoPlayerModelImpl" the
        // last dot is at 7, so the substring from 8 is "VideoPlayerModelImpl"; a name without a
        // dot gives -1 + 1 = 0 and is kept whole. The same steps recur before every log call
        // below.
        String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, s, "Event " + Std.string(event));
        int index = event.index;
        if (index == 0)
        {
            // Event 0 marks the end reason here, but a later error event still overwrites it with
            // VIDEOPLAYER_ERROR.
            this.mSessionEndReason = TivoTrackerSessionEndReason.END_OF_CONTENT;
        }
        else if (index == 11)
        {
            this.onBackground();
            // Event 11 returns early, so it never reaches analytics or the error handling below.
            return;
        }
        else if (index == 45)
        {
            // buffering started
            this.mIsBuffering = true;
        }
        else if (index == 46)
        {
            // buffering ended
            this.mIsBuffering = false;
        }
        if (this.mAnalyticsLogger != null)
        {
            // Every event other than 11 is forwarded together with the player's current logging
            // details.
            this.mAnalyticsLogger.processPlayerEvent(event, this.mPlayer.getCurrentPlaybackEventLoggingDetails());
        }
        // Only an open streaming session is closed on an error event. A LOST_NETWORK end reason is
        // kept; any other reason, including END_OF_CONTENT, becomes VIDEOPLAYER_ERROR.
        if (this.mStreamingSession != null && PlaybackEventUtil.isErrorEvent(event))
        {
            if (this.mSessionEndReason != TivoTrackerSessionEndReason.LOST_NETWORK)
            {
                this.mSessionEndReason = TivoTrackerSessionEndReason.VIDEOPLAYER_ERROR;
            }
            this.setSessionDeleteReason("playbackAbnormalityError");
            this.closeSessionLater();
        }
    }

    public void handleWhatsOnQueryResponse()
    {
        TrioObject whatsOnList;
        QueryResponse whatsOnListVal = this.mWhatsOnQuery.get_response();
        // Any other response type, including an error response, is treated as a failure.
        if (whatsOnListVal instanceof WhatsOnList)
        {
            whatsOnList = (WhatsOnList) whatsOnListVal;
        }
        else
        {
            whatsOnList = null;
        }
        if (whatsOnList != null)
        {
            // Each read of a field first goes through auditGetValue with whether the field was
            // already called and whether it is present, then the raw value is taken from mFields.
            whatsOnList.mDescriptor.auditGetValue(2494, whatsOnList.mHasCalled.exists(2494), whatsOnList.mFields.exists(2494));
            int size = ((Array) whatsOnList.mFields.get(2494)).length;
            if (this.mModelListener != null)
            {
                // The listener is started only when the response is a WhatsOnList; on any other
                // response nothing is reported.
                this.mModelListener.onStart();
            }
        }
    }

    /**
     * startMarker is passed unchanged to processCloudRecording, and only the first recording in
     * the list is used.
     */
    public void handleCloudRecordingSearchResponse(double startMarker)
    {
        TrioObject recordingList;
        QueryResponse recordingListVal = this.mAssetQuery.get_response();
        if (recordingListVal instanceof CloudRecordingList)
        {
            recordingList = (CloudRecordingList) recordingListVal;
        }
        else
        {
            recordingList = null;
        }
        if (recordingList != null)
        {
            recordingList.mDescriptor.auditGetValue(1024, recordingList.mHasCalled.exists(1024), recordingList.mFields.exists(1024));
            // An empty list reports CLOUD_RECORDING_SEARCH_FAILED, the same result as a wrong
            // response type, but with its own log message.
            if (((Array) recordingList.mFields.get(1024)).length > 0)
            {
                recordingList.mDescriptor.auditGetValue(1024, recordingList.mHasCalled.exists(1024), recordingList.mFields.exists(1024));
                CloudRecording recording = (CloudRecording) ((Array) recordingList.mFields.get(1024)).__get(0);
                this.processCloudRecording(recording, startMarker);
            }
            else
            {
                String className = Type.getClassName(Type.getClass(this));
                String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                Logger.feedLogger(LogLevel.ERROR, s, "Cloud recording not found");
                this.dispatchPlayResult(VideoPlayResult.CLOUD_RECORDING_SEARCH_FAILED, null, null);
            }
        }
        else
        {
            String className = Type.getClassName(Type.getClass(this));
            String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, s, "Cloud recording search failed: " + Std.string(this.mAssetQuery.get_response()));
            this.dispatchPlayResult(VideoPlayResult.CLOUD_RECORDING_SEARCH_FAILED, null, null);
        }
        // Reached on every path, so the query is released whether the search succeeded or failed.
        if (this.mAssetQuery != null)
        {
            this.mAssetQuery.destroy();
            this.mAssetQuery = null;
        }
    }

    /**
     * The ip and both flags are passed unchanged to processIpVodOffer for the first offer found.
     */
    public void handleIpVodOfferSearchResponse(String ip, boolean isTrickModesAvailable, boolean isDeviceIdRequired)
    {
        TrioObject offerList;
        QueryResponse offerListVal = this.mAssetQuery.get_response();
        if (offerListVal instanceof OfferList)
        {
            offerList = (OfferList) offerListVal;
        }
        else
        {
            offerList = null;
        }
        if (offerList == null)
        {
            String className = Type.getClassName(Type.getClass(this));
            String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, s, "Offer search failed: " + Std.string(this.mAssetQuery.get_response()));
            this.dispatchPlayResult(VideoPlayResult.VOD_OFFER_SEARCH_FAILED, null, null);
        }
        else
        {
            offerList.mDescriptor.auditGetValue(1320, offerList.mHasCalled.exists(1320), offerList.mFields.exists(1320));
            if (((Array) offerList.mFields.get(1320)).length > 0)
            {
                VideoPlaybackModelImpl videoPlaybackModel = this.getVideoPlaybackModelImpl();
                if (videoPlaybackModel != null)
                {
                    // The whole offer list goes to the playback model before the first offer is
                    // processed.
                    videoPlaybackModel.setPendingOnNowData(offerList);
                }
                offerList.mDescriptor.auditGetValue(1320, offerList.mHasCalled.exists(1320), offerList.mFields.exists(1320));
                Offer offer = (Offer) ((Array) offerList.mFields.get(1320)).__get(0);
                this.processIpVodOffer(offer, ip, isTrickModesAvailable, isDeviceIdRequired);
            }
            else
            {
                String className = Type.getClassName(Type.getClass(this));
                String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                Logger.feedLogger(LogLevel.ERROR, s, "Offer not found");
                this.dispatchPlayResult(VideoPlayResult.VOD_OFFER_SEARCH_FAILED, null, null);
            }
        }
        // Reached on success and on failure alike, so the asset query is always released after its
        // response.
        if (this.mAssetQuery != null)
        {
            this.mAssetQuery.destroy();
            this.mAssetQuery = null;
        }
    }

    @Override
    public void onSessionCreateResponseReceived()
    {
        // Sends an error that was held while the session create request was outstanding: the
        // session is closed, then the error goes to the play result listener, or is only logged
        // when there is none.
        if (this.mPendingError != null)
        {
            this.closeSessionLater();
            if (this.mPlayResultListener != null)
            {
                String className = Type.getClassName(Type.getClass(this));
                String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                Logger.feedLogger(LogLevel.INFO, s, "Send pending error " + Std.string(this.mPendingError) + ", " + this.mPendingSubcode);
                this.mPlayResultListener.onVideoPlayResult(this.mPendingError, this.mPendingSubcode, this.mPendingDetails);
            }
            else
            {
                String className = Type.getClassName(Type.getClass(this));
                String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                Logger.feedLogger(LogLevel.INFO, s, "Drop pending error " + Std.string(this.mPendingError));
            }
            // Cleared so a later session create response does not send the same error twice.
            this.mPendingError = null;
            this.mPendingDetails = null;
        }
    }

    public void handleSignalStrengthQueryResponse()
    {
        // Without a listener or an open streaming session, the query response is not read at all.
        if (this.mModelListener == null)
        {
            return;
        }
        if (this.mStreamingSession == null)
        {
            return;
        }
        TrioObject tunerSignalStrength;
        QueryResponse tunerSignalStrengthVal = this.mSignalStrengthQuery.get_response();
        if (tunerSignalStrengthVal instanceof TunerSignalStrength)
        {
            tunerSignalStrength = (TunerSignalStrength) tunerSignalStrengthVal;
        }
        else
        {
            tunerSignalStrength = null;
        }
        if (tunerSignalStrength != null)
        {
            Id channelIdFromTuner = null;
            // index 0 is a channel stream whose first parameter holds the channel stream params
            if (this.mStreamingSession.index == 0)
            {
                ChannelStreamParams channelStreamParams = (ChannelStreamParams) this.mStreamingSession.params[0];
                if (channelStreamParams != null)
                {
                    channelIdFromTuner = channelStreamParams.getStbChannelId();
                }
            }
            // The listener is told only when four things hold: the tuner channel is known, the
            // strength differs from mSignalStrength, the response carries a channel id in field
            // 201, and that id matches the tuner channel. For example, with a stored 40 and a
            // reading of 55 on the same channel, 55 is stored and onProgress(55) is called; a
            // second reading of 55 calls nothing.
            boolean hasChannelId = channelIdFromTuner != null;
            boolean isSignalStrengthChanged = false;
            boolean hasStrengthChannelId = false;
            boolean isSameChannel = false;
            if (hasChannelId)
            {
                tunerSignalStrength.mDescriptor.auditGetValue(1596, tunerSignalStrength.mHasCalled.exists(1596), tunerSignalStrength.mFields.exists(1596));
                int signalStrengthVal = haxe.lang.Runtime.toInt(tunerSignalStrength.mFields.get(1596));
                isSignalStrengthChanged = this.mSignalStrength != signalStrengthVal;
                if (isSignalStrengthChanged)
                {
                    // Field 201 is marked as called here before its value is checked for null.
                    tunerSignalStrength.mHasCalled.set(201, Boolean.TRUE);
                    hasStrengthChannelId = tunerSignalStrength.mFields.get(201) != null;
                    if (hasStrengthChannelId)
                    {
                        tunerSignalStrength.mDescriptor.auditGetValue(201, tunerSignalStrength.mHasCalled.exists(201), tunerSignalStrength.mFields.exists(201));
                        Id channelIdFromSignalStrength = (Id) tunerSignalStrength.mFields.get(201);
                        isSameChannel = channelIdFromSignalStrength.isEqual(channelIdFromTuner);
                    }
                }
            }
            if (hasChannelId && isSignalStrengthChanged && hasStrengthChannelId && isSameChannel)
            {
                tunerSignalStrength.mDescriptor.auditGetValue(1596, tunerSignalStrength.mHasCalled.exists(1596), tunerSignalStrength.mFields.exists(1596));
                // A reading for a different channel leaves mSignalStrength unchanged, so the next
                // reading on the current channel is still compared with the old value.
                this.mSignalStrength = haxe.lang.Runtime.toInt(tunerSignalStrength.mFields.get(1596));
                this.mModelListener.onProgress(this.mSignalStrength);
            }
        }
        else
        {
            String className = Type.getClassName(Type.getClass(this));
            String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            // A failed query is only logged; the stored strength and the listener are left as they
            // were.
            Logger.feedLogger(LogLevel.ERROR, s, "TunerSignalStrengthMonitor failed: " + Std.string(this.mSignalStrengthQuery.get_response()));
        }
    }

    @Override
    public boolean isRecordingProhibited()
    {
        // Both checks must hold: the copy protection network must equal "Analog" and the
        // Macrovision level must equal "MV_TYPE_2".
        return haxe.lang.Runtime.valEq(this.mPlayer.get_state().get_copyProtectionNetwork(), "Analog")
                && haxe.lang.Runtime.valEq(this.mPlayer.get_state().get_copyProtectionMacrovisionLevel(), "MV_TYPE_2");
    }

    public final boolean hasPendingRuntimeCallback()
    {
        return this.mPendingRuntimeCallbackId != -1;
    }

    @Override
    public void onAuthenticationErrorOccured()
    {
    }

    @Override
    public void onHandleDeepLinkUrl(SeaChangeUrlParams urlParams)
    {
    }

    @Override
    public void onPausing()
    {
    }

    @Override
    public void onResuming()
    {
    }

    @Override
    public void onExit()
    {
        // Exiting is handled exactly like going to the background.
        this.onBackground();
    }

    @Override
    public void onBackground()
    {
        // The pending callback is cancelled before the playback model is suspended and the session
        // is closed.
        this.cancelPendingRuntimeCallback();
        VideoPlaybackModelImpl videoPlaybackModel = this.getVideoPlaybackModelImpl();
        if (videoPlaybackModel != null)
        {
            videoPlaybackModel.onAppSuspend();
        }
        // With a streaming session, the session is closed with a null reason; otherwise only the
        // analytics logger is told of the suspension.
        if (this.mStreamingSession != null)
        {
            this.closeSessionInternal(null);
        }
        else
        {
            if (this.mAnalyticsLogger != null)
            {
                this.mAnalyticsLogger.onSuspend();
            }
        }
        // The shared cache is cleared on every trip to the background, whether or not a session
        // was open.
        SharedInstanceCache.get().clear();
    }

    @Override
    public void onForeground()
    {
        VideoPlaybackModelImpl videoPlaybackModel = this.getVideoPlaybackModelImpl();
        if (videoPlaybackModel != null)
        {
            // On return to the foreground, the playback model logs a view stop event before
            // analytics resumes.
            videoPlaybackModel.logViewStopEvent();
        }
        if (this.mAnalyticsLogger != null)
        {
            this.mAnalyticsLogger.onResume();
        }
    }

    public StreamErrorEnum hasCdnVodStreamingError(Offer offer)
    {
        return CdnStreamingErrors.hasCdnVodStreamingError(offer);
    }

    @Override
    public void onInHomeGracePeriodInfoChanged(WanIpLocationGracePeriodState state, WanIpLocation inHomeLocationInfo)
    {
        String className = Type.getClassName(Type.getClass(this));
        String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, s, "GracePeriod changed");
        // A grace-period callback is scheduled only when no runtime callback is pending and the
        // state is Started or Stopped; any other state is only logged.
        if (!this.hasPendingRuntimeCallback())
        {
            if (state == WanIpLocationGracePeriodState.Started || state == WanIpLocationGracePeriodState.Stopped)
            {
                this.callBack(new GracePeriodCallback(this));
            }
        }
    }

    @Override
    public void onLocationInfoChanged(WanIpLocation lastError, WanIpLocation outOfHomeLocation, WanIpLocation inHomeLocation)
    {
        String className = Type.getClassName(Type.getClass(this));
        String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, s, "Location changed");
        HeartbeatModel heartbeatModel = HeartbeatModel.getInstance();
        // The listener removes itself on the first location change, even when no callback follows,
        // so later changes are not received unless it registers again.
        heartbeatModel.removeWanIpAddressLocationListener(this);
        if (!this.hasPendingRuntimeCallback())
        {
            // A callback is scheduled only when no other one is pending and the heartbeat reports
            // no location error.
            if (heartbeatModel.getWanIpAddressLocationErrorCode() == WanIpAddressLocationError.None)
            {
                this.callBack(new LocationChangeCallback(this));
            }
        }
    }

    @Override
    public void onContentSwitchStarted(StreamingContentType contentType)
    {
    }

    @Override
    public void onContentSwitched(StreamingContentType contentType)
    {
    }

    @Override
    public void onChannelChangeFailed(StreamErrorEnum errorCode)
    {
    }

    public void onDeviceNotRegistered()
    {
    }

    @Override
    public void onParentalControlRestrictedDueToHideAdult(ParentalControlRestrictionType restrictionType, ParentalControlInfo parentalControlInfo)
    {
    }

    @Override
    public void onParentalControlRestrictedDueToPIN(String pin, ParentalControlInfo parentalControlInfo)
    {
    }

    @Override
    public void onParentalControlRestrictedDueToAccount(String pin)
    {
    }

    @Override
    public void onDeleteExpiredSideload(StreamErrorEnum errorCode, int numExpiredItems, String dialogMsg, SideloadInfo sideloadInfo)
    {
    }

    @Override
    public void onCleanupRequired(String streamRestore, boolean isDsHalt)
    {
    }

    @Override
    public void onCellularStreamingNotAllowed(CellularNetworkInfo isForegroundStreamingMode)
    {
    }

    /**
     * Returns true only for an index 2 session whose playback has started while its create request
     * has not yet responded. A null request counts as responded, so it gives false, as do sessions
     * of any other index or no session at all.
     */
    public boolean keepSessionOpenUntilSessionCreateResponse()
    {
        // index 2 is a live session whose first parameter holds the session create request
        if (this.mStreamingSession != null && this.mStreamingSession.index == 2)
        {
            SessionCreateRequest sessionCreateRequest = (SessionCreateRequest) this.mStreamingSession.params[0];
            boolean hasSessionCreateResponseReceived;
            if (sessionCreateRequest != null)
            {
                hasSessionCreateResponseReceived = sessionCreateRequest.hasSessionCreateResponded();
            }
            else
            {
                hasSessionCreateResponseReceived = true;
            }
            if (this.mIsSessionPlaybackStarted && !hasSessionCreateResponseReceived)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isStreamingSession()
    {
        return this.mStreamingSession != null;
    }

    public boolean isStreamingClient()
    {
        return this.mIsStreamingClient;
    }

    @Override
    public boolean isBuffering()
    {
        return this.mIsBuffering;
    }

    public boolean isChannelsStbChannelIdDiffer(ChannelChangeRequest channelChangeRequest, Channel2 currentChannel)
    {
        if (currentChannel == null)
        {
            // A missing current channel always counts as a different channel.
            return true;
        }
        // The request's fifth parameter, turned into a string, is compared with the current
        // channel's STB channel id string.
        return !haxe.lang.Runtime.valEq(haxe.lang.Runtime.toString(channelChangeRequest.params[4]), ((ChannelItemModel) currentChannel).getStbChannelIdString());
    }

    public boolean isTcdStream()
    {
        if (this.mStreamingSession == null)
        {
            return false;
        }
        int index = this.mStreamingSession.index;
        // Only session kinds 0 and 1 count as TCD streams.
        return index == 0 || index == 1;
    }

    public boolean isTcdHost()
    {
        Device device = this.getDevice();
        // False when there is no device or the device does not support live streaming.
        return device != null && device.supportsLiveStreaming();
    }

    @Override
    public boolean isVodPreview()
    {
        if (this.mStreamingSession == null)
        {
            return false;
        }
        switch (this.mStreamingSession.index)
        {
            case 4:
            case 5:
            case 6:
                // For kinds 4 to 6, the fourth session parameter is converted to a boolean; every
                // other kind gives false.
                return haxe.lang.Runtime.toBool(this.mStreamingSession.params[3]);
            default:
                return false;
        }
    }

    /*
     * Drives video playback: play and playChannel start, stop or queue requests on the VideoPlayer,
     * and the session callbacks react to streaming-session events. On a new session they pick a stream
     * URL and start queries; on a failure they map the error to a VideoPlayResult for the current
     * listener. mSessionEndReason is written by onSessionFlowError, onStreamingNetworkStatusUpdate and
     * onStreamingSessionCreated, so the order of those callbacks decides which reason survives.
     * mIsSessionPlaybackStarted, set once a session is created, decides whether later session errors
     * are shown. A positive mSessionCallbackAttempt sends the creation callback into the restart path
     * instead of a fresh start.
     */
    /**
     * Acts as the play entry point and as the callback target for session, tuner-conflict and network
     * events, keeping per-session state in the fields below.
     */
    @Override
    public void onSessionFlowError(StreamErrorEnum sessionErrorCode, int httpStatus, String platformErrorCode, StreamFlowError flowError)
    {
        // Failing to delete a session is ignored entirely: nothing is logged and no result is
        // reported.
        if (sessionErrorCode == StreamErrorEnum.FAILED_TO_DELETE_SESSION)
        {
            // do nothing here
            return;
        }

        String cls = Type.getClassName(Type.getClass(this));
        // The log tag is the class name after its last dot, e.g. "unnamed.VideoPlayerModelImpl"
        // gives "VideoPlayerModelImpl"; with no dot, lastIndexOf yields -1 and the whole name is
        // kept.
        Logger.feedLogger(LogLevel.ERROR, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), "Session error " + Std.string(sessionErrorCode));

        // update the session end reason from here only if it is not updated already from onStreamingNetworkStatusUpdate
        if (this.mSessionEndReason != TivoTrackerSessionEndReason.LOST_NETWORK)
        {
            mSessionEndReason = TivoTrackerSessionEndReason.ENDED_BY_USER_IN_ERROR_STATE;
        }

        // Equivalent to "playback not started yet, or the error is critical". For example, a
        // non-critical error after the session was created gives false, so the user is not shown
        // it and fail-open is tried instead.
        boolean showError =  !(this.mIsSessionPlaybackStarted && !PlayerEventUtil.isCriticalSessionError(sessionErrorCode));

        AnalyticsLogger analyticsLogger = this.mAnalyticsLogger;
        if (analyticsLogger != null)
        {
            // Analytics gets the error whether or not it will be shown; the logger exists only
            // once createStreamAnalyticsLogger has run for a playback session.
            analyticsLogger.processSessionError(showError, sessionErrorCode, httpStatus, platformErrorCode, null);
        }

        boolean didFailOpen = false;
        boolean canSkip = false;
        // True exactly when the error is hidden, i.e. playback has started and the error is not
        // critical.
        boolean hasError = !showError;

        if (hasError)
        {
            // Try to fail open on status 13 or for a channel session
            canSkip = (httpStatus == 13)
                    || (this.mStreamingSession != null && this.mStreamingSession.index == 2);

            if (canSkip)
            {
                didFailOpen = sessionFailOpen();
            }
        }

        // Returns silently only when a hidden error was skippable and sessionFailOpen reported
        // success; every other path goes on to close the session or report a result.
        if (hasError && canSkip && didFailOpen)
        {
            return;
        }

        // With no listener there is no one to tell, so the session is closed and the mapping below
        // is skipped.
        if (this.mPlayResultListener == null)
        {
            closeSessionInternal(null);
            return;
        }
        // Default when no rule below matches, for example an unrecognised HLS code or a TCD stream
        // with httpStatus of zero or less.
        VideoPlayResult res = VideoPlayResult.FAILED_UNKNOWN_REASON;

        if (this.isTcdStream())
        {
            if (httpStatus > 0)
            {
                // Converts the HTTP status to an HlsStreamErrorCode by looking it up in the
                // HlsStreamErrorCodeUtils.gNumbers table; the string is the message passed for
                // numbers not in that table.
                HlsStreamErrorCode hlsCode = (HlsStreamErrorCode) Type.createEnumIndex(HlsStreamErrorCode.class, TrioHelpers.enumIndexFromNumber(httpStatus, HlsStreamErrorCodeUtils.gNumbers, "com.torvatro.core.trio.HlsStreamErrorCode.fromNumber() - unknown number: "), null);

                switch (hlsCode)
                {
                    case NOT_ENOUGH_DATA:
                        res = VideoPlayResult.FAILED_TUNE_TIMEOUT_ERROR;
                        break;
                    case CLIENT_LIMIT_EXCEEDED:
                        res = VideoPlayResult.FAILED_RESOURCE_UNAVAILABLE_HANDLING_MAX_STREAMS;
                        break;
                    case CONTENT_PROTECTED:
                        res = VideoPlayResult.FAILED_RESOURCE_PROTECTED;
                        break;
                    default:
                        break;
                }
            }
        }
        else
        {
            // For non-TCD streams the session error enum decides the result; several platform
            // codes collapse onto one result, such as the two out-of-region codes.
            switch (sessionErrorCode)
            {
            case IP_LINEAR_NOT_AUTHENTICATED:
                res = VideoPlayResult.SESSION_ERROR_NOT_AUTHENTICATED;
                break;
            case IP_LINEAR_NOT_AUTHORIZED:
                res = VideoPlayResult.SESSION_ERROR_NOT_AUTHORIZED;
                break;
            case IP_VOD_OOH_STREAMING_BLOCKED:
            case IP_LINEAR_NOT_AUTHORIZED_OOH:
                res = VideoPlayResult.SESSION_ERROR_NOT_AUTHORIZED_OUT_OF_HOME;
                break;
            case IP_LINEAR_AUTHENTICATION_EXPIRED:
                res = VideoPlayResult.SESSION_ERROR_AUTHENTICATION_EXPIRED;
                break;
            case IP_LINEAR_NOT_REGISTERED:
                res = VideoPlayResult.SESSION_ERROR_NOT_REGISTERED;
                break;
            case IP_LINEAR_UNKNOWN_LOCATION:
                res = VideoPlayResult.SESSION_ERROR_UNKNOWN_LOCATION;
                break;
            case IP_VOD_NOT_AUTHORIZED_OUT_OF_REGION:
            case IP_LINEAR_NOT_AUTHORIZED_OUT_OF_REGION:
                res = VideoPlayResult.SESSION_ERROR_NOT_AUTHORIZED_OUT_OF_REGION;
                break;
            case STREAMING_SESSION_NOT_FOUND:
            case FAILED_TO_CREATE_SESSION:
            case KEEP_ALIVE_FAILED:
            case LOST_NETWORK_CONNECTION:
                res = VideoPlayResult.SESSION_ERROR_SESSION_NOT_FOUND;
                break;
            case TOO_MANY_SESSIONS_FOR_ACCOUNT:
                res = VideoPlayResult.SESSION_ERROR_TOO_MANY_SESSIONS_FOR_ACCOUNT;
                break;
            case TOO_MANY_SESSIONS_FOR_RESOURCE:
                res = VideoPlayResult.SESSION_ERROR_TOO_MANY_STREAMS_FOR_RESOURCE;
                break;
            case OFFER_PURCHASE_ERROR:
                res = VideoPlayResult.VOD_OFFER_PURCHASE_ERROR;
                break;
            case STREAMING_NOT_PERMITTED_BY_DEVICE_TYPE:
                res = VideoPlayResult.RESTRICTED_BY_DEVICE_TYPE;
                break;
            case IP_VOD_OFFER_CONFIG_INSTRUCTIONS_NOT_FOUND:
                res = VideoPlayResult.IP_VOD_OFFER_CONFIG_ERROR;
                break;
            case SESSION_INTERNAL_ERROR:
                res = VideoPlayResult.SESSION_ERROR_INTERNAL_ERROR;
                break;
            case SESSION_BAD_ARGUMENT:
                res = VideoPlayResult.SESSION_ERROR_BAD_ARGUMENT;
                break;
            default:
                // Even an unmapped error becomes SESSION_NOT_FOUND when the status is 13, matching
                // the fail-open test above.
                if (httpStatus == 13)
                {
                    res = VideoPlayResult.SESSION_ERROR_SESSION_NOT_FOUND;
                }
                break;
            }
        }

        // The session is closed before the result is reported, and only if one is set.
        if (mStreamingSession != null) {
            closeSessionInternal(null);
        }

        reportPlayResultLater(res, null);
    }
    @Override
    public void onTunerConflict(TunerConflictInfo conflictInfo)
    {
        // Only the body-text type of the conflict is used; the rest of the conflict info is
        // ignored here.
        TunerConflictBodyTextType bodyType = conflictInfo.getBodyTextModel().getBodyTextType();

        String cls = Type.getClassName(Type.getClass(this));
        String msg = "Video stream session tuner conflict: " + Std.string(bodyType);
        Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), msg);

        // Conflicts are still logged when no listener is waiting, but no result is produced.
        if (mPlayResultListener == null)
        {
            return;
        }
        VideoPlayResult videoPlayResult;

        switch (bodyType)
        {
        case CANNOT_WATCH_LIVE_TV:
            videoPlayResult = VideoPlayResult.FAILED_RESOURCE_UNAVAILABLE_HANDLING_MAX_STREAMS;
            break;
        case CURRENTLY_RECORDING:
            videoPlayResult = VideoPlayResult.FAILED_RESOURCE_UNAVAILABLE_ALL_TUNERS_IN_USE;
            break;
        default:
            // Other conflict types produce no result at all, leaving the listener waiting.
            return;
        }

        dispatchPlayResult(videoPlayResult, null, null);
    }
    @Override
    public void onSetStreamingSessionId(int streamingSessionId)
    {
        // do nothing...
    }
    /**
     * Returns false only when the player rejects the request as unsupported; started, queued,
     * stopped and other statuses all return true.
     */
    public boolean play(PlayResultListener playResultListener, PlayRequest playRequest)
    {
        String cls = Type.getClassName(Type.getClass(this));
        String msg = "Play req: " + (playRequest != null ? Type.enumConstructor(playRequest) : "null");
        LogLevel mask = LogLevel.INFO;
        Logger.feedLogger(mask, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), msg);

        mPendingError = null;
        mPendingDetails = null;

        // A new call supersedes any queued request: its listener receives SUPERCEDED with code 0
        // and the queue slot is emptied before the new request is handled.
        if (this.mQueuedRequest != null)
        {
            Object queuedListener = this.mQueuedRequest.value;
            if (queuedListener != null)
            {
                ((PlayResultListener) queuedListener).onVideoPlayResult(VideoPlayResult.SUPERCEDED, 0, null);
            }
            this.mQueuedRequest = null;
        }

        // The handler binds this request and listener to this model, so results for this call
        // reach the right listener.
        PlayResultHandler resultHandler = new PlayResultHandler(playRequest, playResultListener, this);

        // Reset before the player is asked, so a stop or a request without a start position leaves
        // 0.0.
        this.mStreamMetricsModel = null;
        this.mPlaybackStartPosition = 0.0;

        // A null request means stop playback; the stop result goes through the same handler.
        if (playRequest == null)
        {
            this.mPlayer.stopPlaying(new StopPlayingCallback(resultHandler));
            return true;
        }

        VideoPlayerPlayStatus status = this.mPlayer.play(playRequest, resultHandler);
        switch (status)
        {
        case INITIATED:
            // requests of kind 2 and 3 carry a start position as their third parameter
            switch (playRequest.index)
            {
            // Kinds 2 and 3 read the start position from params[2]; a null value keeps 0.0,
            // otherwise it is converted to a double.
            case 2:
                {
                    Object startPosition = playRequest.params[2];
                    if (!haxe.lang.Runtime.eq(startPosition, null))
                    {
                        this.mPlaybackStartPosition = haxe.lang.Runtime.toDouble(startPosition);
                    }
                }
                break;
            case 3:
                {
                    Object startPosition = playRequest.params[2];
                    if (!haxe.lang.Runtime.eq(startPosition, null))
                    {
                        this.mPlaybackStartPosition = haxe.lang.Runtime.toDouble(startPosition);
                    }
                }
                break;
            }
            return true;
        case REQUEST_ALREADY_IN_PROGRESS:
            // Only the latest request is kept; a second queued request overwrites the first
            // without notifying it.
            this.mQueuedRequest = new RequestQueue<>(playRequest, playResultListener);
            cls = Type.getClassName(Type.getClass(this));
            msg = "Queued";
            mask = LogLevel.INFO;
            Logger.feedLogger(mask, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), msg);
            return true;
        case UNSUPPORTED_REQUEST:
            cls = Type.getClassName(Type.getClass(this));
            msg = ("Unsupported: " + Std.string(playRequest));
            mask = LogLevel.INFO;
            Logger.feedLogger(mask, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), msg);
            return false;
        default:
            break;
        }

        return true;
    }
    @Override
    public void onStreamingSessionCreationStarted()
    {
        // nop
    }
    @Override
    public void onStreamingSessionCreated()
    {
        // A positive attempt count means this creation is a restart, so only the restart
        // bookkeeping runs and the URL selection and playback below are skipped.
        if (this.mSessionCallbackAttempt > 0)
        {
            onStreamingSessionRestarted(); // skip remainder
            return;
        }

        String cls = Type.getClassName(Type.getClass(this));
        String msg = "Created session " + (this.mStreamingSession != null ? Type.enumConstructor(this.mStreamingSession) : "null");
        LogLevel mask = LogLevel.INFO;
        Logger.feedLogger(mask, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), msg);

        String url = null;
        String sessionId;

        // Each session variant stores a different model in params[0], and all of them are asked
        // for streaming URL 0; an index outside 0 to 7 leaves url null.
        switch (this.mStreamingSession.index)
        {
        case 7:
            {
                PlaybackSessionModel mm = (PlaybackSessionModel)this.mStreamingSession.params[0];
                url = mm.selectStreamingUrl(0);
            }
            break;

        case 0:
            {
                ChannelStreamParams csp = (ChannelStreamParams)this.mStreamingSession.params[0];
                url = csp.selectStreamingUrl(0);
                sessionId = csp.getHlsSessionId();

                cls = Type.getClassName(Type.getClass(this));
                msg = "Session ID: " + sessionId;
                mask = LogLevel.INFO;
                Logger.feedLogger(mask, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), msg);

                // Variant 0 alone also starts event listening and a fresh signal-strength query,
                // resetting mSignalStrength to 0 and destroying any previous query first so only
                // one listens at a time.
                this.startWhatsOnQuery(sessionId);
                this.startStreamEventListening();
                this.mSignalStrength = 0;
                if (this.mSignalStrengthQuery != null)
                {
                    this.mSignalStrengthQuery.destroy();
                    this.mSignalStrengthQuery = null;
                }
                Query q = QueryFactory2.get_factory().createListen(TunerSignalStrengthMonitor.create(),
                        "VideoPlayerModelImpl", QuiesceActivityLevel.BACKGROUND, null);
                this.mSignalStrengthQuery = q;
                // Both the response and the error signal go to the same handler, so a failed query
                // is handled by the same code as a reply.
                q.get_responseSignal().add(new Closure(this, "handleSignalStrengthQueryResponse"));
                this.mSignalStrengthQuery.get_errorSignal().add(new Closure(this, "handleSignalStrengthQueryResponse"));
                this.mSignalStrengthQuery.start(null, null);
            }
            break;

        case 1:
            {
                ChannelStreamParams csp = (ChannelStreamParams)this.mStreamingSession.params[0];
                url = csp.selectStreamingUrl(0);
                sessionId = csp.getHlsSessionId();

                cls = Type.getClassName(Type.getClass(this));
                msg = "Session ID: " + sessionId;
                mask = LogLevel.INFO;
                Logger.feedLogger(mask, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), msg);

                // Variant 1 shares variant 0's URL and what's-on query but skips stream events and
                // signal strength.
                this.startWhatsOnQuery(sessionId);
            }
            break;
        case 2:
            {
                VideoPlayerSession mm = (VideoPlayerSession)this.mStreamingSession.params[0];
                url = mm.selectStreamingUrl(0);
            }
            break;
        case 3:
            {
                VideoPlayerSession mm = (VideoPlayerSession)this.mStreamingSession.params[0];
                url = mm.selectStreamingUrl(0);
            }
            break;
        case 4:
            {
                VideoPlayerSession scr = (VideoPlayerSession)this.mStreamingSession.params[0];
                url = scr.selectStreamingUrl(0);
            }
            break;
        case 5:
            {
                VideoPlayerSession mm = (VideoPlayerSession)this.mStreamingSession.params[0];
                url = mm.selectStreamingUrl(0);
            }
            break;
        case 6:
            {
                VideoPlayerSession mm = (VideoPlayerSession)this.mStreamingSession.params[0];
                url = mm.selectStreamingUrl(0);
            }
            break;
        }

        cls = Type.getClassName(Type.getClass(this));
        // The URL itself is never logged, only whether one was found.
        msg = "URL: " + (url != null ? "<?>" : "null");
        mask = LogLevel.INFO;
        Logger.feedLogger(mask, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), msg);

        // A freshly created session counts as ended by the user unless a later error or network
        // loss changes the reason.
        this.mSessionEndReason = TivoTrackerSessionEndReason.ENDED_BY_USER;

        VideoPlayerSession sessionSource = getSessionModel();
        PlaybackSessionModel playSource = null;
        if (sessionSource instanceof PlaybackSessionModel)
        {
            playSource = (PlaybackSessionModel) sessionSource;
        }

        // Trickplay restrictions and the analytics logger are set up only when the session model
        // is a PlaybackSessionModel.
        if (playSource != null)
        {
            updateTrickplayRestrictions(playSource.getTrickplayRestrictions());

            createStreamAnalyticsLogger();
        }

        // Must be set before playback so that later session errors are judged against a running
        // stream.
        this.mIsSessionPlaybackStarted = true;

        playStream(url);
    }
    @Override
    public void onStreamingSessionRestartRequired(RestartStreamSessionReason reason)
    {
    }
    @Override
    public void onStreamingSessionRestarted()
    {
        // Does nothing unless a restart was pending; otherwise logs, clears the counter so the
        // next creation is treated as new, and recreates the analytics logger.
        if (this.mSessionCallbackAttempt > 0)
        {
            String cls = Type.getClassName(Type.getClass(this));
            String msg = "Session restarted";
            LogLevel mask = LogLevel.INFO;
            Logger.feedLogger(mask, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), msg);

            this.mSessionCallbackAttempt = 0;

            createStreamAnalyticsLogger();
        }
    }
    @Override
    public void onStreamingSessionReleased(String reason)
    {
    }
    @Override
    public void onStreamingSessionRequired(String reason)
    {
        // nop
    }
    @Override
    public void onStreamingSessionModelDone()
    {
        // nop
    }
    @Override
    public void onStreamingSessionModelCreated(boolean hasModel)
    {
        // nop
    }

    @Override
    public void onStreamingNetworkStatusUpdate(StreamNetworkStatus status)
    {
        String cls = Type.getClassName(Type.getClass(this));
        String msg = "Network changed: " + Std.string(status);
        LogLevel mask = LogLevel.INFO;
        Logger.feedLogger(mask, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), msg);

        // Network loss only records the end reason; onSessionFlowError then keeps LOST_NETWORK
        // instead of overwriting it.
        if (status == StreamNetworkStatus.NETWORK_LOST)
        {
            this.mSessionEndReason = TivoTrackerSessionEndReason.LOST_NETWORK;
            return;
        }

        // Any other status undoes a recorded loss, but leaves other reasons such as the
        // error-state reason untouched.
        if (this.mSessionEndReason == TivoTrackerSessionEndReason.LOST_NETWORK)
        {
            this.mSessionEndReason = TivoTrackerSessionEndReason.ENDED_BY_USER;
        }
    }

    @Override
    public void onTranscoderLiveTvCellularStreamingNotAllowed()
    {

    }

    @Override
    public void onTranscoderCellularStreamingNotAllowed()
    {

    }

    @Override
    public void onStreamingNetworkChangedToCellular(StreamingNetworkInfo streamingNetworkInfo)
    {
        // do nothing
    }

    @Override
    public boolean playChannel(PlayResultListener playResultListener, Channel2 channel)
    {
        String cls = Type.getClassName(Type.getClass(this));
        String msg = "playChannel " + (channel != null ? "<?>" : "null");
        LogLevel mask = LogLevel.INFO;
        Logger.feedLogger(mask, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), msg);

        ChannelItemModel stbChannel = null;
        if (channel instanceof ChannelItemModel)
        {
            stbChannel = (ChannelItemModel) channel;
        }

        // A null channel or one that is not an ChannelItemModel falls back to playLiveTv with no
        // channel details.
        if (stbChannel == null)
        {
            return playLiveTv(playResultListener, null, null, null);
        }

        // Streaming clients skip the already-playing check and always issue a new playLiveTv
        // request.
        if (!this.mIsStreamingClient)
        {
            // find the channel that is playing now, if any
            PlaybackState playback = this.mPlayer.get_state().get_playback();
            VideoInput currentChannel = null;
            // Only playback states 1 and 2 with a source of index 0 carry a VideoInput in
            // params[0]; any other state leaves currentChannel null.
            if (playback.index == 1 || playback.index == 2)
            {
                PlaybackSource source = (PlaybackSource) playback.params[0];
                if (source.index == 0)
                {
                    currentChannel = (VideoInput) source.params[0];
                }
            }

            ParamEnum channelId = null;
            if (currentChannel != null)
            {
                channelId = currentChannel.get_channelId();
            }

            if (channelId != null)
            {
                // The fifth parameter of the channel id is compared as a string with the STB
                // channel id; a match means the requested channel is already playing.
                String stbChannelId = haxe.lang.Runtime.toString(channelId.params[4]);
                if (stbChannelId != null && haxe.lang.Runtime.valEq(stbChannelId, stbChannel.getStbChannelIdString()))
                {
                    cls = Type.getClassName(Type.getClass(this));
                    msg = "The channel is playing already";
                    mask = LogLevel.INFO;
                    Logger.feedLogger(mask, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), msg);

                    // The listener is recorded and told SUCCEEDED through reportPlayResultLater
                    // without starting new playback.
                    this.mPlayResultListener = playResultListener;
                    reportPlayResultLater(VideoPlayResult.SUCCEEDED, null);
                    return true;
                }
            }
        }

        // Otherwise the channel is tuned by number, station id and STB channel id through
        // playLiveTv, whose return value is passed back.
        return playLiveTv(playResultListener, stbChannel.getChannelNumberString(), stbChannel.getStationIdString(),
                stbChannel.getStbChannelIdString());
    }

    /*
     * Routes requests to play cloud, local and remote recordings, IP and QAM video on demand, live TV,
     * emergency alerts and plain URIs into one VideoPlayer. Most play methods first check
     * mIsStreamingClient: if it is set, they store the listener and open a streaming session.
     * Otherwise they destroy any current mAnalyticsLogger, build a new one for the content source,
     * build a PlayRequest and pass it to play. playStream is the second half of the streaming path:
     * once a session yields a URI, it starts playback using the stored mPlayResultListener and
     * attaches player listeners. mSessionEndReason is set before a session is closed or scheduled to
     * close.
     */
	@Override
	public boolean playCloudRecording(PlayResultListener listener, String recordingId, boolean isRecurring, double watchPosition) {
		// Streaming clients skip the analytics and PlayRequest path entirely, and the boolean
		// comes from session creation alone.
		if (mIsStreamingClient) {
			mPlayResultListener = listener;
			return createCloudRecordingSession(recordingId, watchPosition);
		}
		// Every field read marks mHasCalled and audits the access before taking the value; a null
		// recording leaves both ids null, but an analytics logger is still created below.
		TrioObject recording = getCloudRecordingById(recordingId);
		String contentId = null;
		String stbChannelId = null;
		if (recording != null) {
			// Field 245: content id
			recording.mHasCalled.set(245, Boolean.TRUE);
			if (recording.mFields.get(245) != null) {
				recording.mDescriptor.auditGetValue(245, recording.mHasCalled.exists(245), recording.mFields.exists(245));
				contentId = ((Id) recording.mFields.get(245)).toString();
			}
			// Field 133: channel, whose field 204 holds the channel id string
			recording.mHasCalled.set(133, Boolean.TRUE);
			boolean hasChannel = recording.mFields.get(133) != null;
			boolean hasChannelId = false;
			if (hasChannel) {
				recording.mDescriptor.auditGetValue(133, recording.mHasCalled.exists(133), recording.mFields.exists(133));
				TrioObject channel = (Channel) recording.mFields.get(133);
				channel.mHasCalled.set(204, Boolean.TRUE);
				hasChannelId = channel.mFields.get(204) != null;
			}
			// The channel is read a second time only when both the channel and its id field exist;
			// otherwise stbChannelId stays null.
			if (hasChannel && hasChannelId) {
				recording.mDescriptor.auditGetValue(133, recording.mHasCalled.exists(133), recording.mFields.exists(133));
				TrioObject channel = (Channel) recording.mFields.get(133);
				channel.mDescriptor.auditGetValue(204, channel.mHasCalled.exists(204), channel.mFields.exists(204));
				stbChannelId = haxe.lang.Runtime.toString(channel.mFields.get(204));
			}
		}
		createStbAnalyticsLogger(ContentSourceType.NETWORK_PVR, recording, null, null);
		// Positions of zero or below become null, so 0.0 starts without a resume point while 12.5
		// is passed on as 12.5.
		return play(listener, PlayRequest.forRecording(RecordingAction.cloud(recordingId, contentId, stbChannelId), false, (watchPosition > 0.0) ? Double.valueOf(watchPosition) : null, isRecurring));
	}

	@Override
	public boolean playIpEam(PlayResultListener listener, String uri) {
		String className = Type.getClassName(Type.getClass(this));
		// Takes the text after the last dot, so "unnamed.VideoPlayerModelImpl" yields the tag
		// "VideoPlayerModelImpl".
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, tag, "IP EAM " + uri);
		// A null URI returns false before the current session is touched.
		if (uri == null) {
			return false;
		}
		// The reason is set before closeSession so that it is already in place while the session
		// is closing.
		mSessionEndReason = TivoTrackerSessionEndReason.ENDED_BY_EAS_MESSAGE;
		closeSession();
		PlayRequest request = PlayRequest.forUri(uri, false, null, Boolean.TRUE, null, null, null);
		return play(listener, request);
	}

	@Override
	public boolean playIpVod(PlayResultListener listener, String contentId, MediaStreamingType streamingType, boolean isTrailer, boolean isPlayNow, WatchVideoDrmType watchVideoDrmType, LiveLogEventData eventData) {
		if (mIsStreamingClient) {
			mPlayResultListener = listener;
			return createIpVodSession(contentId, isPlayNow, isTrailer);
		}
		// If the player is in playback variant 1, holding content variant 1 with action variant 1,
		// that playback is stopped before the VOD request is made.
		PlaybackState playback = mPlayer.get_state().get_playback();
		if (playback.index == 1) {
			PlaybackSource content = (PlaybackSource) playback.params[0];
			if (content.index == 1) {
				RecordingAction action = (RecordingAction) content.params[0];
				if (action != null && action.index == 1) {
					stopPlayback(null);
				}
			}
		}
		VodAssetInfo vodAssetInfo = null;
		// streamingType must be non-null; values not listed leave vodAssetInfo null.
		switch (streamingType) {
			case HLS:
				vodAssetInfo = VodAssetInfo.HLS;
				break;
			case DASH:
				vodAssetInfo = VodAssetInfo.DASH;
				break;
			case SMOOTH_STREAMING:
				vodAssetInfo = VodAssetInfo.SMOOTH_STREAMING;
				break;
		}
		VodDrmType drmType = null;
		// A null DRM type, or a value not matched below, leaves drmType null in the request.
		if (watchVideoDrmType != null) {
			switch (watchVideoDrmType) {
				case PLAY_READY:
					drmType = VodDrmType.PLAY_READY;
					break;
				case VERIMATRIX:
					drmType = VodDrmType.VERIMATRIX;
					break;
				case FAIR_PLAY:
					drmType = VodDrmType.FAIR_PLAY;
					break;
				case TIVO:
					drmType = VodDrmType.TIVO;
					break;
				case WIDEVINE:
					drmType = VodDrmType.WIDEVINE;
					break;
				case WINDOWS_MEDIA:
					drmType = VodDrmType.WINDOWS_MEDIA;
					break;
			}
		}
		createStbAnalyticsLogger(ContentSourceType.IP_VOD, null, vodAssetInfo, contentId);

		// A query id is only sent when the event data is a LiveLogModel.
		LiveLogModel liveLogModel = ((eventData instanceof LiveLogModel) ? ((LiveLogModel) eventData) : null);
		String queryId = ((liveLogModel != null) ? liveLogModel.getLiveLogQueryId() : null);
		PlayRequest request = PlayRequest.forVod(contentId, vodAssetInfo, getBodyId().toString(), null, isTrailer ? VodAssetType.PREVIEW : VodAssetType.FEATURE, drmType, isPlayNow, queryId);
		return play(listener, request);
	}

	@Override
	public boolean playLiveTv(PlayResultListener listener, String channelNumber, String subChannelNumber, String stationId) {
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		LogLevel level = LogLevel.INFO;
		// The channel identifiers themselves are not logged
		Logger.feedLogger(level, tag, "playLiveTv " + ((channelNumber == null) ? "null" : "<?>") + " / " + ((subChannelNumber == null) ? "null" : "<?>") + " / " + ((stationId == null) ? "null" : "<?>"));
		// The shared cache is cleared on every live TV request, even one that fails the device or
		// channel model checks just after.
		SharedInstanceCache.get().clear();
		Device device = getDevice();
		if (device == null) {
			return false;
		}
		ChannelModel channelModel = getChannelModel();
		if (channelModel == null) {
			return false;
		}
		// An empty channel list only logs a warning here; the streaming branch below decides
		// whether to wait for it.
		if (channelModel.getAllChannelArray() == null || channelModel.getAllChannelArray().length == 0) {
			Logger.feedLogger(LogLevel.WARNING, tag, "Channel list unavailable");
		}
		if (mIsStreamingClient) {
			// A null listener keeps the stored one only while PlayerEventUtil.isFamiliar reports
			// it as familiar; otherwise the stored listener is replaced, even by null.
			if (((listener != null) || (PlayerEventUtil.isFamiliar(mPlayResultListener) == false))) {
				mPlayResultListener = listener;
			}

			// Get rid of any previous channel list monitor before setting up the next one.
			removeChannelListAvailabilityMonitor();
			// With no channels and no familiar listener, the request is deferred: the session is
			// closed, the monitor's available and timeout callbacks take over, and true is
			// returned even though nothing is playing yet.
			if ((channelModel.getAllChannelArray() == null || channelModel.getAllChannelArray().length == 0) && (PlayerEventUtil.isFamiliar(mPlayResultListener) == false)) {
				Logger.feedLogger(level, tag, "Waiting for channel availability");
				closeSessionInternal(null);
				mChannelListAvailabilityMonitor = new ChannelMonitor(new ChannelAvailableCallback(this), new ChannelTimeoutCallback(this));
				channelModel.addListener(mChannelListAvailabilityMonitor);
				channelModel.refreshForSearch();
				return true;
			}
		} else if (device.isTunerLess() && channelNumber == null) {
			Array inputArray = VideoPlatform.getVideoInputsProvider().get_inputs();
			for (int i = 0; i < inputArray.length; i++) {
				VideoInput input = (VideoInput) inputArray.__get(i);
				if (input.get_videoSignalType() == VideoInputSignalType.REMOTE_HOST) {
					createStbAnalyticsLogger(ContentSourceType.MRS, null, null, null);
					PlayRequest request = PlayRequest.forVideoInput(input, false, false);
					return play(listener, request);
				}
			}
		}
		if (channelNumber == null) {
			// Default channel params: [0] is the major number, [1] the sub channel, [3] a station
			// value and [4] the station id.
			ParamEnum defaultChannel = getDefaultChannel();
			if (defaultChannel == null) {
				Logger.feedLogger(LogLevel.ERROR, tag, "No default channel");
				return false;
			}
			stationId = haxe.lang.Runtime.toString(defaultChannel.params[4]);
			Object[] params = defaultChannel.params;
			Object value = params[3];
			Object subChannel = params[1];
			int channel = haxe.lang.Runtime.toInt(params[0]);
			// Major 5 with sub channel 2 gives "5-2"; with a null sub channel it gives "5".
			if (haxe.lang.Runtime.eq(subChannel, null)) {
				channelNumber = Std.string(channel);
			} else {
				channelNumber = haxe.lang.Runtime.toString(channel + "-") + haxe.lang.Runtime.toString(subChannel);
			}
			boolean isNull = haxe.lang.Runtime.eq(haxe.lang.Runtime.toInt(value), null);
			// A station value of 0 or null gives no subChannelNumber; -1 becomes 4294967295 after
			// the unsigned conversion.
			if (isNull || haxe.lang.Runtime.toInt(value) == 0) {
				subChannelNumber = null;
			} else {
				int intValue = haxe.lang.Runtime.toInt(value);
				// Printed as an unsigned 32-bit value
				subChannelNumber = "tivo:st." + Std.string(intValue < 0 ? intValue + 4.294967296E09 : 0.0 + intValue);
			}
		}
		// Streaming clients only reach here after the default channel, if needed, has been
		// resolved.
		if (mIsStreamingClient) {
			return createLiveTvSession(channelNumber, subChannelNumber);
		}
		// The previous logger is closed as a channel switch before the target channel is looked
		// up.
		if (mAnalyticsLogger != null) {
			mAnalyticsLogger.destroy(TivoTrackerSessionEndReason.SWITCH_CHANNEL_REQUESTED);
			mAnalyticsLogger = null;
		}
		// The full channel list is the fallback when the default list is empty; if both are empty,
		// the request fails.
		Array channelList = channelModel.getChannelArray();
		if (channelList == null || channelList.length == 0) {
			Logger.feedLogger(LogLevel.INFO, tag, "The default channel list is empty");
			channelList = channelModel.getAllChannelArray();
			if (channelList == null || channelList.length == 0) {
				Logger.feedLogger(LogLevel.ERROR, tag, "The entire channel list is empty");
				return false;
			}
		}
		ChannelNumber cn = ChannelNumber.parse(channelNumber);
		// The nearest channels on the false and true sides of the requested number are passed as
		// lowerChannelId and upperChannelId alongside the target.
		ChannelChangeRequest lowerChannelId = PlayerEventUtil.getVideoChannelId(((ChannelItemModel) channelList.__get(ChannelFinder.findNearestChannelIndex(cn, subChannelNumber, stationId, channelList, false))).getChannel());
		ChannelChangeRequest upperChannelId = PlayerEventUtil.getVideoChannelId(((ChannelItemModel) channelList.__get(ChannelFinder.findNearestChannelIndex(cn, subChannelNumber, stationId, channelList, true))).getChannel());
		Channel2 channelItem = channelModel.getChannelItemModelByStbChannelIdString(stationId);
		ChannelItemModel channel_ = ((channelItem instanceof ChannelItemModel) ? ((ChannelItemModel) channelItem) : null);
		ChannelChangeRequest channelChangeRequest;
		// A station found in the model sets the analytics source: IP_STREAM gives IP_LINEAR,
		// otherwise a tuner-less device gives MRS and others LINEAR. An unknown station gets no
		// new analytics logger.
		if (channel_ != null) {
			ChannelGeneralSourceType streamType = channel_.getChannelSourceType();
			ContentSourceType contentSourceType = ((streamType == ChannelGeneralSourceType.IP_STREAM) ? ContentSourceType.IP_LINEAR : (device.isTunerLess() ? ContentSourceType.MRS : ContentSourceType.LINEAR));
			createStbAnalyticsLogger(contentSourceType, channel_.getChannel(), null, null);
			channelChangeRequest = PlayerEventUtil.getVideoChannelId(channel_.getChannel());
		} else {
			int major = cn.get_major();
			// A minor number of 0 or less is sent as null.
			Integer minor = (cn.get_minor() > 0) ? Integer.valueOf(cn.get_minor()) : null;
			Integer stationNumber = null;
			// Only the text after the first dot is parsed, so "tivo:st.42" gives station number
			// 42; "0" is treated as no station.
			if (subChannelNumber != null && !haxe.lang.Runtime.valEq(subChannelNumber, "0")) {
				int dot = StringExt.indexOf(subChannelNumber, ".", null);
				stationNumber = Integer.valueOf(haxe.lang.Runtime.toInt(Long.valueOf(Int64_Impl_.parseString(StringExt.substr(subChannelNumber, dot + 1, null)))));
			}
			channelChangeRequest = ChannelChangeRequest.of(major, minor, null, stationNumber, stationId);
		}
		PlayRequest request = PlayRequest.forLiveTv(channelChangeRequest, lowerChannelId, upperChannelId, false, false);
		return play(listener, request);
	}

	@Override
	public boolean playLocalRecording(PlayResultListener listener, String localRecordingId, double watchPosition) {
		if (mIsStreamingClient) {
			mPlayResultListener = listener;
			return createLocalRecordingSession(localRecordingId, watchPosition);
		}
		// Unlike the live TV path, the old logger is destroyed with a null end reason.
		if (mAnalyticsLogger != null) {
			mAnalyticsLogger.destroy(null);
			mAnalyticsLogger = null;
		}
		// A new Recording carrying only field 218, set to the given id, gives the analytics logger
		// a recording to describe.
		TrioObject recording = Recording.create(getBodyId());
		Id recordingIdValue = new Id(haxe.lang.Runtime.toString(localRecordingId));
		{
			recording.mDescriptor.auditSetValue(218, recordingIdValue);
			recording.mFields.set(218, recordingIdValue);
		}
		createStbAnalyticsLogger(ContentSourceType.LOCAL_PVR, recording, null, null);
		// No recurring flag is sent for local recordings, and positions of zero or below mean no
		// resume point.
		PlayRequest request = PlayRequest.forRecording(RecordingAction.local(localRecordingId), false, (watchPosition > 0.0) ? Double.valueOf(watchPosition) : null, null);
		return play(listener, request);
	}

	@Override
	public boolean playQamEam(PlayResultListener listener) {
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, tag, "QAM EAM");
		// Unlike playIpEam, no session is closed here, only the analytics logger, and no new
		// logger is created.
		mSessionEndReason = TivoTrackerSessionEndReason.ENDED_BY_EAS_MESSAGE;
		if (mAnalyticsLogger != null) {
			mAnalyticsLogger.destroy(null);
			mAnalyticsLogger = null;
		}
		PlayRequest request = PlayRequest.QAM_EAM;
		return play(listener, request);
	}

	@Override
	public boolean playQamVod(PlayResultListener listener, String uri, boolean isTrailer, boolean isPlayNow) {
		// There is no streaming-client branch; the old logger is dropped even if the device check
		// then fails.
		if (mAnalyticsLogger != null) {
			mAnalyticsLogger.destroy(null);
			mAnalyticsLogger = null;
		}
		Device device = getDevice();
		if (device == null) {
			return false;
		}
		// The URI serves as the content id for both analytics and the request; tuner-less devices
		// are logged as REMOTE_VOD.
		createStbAnalyticsLogger(device.isTunerLess() ? ContentSourceType.REMOTE_VOD : ContentSourceType.VOD, null, VodAssetInfo.qam(null), uri);
		PlayRequest request = PlayRequest.forVod(uri, VodAssetInfo.qam(null), null, null, isTrailer ? VodAssetType.PREVIEW : VodAssetType.FEATURE, null, isPlayNow, null);
		return play(listener, request);
	}

	@Override
	public boolean playRemoteRecording(PlayResultListener listener, String contentId, String hostBodyId, double watchPosition) {
		PlaybackState playback = mPlayer.get_state().get_playback();
		// If the player is playing content variant 3 whose asset info is null or not variant 0,
		// playback is stopped first.
		if (playback.index == 1) {
			PlaybackSource content = (PlaybackSource) playback.params[0];
			if (content.index == 3) {
				VodAssetInfo vodAssetInfo = (VodAssetInfo) content.params[4];
				if (vodAssetInfo == null || vodAssetInfo.index != 0) {
					stopPlayback(null);
				}
			}
		}
		if (mAnalyticsLogger != null) {
			mAnalyticsLogger.destroy(null);
			mAnalyticsLogger = null;
		}
		TrioObject recording = Recording.create(getBodyId());
		Id id = new Id(haxe.lang.Runtime.toString(contentId));
		{
			recording.mDescriptor.auditSetValue(218, id);
			recording.mFields.set(218, id);
		}
		createStbAnalyticsLogger(ContentSourceType.MRS, recording, null, null);
		PlayRequest request = PlayRequest.forRecording(RecordingAction.remote(contentId, hostBodyId), false, (watchPosition > 0.0) ? Double.valueOf(watchPosition) : null, null);
		return play(listener, request);
	}

	public void playStream(String uri) {
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		// The start position comes from getStreamStartPosition, not from a caller argument, and
		// the result goes to the stored mPlayResultListener.
		if (playUriInternal(mPlayResultListener, uri, haxe.lang.Runtime.toDouble(getStreamStartPosition()))) {
			AnalyticsLogger analyticsLogger = mAnalyticsLogger;
			if (analyticsLogger != null) {
				analyticsLogger.processMediaEvent(TrackerActions.MEDIA_OPEN);
			}
			// Re-register the listeners so each is added only once
			mPlayer.get_trickplay().get_trickplayChangeListener().remove(new Closure(this, "trackFirstMediaFrame"));
			mPlayer.get_trickplay().get_trickplayChangeListener().add(new Closure(this, "trackFirstMediaFrame"));
			mPlayer.get_state().get_stateChangeListener().remove(new Closure(this, "enforcePreferredAudioLanguage"));
			mPlayer.get_state().get_stateChangeListener().add(new Closure(this, "enforcePreferredAudioLanguage"));
			mPlayer.get_state().get_stateChangeListener().remove(new Closure(this, "enforcePreferredTextSettings"));
			mPlayer.get_state().get_stateChangeListener().add(new Closure(this, "enforcePreferredTextSettings"));
			// The terminate-time tracker is always removed, and added back only when the current
			// session carries a terminate time.
			mPlayer.get_trickplay().get_trickplayChangeListener().remove(new Closure(this, "trackPlaybackTerminateTime"));
			VideoSourceType streamingSession = mStreamingSession;
			SessionCreateRequest sessionInfo;
			// Only variant index 2 of the session type carries session info; any other variant
			// means no terminate time is tracked.
			if (streamingSession == null || streamingSession.index != 2) {
				sessionInfo = null;
			} else {
				sessionInfo = (SessionCreateRequest) streamingSession.params[0];
			}
			if (sessionInfo != null) {
				Date playbackTerminateTime = sessionInfo.getPlaybackTerminateTime();
				if (playbackTerminateTime != null) {
					Logger.feedLogger(LogLevel.INFO, tag, "Terminate Time: " + Std.string(playbackTerminateTime));
					mPlayer.get_trickplay().get_trickplayChangeListener().add(new Closure(this, "trackPlaybackTerminateTime"));
				}
			}
		} else {
			Logger.feedLogger(LogLevel.INFO, tag, "Play failed");
			// Failure is logged to analytics and the session scheduled to close only when a
			// streaming session exists; the failure result is always dispatched.
			if (mStreamingSession != null) {
				AnalyticsLogger analyticsLogger = mAnalyticsLogger;
				if (analyticsLogger != null) {
					analyticsLogger.processPlayResult(VideoPlayResult.FAILED_UNKNOWN_REASON, 0, uri, null);
				}
				mSessionEndReason = TivoTrackerSessionEndReason.VIDEOPLAYER_ERROR;
				setSessionDeleteReason("playbackInitiationError");
				closeSessionLater();
			}
			dispatchPlayResult(VideoPlayResult.FAILED_UNKNOWN_REASON, null, null);
		}
	}

	@Override
	public boolean playUri(PlayResultListener listener, String uri, double watchPosition) {
		// Any streaming session is closed before a direct URI play, and the old logger is dropped;
		// this method creates no new logger.
		if (mStreamingSession != null) {
			closeSession();
		}
		if (mAnalyticsLogger != null ) {
			mAnalyticsLogger.destroy(null);
			mAnalyticsLogger = null;
		}
		return (playUriInternal(listener, uri, watchPosition));
	}

    /*
     * Starts video playback for plain URIs, cloud recordings and IP VOD offers, and reacts to stream
     * events. playUriInternal builds a DRM session config from the current session model and keeps its
     * serialized form in PreferenceStore, so a later play with no usable DRM type can reuse it; it
     * then hands a PlayRequest to play. processCloudRecording and processIpVodOffer read the session
     * manager type from the device's provisioning info, build the matching session model, record the
     * source in mStreamingSession and call startSession. A missing or unsupported type is reported
     * later through reportPlayResultLater. The remove methods detach channel monitors, and
     * processStreamEvent turns the latest stream-event response into a pause or a play result.
     */
    /**
     * Attaches a DRM session config only when the session model has a DRM configuration with a
     * server URL. A startPosition of zero or less is passed as null, e.g. 30 becomes 30.0 and 0
     * becomes null. Returns whatever play returns.
     */
    public boolean playUriInternal(PlayResultListener callback, String uri, double startPosition) {
        DrmSessionConfig drmSessionConfig = null;

        VideoPlayerSession sessionModel = getSessionModel();
        if (sessionModel != null) {
            DrmConfiguration drmConfiguration = sessionModel.getDrmConfiguration();
            if (drmConfiguration != null) {
                String configUrl = drmConfiguration.getDrmServerUrl();

                // The log tag is the class name after its last dot, e.g.
                // unnamed.VideoPlayerModelImpl gives VideoPlayerModelImpl; the same expression
                // builds every tag below.
                String tag = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
                Logger.feedLogger(LogLevel.INFO, tag, "DRM: " + Std.string(drmConfiguration.getDrmServerType()));

                StringMap<String> customHeaders = drmConfiguration.getDrmCustomHeaders();

                // Without a server URL no config is built and nothing is stored or restored, so
                // playback proceeds with a null DRM config.
                if (configUrl != null) {
                    switch (drmConfiguration.getDrmServerType()) {
                        case VERIMATRIX:
                            drmSessionConfig = DrmSessionConfig.createVerimatrixConfig(configUrl, customHeaders);
                            break;
                        case WIDEVINE:
                            drmSessionConfig = DrmSessionConfig.createWidevineConfig(configUrl, customHeaders);
                            break;
                        case FAIR_PLAY:
                            drmSessionConfig = DrmSessionConfig.createFairPlayConfig(configUrl, customHeaders);
                            break;
                        // Any other server type yields no config, which sends the code below down
                        // the restore path when a stored config exists.
                        default:
                            drmSessionConfig = null;
                            break;
                    }

                    // persist the DRM configuration, or fall back to the stored one when none is available now
                    String existingConfig = PreferenceStore.getString("StoredDrmConfiguration", null);
                    String config = null;
                    // A serialization failure is only logged; playback still goes ahead with the
                    // unserialized drmSessionConfig.
                    try {
                        if (drmSessionConfig != null) {
                            Serializer serializer = new Serializer();
                            serializer.serialize(drmSessionConfig);
                            config = serializer.toString();
                        }
                    } catch (Throwable e) {
                        Exceptions.setException(e);
                        Object wrappedE = e instanceof HaxeException ? ((HaxeException) e).obj : e;
                        String tag2 = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
                        Logger.feedLogger(LogLevel.ERROR, tag2, "DRM: failed to serialize DRM configuration: " + Std.string(drmSessionConfig) + " because: " + Std.string(wrappedE));
                    }

                    // Three cases: nothing stored yet, so store the new text; no config now, so
                    // restore the stored one; both present, so write only when the text differs,
                    // avoiding a redundant write.
                    if (existingConfig == null) {
                        if (config != null) {
                            PreferenceStore.storeString("StoredDrmConfiguration", config);
                            String tag2 = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
                            Logger.feedLogger(LogLevel.INFO, tag2, "DRM: stored new DRM configuration: " + config);
                        }
                    } else if (drmSessionConfig == null) {
                        try {
                            // The stored text is expected to come from the Serializer above; a
                            // null result or any exception, including a failed cast, is logged and
                            // leaves drmSessionConfig null.
                            Unserializer unSerializer = new Unserializer(haxe.lang.Runtime.toString(existingConfig));
                            Object restoredConfig = unSerializer.unserialize();
                            if (restoredConfig == null) {
                                throw HaxeException.wrap("Failed to deserialize");
                            }
                            drmSessionConfig = (DrmSessionConfig) restoredConfig;
                            String tag2 = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
                            Logger.feedLogger(LogLevel.INFO, tag2, "DRM: re-used stored DRM configuration: " + Std.string(drmSessionConfig));
                        } catch (Throwable e) {
                            Exceptions.setException(e);
                            Object wrappedE = e instanceof HaxeException ? ((HaxeException) e).obj : e;
                            String tag3 = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
                            Logger.feedLogger(LogLevel.ERROR, tag3, "DRM: failed to re-use stored DRM configuration: " + existingConfig + " because: " + Std.string(wrappedE));
                        }
                    } else {
                        if (!haxe.lang.Runtime.valEq(existingConfig, config)) {
                            PreferenceStore.storeString("StoredDrmConfiguration", config);
                            String tag4 = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
                            Logger.feedLogger(LogLevel.INFO, tag4, "DRM: stored updated DRM configuration: " + config);
                        }
                    }

                }
            }
        }

        // Alongside the request, a closure bound to this object's
        // resetStreamingSessionDuringPlaybackRetry is passed by method name.
        return this.play(callback, PlayRequest.forUri(uri, false, (startPosition > 0 ? Double.valueOf(startPosition) : null), Boolean.FALSE, null, drmSessionConfig, new Closure(this, "resetStreamingSessionDuringPlaybackRetry")));
    }

    /**
     * Returns without any result when checkDeviceTypeRestriction reports a restriction. Otherwise
     * the session manager type from the recording's NPVR configuration chooses the session model,
     * and a missing device or configuration counts as a missing type.
     */
    public void processCloudRecording(CloudRecording recording, double startPosition)
    {
        if (checkDeviceTypeRestriction(RestrictionsProvider.getNpvrStreamingRestrictions(recording)))
        {
            return;
        }

        Device device = getDevice();
        TrioObject sessionConfig;
        SessionManagerType smType;

        // field 1396 holds the session manager type
        if (device != null && (sessionConfig = device.getProvisioningInfo().getNpvrConfiguration(recording)) != null) {
            // auditGetValue is called before each raw field read, passing whether the field was
            // requested and whether it is set; the value itself comes straight from mFields.
            sessionConfig.mDescriptor.auditGetValue(1396, sessionConfig.mHasCalled.exists(1396), sessionConfig.mFields.exists(1396));
            smType = (SessionManagerType) sessionConfig.mFields.get(1396);
        } else {
            smType = null;
        }

        // check sm type
        if (smType == null)
        {
            String tag = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, tag, "SM type unavailable");

            // The failure goes through callLater rather than being reported inline, so the caller
            // sees it only after this method returns.
            this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_SESSION_NOT_FOUND, null);
            return;
        }

        String tag2 = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
        // Logs the enum's number, found by mapping its index through gNumbers, rather than its
        // name.
        Logger.feedLogger(LogLevel.INFO, tag2, "SM type: " + TrioHelpers.enumNumberFromIndex(Type.enumIndex(smType), SessionManagerTypeUtils.gNumbers));

        SodiRecordingSessionModel session;
        switch(smType)
        {
            case TRIO_SODI_DIRECT:
                session = this.createSodiRecordingDirectSessionModel(recording);
                break;
            // There is no unknown-type error here: every type other than TRIO_SODI_DIRECT,
            // including unexpected ones, gets the default model.
            default:
                session = this.createSodiRecordingTivoSessionModel(recording);
                break;
        }

        // field 236 holds the recording id
        recording.mDescriptor.auditGetValue(236, recording.mHasCalled.exists(236), recording.mFields.exists(236));
        // The recording id is stored as a string together with the caller's start position, before
        // startSession runs.
        mStreamingSession = VideoSourceType.createSodiRecording(session, ((Id) recording.mFields.get(236)).toString(), startPosition);
        this.startSession(session, null, null);
    }

    /**
     * With floatingSlot set and an alternate offer present, the alternate is used only for the
     * playability check; the provisioning lookup and the session models still receive the original
     * offer.
     */
    public void processIpVodOffer(Offer offer, String permalink, boolean useBookmark, boolean floatingSlot)
    {
        Offer offerToUse = offer;

        // field 448 holds the alternate offer
        if(floatingSlot) {
            Object altOffer = offer.mFields.get(448);
            if (altOffer != null) {
                offerToUse = (Offer) altOffer;
            }
        }

        // check playability before playing
        StreamErrorEnum error = hasCdnVodStreamingError(offerToUse);
        // A failed check goes to onSessionFlowError with code -1, and no session is created.
        if (error != StreamErrorEnum.NONE)
        {
            this.onSessionFlowError(error, -1, "Playability check failed", null);
            return;
        }

        Device device = getDevice();
        TrioObject sessionConfig;
        IpVodSessionManagerType smType;

        // field 1396 holds the session manager type
        if (device != null && (sessionConfig = device.getProvisioningInfo().getIpVodConfiguration(offer)) != null)
        {
            sessionConfig.mDescriptor.auditGetValue(1396, sessionConfig.mHasCalled.exists(1396), sessionConfig.mFields.exists(1396));
            smType = (IpVodSessionManagerType) sessionConfig.mFields.get(1396);
        }
        else
        {
            smType = null;
        }

        // check sm type
        if (smType == null)
        {
            String tag = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, tag, "SM type unavailable");

            this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_SESSION_NOT_FOUND, null);
            return;
        }

        String tag = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, tag, "SM type: " + TrioHelpers.enumNumberFromIndex(Type.enumIndex(smType), IpVodSessionManagerTypeUtils.gNumbers));
        // These flags are only computed for TRIO_SODI and TRIO_SODI_DIRECT; for every other type
        // they stay false, so the channel lookup below is skipped.
        boolean channelResolved = false;
        boolean sodiCall = smType == IpVodSessionManagerType.TRIO_SODI || smType == IpVodSessionManagerType.TRIO_SODI_DIRECT;
        boolean hasChannel = false;
        boolean isChannelNumberMissing = false;
        boolean isStationIdAvailable = false;

        // offer field 133 is the channel; channel fields 203 and 206 are its number and station id
        if (sodiCall) {
            // Each raw read is preceded by marking the field as requested in mHasCalled.
            offer.mHasCalled.set(133, Boolean.TRUE);
            hasChannel = offer.mFields.get(133) != null;
            if (hasChannel) {
                offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
                Channel offerChannel = (Channel) offer.mFields.get(133);
                offerChannel.mHasCalled.set(203, Boolean.TRUE);
                isChannelNumberMissing = offerChannel.mFields.get(203) == null;
                if (isChannelNumberMissing) {
                    offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
                    Channel stationChannel = (Channel) offer.mFields.get(133);
                    stationChannel.mHasCalled.set(206, Boolean.TRUE);
                    isStationIdAvailable = stationChannel.mFields.get(206) != null;
                }
            }
        }

        // a channel without a number is looked up in memory by its station id
        if (sodiCall && hasChannel && isChannelNumberMissing && isStationIdAvailable) {
            // For example, if the offer's channel has a station id but no number and the channel
            // model holds a ChannelItemModel for that id, that item's Channel replaces field 133
            // on the offer, so the session model built below sees the full channel.
            ChannelModel channelModel = this.getChannelModel();
            offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
            Channel offerChannel = (Channel) offer.mFields.get(133);
            offerChannel.mDescriptor.auditGetValue(206, offerChannel.mHasCalled.exists(206), offerChannel.mFields.exists(206));
            Channel2 channel2 = PlayerEventUtil.getChannelByStationId(channelModel, ((Id) offerChannel.mFields.get(206)).toString());
            // Only a ChannelItemModel result is used; any other Channel2 is treated as not found.
            ChannelItemModel channelItem = channel2 instanceof ChannelItemModel ? (ChannelItemModel) channel2 : null;
            String tag1 = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
            String message;
            if (channelItem != null) {
                // use the channel found in memory instead of the one on the offer
                Channel c = channelItem.getChannel();
                // This changes the offer object the caller passed in, so the caller's offer keeps
                // the replaced channel after this method returns.
                offer.mDescriptor.auditSetValue(133, c);
                offer.mFields.set(133, c);
                offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
                Channel oa = (Channel) offer.mFields.get(133);
                oa.mDescriptor.auditGetValue(206, oa.mHasCalled.exists(206), oa.mFields.exists(206));
                String stationIdText = Std.string((Id) oa.mFields.get(206));
                offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
                Object channelNumber = ((Channel) offer.mFields.get(133)).mFields.get(203);
                // The log line pairs the station id with the in-memory channel number; the else
                // branch logs "none" when no match exists.
                message = "SOCU " + stationIdText + " -> " + Std.string(channelNumber == null ? null : (ChannelNumber) channelNumber);
            } else {
                offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
                Channel oa = (Channel) offer.mFields.get(133);
                oa.mDescriptor.auditGetValue(206, oa.mHasCalled.exists(206), oa.mFields.exists(206));
                message = "SOCU " + Std.string((Id) oa.mFields.get(206)) + " -> none";
            }
            Logger.feedLogger(LogLevel.INFO, tag1, message);
            // Set even when no match was found: it records that the lookup ran, not that it
            // succeeded.
            channelResolved = true;
        }

        VideoPlayerSession session;
        // Stays 0 unless useBookmark is set and a bookmark is read below.
        double vodStartPosition = 0;
        switch (smType)
        {
            case TRIO_SODI:
            case TRIO_SODI_CUBI_AUTH:
            {
                SodiVodSessionModel model = this.createSodiVodTivoSessionModel(offer, floatingSlot, channelResolved);
                session = model;
                if(useBookmark)
                {
                    // The bookmark position is divided by 1000, e.g. a bookmark of 90000 gives a
                    // start position of 90.0.
                    vodStartPosition = (model.getCurrentBookmarkPosition()/1000.0);
                }
                mStreamingSession = VideoSourceType.createSodiVod(model, permalink, vodStartPosition, floatingSlot);
                break;
            }
            case TRIO_SODI_DIRECT:
            case TRIO_SODI_DIRECT_CUBI_AUTH:
            {
                SodiVodSessionModel model = this.createSodiVodDirectSessionModel(offer, floatingSlot, channelResolved);
                session = model;
                if(useBookmark)
                {
                    vodStartPosition = (model.getCurrentBookmarkPosition()/1000.0);
                }
                mStreamingSession = VideoSourceType.createSodiVod(model, permalink, vodStartPosition, floatingSlot);
                break;
            }
            // This type and the one below get their own session models, built without the
            // channelResolved flag.
            case ADRENALIN_TRAXIS_5J:
            {
                SeaChangeVodSessionModel seaChangeSession = this.createSeaChangeVodSessionModel(offer, floatingSlot);
                session = seaChangeSession;
                if(useBookmark)
                    vodStartPosition = (seaChangeSession.getCurrentBookmarkPosition()/1000.0);

                mStreamingSession = VideoSourceType.createSeachangeVod(seaChangeSession, permalink,vodStartPosition,floatingSlot);
                break;
            }
            case CUBIWARE:
            {
                CubiwareVodSessionModel cubiwareSession = this.createCubiwareVodSessionModel(offer,floatingSlot);
                session = cubiwareSession;
                if(useBookmark)
                    vodStartPosition = (cubiwareSession.getCurrentBookmarkPosition()/1000.0);

                mStreamingSession = VideoSourceType.createCubiwareVod(cubiwareSession, permalink, vodStartPosition,floatingSlot);
                break;
            }
            // Any type without a case here is logged and reported as session not found, and no
            // session is started.
            default:
                String tag3 = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
                Logger.feedLogger(LogLevel.ERROR, tag3, "Unsupported SM type");

                this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_SESSION_NOT_FOUND, null);
                return;
        }

        // Every branch that reaches here has assigned both session and mStreamingSession.
        this.startSession(session, null, null);
    }

    /**
     * Response types are tested before get_isError, so a tuner timeout or stream error event is
     * handled regardless of the error flag. Stream errors with codes other than TUNER_UNAVAILABLE,
     * and any other non-error responses, are ignored.
     */
    public void processStreamEvent()
    {
        if (mStreamEventRegisterQuery.get_response() instanceof HlsStreamTunerTimeoutEvent)
        {
            String tag = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
            Logger.feedLogger(LogLevel.INFO, tag, "Received HlsStreamTunerTimeoutEvent");

            ModelListener2 listener = mModelListener;
            if (listener != null)
            {
                listener.onPause();
            }
        }
        else if (mStreamEventRegisterQuery.get_response() instanceof HlsStreamErrorEvent)
        {
            // field 772 holds the error code
            HlsStreamErrorEvent errorEvent = (HlsStreamErrorEvent) mStreamEventRegisterQuery.get_response();
            errorEvent.mDescriptor.auditGetValue(772, errorEvent.mHasCalled.exists(772), errorEvent.mFields.exists(772));
            HlsStreamErrorCode errorCode = (HlsStreamErrorCode) errorEvent.mFields.get(772);
            if (errorCode == HlsStreamErrorCode.TUNER_UNAVAILABLE)
            {
                // Dispatches the tuner-revoked result directly instead of going through the
                // deferred reportPlayResultLater.
                dispatchPlayResult(VideoPlayResult.FAILED_RESOURCE_UNAVAILABLE_TUNER_REVOKED, null, null);
            }
        }
        else if (mStreamEventRegisterQuery.get_isError())
        {
            String tag = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, tag, "Stream event query failed:" + Std.string(mStreamEventRegisterQuery.get_response()));
        }
    }

    /**
     * Does nothing when no monitor is held. The field is cleared even when there is no channel
     * model to detach from, so a second call does nothing.
     */
    public void removeChannelListAvailabilityMonitor()
    {
        if (mChannelListAvailabilityMonitor != null)
        {
            ChannelModel channelModel = getChannelModel();
            if (channelModel != null)
            {
                channelModel.removeListener(mChannelListAvailabilityMonitor);
            }

            mChannelListAvailabilityMonitor = null;
        }
    }

    /**
     * Same pattern as the list-availability monitor: detach when a channel model exists, then
     * always clear the field.
     */
    public void removeChannelStatusChangeMonitor() {
        if (mChannelStatusChangeMonitor != null) {
            ChannelModel channelModel = getChannelModel();
            if (channelModel != null) {
                channelModel.removeListener(mChannelStatusChangeMonitor);
            }
            mChannelStatusChangeMonitor = null;
        }
    }

    /**
     * A null context becomes 0; any other value is converted with Runtime.toInt, e.g. 5 stays 5.
     * The result is delivered through callLater, not inline.
     */
    public void reportPlayResultLater(VideoPlayResult result, Object context) {
        int cxt = haxe.lang.Runtime.eq(context, null) ? 0 : haxe.lang.Runtime.toInt(context);
        this.callLater(new PlayResultCallback(result, this, cxt));
    }

    /**
     * Forwards the state only when the current session model is a PlaybackSessionModel; otherwise,
     * including when there is no session, the call is dropped.
     */
    public void reportTrickplayState(TrickplayState tricksPlayState) {
        VideoPlayerSession sessionModel = getSessionModel();
        PlaybackSessionModel playbackSessionModel = sessionModel instanceof PlaybackSessionModel ?
                (PlaybackSessionModel) sessionModel : null;

        if (playbackSessionModel != null) {
            playbackSessionModel.reportTrickplayState(tricksPlayState);
        }
    }

    /*
     * Video player model that passes playback controls to a VideoPlayer and to the current
     * VideoSourceType. The VideoSourceType is a tagged value: its index picks the session kind and
     * params[0] holds the session object. Most methods switch on that index. Variants 0 and 1 carry
     * ChannelStreamParams and are restarted or retuned through them, variants 2 to 4 carry session
     * models that can get a delayed restart, and shutdownSession tears down any of variants 0 to 7.
     * Track changes report a session restart to the analytics logger, then write the track id into the
     * player state. Fields persist across calls: mSessionCallbackAttempt counts delayed restarts
     * against the callback policy, mSessionCallbackTimer holds the one pending restart timer, and
     * mSessionEndReason is applied at shutdown.
     */
	/**
	 * Lets a playback retry go on without resetting anything: the listener is called with (true,
	 * false) when there is no session, after a trace for variants 0, 1 and 7, and after the switch
	 * for variants 2 to 6.
	 */
	public void resetStreamingSessionDuringPlaybackRetry(Function listener)
	{
		VideoSourceType mStreamingSession = this.mStreamingSession;
		if (mStreamingSession == null)
		{
			Log.trace.__hx_invoke2_o(0.0, "No streaming session to reset during error retry; so continuing as normal",
					0.0,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.watchvideo.VideoPlayerModelImpl", "VideoPlayerModelImpl.hx",
					"resetStreamingSessionDuringPlaybackRetry"}, new String[]{"lineNumber"}, new double[]{864.0}));
			listener.__hx_invoke2_o(0.0, Boolean.TRUE, 0.0, Boolean.FALSE);
			return;
		}
		else
		{
			switch (mStreamingSession.index)
			{
				case 0:
				case 1:
				case 7:
					Log.trace.__hx_invoke2_o(0.0,
							"Unexpected streaming session during error retry: " + Std.string(this.mStreamingSession),
							0.0,
							new DynamicObject(new String[]{"className", "fileName", "methodName"},
							new Object[]{"com.torvatro.uimodels.model.watchvideo.VideoPlayerModelImpl",
							"VideoPlayerModelImpl.hx", "resetStreamingSessionDuringPlaybackRetry"},
							new String[]{"lineNumber"}, new double[]{872.0}));
					listener.__hx_invoke2_o(0.0, Boolean.TRUE, 0.0, Boolean.FALSE);
					return;

				// These sessions are not reset; playback simply continues.
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					break;

				default:
					return;
			}
		}

		listener.__hx_invoke2_o(0.0, Boolean.TRUE, 0.0, Boolean.FALSE);
	}

	/**
	 * Rotates through the available audio track for the current playback / recording
	 * @return false when there are fewer than two audio tracks
	 */
	@Override
	public boolean rotateAudioTracks()
	{
		// Stays -1 when there is no current track or its id matches none of the listed tracks, so
		// the rotation then starts at index 0.
		int currentTrackId = -1;
		int trackCount = getAudioTrackCount();

		if (trackCount < 2)
		{
			return false;
		}

		AudioTrack currentTrackModel = getCurrentAudioTrack();
		if (currentTrackModel != null)
		{
			for (int i = 0; i < trackCount; i++)
			{
				if (getAudioTrackModel(i).getId() == currentTrackModel.getId()) {
					currentTrackId = i;
					break;
				}
			}
		}

		// Wraps past the last track: with 3 tracks and the current one at index 2, (2 + 1) % 3 =
		// 0; from -1 it also gives 0.
		int newTrackId = (currentTrackId + 1) % trackCount;

		// Strips the package from the runtime class name so the log tag is the simple class name;
		// the same pattern builds the tag for every log line below.
		String className = Type.getClassName(Type.getClass(this));
		String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, currentClassName, "Rotating audio tracks");
		setCurrentAudioTrack(getAudioTrackModel(newTrackId));
		return true;
	}

	/**
	 * Finds the next tuner input (in the list of all available tuner inputs) that isn't being used
	 * by a remote streaming peer, then plays it.
	 * @return false when no other input could be played
	 */
	@Override
	public boolean rotateVideoInputs()
	{
		Array videoInputs = VideoPlatform.getVideoInputsProvider().get_inputs();

		if (videoInputs.length < 2)
		{
			return false;
		}

		// If we are playing or loading an input, get it
		VideoInput currentInput = null;
		PlaybackState playbackState = mPlayer.get_state().get_playback();
		// Only playback states 1 and 2 carry a source in params[0], and only source variant 0
		// holds a VideoInput, so any other state or source leaves currentInput null.
		if (playbackState.index == 1 || playbackState.index == 2)
		{
			PlaybackSource source = (PlaybackSource) playbackState.params[0];
			if (source.index == 0)
			{
				currentInput = (VideoInput) source.params[0];
			}
		}

		// Start after the current video input
		int startIndex = (currentInput == null) ? 0 : (Lambda.indexOf(videoInputs, currentInput) + 1);

		// Runs length - 1 times from startIndex, so with the current input at index k it visits
		// every other index once and never k: with 3 inputs and k = 1 it checks 2, then 0. With
		// no current input, or one missing from the list (indexOf -1), it starts at 0 and visits
		// every index.
		for (int i = 0; i < ((startIndex == 0) ? videoInputs.length : videoInputs.length - 1); i++)
		{
			int newIndex = (i + startIndex) % videoInputs.length;
			VideoInput inputToTune = (VideoInput) videoInputs.__get(newIndex);

			// Verify that nobody else is using this video input
			if (inputToTune.get_remoteStreamingPeer() != null)
			{
				continue;
			}

			// Only rotate to inputs that occupy a tuner slot
			if (!inputToTune.get_occupiesTunerSlot())
			{
				continue;
			}

			PlayRequest playRequest;
			// When the current input reports SIGNAL_ERROR, the next input is reached by its
			// channel, and only an input whose channel id differs from the current one qualifies.
			// Otherwise the input itself is requested.
			if (currentInput != null && currentInput.get_videoSignalLockState() == VideoInputSignalLockState.SIGNAL_ERROR)
			{
				// Without signal, tune by channel to an input showing a different channel
				if (inputToTune.get_channelId() != null && (currentInput.get_channelId() == null
						|| !haxe.lang.Runtime.toBool(Type.enumEq(currentInput.get_channelId(), inputToTune.get_channelId()))))
				{
					// Playback is stopped before the channel request is built; the input-request
					// path plays without stopping first.
					this.stopPlayback(null);

					playRequest = PlayRequest.forLiveTv(inputToTune.get_channelId(), null, null, false, false);
				}
				else continue;
			}
			else
			{
				playRequest = PlayRequest.forVideoInput(inputToTune, false, false);
			}

			String className = Type.getClassName(Type.getClass(this));
			String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, currentClassName, "Rotating video inputs");

			// A fresh STB analytics logger is created before each rotated play request.
			createStbAnalyticsLogger(null, null, null, null);

			// Returns after the first input that passes every check; if none does, the loop ends
			// and false is returned.
			play(null, playRequest);
			return true;
		}

		return false;
	}

	/**
	 * Schedules a delayed restart of a variant 2 to 4 session and returns true. It returns false
	 * when there is no such session, the session object is null, or every delay in the policy has
	 * been used. Each variant reads its delays from its own provisioning configuration list.
	 */
	public boolean sessionFailOpen()
	{
		VideoSourceType mStreamingSession = this.mStreamingSession;
		SodiSessionModel session;
		ProvisioningInfoType configurationType;

		if (mStreamingSession == null)
			return false;

		switch (mStreamingSession.index)
		{
			case 2:
				session = (SessionCreateRequest) mStreamingSession.params[0];
				configurationType = ProvisioningInfoType.IP_LINEAR_CONFIGURATION_LIST;
				break;

			case 3:
				session = (SodiRecordingSessionModel) mStreamingSession.params[0];
				configurationType = ProvisioningInfoType.NPVR_CONFIGURATION_LIST;
				break;

			case 4:
				session = (SodiVodSessionModel) mStreamingSession.params[0];
				configurationType = ProvisioningInfoType.IP_VOD_CONFIGURATION_LIST;
				break;

			default:
				return false;
		}

		if (session == null)
			return false;

		Device device = getDevice();
		Array monitoring;
		// The policy comes from device provisioning only when both the device and its provisioning
		// info exist; otherwise the fixed list below is used.
		if (device != null && device.getProvisioningInfo() != null)
		{
			TrioObject callbackSeconds = device.getProvisioningInfo().getCallbackSeconds(configurationType);
			// 971 is the field holding the callback policy delays
			callbackSeconds.mDescriptor.auditGetValue(971, callbackSeconds.mHasCalled.exists(971),
					callbackSeconds.mFields.exists(971));
			monitoring = (Array) callbackSeconds.mFields.get(971);
			String className = Type.getClassName(Type.getClass(this));
			String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, currentClassName, "Callback policy: " + Std.string(monitoring));
		}
		else
		{
			monitoring = null;
		}

		// With no provisioned policy, a fixed list of delays in seconds is used, one entry per
		// attempt, in order.
		if (monitoring == null) {
			Array hardCodedCallbackPolicyDelays = new Array<>(new Object[]{Integer.valueOf(60), Integer.valueOf(240),
					Integer.valueOf(720), Integer.valueOf(1000), Integer.valueOf(2000), Integer.valueOf(4000)});
			monitoring = hardCodedCallbackPolicyDelays;

			String className = Type.getClassName(Type.getClass(this));
			String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, currentClassName, "Fallback callback policy: " + Std.string(monitoring));
		}

		// The counter indexes the next delay, and once it reaches the list length no more restarts
		// are scheduled. With the fixed list, attempt 2 reads 720, logs "(attempt 3 of 6)" and
		// sets a timer of 720 * 1000 = 720000 ms.
		int attempt = this.mSessionCallbackAttempt;
		if (attempt >= monitoring.length)
		{
			return false;
		}

		// Incremented before the attempt text is built, so the log and the callback show the
		// 1-based count.
		this.mSessionCallbackAttempt = attempt + 1;

		int delayInSeconds = haxe.lang.Runtime.toInt(monitoring.__get(attempt));
		String attemptString = "(attempt " + this.mSessionCallbackAttempt + " of " + monitoring.length + ")";

		// Set the timer and restart the session with a delay
		String className = Type.getClassName(Type.getClass(this));
		String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, currentClassName, "will restart session " + delayInSeconds + " sec later " + attemptString);

		// Stops and destroys any earlier pending restart first, so only the newest timer can
		// restart the session.
		if (this.mSessionCallbackTimer != null)
		{
			this.mSessionCallbackTimer.stop();
			TimerManager.get().destroyTimer(this.mSessionCallbackTimer);
			this.mSessionCallbackTimer = null;
		}

		// App-scoped timer that runs a SessionRestartCallback holding the chosen session, the
		// attempt text and this model, after delayInSeconds converted to milliseconds.
		this.mSessionCallbackTimer =
				TimerManager.get().createRunningTimer(
				TimerScopeEnum.APP,
				new SessionRestartCallback(session, attemptString, this),
				false,
				"VideoPlayerModelImpl",
				delayInSeconds * 1000,
				1);

		return true;
	}

	/**
	 * For channel stream variants 0 and 1, this returns from inside the switch whether or not the
	 * device supports preferred-audio HLS sessions. Only other session kinds, or no session at
	 * all, reach the analytics report and the PID change at the end.
	 */
	@Override
	public void setCurrentAudioTrack(AudioTrack audioTrack)
	{
		String className = Type.getClassName(Type.getClass(this));
		String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, currentClassName, "Change audio to " + audioTrack.getId() + "/" + Std.string(audioTrack.getLanguage()));

		// HLS sessions are restarted with the preferred audio stream instead of switching by PID.
		VideoSourceType mStreamingSession = this.mStreamingSession;
		if (mStreamingSession != null)
		{
			switch (mStreamingSession.index)
			{
				case 0:
				{
					ChannelStreamParams channelStreamParams = (ChannelStreamParams) mStreamingSession.params[0];
					Device device = getDevice();

					if (channelStreamParams != null && device != null && device.supportsServingHlsSessionsWithPreferredAudio())
					{
						if (mWhatsOnQuery != null)
						{
							mWhatsOnQuery.destroy();
							mWhatsOnQuery = null;
						}

						channelStreamParams.setPreferredAudioStream(AudioStreamUtil.toPreferredAudioStream(AudioStreamUtil.toAudioStream(audioTrack)));
						channelStreamParams.setStreamingFlowListener(null);
						channelStreamParams.setSessionEndReason(TivoTrackerSessionEndReason.AUDIO_TRACK_CHANGED);
						// The flow listener is detached and the end reason set before the session
						// is deleted; startSession then restarts it from the same params, now
						// carrying the new preferred audio stream.
						channelStreamParams.deleteSession();

						startSession(channelStreamParams, null, null);
						// The model listener gets onStop after the replacement session has been
						// requested.
						if (mModelListener != null) mModelListener.onStop();
					}
					return;
				}

				// Same restart path as variant 0.
				case 1:
				{
					ChannelStreamParams channelStreamParams = (ChannelStreamParams) mStreamingSession.params[0];
					Device device = getDevice();

					if (channelStreamParams != null && device != null && device.supportsServingHlsSessionsWithPreferredAudio()) {
						if (mWhatsOnQuery != null)
						{
							mWhatsOnQuery.destroy();
							mWhatsOnQuery = null;
						}

						channelStreamParams.setPreferredAudioStream(AudioStreamUtil.toPreferredAudioStream(AudioStreamUtil.toAudioStream(audioTrack)));
						channelStreamParams.setStreamingFlowListener(null);
						channelStreamParams.setSessionEndReason(TivoTrackerSessionEndReason.AUDIO_TRACK_CHANGED);
						channelStreamParams.deleteSession();
						startSession(channelStreamParams, null, null);
						if (mModelListener != null) mModelListener.onStop();
					}
					return;
				}

				default:
					break;
			}
		}

		if (mAnalyticsLogger != null) {
			mAnalyticsLogger.processSessionRestart(TivoTrackerSessionEndReason.AUDIO_TRACK_CHANGED);
		}

		// The track id is written to the player state as the audio stream PID.
		mPlayer.get_state().set_audioStreamPid(audioTrack.getId());
	}

	/**
	 * Reports a text-track session restart when an analytics logger exists, then writes the track
	 * id to the player state as the text service id. No session kind takes a different path here.
	 */
	@Override
	public void setCurrentTextTrack(TextTrackRef textTrack)
	{
		String className = Type.getClassName(Type.getClass(this));
		String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, currentClassName, "Change text to " + Std.string(textTrack.getLanguage()));
		if (mAnalyticsLogger != null) {
			mAnalyticsLogger.processSessionRestart(TivoTrackerSessionEndReason.TEXT_TRACK_CHANGED);
		}
		mPlayer.get_state().set_textServiceId(textTrack.getId());
	}

	@Override
	public void setListener(ModelListener2 listener)
	{
		this.mModelListener = listener;
	}

	/**
	 * Logs the simple class name of the new listener, or "null", then stores it in place of any
	 * earlier listener.
	 */
	@Override
	public void setPlayResultListener(PlayResultListener listener)
	{
		String className = Type.getClassName(Type.getClass(this));
		String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		String otherClassName;
		if (listener == null)
		{
			otherClassName = "null";
		}
		else
		{
			String otherClassNameFull = Type.getClassName(Type.getClass(listener));
			otherClassName = StringExt.substr(otherClassNameFull, StringExt.lastIndexOf(otherClassNameFull, ".", null) + 1, null);
		}
		Logger.feedLogger(LogLevel.INFO, currentClassName, "listener: " + otherClassName);

		this.mPlayResultListener = listener;
	}

	/**
	 * Passes the reason to the session model held by variants 2 to 4. With no session, any other
	 * variant or a null model, the reason is not applied.
	 */
	public void setSessionDeleteReason(String reason)
	{
		VideoSourceType mStreamingSession = this.mStreamingSession;
		if (mStreamingSession == null)
		{
			return;
		}
		SodiSessionModel validSession;
		switch (mStreamingSession.index)
		{
			case 2:
				validSession = (SessionCreateRequest) mStreamingSession.params[0];
				break;
			case 3:
				validSession = (SodiRecordingSessionModel) mStreamingSession.params[0];
				break;
			case 4:
				validSession = (SodiVodSessionModel) mStreamingSession.params[0];
				break;
			default:
				return;
		}
		if (validSession != null)
		{
			validSession.setSessionDeleteReason(reason);
		}
	}

	@Override
	public void setSessionEndReason(TivoTrackerSessionEndReason reason)
	{
		mSessionEndReason = reason;
	}

	@Override
	public void setStreamingQuality(VideoModeEnum quality)
	{
		// The quality is stored before the session is checked, so a later call with the same
		// quality returns here even if no channel stream was there to receive it.
		if (mStreamingQuality == quality) return;
		mStreamingQuality = quality;
		VideoSourceType mStreamingSession = this.mStreamingSession;
		ChannelStreamParams channelStreamParams;
		if (mStreamingSession == null)
		{
			channelStreamParams = null;
		}
		else
		{
			switch (mStreamingSession.index)
			{
				case 0:
					channelStreamParams = (ChannelStreamParams) mStreamingSession.params[0];
					break;
				case 1:
					channelStreamParams = (ChannelStreamParams) mStreamingSession.params[0];
					break;
				default:
					channelStreamParams = null;
					break;
			}
		}
		// Only channel stream variants 0 and 1 take a quality change.
		if (channelStreamParams == null) return;

		String className = Type.getClassName(Type.getClass(this));
		String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, currentClassName, "Changing stream quality to " + Std.string(quality));

		if (mWhatsOnQuery != null)
		{
			mWhatsOnQuery.destroy();
			mWhatsOnQuery = null;
		}
		channelStreamParams.setStreamingQuality(quality);
	}

	/**
	 * Reports activity without a timestamp, so the activity object's time field is never set.
	 */
	@Override
	public void setStreamingTunerUserActivity()
	{
		setStreamingTunerUserActivityTimestampInternal(null);
	}

	@Override
	public void setStreamingTunerUserActivityTimestamp(double timestamp)
	{
		// Date.fromTime reads the double as milliseconds since the epoch.
		setStreamingTunerUserActivityTimestampInternal(Date.fromTime(timestamp));
	}

	/** Reports user activity on the HLS session of the current stream, if any. */
	public void setStreamingTunerUserActivityTimestampInternal(Date timestamp)
	{
		// Only channel stream variants 0 and 1 can supply an HLS session id; every other case
		// leaves it null and nothing is sent.
		String hlsSessionId = null;

		VideoSourceType mStreamingSession = this.mStreamingSession;
		if (mStreamingSession != null)
		{
			switch (mStreamingSession.index)
			{
				case 0:
				{
					ChannelStreamParams paramsOrNull = (ChannelStreamParams) mStreamingSession.params[0];
					hlsSessionId = (paramsOrNull == null) ? null : paramsOrNull.getHlsSessionId();
					break;
				}

				case 1:
				{
					ChannelStreamParams paramsOrNull = (ChannelStreamParams) mStreamingSession.params[0];
					hlsSessionId = (paramsOrNull == null) ? null : paramsOrNull.getHlsSessionId();
					break;
				}

				default:
					break;
			}
		}

		if (hlsSessionId == null) return;

		TrioObject activity = HlsStreamUserActivitySet.create(new Id(hlsSessionId));

		if (timestamp != null) {
			// 627 is the field holding the time the user activity happened
			activity.mDescriptor.auditSetValue(627, timestamp);
			activity.mFields.set(627, timestamp);
		}

		// Started with null arguments as a fire-and-forget request; no result is observed here.
		QueryFactory2.get_factory().createFireAndForget(activity, "watchvideo", null).start(null, null);
	}

	@Override
	public void showCleanupDialog(CleanupDialog cleanupView)
	{
		// The default implementation is to do nothing.
	}

	/**
	 * Ends the current session for any of variants 0 to 7. Each session object first has its
	 * streaming flow listener detached, then receives mSessionEndReason, and is deleted and
	 * destroyed in that order. No session, a null session object or an unknown index does nothing.
	 */
	public void shutdownSession()
	{
		VideoSourceType mStreamingSession = this.mStreamingSession;
		if (mStreamingSession == null)
		{
			return;
		}

		switch (mStreamingSession.index)
		{
			case 0:
			{
				ChannelStreamParams session = (ChannelStreamParams) mStreamingSession.params[0];
				if (session == null)
				{
					return;
				}
				session.setStreamingFlowListener(null);
				session.setSessionEndReason(mSessionEndReason);
				session.deleteSession();
				session.destroy();
				return;
			}

			case 1:
			{
				ChannelStreamParams session = (ChannelStreamParams) mStreamingSession.params[0];
				if (session == null)
				{
					return;
				}
				session.setStreamingFlowListener(null);
				session.setSessionEndReason(mSessionEndReason);
				session.deleteSession();
				session.destroy();
				return;
			}

			case 2:
			{
				SessionCreateRequest session = (SessionCreateRequest) mStreamingSession.params[0];
				if (session == null)
				{
					return;
				}
				session.setStreamingFlowListener(null);
				session.setSessionEndReason(mSessionEndReason);
				session.deleteSession();
				session.destroy();
				return;
			}

			case 3:
			{
				SodiRecordingSessionModel session = (SodiRecordingSessionModel) mStreamingSession.params[0];
				if (session == null)
				{
					return;
				}
				session.setStreamingFlowListener(null);
				session.setSessionEndReason(mSessionEndReason);
				session.deleteSession();
				session.destroy();
				return;
			}

			case 4:
			{
				SodiVodSessionModel session = (SodiVodSessionModel) mStreamingSession.params[0];
				if (session == null)
				{
					return;
				}
				session.setStreamingFlowListener(null);
				session.setSessionEndReason(mSessionEndReason);
				session.deleteSession();
				session.destroy();
				return;
			}

			case 5:
			{
				SeaChangeVodSessionModel session = (SeaChangeVodSessionModel) mStreamingSession.params[0];
				if (session == null)
				{
					return;
				}
				session.setStreamingFlowListener(null);
				session.setSessionEndReason(mSessionEndReason);
				session.deleteSession();
				session.destroy();
				return;
			}

			case 6:
			{
				CubiwareVodSessionModel session = (CubiwareVodSessionModel) mStreamingSession.params[0];
				if (session == null)
				{
					return;
				}
				session.setStreamingFlowListener(null);
				session.setSessionEndReason(mSessionEndReason);
				session.deleteSession();
				session.destroy();
				return;
			}

			case 7:
			{
				PlaybackSessionModel session = (PlaybackSessionModel) mStreamingSession.params[0];
				if (session == null)
				{
					return;
				}
				session.setStreamingFlowListener(null);
				session.setSessionEndReason(mSessionEndReason);
				session.deleteSession();
				session.destroy();
				return;
			}

			default:
				return;
		}
	}

    /*
     * Manages a single streaming playback session: startSession gates the start on entitlement times
     * and channel checks, then creates the streaming session and its analytics logger. Timers created
     * there fire EntitlementStartTask or EntitlementEndTask later, and stopPlayback tears analytics
     * down and delegates to play. Trickplay change callbacks (trackFirstMediaFrame,
     * trackPlaybackTerminateTime) react only when bit 0x10 of their change mask is set, and they
     * unregister themselves once they have acted. mStreamingSession is a tagged value whose index
     * selects the session kind and whose params hold its request, channel or VOD session model, and
     * several methods read it. Query fields are always destroyed before they are replaced, so only one
     * listen or monitor query of each kind is active at a time.
     */
    /** Produces and manages a vod or live tv stream for playback
     */
    /**
     * Runs in three phases: entitlement timing, then channel checks, then session creation.
     * canStart carries the outcome between phases, so a later phase can only veto a start, never
     * re-enable one.
     */
    public void startSession(VideoPlayerSession session, Date entitlementStartTime, Date entitlementEndTime) {
        // Prefetch content info for the session
        VideoPlaybackModelImpl playbackModel = getVideoPlaybackModelImpl();
        if (null != playbackModel) {
            playbackModel.prefetchStreamingSessionContentInfo(null);
        }

        // Attach callback
        session.setStreamingFlowListener(this);

        // Clean up entitlement timer
        if (null != mEntitlementTimer) {
            // Any previous timer is stopped and destroyed before a new one can be assigned below,
            // so at most one entitlement timer is ever alive for this model.
            mEntitlementTimer.stop();
            TimerManager.get().destroyTimer(mEntitlementTimer);
            mEntitlementTimer = null;
        }
        boolean canStart = true;
        Date now = TimeUtil.getNowTime();
        // Dates may hold only utcCalendar; a local calendar is built lazily from its millis. This
        // same pattern recurs for every Date read below.
        if (now.calendar == null) {
            (now.calendar = new GregorianCalendar()).setTimeInMillis(now.utcCalendar.getTimeInMillis());
        }
        // Captured once and reused as the reference instant for both the start-delay and end-delay
        // computations.
        double startMillis = haxe.lang.Runtime.toDouble(now.calendar.getTimeInMillis());
        if (null != entitlementStartTime && entitlementStartTime.calendar == null) {
            (entitlementStartTime.calendar = new GregorianCalendar())
                    .setTimeInMillis(entitlementStartTime.utcCalendar.getTimeInMillis());
        }
        // Future start, e.g. start at now + 30000 ms: a one-shot timer of 30000 ms is created,
        // canStart becomes false and playback stops, so nothing plays until the task fires.
        if (null != entitlementStartTime
                && haxe.lang.Runtime.toDouble(entitlementStartTime.calendar.getTimeInMillis()) > startMillis) {
            // Start viewing when entitlement passes
            String className = Type.getClassName(Type.getClass(this));
            String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.INFO, tag, "Entitlement start " + Std.string(entitlementStartTime));

            EntitlementStartTask task = new EntitlementStartTask(session, this);
            double timerDelayInMillis = haxe.lang.Runtime.toDouble(entitlementStartTime.calendar.getTimeInMillis()) - startMillis;
            mEntitlementTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, task, false, "VideoPlayerModelImpl", timerDelayInMillis, 1);
            canStart = false;
            // Called after the timer is stored, so stopPlayback cannot disturb mEntitlementTimer.
            stopPlayback(null);
        } else if (null != entitlementEndTime) {
            if (entitlementEndTime.calendar == null) {
                (entitlementEndTime.calendar = new GregorianCalendar())
                        .setTimeInMillis(entitlementEndTime.utcCalendar.getTimeInMillis());
            }
            Date currentTime = TimeUtil.getNowTime();
            if (currentTime.calendar == null) {
                (currentTime.calendar = new GregorianCalendar()).setTimeInMillis(currentTime.utcCalendar.getTimeInMillis());
            }
            // End times two or more years ahead are ignored
            if (entitlementEndTime.calendar.get(Calendar.YEAR) < currentTime.calendar.get(Calendar.YEAR) + 2) {
                double endMillis = haxe.lang.Runtime.toDouble(entitlementEndTime.calendar.getTimeInMillis());
                // A 5-second margin: an end at now + 3000 ms counts as already ended and blocks
                // the start, while an end at now + 60000 ms arms a 60000 ms timer and lets the
                // start continue.
                if (endMillis < startMillis + 5000.0) {
                    String className = Type.getClassName(Type.getClass(this));
                    String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                    Logger.feedLogger(LogLevel.INFO, tag, "Entitlement ended: " + Std.string(entitlementEndTime));
                    canStart = false;
                    stopPlayback(null);
                } else {
                    String className = Type.getClassName(Type.getClass(this));
                    String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                    Logger.feedLogger(LogLevel.INFO, tag, "Entitlement end: " + Std.string(entitlementEndTime));

                    // Stop viewing when entitlement ends
                    EntitlementEndTask task = new EntitlementEndTask(this);
                    double timerDelayInMillis = endMillis - startMillis;
                    mEntitlementTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, task, false, "VideoPlayerModelImpl", timerDelayInMillis, 1);
                }
            }
        }

        // The channel checks run only when a channel model exists; without one the entitlement
        // outcome alone decides.
        if (canStart) {
            ChannelItemModel sessionChannelItemModel = getSessionChannelInternal();
            if (null != sessionChannelItemModel) {
                // A jump channel returns outright, skipping storeDefaultSessionChannel and session
                // creation, although an end timer armed above remains active.
                if (sessionChannelItemModel.isJump()) {
                    String className = Type.getClassName(Type.getClass(this));
                    String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                    Logger.feedLogger(LogLevel.INFO, tag, "Skipped on jump");
                    return;
                } else if (!sessionChannelItemModel.isEntitled()) {
                    String className = Type.getClassName(Type.getClass(this));
                    String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                    Logger.feedLogger(LogLevel.INFO, tag, "Skipped on unentitled");
                    canStart = false;
                } else if (sessionChannelItemModel.isTivoPlus()) {
                    if (mTivoPlusStatusModel == null || !mTivoPlusStatusModel.isAccepted()) {
                        String className = Type.getClassName(Type.getClass(this));
                        String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                        Logger.feedLogger(LogLevel.INFO, tag, "Skipped on TiVo+");
                        canStart = false;
                    } else {
                        // While ad-tracking permission is being requested, the session is not
                        // created.
                        if (AppInstaller.requestAdTrackingPermission()) {
                            String className = Type.getClassName(Type.getClass(this));
                            String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                            Logger.feedLogger(LogLevel.INFO, tag, "Ad Tracking requested");
                            canStart = false;
                        }
                    }
                }
                // The playability check runs only if no earlier check has already blocked the
                // start, so only one skip reason is logged.
                if (canStart && sessionChannelItemModel.getStreamPlayability() != StreamChannelPlayability.PLAYABLE) {
                    String className = Type.getClassName(Type.getClass(this));
                    String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                    Logger.feedLogger(LogLevel.INFO, tag, "Skipped for bad config");
                    canStart = false;
                }

                // The channel is remembered as last watched even when it cannot be started.
                if (!canStart) {
                    storeDefaultSessionChannel();
                }
            }
        }

        // The streaming session is created before the analytics logger.
        if (canStart) {
            session.createStreamingSession();
            createStreamAnalyticsLogger();
        }
    }

    /**
     * Destroying any existing query first keeps a single listener registered; both responses and
     * errors are routed to processStreamEvent.
     */
    public void startStreamEventListening() {
        String className = Type.getClassName(Type.getClass(this));
        String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, tag, "Start stream events listening");
        if (mStreamEventRegisterQuery != null) {
            mStreamEventRegisterQuery.destroy();
            mStreamEventRegisterQuery = null;
        }

        // Listen for stream events
        mStreamEventRegisterQuery = QueryFactory2.get_factory().createListen(HlsStreamEventRegister.create(), "VideoPlayerModelImpl", QuiesceActivityLevel.BACKGROUND, null);
        mStreamEventRegisterQuery.get_responseSignal().add(new Closure(this, "processStreamEvent"));
        mStreamEventRegisterQuery.get_errorSignal().add(new Closure(this, "processStreamEvent"));
        mStreamEventRegisterQuery.start(null, null);
    }


    /**
     * Builds a WhatsOnSearch whose field 1340 holds the recording Id, set both through the
     * descriptor's audit call and in the field map, then runs it as a monitor query.
     */
    public void startWhatsOnQuery(String recordingId) {
        TrioObject outgoing = WhatsOnSearch.create();
        Id id = new Id(haxe.lang.Runtime.toString(recordingId));
        outgoing.mDescriptor.auditSetValue(1340, id);
        outgoing.mFields.set(1340, id);

        // A previous monitor is destroyed before being replaced, so stale responses from an older
        // recording stop arriving.
        if (mWhatsOnQuery != null) {
            mWhatsOnQuery.destroy();
            mWhatsOnQuery = null;
        }

        mWhatsOnQuery = QueryFactory2.get_factory().createMonitor(outgoing, "VideoPlayerModelImpl", QuiesceActivityLevel.BACKGROUND, null);
        mWhatsOnQuery.get_responseSignal().add(new Closure(this, "handleWhatsOnQueryResponse"));
        mWhatsOnQuery.get_errorSignal().add(new Closure(this, "handleWhatsOnQueryResponse"));
        mWhatsOnQuery.start(null, null);
    }

    /**
     * Analytics are torn down here only when this model owns them; for a streaming client they are
     * left untouched. The buffering flag is cleared and play is called with a null second
     * argument, and its result is returned.
     */
    @Override
    public boolean stopPlayback(PlayResultListener playResultListener) {
        String className = Type.getClassName(Type.getClass(this));
        String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, tag, "Stop");
        if (!mIsStreamingClient) {
            // Stop media analytics
            if (mAnalyticsLogger != null) {
                mAnalyticsLogger.destroy(null);
                mAnalyticsLogger = null;
            }
        }
        mIsBuffering = false;
        return play(playResultListener, null);
    }

    /**
     * Persists the channel id under "lastWatchedChannel" and commits it. Jump channels and
     * channels without an id are never stored, and a null id string removes the key instead.
     */
    public void storeDefaultSessionChannel() {
        ChannelItemModel itemModel = getSessionChannelInternal();
        if (itemModel != null && !itemModel.isJump()) {
            Id channelId = itemModel.getChannelId();
            if (channelId != null) {
                PreferenceStore2 userPrefs = AppPreferences.getSharedPreferences();
                String cId = channelId.toString();
                PreferencesEditor editor = userPrefs.getEditor();
                if (cId == null) {
                    editor.removeByKey("lastWatchedChannel");
                } else {
                    editor.putString("lastWatchedChannel", cId, false);
                }
                editor.commit();
            }
        }
    }

    /**
     * One-shot handler: it acts only when bit 0x10 is set, then unregisters itself, records the
     * channel, and reports the first frame to analytics if a logger exists.
     */
    public void trackFirstMediaFrame(int changeMask) {
        if ((changeMask & 0x10) == 0) {
            return;
        }

        mPlayer.get_trickplay().get_trickplayChangeListener().remove(new Closure(this, "trackFirstMediaFrame"));

        storeDefaultSessionChannel();

        if (mAnalyticsLogger != null) {
            mAnalyticsLogger.processMediaEvent(TrackerActions.MEDIA_FIRST_FRAME);
        }
    }

    /**
     * If we know when we should be ending playback, listen for status changes
     */
    public void trackPlaybackTerminateTime(int changeMask) {
        // Only changes with bit 0x10 set are checked; the listener stays registered until the
        // terminate time is reached.
        if ((changeMask & 0x10) == 0) {
            return;
        }

        if (mStreamingSession == null) {
            return;
        }

        // Only live TV sessions carry a terminate time
        if (mStreamingSession.index != 2) {
            return;
        }
        // The request may be null, in which case there is no terminate time and the method
        // returns.
        SessionCreateRequest request = (SessionCreateRequest) mStreamingSession.params[0];
        Date playbackTerminateTime = null;
        SessionErrorCode playbackTerminateTimeReason = null;
        if (request != null) {
            playbackTerminateTime = request.getPlaybackTerminateTime();
            playbackTerminateTimeReason = request.getPlaybackTerminateTimeReason();
        }

        if (playbackTerminateTime == null) {
            return;
        }

        // When the real-time mapping has index 0, its params[0] offset is added to the trickplay
        // position; e.g. 120 + 1000000 gives 1000120 s, which becomes 1000120000 ms for comparison
        // with the terminate time's millis.
        double position = mPlayer.get_trickplay().get_position();
        RealTimeBaseMapping realTimeBase = mPlayer.get_trickplay().get_realTimeBaseMapping();
        position = realTimeBase.index == 0 ? position + haxe.lang.Runtime.toDouble(realTimeBase.params[0]) : position;

        double millisPosition = position * 1000.0;
        if (playbackTerminateTime.calendar == null) {
            (playbackTerminateTime.calendar = new GregorianCalendar())
                    .setTimeInMillis(playbackTerminateTime.utcCalendar.getTimeInMillis());
        }
        double millisToKillSession = haxe.lang.Runtime.toDouble(playbackTerminateTime.calendar.getTimeInMillis());

        // Reaching the terminate time exactly also counts as done.
        boolean done = millisPosition >= millisToKillSession;

        if (done) {
            String className = Type.getClassName(Type.getClass(this));
            String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.INFO, tag, "Terminate Time reached");

            // The listener is removed first so the error is raised once. The session delete reason
            // is set to "policy" before the flow error is reported, using the request's reason
            // code and -1.
            mPlayer.get_trickplay().get_trickplayChangeListener().remove(new Closure(this, "trackPlaybackTerminateTime"));
            setSessionDeleteReason("policy");
            onSessionFlowError(PlayerEventUtil.toStreamError(playbackTerminateTimeReason), -1, "Playback Terminate Time", null);
        }
    }

    /**
     * Update VOD session bookmark.
     */
    public void updateStreamBookmark() {
        // Only VOD session kinds 4, 5 and 6 have a bookmark; with no session or any other kind,
        // the call does nothing.
        PlaybackSessionModel streamingInterface;
        if (mStreamingSession != null) {
            int index = mStreamingSession.index;
            if (index == 4) {
                streamingInterface = (SodiVodSessionModel) mStreamingSession.params[0];
            } else if (index == 5) {
                streamingInterface = (SeaChangeVodSessionModel) mStreamingSession.params[0];
            } else if (index == 6) {
                streamingInterface = (CubiwareVodSessionModel) mStreamingSession.params[0];
            } else {
                streamingInterface = null;
            }
        } else {
            streamingInterface = null;
        }

        if (streamingInterface != null) {
            streamingInterface.updateStreamBookmark();
        }
    }

    /**
     * Updates restrictions information to be applied to trickplay.
     * @param restrictions trickplay restrictions
     */
    public void updateTrickplayRestrictions(Restrictions restrictions) {
        String className = Type.getClassName(Type.getClass(this));
        String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, tag, "TP restrict: " + Std.string(restrictions));

        // Only logs and stores the restrictions; nothing here applies them to the player.
        mRestrictions = restrictions;
    }

    public void verifyCurrentChannelStatus() {
        if (mStreamingSession == null) {
            return;
        }

        // Only live TV sessions are checked
        if (mStreamingSession.index != 2) {
            return;
        }
        // The channel model is taken from params[1] of a live TV session.
        ChannelItemModel channel = (ChannelItemModel) mStreamingSession.params[1];
        if (channel.isJump()) {
            // Jump sessions are not verified
        } else {
            String className = Type.getClassName(Type.getClass(this));
            String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.INFO, tag, "Check channel status");

            // The live channel is looked up by station id in the channel model. If its entitlement
            // differs from the session channel's, playback restarts on it with the stored
            // mPlayResultListener; if no channel is found, nothing happens.
            ChannelItemModel playerChannel = PlayerEventUtil.getChannelByStationId(getChannelModel(), channel.getStationIdString());
            if (playerChannel != null) {
                if (playerChannel.isEntitled() != channel.isEntitled()) {
                    playChannel(mPlayResultListener, playerChannel);
                }
            }
        }
    }
}
