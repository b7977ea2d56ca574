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
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.AlternateAudioSettingsGet;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.CloudRecording;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.IpVodSessionManagerType;
import com.torvatro.core.trio.IpVodSessionManagerTypeUtils;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.Station;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.TrioHelpers;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;
import com.torvatro.core.util.TrackerActions;
import com.torvatro.shared.common.VideoPlayResult;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.clickwrap.ClickwrapAgreementType;
import com.torvatro.uimodels.stream.VideoModeEnum;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;
import haxe.lang.Closure;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Std;
import haxe.root.Type;

public class VideoPlayerModelImpl extends BaseModel2 implements VideoPlayerModel, AppLifecycleListener, StreamingEventListener, SessionCallbackHandler
{
    /**
     * Replaced on each createStbAnalyticsLogger call, with the old logger destroyed first;
     * createStreamAnalyticsLogger only fills it when it is null.
     */
    public AnalyticsLogger mAnalyticsLogger;
    /**
     * Holds the most recent IP VOD offer search; each createIpVodSession overwrites it with a new
     * query.
     */
    public Query mAssetQuery;
    public BlankingWindowControl mBlankingWindowControl;
    // Used when streaming channel or recording.
    public ChannelMonitor mChannelStatusChangeMonitor;
    public PlayResultListener mPlayResultListener;
    public VideoPlayer mPlayer;
    /**
     * Read by createLiveTvSession before it closes the previous session, so the close can be
     * reported as a channel switch instead of a user stop.
     */
    public TivoTrackerSessionEndReason mSessionEndReason;
    /**
     * Set only on the transcoder live TV path, and always to BEST, GOOD or MEDIUM after
     * validation.
     */
    public VideoModeEnum mStreamingQuality;
    /**
     * Describes the source of the session being started; each create path assigns it before
     * startSession so later handlers can see the session kind.
     */
    public VideoSourceType mStreamingSession;
    /**
     * Created only for TRIO_SODI_TI_VO_PLUS live channels, where the session start waits on the
     * agreement status.
     */
    public TivoPlusStatusModel mTivoPlusStatusModel;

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

        ChannelListItem channelItem = PlayerEventUtil.getChannelByNumber(channels, channelNumber, subChannelNumber);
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
            mStreamingSession = VideoSourceType.fromTranscoderLiveTv(channelSession, channelItemModel);
            // Quality is applied after VideoSourceType wraps the session and before startSession,
            // so the started session already carries the checked value.
            channelSession.setStreamingQuality(mStreamingQuality);
            startSession(channelSession, null, null);
            return true;
        }
        else if (channelItemModel.isJump())
        {
            SessionCreateRequest liveTvTivoSession = createSodiLiveTvTivoSessionModel(channel);
            mStreamingSession = VideoSourceType.fromSodiLiveTv(liveTvTivoSession, channelItemModel);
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
            mStreamingSession = VideoSourceType.fromSodiLiveTv(sodiSession[0], channelItemModel);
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
            mStreamingSession = VideoSourceType.fromSodiLiveTv(sodiSession[0], channelItemModel);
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
        mStreamingSession = VideoSourceType.fromLocalRecording(recordingSession, recordingId, bookmark);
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
                QuiesceActivityLevel.BACKGROUND, QueryPriority.STANDARD_REMOTE_QUERY);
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
        VideoSessionModel model = getSessionModel();
        PlaybackSessionModel playbackModel = (model instanceof PlaybackSessionModel) ? (PlaybackSessionModel) model : null;
        if (playbackModel == null)
        {
            return;
        }
        // A logger is created only when the streaming analytics model is a
        // StreamAnalyticsModelImpl; otherwise the field stays null.
        StreamAnalyticsModel streamingAnalyticsModel = playbackModel.getStreamingAnalyticsModel();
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
                QuiesceActivityLevel.BACKGROUND, QueryPriority.STANDARD_LOCAL_QUERY);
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
}
