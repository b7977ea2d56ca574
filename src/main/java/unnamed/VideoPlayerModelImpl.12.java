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
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.trio.HlsStreamEventRegister;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.SessionErrorCode;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.WhatsOnSearch;
import com.torvatro.core.util.LogLevel;
import com.torvatro.core.util.TrackerActions;
import com.torvatro.uimodels.model.channel.StreamChannelPlayability;
import haxe.lang.Closure;
import haxe.lang.StringExt;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Produces and manages a vod or live tv stream for playback
 */
public class VideoPlayerModelImpl extends BaseModel2 implements PlaybackModelListener, AppLifecycleListener, StreamingEventListener, SessionCallbackHandler {
    /**
     * The {@link VideoPlayer} managed
     */
    public VideoPlayer mPlayer;
    /**
     * Timer for entitlement changes
     */
    public RunningTimer mEntitlementTimer;
    /**
     * Playback result listener
     */
    public PlayResultListener mPlayResultListener;
    /**
     * Buffering state
     */
    public boolean mIsBuffering;
    /**
     * Set when a streaming client is using this stream.
     * In this case analytics are not handled here.
     */
    public boolean mIsStreamingClient;
    /**
     * Trickplay restrictions
     */
    public Restrictions mRestrictions;
    /**
     * Stream event listen query
     */
    public Query mStreamEventRegisterQuery;

    /**
     * Consulted only for TiVo+ channels in startSession; a null model is treated the same as a
     * status that is not accepted, so the start is blocked.
     */
    public TivoPlusStatusModel mTivoPlusStatusModel;

    /**
     * Built by createStreamAnalyticsLogger after a session starts, fed the first-frame event, and
     * destroyed in stopPlayback unless mIsStreamingClient is set.
     */
    public AnalyticsLogger mAnalyticsLogger;

    /**
     * Tagged value: index 2 carries a LiveTvSessionRequest in params[0] and the channel model in
     * params[1], while indices 4, 5 and 6 carry VOD session models in params[0]; any other index
     * is ignored by the methods here.
     */
    public StreamingSession mStreamingSession;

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
            double timerRatioInMillis = haxe.lang.Runtime.toDouble(entitlementStartTime.calendar.getTimeInMillis()) - startMillis;
            mEntitlementTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, task, false, "VideoPlayerModelImpl", timerRatioInMillis, 1);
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
                    double timerRatioInMillis = endMillis - startMillis;
                    mEntitlementTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, task, false, "VideoPlayerModelImpl", timerRatioInMillis, 1);
                }
            }
        }

        // The channel checks run only when a channel model exists; without one the entitlement
        // outcome alone decides.
        if (canStart) {
            StreamChannelItemModel sessionChannelItemModel = getSessionChannelInternal();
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

    // What's On update
    public MonitorQuery mWhatsOnQuery;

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
        StreamChannelItemModel itemModel = getSessionChannelInternal();
        if (itemModel != null && !itemModel.isJump()) {
            Id channelId = itemModel.getChannelId();
            if (channelId != null) {
                UserPreferences userPrefs = PreferencesProvider.get();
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
        LiveTvSessionRequest request = (LiveTvSessionRequest) mStreamingSession.params[0];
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
                streamingInterface = (SodiStreamingSessionModel) mStreamingSession.params[0];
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
        StreamChannelItemModel channel = (StreamChannelItemModel) mStreamingSession.params[1];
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
