/*
 * Lazily created singleton model that connects a VideoPlayer to the application lifecycle and
 * holds the state of the current streaming session. Construction sets defaults, builds the player
 * through initPlayer, and works out once whether this client streams. Streaming clients then route
 * player events to handlePlaybackEvent. On a TCD host it records the device identifier and closes
 * leftover HLS sessions, and finally it registers with the ApplicationModel. Other fields hold
 * in-flight queries, timers and a pending error (code, subcode, details) for the active session.
 */
package unnamed;

import com.torvatro.core.trio.HlsStreamReleaseReason;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.common.VideoPlayResult;
import com.torvatro.uimodels.stream.VideoModeEnum;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Type;

/**
 * Video player model
 */
public  class VideoPlayerModelImpl extends BaseModel2 implements PlaybackModelListener,AppLifecycleListener,StreamingEventListener,SessionCallbackHandler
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

    public WhatsOnQuery mWhatsOnQuery;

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

}
