package com.torvatro.android.media;

import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.EventLogger;
import com.torvatro.android.utils.TivoLogger;
import com.torvatro.core.util.TrackerActions;
import com.torvatro.uimodels.model.mediaplayer.VideoPlayDoneReason;
import com.torvatro.uimodels.model.mediaplayer.VideoPlayPauseReason;
import com.torvatro.uimodels.stream.analytics.VideoPlaybackSpeed;

import unnamed.PlaybackListener;
import unnamed.StreamingDiagnosticsInfoModel;
import unnamed.StreamingSessionModel;

/**
 * ExoPlayer2 Event logger to capture and store data relevant to media diagnostics reporting
 *
 */
public final class PlayerEventLogger extends EventLogger {
  private static final String TAG = "PlayerEventListenerForLogging";

  /**
   * An interface, to be implemented by classes seeking bandwidth monitored by this logger.
   */
  public interface BandwidthListener {

    /**
     * Update monitors with the current estimate of bandwidth.
     * @param bandwidth Current estimated bandwidth.
     */
    void onBandwidthUpdated(int bandwidth);
  }

  private final ExoVideoPlayer playbackController;

  private int lastBitrate;
  private BandwidthListener bandwidthListener;
  private float downloadSizeKb;
  private float downloadTimeSecs;
  private float averageThroughput;
  private int loadCount;
  private int frameCounter;

  /**
   * Default constructor.
   *
   * @param trackSelector The track selector associated with this logger.
   * @param exoPlayer Reference to MediaPlayback control class
   */
  public PlayerEventLogger(final MappingTrackSelector trackSelector, final ExoVideoPlayer exoPlayer) {
    super(trackSelector);
    playbackController = exoPlayer;
    // -1 matches the no-value bitrate, so the first real bitrate always differs and gets reported.
    lastBitrate = -1;
  }

  /**
   * Helper method to return the diagnostics object the video player
   * @return Current model object for diagnostics data
   */
  private StreamingDiagnosticsInfoModel getStats() {
    return playbackController.getDiagnosticsInfoModel();
  }

  /**
   * Set (or clear) a listener to receive estimated bandwidth during playback.
   * @param listener Listener receiving updates about bandwidth.
   */
  public void setBandwidthListener(BandwidthListener listener) {
    bandwidthListener = listener;
  }

  @Override
  public void onDecoderInputFormatChanged(
          EventTime eventTime, int trackType, Format format) {

    TivoLogger.info(TAG, "onDecoderInputFormatChanged trackType : " + trackType);
    // Only an actual change is stored and tracked. Formats of every track type share lastBitrate,
    // so alternating audio and video formats with different bitrates each count as a change.
    if (format.bitrate == Format.NO_VALUE || format.bitrate == lastBitrate) {
      return;
    }

    lastBitrate = format.bitrate;

    StreamingDiagnosticsInfoModel diagnostics = getStats();

    if (diagnostics != null) {
      diagnostics.setIndicatedBitrate(lastBitrate);
    }

    playbackController.trackPlayerEvent(TrackerActions.MEDIA_BITRATE_CHANGED, null);
  }

  /**
   * On load completed, update statistical model that tracks download size and speed
   *
   * @param eventTime Data regarding the current playback position.
   * @param loadEventInfo Metadata about the load that delivered this media.
   * @param mediaLoadData Timing information about the media that was loaded.
   */
  @Override
  public void onLoadCompleted(
          EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    // Skip loads without a media time range.
    if (mediaLoadData.mediaStartTimeMs == C.TIME_UNSET || mediaLoadData.mediaEndTimeMs == C.TIME_UNSET) { return; }
    // Dividing bytes by 128 gives kilobits (bytes × 8 / 1024), so 64000 bytes become 500. The
    // division is integer and truncates before the float conversion: 200 bytes give 1.
    final float currentSizeKb = loadEventInfo.bytesLoaded / 128;
    final float currentTimeSecs = loadEventInfo.loadDurationMs / 1000f;

    // Totals accumulate for the logger's lifetime; nothing shown resets them.
    downloadSizeKb += currentSizeKb;
    downloadTimeSecs += currentTimeSecs;

    // A load that took no measurable time has no throughput, so it is left out of the mean (it
    // would make the average infinite for good).
    if (currentTimeSecs > 0) {
      final float currentThroughput = currentSizeKb / currentTimeSecs;
      // Incremental mean over loads. An average of 400 after one load plus a new 600 gives (400 × 1
      // + 600) / 2 = 500, and loadCount becomes 2. The numerator must read loadCount before the
      // divisor increments it.
      averageThroughput = (averageThroughput * loadCount + currentThroughput) / ++loadCount;
    }

    StreamingDiagnosticsInfoModel diagnostics = getStats();

    if (diagnostics != null) {
      diagnostics.setDownloadSizeKb(downloadSizeKb);
    }

    diagnostics = getStats();

    if (diagnostics != null) {
      diagnostics.setDownloadTimeSecs(downloadTimeSecs);
    }

    if (bandwidthListener != null) {
      // The cast binds before the multiplication, so the average is truncated to whole kilobits
      // per second and then scaled: 512.9 becomes 512000.
      // The whole kilobits are capped so that the scaled value stays within an int.
      bandwidthListener.onBandwidthUpdated((int) Math.min((long) averageThroughput, Integer.MAX_VALUE / 1000) * 1000);
    }

    TivoLogger.debug(TAG, "DownloadSizeKb " + downloadSizeKb + ", DownloadTime " + downloadTimeSecs);
  }

  @Override
  public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
    switch (playbackState) {
      // Each time the player becomes ready, buffering is closed in the playback listener, the
      // session model and diagnostics, and then the tracker event is sent.
      case Player.STATE_READY: {

        TivoLogger.info(TAG, "onPlayerStateChanged STATE_READY: " + playbackState);

        final PlaybackListener playback = playbackController.getPlaybackListener();

        if (playback != null) {
          playback.onBufferingStop();
        }

        final StreamingSessionModel streamingSessionModel = playbackController.getStreamingSessionModel();

        if (streamingSessionModel != null) {
          streamingSessionModel.onBufferingStop();
        }

        final StreamingDiagnosticsInfoModel diagnostics = getStats();

        if (diagnostics != null) {
          diagnostics.stallEnd();
        }

        playbackController.trackPlayerEvent(TrackerActions.MEDIA_BUFFERING_END, null);

        break;
      }
      case Player.STATE_BUFFERING: {

        TivoLogger.info(TAG, "onPlayerStateChanged STATE_BUFFERING: " + playbackState);

        final PlaybackListener playback = playbackController.getPlaybackListener();

        if (playback != null) {
          playback.onBufferingStart();
        }

        final StreamingSessionModel streamingSessionModel = playbackController.getStreamingSessionModel();

        if (streamingSessionModel != null) {
          streamingSessionModel.onBufferingStart();
        }

        playbackController.trackPlayerEvent(TrackerActions.MEDIA_BUFFERING_START, null);

        final StreamingDiagnosticsInfoModel diagnostics = getStats();

        if (diagnostics != null) {
          diagnostics.stallBegin();
        }

        break;
      }
      // Playback is paused with END_OF_CONTENT before the session reports done; listeners and
      // diagnostics are told afterwards.
      case Player.STATE_ENDED: {

        TivoLogger.info(TAG, "onPlayerStateChanged STATE_ENDED: " + playbackState);

        playbackController.pausePlayback(VideoPlayPauseReason.END_OF_CONTENT);

        final StreamingSessionModel streamingSessionModel = playbackController.getStreamingSessionModel();

        if (streamingSessionModel != null) {
          streamingSessionModel.sendVideoPlayerDoneEvent(VideoPlayDoneReason.END_OF_CONTENT);
        }

        final PlaybackListener playback = playbackController.getPlaybackListener();

        if (playback != null) {
          playback.onPlaybackEnded();
        }

        final StreamingDiagnosticsInfoModel diagnostics = getStats();

        if (diagnostics != null) {
          diagnostics.pause();
        }

        break;
      }
      case Player.STATE_IDLE:

        TivoLogger.info(TAG, "onPlayerStateChanged STATE_IDLE: " + playbackState);

        break;
    }
  }

  /**
   * Add a diagnostics marker to mark that playback is rendered
   *
   * @param eventTime Data regarding the current playback position.
   * @param surface Surface for playback rendering.
   */
  @Override
  public void onRenderedFirstFrame(
          EventTime eventTime, Object output, long renderTimeMs) {

    TivoLogger.info(TAG, "onRenderedFirstFrame");

    playbackController.startHeartBeatIfNeeded();
    // Subtitle tracks are refreshed before the saved selection is restored, so the selection
    // applies to the current track list.
    playbackController.updateSubtitleList(false);
    playbackController.applySavedSubtitleSelection();
    playbackController.initAudioTrackListModel();

    StreamingDiagnosticsInfoModel diagnostics = getStats();

    if (diagnostics != null) {
      diagnostics.render();
    }

    // The model is fetched again before each update, and each update is skipped when none is
    // available.
    diagnostics = getStats();

    if (diagnostics != null) {
      diagnostics.trickplayChange(VideoPlaybackSpeed.PLAY);
    }

    diagnostics = getStats();

    if (diagnostics != null) {
      diagnostics.firstFrameRendered();
    }

    playbackController.trackPlayerEvent(TrackerActions.MEDIA_FIRST_FRAME, null);

    frameCounter = 0;
  }

  @Override
  public void onTracksChanged(EventTime eventTime, TrackGroupArray ignored,
                                 TrackSelectionArray trackSelections) {
    // The superclass keeps its own track logging; this only adds the playback position.
    super.onTracksChanged(eventTime, ignored, trackSelections);
    TivoLogger.debug(TAG, "onTracksChanged at media time " + eventTime.eventPlaybackPositionMs);
  }
}
