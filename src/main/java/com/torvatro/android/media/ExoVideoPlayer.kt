/*
 * Drives a single video session on an ExoPlayer instance and keeps the app's streaming-session,
 * analytics, diagnostics and subtitle/audio models in step with what the player does. Session
 * callbacks arrive through the listener methods and are posted to the Activity's UI thread, where
 * loadVideoUrl picks a URL and startPlayback creates the player, builds an HLS source for the
 * configured DRM type and prepares it. Two timers run beside the player: a 5-second progress timer
 * feeds frame counters through mainHandler into handleMessage, and a 1-second heartbeat reports
 * position and live-window progress. Track changes come back through TracksChangedListener, which
 * rebuilds the subtitle and audio lists that the UI-facing index methods read.
 * releasePlayerAndStop is the shared teardown path; it drops the player, timers, metrics sessions
 * and the chosen URL, so a later loadVideoUrl starts again from the session's first URL.
 */
package com.torvatro.android.media

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.torvatro.android.screens.videoplayer.VideoPlayerActivity
import com.torvatro.android.utils.TivoCryptSsUtil
import com.torvatro.android.utils.TivoLogger
import com.torvatro.core.util.MediaButtons
import com.torvatro.core.util.TrackerActions
import com.torvatro.exoplayer.library.GeekStatsOverlay
import com.torvatro.exoplayer.library.SimpleExoPlayerFactory
import com.torvatro.exoplayer.library.errorhandlers.PlayerErrorHandlerListener
import com.torvatro.exoplayer.library.metrics.ManagePlaybackMetrics
import com.torvatro.exoplayer.library.metrics.MetricsEventListener
import com.torvatro.exoplayer.library.metrics.PlaybackMetrics
import com.torvatro.exoplayer.library.metrics.PlaybackMetricsManagerApi
import com.torvatro.exoplayer.library.tracks.TrackInfo
import com.torvatro.exoplayer.tivocrypt.TivoCryptDataSourceFactory
import com.torvatro.exoplayer.vcas.VerimatrixDataSourceFactory
import unnamed.AppInstaller
import com.torvatro.shim.stream.StreamErrorEnum
import com.torvatro.uimodels.model.mediaplayer.VideoPlayDoneReason
import com.torvatro.uimodels.model.mediaplayer.VideoPlayPauseReason
import com.torvatro.uimodels.model.watchvideo.WatchVideoDrmType
import com.torvatro.uimodels.stream.AppStatus
import com.torvatro.uimodels.stream.analytics.VideoPlaybackSpeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.CcAvailabilityListener
import unnamed.MobileDrmConfig
import unnamed.NativeLibraryLoader
import unnamed.PlaybackListener
import unnamed.PlaybackMetricsImpl
import unnamed.PlayerErrorHandler
import unnamed.PreferenceKeys
import unnamed.RootDetectionUtils
import unnamed.SelectableSubtitle
import unnamed.StreamErrorCodes
import unnamed.StreamingAnalyticsModel
import unnamed.StreamingDiagnosticsInfoModel
import unnamed.StreamingSessionModel
import unnamed.StringUtils
import unnamed.SubtitleFactory
import unnamed.TranscoderTimedMetaData
import unnamed.UserAgentInfo
import unnamed.VideoPlayerAudioTrackModel
import unnamed.VideoPlayerControllerEventListener
import unnamed.StreamingVideoQualityMetricsProvider
import unnamed.VideoPlayerController
import java.io.IOException
import java.lang.reflect.Constructor
import java.net.InetAddress
import java.util.ArrayList
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

/**
 * Acts both as the controller the UI calls and as the listener the streaming session calls back.
 * It is also the Handler.Callback for mainHandler, which is how the progress timer's messages
 * reach handleMessage on the main looper.
 */
class ExoVideoPlayer(context: Context, view: View, sessionId: Int) : VideoPlayerController, VideoPlayerControllerEventListener, Handler.Callback {

    companion object {
        private const val TAG = "ExoPlayer"
        /**
         * Sentinel index meaning no subtitle track is selected; onSubtitleChanged treats it as a
         * request to disable the text renderer.
         */
        private const val SUBTITLE_SELECTION_NONE = -1

        // Results of checkRootedDevice()
        private const val ROOT_CHECK_PASSED = 0
        private const val ROOT_CHECK_IGNORED = 1
        private const val ROOT_CHECK_FATAL = 2
        /**
         * Only ROOT_CHECK_FATAL and ROOT_CHECK_LIB_FAILED stop startPlayback; ROOT_CHECK_IGNORED
         * proceeds exactly like ROOT_CHECK_PASSED apart from a warning log.
         */
        private const val ROOT_CHECK_LIB_FAILED = 3
    }

    private val context: Context
    private val sessionId: Int
    private val playerFactory: SimpleExoPlayerFactory
    private val playerView: PlayerView
    private val trackNameProvider: TivoTrackNameProvider
    /**
     * Null until ensurePlayerCreated runs, and set back to null by releasePlayerListener, so most
     * readers below check it first and fall back to 0 or false.
     */
    private var player: SimpleExoPlayer? = null
    private var streamingSessionModel: StreamingSessionModel? = null
    private var audioTrackModel: VideoPlayerAudioTrackModel? = null

    private var streamingVideoUrl: String? = null
    private var qualityMetricsModel: StreamingVideoQualityMetricsProvider? = null

    private var analyticsModel: StreamingAnalyticsModel? = null
    /**
     * Index into subtitleList, which shares its numbering with the factory's availableTextTracks;
     * it is reset to the sentinel each time the list is rebuilt.
     */
    private var selectedSubtitleIndex = SUBTITLE_SELECTION_NONE
    private var playbackListener: PlaybackListener? = null
    /**
     * One-shot guard for applySavedSubtitleSelection; onAudioTrackSelectionChange clears it so the
     * saved subtitle choice is applied again after an audio change.
     */
    private var trackSelectionApplied = false
    private var ccAvailabilityListener: CcAvailabilityListener? = null

    /**
     * Resume point in milliseconds, read from the session at every startPlayback; a negative value
     * makes seekToBookmarkBeforePreparingPlayer skip the seek.
     */
    private var bookmarkPosition: Int = 0

    //InitialAudioState is stored when AudioState is changed before
    //Player was created,This is needed so that after player was created
    //we can set the audio track state
    private var audioRenderPending = false

    private var analyticsEventLogger: PlayerEventLogger? = null
    private var geekStatsOverlay: GeekStatsOverlay? = null

    /**
     * Non-null only while the 1-second heartbeat is scheduled; startHeartBeatIfNeeded uses this to
     * avoid starting a second timer.
     */
    private var heartBeatTimer: Timer? = null

    private var drmConfig: MobileDrmConfig? = null
    private var hlsSourceFactory: HlsMediaSource.Factory? = null

    /**
     * A cancelled java.util.Timer cannot schedule again, so cancelTimers nulls this field and
     * startPlayback creates a new Timer whenever it is null.
     */
    private var progressTimer: Timer? = null
    private var progressTask: TimerTask? = null
    /**
     * Created lazily on the first matching ID3 private frame and then reused, with each later
     * frame's bytes written into the same object.
     */
    private var timedMetaData: TranscoderTimedMetaData? = null
    private var bitrateListener: PlayerEventLogger.BandwidthListener? = null
    /**
     * Set by TracksChangedListener when audio tracks exist but no track passes isVideoFormat; once
     * set, that check is not repeated.
     */
    private var subtitlesFallbackApplied = false
    private var metricsManager: PlaybackMetricsManagerApi? = null

    // Help decide whether to do hw codecs check or not
    private var hwCodecCheckEnabled = true

    /**
     * Cache of every text track, subtitles and closed captions together, built by
     * updateSubtitleList; the filtered views below are derived from it on each read.
     */
    private val subtitleList: MutableList<SelectableSubtitle> = ArrayList()

    /**
     * Bound to the main looper with this class as callback, so the progress timer's background
     * thread can hand frame-counter reads over to the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper(), this)

    /**
     * Replaced whenever the metrics manager creates or publishes a metrics object, and again in
     * updateStreamingVideoQualityMetrics, so it follows the manager's current session.
     */
    private var playbackMetrics: PlaybackMetricsImpl? = PlaybackMetricsImpl(this)

    /**
     * Remembered so that handleSessionReady can pause again after the URL is reloaded and
     * startPlayback can avoid autoplay while in the background.
     */
    private var pauseReason: VideoPlayPauseReason? = null

    /**
     * Set to true in startPlayback once the URL and root checks pass; onVideoScreenForeground
     * reloads the URL only while it is still false.
     */
    private var startedPlayback = false

    /**
     * Number of text tracks the factory currently reports; updateSubtitleList compares it to the
     * cached list size to decide whether to rebuild.
     */
    private val subtitleTrackCount: Int
        get() {
            val tracks = playerFactory.availableTextTracks
            return tracks?.size ?: 0
        }

    /**
     * Builds the cache lazily on first read; when the player has no text tracks the list stays
     * empty and every read checks again.
     */
    private val allSubtitles: List<SelectableSubtitle>
        get() {
            if (subtitleList.size == 0) updateSubtitleList(false)
            return subtitleList
        }

    /**
     * Keeps only the non-caption entries, so indices here do not match subtitleList. For example,
     * with [CC, subA, subB], index 0 here is subA, which is track 1 in subtitleList.
     */
    private val selectableSubtitles: List<SelectableSubtitle>
        get() {
            val selectableSubtitles: MutableList<SelectableSubtitle> = mutableListOf()
            for (subtitle: SelectableSubtitle in allSubtitles) {
                if (!subtitle.isClosedCaption) {
                    selectableSubtitles.add(subtitle)
                }
            }
            TivoLogger.debug(TAG, "getSelectableSubtitles = $selectableSubtitles")
            return selectableSubtitles
        }

    /**
     * Counterpart of selectableSubtitles that keeps only entries flagged as CEA-608/708 captions.
     */
    private val closedCaptionSubtitles: List<SelectableSubtitle>
        get() {
            val closedCaptions: MutableList<SelectableSubtitle> = mutableListOf()
            for (subtitle: SelectableSubtitle in allSubtitles) {
                if (subtitle.isClosedCaption) {
                    closedCaptions.add(subtitle)
                }
            }
            TivoLogger.debug(TAG, "getClosedCaptions = $closedCaptions")
            return closedCaptions
        }

    /*
     * Returns position relative to the start of the window.
     */
    override fun getCurrentPosition(): Int
        = if (player != null) {
            player!!.currentPosition.toInt()
        } else {
            0
        }

    /**
     * Runs on each heartbeat tick and only does work for linear content. It publishes the seekable
     * live window and the playhead time to the view model and, when hosted by VideoPlayerActivity,
     * to the activity.
     */
    private fun updateLiveProgress() {
        if (streamingSessionModel == null || streamingSessionModel!!.videoPlayerViewModel == null) {
            return
        }
        if (streamingSessionModel!!.videoPlayerViewModel.isLinear) {
            val liveDurationMs = liveDuration
            val liveStartPosition = currentPosition
            val absoluteWindowStartTime = absolutePlaybackPosition
            // Subtracting the position from the absolute time gives back the window start, so the
            // end is windowStart plus liveDuration. For example, windowStart 1,000,000, position
            // 30,000 and duration 60,000 give an end of 1,060,000. The wall clock is used when no
            // window start is known.
            val liveWindowEndTime: Long = if (absoluteWindowStartTime > 0) {
                absoluteWindowStartTime - liveStartPosition + liveDurationMs
            } else {
                Calendar.getInstance().timeInMillis
            }

            // A paused, seekable live stream whose position has gone negative is pulled back to 0,
            // the window start. seekTo with userAction false sends no seek event or analytics.
            if (streamingSessionModel!!.videoPlayerViewModel.isSeekable && !isPlaying()) {
                if (liveStartPosition < 0) {
                    seekTo(0, false, false)
                }
            }

            // Cached range is [end − liveDuration, end]; with the numbers above that is 1,000,000
            // to 1,060,000 ms.
            streamingSessionModel!!.videoPlayerViewModel
                    .updateCachedContent(liveWindowEndTime.toDouble() - liveDurationMs, liveWindowEndTime.toDouble())

            // Current play position is tracked only with respect to the period and so
            // we add timelineStart and nonSeekableStartPart to get the player current time
            // relative to Timeline Start.
            val playerTime = (streamingSessionModel!!.videoPlayerViewModel.timelineStart + streamingSessionModel!!.videoPlayerViewModel.nonSeekableStartPart + liveStartPosition).toDouble()
            streamingSessionModel!!.videoPlayerViewModel.updateCurrentPlayerTime(playerTime)

            // context is stored as a Context, so the activity update is made only when this player
            // is hosted by VideoPlayerActivity.
            if (context is VideoPlayerActivity) {
                (context as VideoPlayerActivity).setPlayerTime(playerTime.toLong())
            }
        }
    }

    /**
     * True when the player is prepared and not finished but playWhenReady is off. isPlaying is the
     * same test with playWhenReady on, so exactly one of the two holds while the player is in the
     * buffering or ready state.
     */
    val isPausedOrBuffering: Boolean
        get() {
            return player != null &&
                    player!!.playbackState != Player.STATE_ENDED &&
                    player!!.playbackState != Player.STATE_IDLE &&
                    !player!!.playWhenReady
        }

    override fun getPlaybackSpeed(): Int
        = 0

    // Sum of the durations of all windows in the live timeline
    private val liveDuration: Long
        get() {
            // Two windows of 30,000,000 µs each add up to 60,000,000 µs, which C.usToMs turns into
            // 60,000 ms. Non-linear sessions, a missing player or an empty timeline yield 0.
            var durationUs: Long = 0
            if (streamingSessionModel != null &&
                    streamingSessionModel!!.videoPlayerViewModel.isLinear &&
                    player != null &&
                    !player!!.currentTimeline.isEmpty) {
                val window = Timeline.Window()
                val timeline = player!!.currentTimeline
                val windowCount = timeline.windowCount
                for (index in 0 until windowCount) {
                    timeline.getWindow(index, window)
                    durationUs += window.durationUs
                }
                durationUs = C.usToMs(durationUs)
            }
            return durationUs
        }

    override fun getDuration(): Int
        {

            // Linear sessions report the summed live window length; other sessions, and those
            // without a view model, report the player's own duration truncated to Int.
            return if (player != null) {
                if (streamingSessionModel != null && streamingSessionModel!!.videoPlayerViewModel != null) {
                    if (streamingSessionModel!!.videoPlayerViewModel.isLinear) {
                        liveDuration.toInt()
                    } else {
                        player!!.duration.toInt()
                    }
                } else {
                    player!!.duration.toInt()
                }
            } else {
                0
            }
        }

    private val absolutePlaybackPosition: Long
        get() {
            // Window start time plus playhead, in epoch milliseconds. It stays 0 when the timeline
            // is empty or the window has no start time, and updateLiveProgress treats 0 as
            // unknown. This property dereferences player without a check, so callers must hold a
            // player; heartBeatTick's state check ensures that.
            var absolutePosition: Long = 0
            val timeline = player!!.currentTimeline

            if (!timeline.isEmpty) {
                val window = Timeline.Window()
                timeline.getWindow(player!!.currentWindowIndex, window)
                val currentPosition = currentPosition.toLong()
                val windowStart = window.windowStartTimeMs
                if (windowStart != C.TIME_UNSET) {
                    absolutePosition = currentPosition + windowStart
                }
            }

            return absolutePosition
        }

    /**
     * Audio tracks the renderers can play. This list defines the audio indices shared by
     * getCurrentAudioTrackIndex, initAudioTrackListModel and toggleAudioDescription.
     */
    private val filteredAudioTracks: List<TrackInfo>
        get() {
            val trackInfoList: List<TrackInfo>? = playerFactory.getTracksFilteredForRendererSupport(playerFactory.availableAudioTracks)
            return trackInfoList ?: ArrayList()
        }

    /**
     * Tracks the factory returns for the isVideoFormat predicate; checkHwCodecSupport and
     * TracksChangedListener use this list.
     */
    private val matchingAudioTracks: List<TrackInfo>?
        get() = playerFactory.getMatchingAvailableTrackInfo { isVideoFormat(it) }

    /**
     * Counts only non-caption subtitles; the full count including captions comes from
     * getSubtitlesCount.
     */
    override fun getSelectableSubtitleCount(): Int
        = selectableSubtitles.size

    /**
     * Builds the player factory and track-name provider, then binds to the streaming session. The
     * player itself is created later, in startPlayback or restartStreamingSessionTask.
     */
    init {
        if (view !is PlayerView) {
            TivoLogger.error(TAG, " view must be a PlayerView view = $view")
            reportStreamingError(StreamErrorEnum.PLAYER_STREAMING_NO_VIDEO_CONTROLLER, StreamErrorCodes.NO_ERROR_CODE_AVAILABLE, "view must be a PlayerView view = $view")
        }

        TivoLogger.debug(TAG, "Created ExoPlayer which only supports showing combined subs and CC list in UI")

        this.context = context
        this.playerView = view as PlayerView
        this.sessionId = sessionId

        // The error callback routes unrecovered playback errors to onPlayerErrorHandled. The
        // event-logger callback is the only place analyticsEventLogger is assigned, and it is set
        // whenever the factory asks for a logger.
        playerFactory = SimpleExoPlayerFactory.Builder(context)
                .setPlaybackErrorHandlerListener { error, status -> onPlayerErrorHandled(error, status) }
                .setEventListenerFactory(object : SimpleExoPlayerFactory.EventListenerFactory {
                    override fun createEventLogger(trackSelector: MappingTrackSelector): AnalyticsListener {
                        analyticsEventLogger = PlayerEventLogger(trackSelector, this@ExoVideoPlayer)
                        return analyticsEventLogger!!
                    }
                }).build()
        trackNameProvider = TivoTrackNameProvider(context)

        // Runs last, after every val is assigned, because it registers this object as the session
        // listener and may report errors that read those fields.
        initStreamingSessionModel(sessionId)
    }

    /**
     * A negative id returns without touching the session. A valid id with no matching session
     * reports FAILED_TO_CREATE_SESSION, which also schedules a stop on the UI thread.
     */
    private fun initStreamingSessionModel(streamingSessionModelId: Int) {
        if (streamingSessionModelId < 0) {
            TivoLogger.error(TAG, "Invalid session id: streamingSessionModelId = $streamingSessionModelId. Returning...")
            return
        }
        TivoLogger.error(TAG, "initStreamingSessionModel = $streamingSessionModelId")
        // has to be obtained from core session manager
        this.streamingSessionModel = AppPreferences.getCore().streamingSessionManager.getStreamingSessionModelBySessionId(streamingSessionModelId)
        if (this.streamingSessionModel != null) {
            this.analyticsModel = this.streamingSessionModel!!.streamingAnalyticsModel
            this.qualityMetricsModel = this.streamingSessionModel!!.videoPlayerViewModel?.streamingVideoQualityMetricsModel
            this.analyticsModel?.trackMediaEvents(TrackerActions.MEDIA_START, null, qualityMetricsModel)
            this.streamingSessionModel!!.setStreamingSessionModelListener(this)
            // Clearing the URL makes the next loadVideoUrl pick a URL from this session rather
            // than reuse one from before.
            this.streamingVideoUrl = null
            return
        }
        reportStreamingError(StreamErrorEnum.FAILED_TO_CREATE_SESSION, StreamErrorCodes.NO_ERROR_CODE_AVAILABLE, "Failed to get streaming session from session manager")
    }

    /**
     * Session callbacks can arrive off the UI thread, so every one of them posts to runOnUiThread
     * before touching the player.
     */
    override fun onStreamingSessionReady() {
        TivoLogger.debug(TAG, "onStreamingSessionModelReady mPlayer = $player")
        runOnUiThread(Runnable { handleSessionReady() })
    }

    private fun handleSessionReady() {
        loadVideoUrl()
        //If Video Screen was moved to BG, we will have a pause reason still set to BG
        //After bringing foreground this fn will be called. Once we load the url, we will start MediaPlayer in BG.
        //To bring MediaPlayer to pause in this state also we check for pause reason.
        pauseReason?.let {
            if (pauseReason != VideoPlayPauseReason.APP_IS_IN_BACKGROUND) {
                TivoLogger.debug(TAG, "onStreamingSessionModelReady pause $it")
                pausePlayback(it)
            }
        }

    }

    /**
     * Selects streaming URL 0 only when no URL is held, so a URL that is already chosen survives
     * repeated calls. The URL is cleared by release, error and session-release paths.
     */
    private fun loadVideoUrl() {
        if (streamingSessionModel != null &&
                streamingVideoUrl == null &&
                streamingSessionModel!!.geStreamingUrlCount() > 0) {
            streamingVideoUrl = streamingSessionModel!!.selectStreamingUrl(0)
        }

        // startPlayback is still called after the error; it returns early when
        // StringUtils.isValidUrl rejects the URL.
        if (streamingVideoUrl == null) {
            reportStreamingError(StreamErrorEnum.PLAYER_ERROR_OPENING_URL, StreamErrorCodes.NO_ERROR_CODE_AVAILABLE,
                    "failed to create streaming session, strVideoPath is null")
        }
        TivoLogger.debug(TAG, "VideoUrlPath = $streamingVideoUrl")
        startPlayback()
    }

    /**
     * Substring match against the CEA-608 and CEA-708 MIME types; a null MIME type counts as not a
     * caption.
     */
    private fun isCaptionMimeType(mimeType: String?): Boolean {
        return (mimeType != null && (mimeType.contains(MimeTypes.APPLICATION_CEA608) || mimeType.contains(MimeTypes.APPLICATION_CEA708)))
    }

    /**
     * A format counts as video either by its sample MIME type or by a video codec found in its
     * codecs string; a null format fails both tests.
     */
    private fun isVideoFormat(format: Format?): Boolean {
        return ((MimeTypes.getTrackType(format?.sampleMimeType) == C.TRACK_TYPE_VIDEO)
                || (MimeTypes.getVideoMediaMimeType(format?.codecs) != null))
    }

    /**
     * Clamps the target into [0, duration] and seeks the player. For user actions it also reports
     * the jump to the session and classifies it for analytics. Non-seekable sessions and sessions
     * without a view model only log.
     */
    override fun seekTo(positionInMsec: Int, userAction: Boolean, isScrub: Boolean) {
        TivoLogger.debug(TAG, "MediaPlayer SeekTo positionInMsec $positionInMsec isUserAction $userAction isScrub $isScrub")
        if (streamingSessionModel == null) {
            return
        }
        if (streamingSessionModel!!.videoPlayerViewModel != null && streamingSessionModel!!.videoPlayerViewModel.isSeekable) {
            // Diagnostics are paused and marked as a seek before the position changes, so time
            // spent seeking is kept apart from playback time.
            diagnosticsInfoModel?.pause()
            diagnosticsInfoModel?.trickplayChange(VideoPlaybackSpeed.SEEK)
            var newPositionInMsec = positionInMsec
            // Example: −500 becomes 0, and 7,200,000 with a duration of 3,600,000 becomes
            // 3,600,000. For linear content duration is the live window length.
            if (newPositionInMsec < 0) {
                newPositionInMsec = 0
            } else if (newPositionInMsec > duration) {
                newPositionInMsec = duration
            }
            // When neither playing nor paused, the previous position counts as 0, so any positive
            // target is classed as a forward skip.
            val prevPosition = if (isPlaying() || isPausedOrBuffering) currentPosition else 0

            TivoLogger.debug(TAG, "SeekTo $newPositionInMsec from prevPosition $prevPosition Duration${duration}")
            player?.seekTo(newPositionInMsec.toLong())
            // A scrub is logged as MEDIA_SCRUB whatever its direction. Otherwise 60,000 → 30,000
            // logs SKIP_BACKWARD and 30,000 → 60,000 logs SKIP_FORWARD; an equal target logs no
            // button event.
            if (userAction) {
                // log to streaming service
                streamingSessionModel!!.sendSeekToEvent(prevPosition, newPositionInMsec)

                //Track Analytics
                if (isScrub) {
                    trackPlayerEvent(TrackerActions.MEDIA_SCRUB, null)
                } else if (prevPosition > newPositionInMsec) {
                    trackPlayerEvent(TrackerActions.BUTTON_CLICK, MediaButtons.SKIP_BACKWARD_BUTTON)
                } else if (prevPosition < newPositionInMsec) {
                    trackPlayerEvent(TrackerActions.BUTTON_CLICK, MediaButtons.SKIP_FORWARD_BUTTON)
                }
            }
        } else if (streamingSessionModel!!.videoPlayerViewModel != null) {
            TivoLogger.debug(TAG, "Seek failed because isSeekable is false for this model")
        } else {
            TivoLogger.debug(TAG, "Seek failed because getVideoPlayerViewModel is null")
        }
    }

    /**
     * Clearing pauseReason stops handleSessionReady from re-pausing after a later reload. The
     * session is told the position at which play resumed.
     */
    override fun resume() {
        player?.playWhenReady = true
        pauseReason = null
        streamingSessionModel?.play(currentPosition)
        trackPlayerEvent(TrackerActions.MEDIA_RESUME, null)
    }

    /**
     * Stores the reason before pausing so handleSessionReady and startPlayback can honour it after
     * a URL reload. The position is reported to the session and the reason to analytics.
     */
    override fun pausePlayback(pauseReason: VideoPlayPauseReason) {
        TivoLogger.debug(TAG, "MediaPlayer pause for reason $pauseReason")
        this.pauseReason = pauseReason
        player?.playWhenReady = false
        diagnosticsInfoModel?.pause()
        diagnosticsInfoModel?.trickplayChange(VideoPlaybackSpeed.PAUSE)
        TivoLogger.debug(TAG, "mStreamingSessionModel.pause at Position: $currentPosition")
        streamingSessionModel?.pause(currentPosition)
        analyticsModel?.trackMediaEvents(TrackerActions.MEDIA_PAUSE, pauseReason, qualityMetricsModel)
    }

    override fun setAudioRendererDisabled(disabled: Boolean) {
        setTrackRendererState(C.TRACK_TYPE_AUDIO, disabled)
    }

    /**
     * With a player, the factory applies the change at once. Without one, only a request to
     * disable audio is remembered, through audioRenderPending; other requests made before the
     * player exists are dropped.
     */
    private fun setTrackRendererState(trackType: Int, disabled: Boolean) {
        TivoLogger.debug(TAG, "trackType $trackType rendering is now ${!disabled}")
        if (player != null) {
            playerFactory.setRendererState(trackType, disabled)
        } else {
            if (trackType == C.TRACK_TYPE_AUDIO && disabled) {
                audioRenderPending = true
            }
        }
    }

    /**
     * Posts the restart to the UI thread; restartStreamingSessionTask tears down the player and
     * builds a new one.
     */
    override fun onRestartRequested() {
        TivoLogger.debug(TAG, "onStreamingSessionRestartRequested")
        runOnUiThread(Runnable { restartStreamingSessionTask() })
    }

    override fun onStreamingSessionReleased() {
        runOnUiThread(Runnable { handleSessionReleased() })
    }

    /**
     * Clears the URL so the next load picks one again from the session, and stops the progress
     * timer; the heartbeat and the player are left untouched.
     */
    private fun handleSessionReleased() {
        TivoLogger.debug(TAG, "onStreamingSessionReleased")
        streamingVideoUrl = null
        cancelTimers()
    }

    /**
     * Counts captions and subtitles together, filling the cache first if it is empty.
     */
    override fun getSubtitlesCount(): Int {
        if (subtitleList.size == 0) updateSubtitleList(false)
        TivoLogger.debug(TAG, "getSubtitlesCount = ${subtitleList.size}")

        return subtitleList.size
    }

    /**
     * Returns the position of the first selected track in filteredAudioTracks, or 0 when no track
     * is selected or the list is empty.
     */
    override fun getCurrentAudioTrackIndex(): Int {
        TivoLogger.debug(TAG, "getCurrentAudioTrackIndex")
        var rc = 0
        val trackInfoList = filteredAudioTracks
        val trackNos = trackInfoList.size
        if (trackNos > 0) {
            for (i in 0 until trackNos) {
                if (trackInfoList.get(i).isSelected) {
                    TivoLogger.debug(TAG, "getCurrentAudioTrackIndex index: $i")
                    rc = i
                    break
                }
            }
        }
        return rc
    }

    override fun setCcAvailabilityListener(videoPlayerCCAvailbilityListener: CcAvailabilityListener) {
        this.ccAvailabilityListener = videoPlayerCCAvailbilityListener
    }

    /**
     * Fills the cache first so the index reflects the track currently marked as selected rather
     * than the reset sentinel.
     */
    override fun getSelectedSubtitleIndex(): Int {
        if (subtitleList.size == 0) updateSubtitleList(false)
        return selectedSubtitleIndex
    }

    override fun onPlayPauseButton(wasPlaying: Boolean) {
        trackPlayerEvent(TrackerActions.BUTTON_CLICK, if (wasPlaying) MediaButtons.PAUSE_BUTTON else MediaButtons.PLAY_BUTTON)
    }

    /**
     * The index refers to subtitleList and availableTextTracks, not to the selectable-only list.
     */
    override fun onSubtitleChanged(index: Int) {
        TivoLogger.debug(TAG, "onSubtitleChanged : $index")
        if (index == SUBTITLE_SELECTION_NONE) {
            TivoLogger.debug(TAG, "onSubtitleChanged : Turning off subtitles")
            setTrackRendererState(C.TRACK_TYPE_TEXT, true)
        } else {
            setSubtitles(index)
        }
        // The index, including the off sentinel, is written synchronously with commit;
        // applySavedSubtitleSelection reads it back for later sessions.
        AppPreferences.getSharedPreferences().getEditor().putInt(PreferenceKeys.PREFERENCE_SUBTITLE_SELECTION_INDEX_KEY, index).commit()
    }

    /**
     * Re-arms applySavedSubtitleSelection so the stored subtitle choice is applied again after the
     * audio change.
     */
    override fun onAudioTrackSelectionChange(selectedOption: Int) {
        TivoLogger.debug(TAG, "onAudioTrackSelectionChange $selectedOption")
        trackSelectionApplied = false
        diagnosticsInfoModel?.audioTrackChanged(selectedOption)
    }

    /**
     * The index is into filteredAudioTracks; the result is whether the factory accepted the
     * selection.
     */
    override fun onAudioTrackChanged(index: Int): Boolean {
        TivoLogger.debug(TAG, "onAudioTrackChanged $index")
        return toggleAudioDescription(index)
    }

    override fun setPlaybackListener(s: PlaybackListener?) {
        playbackListener = s
    }

    override fun onSwitchOnTv() {
        trackPlayerEvent(TrackerActions.BUTTON_CLICK, MediaButtons.SWITCH_ON_TV_BUTTON)
    }

    override fun onInfoButton() {
        trackPlayerEvent(TrackerActions.BUTTON_CLICK, MediaButtons.INFO_BUTTON)
    }

    override fun onDownloadButton() {
        trackPlayerEvent(TrackerActions.BUTTON_CLICK, MediaButtons.DOWNLOAD_BUTTON)
    }

    override fun onDoneButton() {
        trackPlayerEvent(TrackerActions.BUTTON_CLICK, MediaButtons.DONE_BUTTON)
    }

    override fun onIdle() {

    }

    /**
     * Only content the view model marks as not pausable is stopped here; pausable content is left
     * to the caller's pausePlayback. The heartbeat stops in both cases.
     */
    override fun onVideoScreenBackground() {
        TivoLogger.debug(TAG, " videoScreenBackground")
        if (streamingSessionModel != null && streamingSessionModel!!.videoPlayerViewModel != null && !streamingSessionModel!!.videoPlayerViewModel.isPausable) {
            player?.playWhenReady = false
        }
        analyticsModel?.trackMediaEvents(TrackerActions.MEDIA_PAUSE, VideoPlayPauseReason.APP_IS_IN_BACKGROUND, qualityMetricsModel)
        stopHeartBeat()
    }

    override fun onVideoScreenForeground() {
        TivoLogger.debug(TAG, " videoScreenForeground mPauseReason $pauseReason")
        if (streamingSessionModel != null && streamingSessionModel!!.videoPlayerViewModel != null && !streamingSessionModel!!.videoPlayerViewModel.isPausable) {
            player?.playWhenReady = true
        }
        // If playback has not yet started in this instance, any pause reason is discarded and the
        // URL load is attempted again.
        if (!startedPlayback) {
            pauseReason = null
            loadVideoUrl()
        }
    }

    /**
     * Counts captions and subtitles together, so a stream that has only subtitles also returns
     * true.
     */
    override fun hasClosedCaptions(): Boolean {
        return player != null && getSubtitlesCount() > 0
    }

    /**
     * Prepared, not ended and set to play; buffering with playWhenReady on counts as playing.
     */
    override fun isPlaying(): Boolean {
        return player != null && player!!.playbackState != Player.STATE_ENDED && player!!.playbackState != Player.STATE_IDLE && player!!.playWhenReady
    }

    override fun onStreamingStopped() {
        TivoLogger.debug(TAG, "onStreamingStopped mPlayer  = $player")
        runOnUiThread(Runnable { stopStreamingTask() })
    }

    /**
     * The player is released before the reason is acted on. HDMI detection is reported as an
     * error, screen destruction is silent, and any other reason is forwarded to the session.
     */
    override fun onVideoPlayerDone(doneReason: VideoPlayDoneReason) {
        TivoLogger.info(TAG, " videoPlayerDone reason = $doneReason")
        releasePlayerAndStop()
        when (doneReason) {
            VideoPlayDoneReason.HDMI_DETECTED ->
                reportStreamingError(StreamErrorEnum.STREAMING_NOT_PERMITTED_HDMI, StreamErrorCodes.NO_ERROR_CODE_AVAILABLE, "Secure surface not supported on this device")
            VideoPlayDoneReason.PLAYER_SCREEN_DESTROY -> { /*do nothing*/ }
            else -> streamingSessionModel?.sendVideoPlayerDoneEvent(doneReason)
        }
    }

    override fun onResumeStreaming() {
        TivoLogger.debug(TAG, "onResumeStreaming mPlayer = $player")
        runOnUiThread(Runnable { resumeOnUiThread() })
    }

    override fun onPauseStreaming() {
        TivoLogger.debug(TAG, " onPauseStreaming")
        runOnUiThread(Runnable { pauseOnUiThread() })
    }

    /**
     * Shared failure path. The session is told first, then the heartbeat stops, a full release is
     * posted to the UI thread and the URL is cleared so startPlayback will not reuse it.
     */
    fun reportStreamingError(error: StreamErrorEnum, errorCode: Int, errorString: String) {
        if (streamingSessionModel != null) {
            streamingSessionModel!!.onVideoPlayerErrorEvent(error, errorCode, errorString)
        }
        stopHeartBeat()
        onStreamingStopped()
        streamingVideoUrl = null
    }

    /**
     * Cancels both the Timer and its task and nulls them, so startPlayback creates fresh ones.
     */
    private fun cancelTimers() {
        progressTimer?.cancel()
        progressTimer = null
        progressTask?.cancel()
        progressTask = null
    }

    /**
     * When context is not an Activity the runnable is not run at all, so every posted session
     * callback depends on being hosted by an Activity.
     */
    private fun runOnUiThread(runnable: Runnable) {
        if (context is Activity) {
            (context as Activity).runOnUiThread(runnable)
        }
    }

    /**
     * Seeks before prepare so that prepare can keep the position. The return value drives
     * resetPosition in startPlayback.
     */
    private fun seekToBookmarkBeforePreparingPlayer(): Boolean {
        TivoLogger.debug(TAG, " seekToBookmarkBeforePreparingPlayer")
        var doSeek = false
        if (streamingSessionModel != null && streamingSessionModel!!.videoPlayerViewModel != null &&
                !streamingSessionModel!!.videoPlayerViewModel.isLinear && streamingSessionModel!!.videoPlayerViewModel.isSeekable) {
            TivoLogger.info(TAG, "Seek to saved Pause Point $bookmarkPosition")
            // doSeek is still true for a negative bookmark, so prepare then keeps whatever
            // position the player already has.
            if (bookmarkPosition >= 0) {
                player?.seekTo(bookmarkPosition.toLong())
            }
            doSeek = true
        }
        return doSeek
    }

    private fun resumeOnUiThread() {
        player?.playWhenReady = true
    }

    private fun pauseOnUiThread() {
        player?.playWhenReady = false
    }

    private fun stopStreamingTask() {
        releasePlayerAndStop()
    }

    /**
     * END_OF_CONTENT is cleared so playback starts over after the restart. Other pause reasons are
     * kept, so a restart in a paused state stays paused.
     */
    private fun restartStreamingSessionTask() {
        TivoLogger.info(TAG, " restartStreamingSession mPauseReason: $pauseReason")
        //If MediaPlayer was already in pause state for BG, showing a static screen, discard the pause reason.
        //Restart streaming, and ensure we start playing. Otherwise stay in paused state
        if (pauseReason == VideoPlayPauseReason.END_OF_CONTENT) {
            pauseReason = null
        }
        cancelTimers()
        releasePlayerAndStop()
        if (player == null) {
            ensurePlayerCreated()
        }
    }

    /**
     * Public entry that tears down and reloads on the UI thread. The reload picks URL 0 again,
     * because releasePlayerAndStop clears the URL.
     */
    fun resetAndRestartPlayback() {
        TivoLogger.error(TAG, "resetAndRestartPlayback")
        runOnUiThread(Runnable { resetAndRestartTask() })
    }

    private fun resetAndRestartTask() {
        releasePlayerAndStop()
        loadVideoUrl()
    }

    /**
     * The player and its listeners are released only when the factory holds one. The timers,
     * diagnostics, URL and metrics sessions are reset every time, so calling this twice is
     * harmless.
     */
    private fun releasePlayerAndStop() {
        if (playerFactory.getCurrentPlayer() != null) {
            playerFactory.releasePlayer()
            releasePlayerListener()
        }
        stopHeartBeat()
        cancelTimers()
        val diagModel = diagnosticsInfoModel
        diagModel?.pause()

        // Clearing the URL here is what makes a later loadVideoUrl select a streaming URL again.
        streamingVideoUrl = null
        metricsManager?.endAllSessions()
        metricsManager = null
        TivoLogger.info(TAG, "MediaPlayer is released.")
    }

    /**
     * Combines fixed app and player tokens with the device model, manufacturer, OS release and
     * extra device info; buildMediaSource sends it on manifest, segment and license HTTP requests.
     */
    fun buildUserAgent(): String {
        return ("MediaApp/4.9.212-1487216 (" + Build.MODEL + " " + Build.MANUFACTURER
                + " Android " + Build.VERSION.RELEASE + "; " + UserAgentInfo.getDeviceInfo() + ")"
                + " ExoPlayer/2.12.3-2.0-dev-2012003")
    }

    /**
     * Order matters here. The player must exist before the view and the bookmark seek use it, the
     * seek must happen before prepare, and prepare must follow the playWhenReady decision so
     * autoplay stays off in the background.
     */
    fun startPlayback() {
        if (!StringUtils.isValidUrl(streamingVideoUrl)) {
            TivoLogger.warn(TAG, "MediaPlayer url not valid=$streamingVideoUrl")
            return
        }

        val checkRootedDevice = checkRootedDevice()
        // The fatal and library-failure branches have already reported the error, so this only
        // logs and returns.
        if (checkRootedDevice in intArrayOf(ROOT_CHECK_LIB_FAILED, ROOT_CHECK_FATAL)) {
            TivoLogger.error(TAG, "checkRootedDevice returned: " + checkRootedDevice)
            return
        }
        TivoLogger.warn(TAG, "Start url = $streamingVideoUrl")
        startedPlayback = true

        // Take the bookmark position from the streaming session
        bookmarkPosition = if (streamingSessionModel != null) streamingSessionModel!!.getCurrentBookmarkPosition() else 0

        // build a media source for a url
        if (player == null) {
            ensurePlayerCreated()
        }
        // Attaches the player to the view; this runs on every start, including when a player was
        // kept from before.
        playerView.setPlayer(player)
        val uri = Uri.parse(streamingVideoUrl)
        val mediaSource = buildMediaSource(uri, false /* overlappingSegments */)
        // Only non-linear, seekable content seeks to the bookmark; for it, prepare is told not to
        // reset the position.
        val seekedToSavedPausePoint = seekToBookmarkBeforePreparingPlayer()

        //Start Statistics tracking
        val diagModel = diagnosticsInfoModel
        diagModel?.setVideoPlayerController(this)
        diagModel?.setVideoPath(streamingVideoUrl)

        // A new metrics manager is built for each start and bound to the current player; its
        // callbacks keep playbackMetrics pointing at the latest metrics object.
        metricsManager = ManagePlaybackMetrics.Builder(player, playerFactory.currentTrickPlayControl)
                .setMetricsEventListener(object : MetricsEventListener {

                    override fun createEmptyPlaybackMetrics(): PlaybackMetrics {
                        playbackMetrics = PlaybackMetricsImpl(this@ExoVideoPlayer)
                        return playbackMetrics!!
                    }

                    override fun playbackMetricsAvailable(playbackMetrics: PlaybackMetrics, playUrl: String) {
                        this@ExoVideoPlayer.playbackMetrics = playbackMetrics as PlaybackMetricsImpl
                    }

                })
                .build()

        //Start playing unless paused because the app is in the background
        trackPlayerEvent(TrackerActions.MEDIA_OPEN, null)
        // In the background the player is prepared but left paused, and handleSessionReady keeps
        // the background pause reason.
        if (pauseReason != VideoPlayPauseReason.APP_IS_IN_BACKGROUND) {
            player?.playWhenReady = true
        }

        // Keep the position if we already seeked to the saved pause point
        player?.prepare(mediaSource, !seekedToSavedPausePoint /* resetPosition */, true /* resetState */)
        playbackListener?.onPlaybackStarted()

        // The task only posts a message; the decoder counters are then read on the main thread in
        // handleMessage.
        progressTask = object : TimerTask() {
            override fun run() {
                mainHandler.sendEmptyMessage(0)
            }
        }
        // The existing Timer is reused when present; cancelTimers nulls it, so a cancelled Timer
        // is not reused.
        if (progressTimer == null) {
            progressTimer = Timer()
        }

        // report rendered and dropped frames every 5 seconds
        progressTimer!!.schedule(progressTask, 0, 5000 /*ms*/)
        // Clears retry bookkeeping in the shared error handler so a fresh start gets the full
        // retry behaviour.
        PlayerErrorHandler.INSTANCE.resetRetryState()
    }

    /**
     * The heartbeat is not started by startPlayback itself, so callers use this once playback is
     * under way.
     */
    fun startHeartBeatIfNeeded() {
        if (heartBeatTimer == null) {
            startHeartBeat()
        }
    }

    /**
     * Stops any previous timer first, then ticks every 1,000 ms after a 1,000 ms delay. Each tick
     * is posted to the UI thread, so ticks are lost if the context is not an Activity.
     */
    private fun startHeartBeat() {
        stopHeartBeat()
        TivoLogger.debug(TAG, "startHeartBeat method - starting heartbeat...")
        heartBeatTimer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread(Runnable { heartBeatTick() })
            }
        }
        heartBeatTimer?.scheduleAtFixedRate(timerTask, 1000L, 1000L)
    }

    /**
     * Skipped when the player is missing, idle or ended. Paused or buffering still reports
     * position and live progress, but only active playback sends play time to the session.
     */
    private fun heartBeatTick() {
        if (!isPlaying() && !isPausedOrBuffering) {
            TivoLogger.debug(TAG, "ignoring heartbeat because not in playing or paused state")
            return
        }
        val playheadPosition = currentPosition

        //Update heartbeat
        updateLiveProgress()
        playbackListener?.onCurrentPosition(playheadPosition)
        if (isPlaying()) {
            streamingSessionModel?.onCurrentPlayTime(playheadPosition, duration.toDouble())
        }
    }

    private fun stopHeartBeat() {
        TivoLogger.debug(TAG, "stopHeartBeat - stopping heartbeat...")
        heartBeatTimer?.cancel()
        heartBeatTimer = null
    }

    /**
     * Reads dropped and rendered frame counts every 5 s, using 0 when no video decoder counters
     * exist. Returning false lets the Handler's own handleMessage run as well.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (player != null) {
            val renderedFrames = if (player!!.videoDecoderCounters != null) player!!.videoDecoderCounters!!.renderedOutputBufferCount else 0
            val droppedFrames = if (player!!.videoDecoderCounters != null) player!!.videoDecoderCounters!!.droppedBufferCount else 0
            diagnosticsInfoModel?.setFramesRendered(droppedFrames, renderedFrames)
            return false
        }
        return false
    }

    /**
     * Builds an HLS source whose data path depends on the session's DRM type. The session model
     * must be non-null here, and hlsSourceFactory keeps the last factory built.
     */
    private fun buildMediaSource(uri: Uri, overlappingSegments: Boolean): MediaSource {
        val userAgent = buildUserAgent()
        val manifestDataSourceFactory = DefaultHttpDataSourceFactory(userAgent)
        val mediaDataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(context, manifestDataSourceFactory /* baseDataSourceFactory */)

        drmConfig = streamingSessionModel!!.mobileDrmConfiguration
        TivoLogger.debug(TAG, "buildDataSourceFactory DRM : ${drmConfig?.mobileDrmServerType}")

        // VERIMATRIX swaps in a reflective data source factory, WIDEVINE attaches a DRM session
        // manager to the plain factory, and every other value, null included, uses the crypt data
        // source factory with the session's key.
        when (drmConfig?.mobileDrmServerType) {
            WatchVideoDrmType.VERIMATRIX -> {
                val vcasDataSourceFactory = buildVcasDataSourceFactory(mediaDataSourceFactory, manifestDataSourceFactory)
                hlsSourceFactory = HlsMediaSource.Factory(vcasDataSourceFactory)
            }
            // When buildWidevineDrmSessionManager returns null, the source is built without a DRM
            // session manager.
            WatchVideoDrmType.WIDEVINE -> {
                val drmManager = buildWidevineDrmSessionManager(manifestDataSourceFactory)
                hlsSourceFactory = HlsMediaSource.Factory(mediaDataSourceFactory)
                if (drmManager != null) {
                    hlsSourceFactory!!.setDrmSessionManager(drmManager)
                }
            }
            else -> {
                val tivoCryptDataSourceFactory = TivoCryptDataSourceFactory(manifestDataSourceFactory,
                        streamingSessionModel!!.wbKey,
                        context,
                        AppInstaller.getDeviceUniqueIdentifier())
                hlsSourceFactory = HlsMediaSource.Factory(tivoCryptDataSourceFactory)
            }
        }
        // startPlayback passes false, so chunkless preparation is off for every source built here.
        return hlsSourceFactory!!.setAllowChunklessPreparation(overlappingSegments).createMediaSource(uri)
    }


    /**
     * License requests go to drmLicenseUrl over the same HTTP factory as the manifest. The
     * framework MediaDrm provider backs the given scheme UUID.
     */
    private fun buildDrmSessionManager(drmSchemeUuid: UUID, drmLicenseUrl: String, customDrmAuth: String, multiSession: Boolean, manifestDataSourceFactory: HttpDataSource.Factory): DefaultDrmSessionManager {
        val drmCallback = HttpMediaDrmCallback(drmLicenseUrl, manifestDataSourceFactory)
        // The auth header is added only when the config names a header; otherwise the license
        // request carries no extra property.
        drmConfig?.mobileDrmCustomHeaderName?.let { drmCallback.setKeyRequestProperty(it, customDrmAuth) }

        return DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(drmSchemeUuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .setMultiSession(multiSession).build(drmCallback)
    }

    /**
     * Returns null when the config has no server URL or no header value, or when the device
     * rejects Widevine with UnsupportedDrmException; the caller then plays without a DRM manager.
     */
    private fun buildWidevineDrmSessionManager(manifestDataSourceFactory: HttpDataSource.Factory): DefaultDrmSessionManager? {
        var defaultDrmSessionManager: DefaultDrmSessionManager? = null
        TivoLogger.debug(TAG, "buildDRMSessionManagerForWideVine")
        val drmServerUrl = drmConfig?.mobileDrmServerUrl
        val customHeaderName = drmConfig?.mobileDrmCustomHeaderName
        val customHeaderValue = drmConfig?.getMobileDrmCustomHeaderValue(customHeaderName)
        if (drmServerUrl == null || customHeaderValue == null) {
            return null
        }
        try {
            defaultDrmSessionManager = buildDrmSessionManager(C.WIDEVINE_UUID, drmServerUrl, customHeaderValue, true, manifestDataSourceFactory)
        } catch (e: UnsupportedDrmException) {
            TivoLogger.error(TAG, "Error in instantiate Widevine DRM")
        }
        return defaultDrmSessionManager
    }

    /**
     * Returns the reflectively built VCAS factory when it can be created, or else the default
     * media factory passed in.
     */
    private fun buildVcasDataSourceFactory(mediaDataSourceFactory: DataSource.Factory, manifestDataSourceFactory: HttpDataSource.Factory): DataSource.Factory {
        var mediaDataSourceFactory = mediaDataSourceFactory

        val deviceId: String? = "${AppInstaller.getDeviceUniqueIdentifier()}"
        val drmServerUrl = drmConfig!!.mobileDrmServerUrl
        // Starts as the external demoVR path; the canonical VCAS directory replaces it, and the
        // demoVR path stays only when canonicalPath throws.
        var demoRootDir: String? = context.getExternalFilesDir("/demoVR")?.path
        val vcasStorageDir = context.getExternalFilesDir("VCAS")!!
        if (!vcasStorageDir.exists()) {
            vcasStorageDir.mkdirs()
        }
        try {
            demoRootDir = vcasStorageDir.canonicalPath
        } catch (ex: IOException) {
            TivoLogger.debug(TAG, "Failed to open VCAS storage directory.", ex)
        }

        val useExtFilesPath = true

        // Any exception from the constructor call is logged, and the default factory passed in is
        // returned.
        val constructor = findVcasConstructor()
        if (constructor != null) {
            try {
                mediaDataSourceFactory = constructor.newInstance(
                        manifestDataSourceFactory, demoRootDir, context.applicationInfo.nativeLibraryDir,
                        context.applicationInfo.sourceDir, deviceId, drmServerUrl, useExtFilesPath) as DataSource.Factory
            } catch (ex: Exception) {
                TivoLogger.debug(TAG, "VCAS instantiation failed: ", ex)
            }
        }
        return mediaDataSourceFactory
    }

    private fun findVcasConstructor(): Constructor<*>? {
        var constructor: Constructor<*>? = null
        try {
            // Touches the VCAS class before looking up its constructor
            VerimatrixDataSourceFactory.VERIMATRIX_SUCCESS
            // Reading the constant loads and initialises the class inside this try, so a missing
            // class surfaces as one of the caught errors instead of later.
            val vcasClass = VerimatrixDataSourceFactory::class.java
            // Constructor signature: a DataSource.Factory, five Strings and a primitive boolean,
            // the same order buildVcasDataSourceFactory passes its arguments.
            constructor = vcasClass.getConstructor(*arrayOf(DataSource.Factory::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType))
        } catch (e1: ClassNotFoundException) {
            TivoLogger.error(TAG, "Couldn't instantiate VCAS factory")
        } catch (e2: NoClassDefFoundError) {
            TivoLogger.error(TAG, "Couldn't instantiate VCAS factory")
        } catch (ex: NoSuchMethodException) {
            TivoLogger.error(TAG, "No matching VCAS constructor")
        }

        return constructor
    }

    /**
     * Copies the factory's text track list and selects the track at the given index after
     * re-enabling the text renderer. An index past the end is ignored.
     */
    private fun setSubtitles(selectedIndex: Int) {
        TivoLogger.debug(TAG, "setSubtitles : $selectedIndex")
        val textTracks: MutableList<TrackInfo> = ArrayList(playerFactory.availableTextTracks)
        if (selectedIndex < textTracks.size) {
            setTrackRendererState(C.TRACK_TYPE_TEXT, false)
            playerFactory.selectTrack(textTracks[selectedIndex])
        }
    }

    /**
     * Rebuilds when forced or when the track count changed. Each text track becomes an entry whose
     * position equals its track index. The selected index is reset, then set to the last track
     * flagged as selected.
     */
    fun updateSubtitleList(forceRefresh: Boolean) {
        val subtitleCount = subtitleTrackCount
        if (forceRefresh || subtitleCount != subtitleList.size) {
            subtitleList.clear()
            selectedSubtitleIndex = SUBTITLE_SELECTION_NONE

            var trackId = 0
            val texts = playerFactory.availableTextTracks
            if (texts != null) {
                while (trackId < subtitleCount) {
                    val track = texts[trackId]
                    val name = trackNameProvider.getTextTrackName(track.format)
                    subtitleList.add(SubtitleFactory.createVideoPlayerAssetSubtitle(name, trackId, isCaptionMimeType(track.format.sampleMimeType)))
                    if (track.isSelected) {
                        selectedSubtitleIndex = trackId
                    }
                    trackId++
                }
            }
            // The listener is notified only when the list was actually rebuilt, so repeated
            // unforced calls with the same count stay silent.
            ccAvailabilityListener?.onCcAvailabilityChanged()
        }
    }

    /**
     * Runs once per arming. A saved caption index is re-applied; a missing or non-caption saved
     * index turns the text renderer off. A saved index past the track list returns early without
     * changing the renderer.
     */
    fun applySavedSubtitleSelection() {
        if (!trackSelectionApplied) {
            trackSelectionApplied = true
            val textTracks = playerFactory.availableTextTracks
            val savedTrackIndex = AppPreferences.getSharedPreferences().getInt(PreferenceKeys.PREFERENCE_SUBTITLE_SELECTION_INDEX_KEY, -1)
            TivoLogger.info(TAG, "saved text track index $savedTrackIndex")
            if (savedTrackIndex >= 0) {
                // Example: a saved index of 3 with only 3 tracks (0 to 2) returns here, leaving
                // the renderer as it was.
                if (textTracks.size <= savedTrackIndex) {
                    return
                }
                val trackInfo = textTracks[savedTrackIndex]
                TivoLogger.info(TAG, "TrackInfo for asset: $trackInfo")
                TivoLogger.info(TAG, "savedTrackIndex: $savedTrackIndex")
                // Example: saved index 1 pointing at a CEA-608 track is selected through
                // onSubtitleChanged, which also writes the preference again; if track 1 is a plain
                // subtitle, the code falls through and disables text.
                if (trackInfo != null && isCaptionMimeType(trackInfo.format.sampleMimeType)) {
                    TivoLogger.info(TAG, "Asset uses CC")
                    onSubtitleChanged(savedTrackIndex)
                    return
                }
                TivoLogger.info(TAG, "Asset uses subtitles")
            }
            setTrackRendererState(C.TRACK_TYPE_TEXT, true)
        }
    }

    /**
     * The index is into the non-caption list, which is numbered differently from subtitleList and
     * availableTextTracks, so it cannot be passed straight to setSubtitles.
     */
    override fun getSelectableSubtitleAtIndex(index: Int): SelectableSubtitle {
        TivoLogger.error(TAG, "index obtained from getSelectableSubtitleAtIndex should not be passed to setSubtitles")
        return selectableSubtitles[index]
    }

    /**
     * Fills the cache if it is empty; an index outside the list throws IndexOutOfBoundsException.
     */
    override fun getSubtitleAtIndex(index: Int): SelectableSubtitle? {
        if (subtitleList.size == 0) updateSubtitleList(false)
        TivoLogger.debug(TAG, "getSubtitleAtIndex at " + index + " " + subtitleList.get(index).toString())
        return subtitleList.get(index)
    }

    override fun getClosedCaptionsCount(): Int {
        TivoLogger.debug(TAG, "getClosedCaptionsCount = " + closedCaptionSubtitles.size)
        return closedCaptionSubtitles.size
    }

    /**
     * Refreshes quality metrics first so the event carries current values. The analytics model is
     * fetched lazily if the session supplied none at init.
     */
    fun trackPlayerEvent(mediaAction: TrackerActions, mediaButtons: MediaButtons?) {
        TivoLogger.info(TAG, " trackAnalyticsEvent mediaAction $mediaAction mediaButtons $mediaButtons")
        updateStreamingVideoQualityMetrics()
        if (analyticsModel == null) {
            analyticsModel = streamingSessionModel?.streamingAnalyticsModel
        }
        // Button clicks and scrubs go to the user-action tracker with the button; all other
        // actions go to the media tracker with the current quality metrics and no pause reason.
        when (mediaAction) {
            TrackerActions.BUTTON_CLICK,
            TrackerActions.MEDIA_SCRUB -> analyticsModel?.trackUserActionMediaEvents(mediaAction, mediaButtons)
            else -> analyticsModel?.trackMediaEvents(mediaAction, null, qualityMetricsModel)
        }
    }

    fun trackAppStatusEvent(appStatus: AppStatus) {
        TivoLogger.info(TAG, " trackApplicationEvent from ExoPlayer appStatus $appStatus")
        analyticsModel?.trackApplicationEvent(appStatus)
    }

    /**
     * Fills the audio track model with one display name per filtered audio track. On later calls,
     * linear content clears the model first so its list is rebuilt; non-linear content keeps the
     * first list, because filling happens only when the count is 0.
     */
    fun initAudioTrackListModel() {
        TivoLogger.debug(TAG, " initAudioTrackListModel")

        if (playerFactory != null) {
            val audioTracks = filteredAudioTracks
            TivoLogger.debug(TAG, "Filtered AudioTracks() audioTracksCount = ${audioTracks.size}")
            TivoLogger.debug(TAG, "UnFiltered list" + playerFactory.availableAudioTracks.size)
            if (audioTrackModel == null) {
                audioTrackModel = streamingSessionModel?.videoPlayerViewModel?.videoPlayerAudioTrackModel
            } else {
                if (streamingSessionModel!!.videoPlayerViewModel.isLinear) {
                    audioTrackModel!!.clearAudioTrackInfo() // clearing array  for linear type videos
                }
            }
            if (audioTrackModel != null) {
                if (audioTrackModel!!.count <= 0) {
                    var audioIndex = 0
                    for (audioTrack: TrackInfo in audioTracks) {
                        // The running index is passed to the name provider as text together with
                        // the format when building each display name.
                        val strDescription = trackNameProvider.getAudioTrackName(audioTrack.format, Integer.toString(audioIndex))
                        TivoLogger.debug(TAG, "AudioDescription strDescription = $strDescription")
                        audioTrackModel!!.addAudioTrackInfo(strDescription)
                        audioIndex++
                    }
                }
            }
            // The ready callback fires on every call that finds audio tracks, not only the first.
            if (audioTracks.size > 0) {
                // Fire Video Player Audio ready.
                playbackListener?.onAudioTracksReady()
            }
        }
    }

    /**
     * Only stores the listener; ensurePlayerCreated passes it to the logger when the next player
     * is built.
     */
    fun setBitrateListener(listener: PlayerEventLogger.BandwidthListener?) {
        this.bitrateListener = listener
    }

    /**
     * Stores the listener and also hands it to the current event logger at once, if one exists.
     */
    fun setBandwidthListener(bandwidthListener: PlayerEventLogger.BandwidthListener) {
        this.bitrateListener = bandwidthListener
        analyticsEventLogger?.setBandwidthListener(bandwidthListener)
    }

    override fun getVideoPlayerAudioTrackModel(): VideoPlayerAudioTrackModel? {
        return audioTrackModel
    }

    fun getStreamingSessionModel(): StreamingSessionModel? {
        return streamingSessionModel
    }

    fun getStreamingVideoUrl(): String? {
        return streamingVideoUrl
    }

    fun getPlayerFactory(): SimpleExoPlayerFactory {
        return playerFactory
    }

    fun getPlaybackListener(): PlaybackListener? {
        return playbackListener
    }

    /**
     * Read through the session on every access, so it is null whenever the session or its view
     * model is missing.
     */
    val diagnosticsInfoModel: StreamingDiagnosticsInfoModel?
        get() = streamingSessionModel?.videoPlayerViewModel?.streamingDiagnosticsInfoModel

    fun toggleStatsOverlay() {
        geekStatsOverlay?.toggleVisible()
    }

    /**
     * The overlay binds to whatever player exists at that moment; if called before the player is
     * created, it receives null.
     */
    fun attachStatsOverlay(decor: View) {
        geekStatsOverlay = GeekStatsOverlay(decor, context)
        geekStatsOverlay!!.setPlayer(player, playerFactory.getCurrentTrickPlayControl())
    }

    /**
     * Only FAILED escalates, to the shared PlayerErrorHandler with this controller; IN_PROGRESS
     * and SUCCESS are only logged.
     */
    private fun onPlayerErrorHandled(error: ExoPlaybackException, status: PlayerErrorHandlerListener.HandlingStatus) {
        when (status) {
            PlayerErrorHandlerListener.HandlingStatus.IN_PROGRESS -> TivoLogger.debug(TAG, "playerErrorProcessed() - error: " + error.message + " status: " + status)

            PlayerErrorHandlerListener.HandlingStatus.SUCCESS -> TivoLogger.debug(TAG, "playerErrorProcessed() - recovered from " + error.message)

            PlayerErrorHandlerListener.HandlingStatus.FAILED -> {
                TivoLogger.debug(TAG, "playerErrorProcessed() - failed " + error.message)
                PlayerErrorHandler.INSTANCE.onPlayerError(context, error, this)
            }

            else -> {
            }
        }
    }

    /**
     * Detaches the event logger and nulls the player so ensurePlayerCreated builds a new one. It
     * is called after the factory has already released the player.
     */
    fun releasePlayerListener() {
        if (player != null) {
            player!!.removeAnalyticsListener(analyticsEventLogger!!)
        }
        analyticsEventLogger = null
        player = null
    }

    /**
     * Registered once per player in ensurePlayerCreated. Every track change re-runs the codec
     * check, force-rebuilds the subtitle list and refreshes the audio track model.
     */
    inner class TracksChangedListener : Player.EventListener {

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            checkHwCodecSupport()
            updateSubtitleList(true)
            initAudioTrackListModel()

            // Evaluated only until the flag is set: if audio tracks exist but the isVideoFormat
            // match list is empty, the fallback flag is recorded.
            if (!isSubtitlesFallbackApplied() && filteredAudioTracks.size > 0) {
                val tracks = matchingAudioTracks
                if (tracks != null) {
                    if (tracks.size == 0) {
                        setSubtitlesFallbackApplied(true)
                    }
                }
            }
        }
    }

    /**
     * Loads the native library through NativeLibraryLoader and classifies its result code. Fatal
     * results and load failures report their own streaming errors before returning.
     */
    private fun checkRootedDevice(): Int {
        if (NativeLibraryLoader.ensureLoaded("tivoCrypt") { TivoCryptSsUtil.loadLibrary("tivoCrypt") }) {
            val checkResultCode = NativeLibraryLoader.getLoadResultCode()
            val result: Int
            if (TivoCryptSsUtil.isRootDeviceDetectionFatal(checkResultCode)) {
                reportStreamingError(StreamErrorEnum.STREAMING_ROOTED_DEVICE, checkResultCode, RootDetectionUtils.getRootDetectedDeviceInfo(checkResultCode))
                result = ROOT_CHECK_FATAL
            } else if (TivoCryptSsUtil.isRootDeviceDetectionIgnored(checkResultCode)) {
                TivoLogger.warn(TAG, "Root detection ignored: resultCode: $checkResultCode")
                result = ROOT_CHECK_IGNORED
            } else {
                result = ROOT_CHECK_PASSED
            }
            return result
        }
        reportStreamingError(StreamErrorEnum.VIDEO_LIB_INIT_FAILED, StreamErrorCodes.NO_ERROR_CODE_AVAILABLE, "Can't load native player library")
        return ROOT_CHECK_LIB_FAILED
    }

    /**
     * Asks the metrics manager for its current metrics, refreshes them from player stats, then
     * copies them into the diagnostics model on a background coroutine.
     */
    private fun updateStreamingVideoQualityMetrics() {
        TivoLogger.debug(TAG, "updateStreamingVideoQualityMetrics")
        //Update Statistics info
        val metrics = metricsManager?.createOrReturnCurrent()
        if (metrics != null) {
            this.playbackMetrics = metrics as PlaybackMetricsImpl
            // The host is read here, on the calling thread, so the coroutine below does not touch
            // the player.
            val playUrl = player?.currentMediaItem?.playbackProperties?.uri?.host
            metricsManager?.updateFromCurrentStats(playbackMetrics)
            // The work runs on Dispatchers.IO because InetAddress.getByName may perform a blocking
            // DNS lookup, which Android forbids on the main thread.
            GlobalScope.launch(Dispatchers.IO) {
                val diagModel = diagnosticsInfoModel
                if (diagModel != null) {
                    val qualityMetrics = metrics as PlaybackMetricsImpl
                    diagModel.setHdrType(qualityMetrics.hdrType)
                    diagModel.setAudioCodec(qualityMetrics.audioCodec)
                    diagModel.setVideoCodec(qualityMetrics.videoCodec)
                    // avgNetworkBitrate is multiplied by 1,000,000 before it is stored as bps; for
                    // example, 4.5 becomes 4,500,000.
                    diagModel.setConnectionSpeedBps((qualityMetrics.avgNetworkBitrate * 1000 * 1000).toInt())
                    diagModel.setObservedBitrate(qualityMetrics.avgVideoBitrate.toInt())
                    diagModel.setProfilePlayingTime(qualityMetrics.profilePlayingTime)
                    diagModel.setAvgNetworkBitrate(qualityMetrics.avgNetworkBitrate)
                    val bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)
                    diagModel.setNetworkBitrate(bandwidthMeter.bitrateEstimate)
                    if (playUrl != null) {
                        try {
                            diagModel.setLastContentIp(InetAddress.getByName(playUrl).hostAddress)
                        } catch (e: Exception) {
                            TivoLogger.error(TAG, "Last Content Ip fetch failed : " + e.message)
                        }
                    }
                    TivoLogger.info(TAG, "playbackMetrics networkBitrate: " + diagModel.getNetworkBitrate() / 1000000 +
                            " MbpsavgNetworkBitrate: " + diagModel.getAvgNetworkBitrate() + " Mbps")
                }
            }
        }
    }

    /**
     * Looks only at the first metadata entry. A private ID3 frame with the expected owner and PRIV
     * id and non-empty data updates the shared timed-metadata object and the session.
     */
    private fun onTimedMetadata(metadata: Metadata) {
        if (metadata.get(0) is PrivFrame) {
            val privFrameEntry = metadata.get(0) as PrivFrame
            val owner = privFrameEntry.owner
            val id = privFrameEntry.id
            if ("TiVo".contentEquals(owner) && "PRIV".contentEquals(id)) {
                val privateData = privFrameEntry.privateData
                if (privateData != null && privateData.isNotEmpty()) {
                    if (timedMetaData == null) {
                        timedMetaData = AppPreferences.createTranscoderTimedMetaData()
                    }
                    timedMetaData?.setTimedMetaData(privateData, 0)
                    streamingSessionModel?.setTranscoderTimedMetaData(timedMetaData)
                }
            }
            // The listener is called for any private frame in first position, even one whose owner
            // or data did not match; it then receives the previous object or null.
            playbackListener?.onTranscoderTimedMetaData(timedMetaData)
        }
    }

    /**
     * Builds the player and attaches the bandwidth listener, the track listener and the metadata
     * output. A pending request to disable audio, recorded while no player existed, is applied now
     * that the factory can act on it.
     */
    fun ensurePlayerCreated() {
        if (player == null) {
            player = buildPlayer()
            analyticsEventLogger?.setBandwidthListener(bitrateListener)
            player?.addListener(TracksChangedListener())
            if (audioRenderPending) {
                //Incase Audio State change happened before
                //We will have audioSection deselected, Set it now
                setAudioRendererDisabled(true)
                audioRenderPending = false
            }
            player?.addMetadataOutput { metadata -> onTimedMetadata(metadata) }
        }
    }

    /**
     * Reads a buffer length in seconds from preferences. A positive value becomes both the minimum
     * and maximum buffer, in milliseconds, with the default playback thresholds; otherwise the
     * factory's default load control is used.
     */
    private fun buildPlayer(isTunnelingDesired: Boolean = false): SimpleExoPlayer {
        val loadControlStr = AppPreferences.getSharedPreferences().getString(context.getString(com.torvatro.android.buckeye.R.string.BUFFERING_MAX_DURATION_PREF_KEY), "")
        var bufferingMaxDurationMs = 0
        try {
            // Example: a stored value of 30 gives 30,000 ms. A missing or non-numeric value throws
            // NumberFormatException, which leaves 0 and falls back to the default player.
            bufferingMaxDurationMs = Integer.valueOf(loadControlStr).toInt() * 1000
        } catch (e: NumberFormatException) {
        }

        TivoLogger.debug(TAG, "getPlayerInstance debugMaxBufferDuration: $bufferingMaxDurationMs")
        val mPlayer: SimpleExoPlayer
        mPlayer = if (bufferingMaxDurationMs > 0) {
            val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(bufferingMaxDurationMs, bufferingMaxDurationMs, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
            playerFactory.createPlayer(isTunnelingDesired, false, loadControl)
        } else {
            playerFactory.createPlayer(isTunnelingDesired, false)
        }
        return mPlayer
    }

    /**
     * selectedOption indexes filteredAudioTracks, the same list initAudioTrackListModel names, so
     * UI positions line up. An index past the end returns false.
     */
    fun toggleAudioDescription(selectedOption: Int): Boolean {
        TivoLogger.debug(TAG, "toggleAudioDescription - Current audio track index =$selectedOption")

        val audioTrackInfoList = filteredAudioTracks
        if (selectedOption < audioTrackInfoList.size) {
            return playerFactory.selectTrack(audioTrackInfoList.get(selectedOption))
        }
        return false
    }

    /**
     * Check if hardware codecs (audio and video) are supported. If the check is enabled,
     * both audio and video need at least one supported track, otherwise a fatal stream error is reported.
     */
    private fun checkHwCodecSupport() {
        if (hwCodecCheckEnabled) {
            val audioTrack = playerFactory.getTracksFilteredForRendererSupport(playerFactory.availableAudioTracks)
            // The second list is the isVideoFormat match list filtered for renderer support; both
            // lists must be non-empty, or the error report also stops streaming.
            val videoTrack = playerFactory.getTracksFilteredForRendererSupport(matchingAudioTracks)
            if (audioTrack != null && audioTrack.size > 0 && videoTrack != null && videoTrack.size > 0) {
                return
            }
            reportStreamingError(StreamErrorEnum.HW_CODEC_NOT_SUPPORTED, StreamErrorCodes.NO_ERROR_CODE_AVAILABLE, "Hardware codec is not supported. Check EventLogger logs.")
        }
    }

    fun setHwCodecCheckEnabled(enabled: Boolean) {
        hwCodecCheckEnabled = enabled
    }

    /**
     * Set by TracksChangedListener; while true, its fallback check is skipped on later track
     * changes.
     */
    fun setSubtitlesFallbackApplied(applied: Boolean) {
        subtitlesFallbackApplied = applied
    }

    fun isSubtitlesFallbackApplied(): Boolean {
        return subtitlesFallbackApplied
    }

}
