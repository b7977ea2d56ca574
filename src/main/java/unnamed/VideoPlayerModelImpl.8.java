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
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.HlsStreamErrorCode;
import com.torvatro.core.trio.HlsStreamErrorCodeUtils;
import com.torvatro.core.trio.TrioHelpers;
import com.torvatro.core.trio.TunerSignalStrengthMonitor;
import com.torvatro.core.util.LogLevel;
import com.torvatro.platform.video.VideoPlayerPlayStatus;
import com.torvatro.shared.common.VideoPlayResult;
import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.scheduling.TunerConflictBodyTextType;
import com.torvatro.uimodels.stream.RestartStreamSessionReason;
import com.torvatro.uimodels.stream.StreamNetworkStatus;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;
import haxe.lang.Closure;
import haxe.lang.ParamEnum;
import haxe.lang.StringExt;
import haxe.root.Std;
import haxe.root.Type;

/**
 * Acts as the play entry point and as the callback target for session, tuner-conflict and network
 * events, keeping per-session state in the fields below.
 */
public class VideoPlayerModelImpl extends BaseModel2 implements VideoPlayerModel, SessionCallbackHandler, TunerConflictListener, VideoPlayerModelInternal
{
    public AnalyticsLogger mAnalyticsLogger;
    /**
     * Set to true in onStreamingSessionCreated; onSessionFlowError uses it to hide errors that are
     * not critical once playback is under way.
     */
    public boolean mIsSessionPlaybackStarted;
    public boolean mIsStreamingClient;
    public String mPendingDetails;
    /**
     * Cleared together with mPendingDetails at the start of every play call so no earlier failure
     * leaks into a new request.
     */
    public VideoPlayResult mPendingError;
    public PlayResultListener mPlayResultListener;
    /**
     * Start position of the last initiated request, or 0.0 when the request carried none or
     * playback was stopped.
     */
    public double mPlaybackStartPosition;
    public VideoPlayer mPlayer;
    /**
     * Holds at most one request that arrived while another was in progress; its value is the
     * listener, which is told SUPERCEDED when a newer play call replaces it.
     */
    public RequestQueue<PlayRequest, PlayResultListener> mQueuedRequest;
    /**
     * When greater than zero, the next session-created callback is treated as a restart, which
     * resets this counter to 0.
     */
    public int mSessionCallbackAttempt;
    /**
     * Reason reported when the session ends: ENDED_BY_USER after creation, LOST_NETWORK on network
     * loss, ENDED_BY_USER_IN_ERROR_STATE after a session error unless the network was lost first.
     */
    public TivoTrackerSessionEndReason mSessionEndReason;
    public int mSignalStrength;
    /**
     * Listen query on tuner signal strength, created only for sessions whose variant index is 0
     * and destroyed before being replaced.
     */
    public Query mSignalStrengthQuery;
    public StreamMetricsModel mStreamMetricsModel;
    /**
     * Enum value whose index selects the session kind and whose params[0] holds the model that
     * supplies the stream URL.
     */
    public VideoSourceType mStreamingSession;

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
                ChannelSessionModel mm = (ChannelSessionModel)this.mStreamingSession.params[0];
                url = mm.selectStreamingUrl(0);
            }
            break;
        case 3:
            {
                VodSessionModel mm = (VodSessionModel)this.mStreamingSession.params[0];
                url = mm.selectStreamingUrl(0);
            }
            break;
        case 4:
            {
                SessionCreateRequest scr = (SessionCreateRequest)this.mStreamingSession.params[0];
                url = scr.selectStreamingUrl(0);
            }
            break;
        case 5:
            {
                SodiVodSessionModel mm = (SodiVodSessionModel)this.mStreamingSession.params[0];
                url = mm.selectStreamingUrl(0);
            }
            break;
        case 6:
            {
                SodiRecordingSessionModel mm = (SodiRecordingSessionModel)this.mStreamingSession.params[0];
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
    public boolean playChannel(PlayResultListener playResultListener, ChannelModel channel)
    {
        String cls = Type.getClassName(Type.getClass(this));
        String msg = "playChannel " + (channel != null ? "<?>" : "null");
        LogLevel mask = LogLevel.INFO;
        Logger.feedLogger(mask, StringExt.substr(cls, StringExt.lastIndexOf(cls, ".", null) + 1, null), msg);

        StbChannelModel stbChannel = null;
        if (channel instanceof StbChannelModel)
        {
            stbChannel = (StbChannelModel) channel;
        }

        // A null channel or one that is not an StbChannelModel falls back to playLiveTv with no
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
            ChannelPlayback currentChannel = null;
            // Only playback states 1 and 2 with a source of index 0 carry a ChannelPlayback in
            // params[0]; any other state leaves currentChannel null.
            if (playback.index == 1 || playback.index == 2)
            {
                PlaybackSource source = (PlaybackSource) playback.params[0];
                if (source.index == 0)
                {
                    currentChannel = (ChannelPlayback) source.params[0];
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
}
