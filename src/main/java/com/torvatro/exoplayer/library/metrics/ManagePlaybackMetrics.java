/*
 * Listens to one player's analytics events to collect a session's metrics. tick adds the time
 * since the last event to the play-time totals when the player was playing at normal speed,
 * weighting that time by the video bitrate. It is called before each state change, so elapsed time
 * is charged to the old state. updateFromCurrentStats turns the totals into codec, HDR and bitrate
 * figures. endAllSessions fills the current metrics object, hands it to the listener with the play
 * URL and detaches from the player.
 */
package com.torvatro.exoplayer.library.metrics;

import android.os.SystemClock;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.torvatro.exoplayer.library.TrickPlayControl;

/**
 * Gathers playback metrics from a player's analytics events: the audio and video formats, the
 * time played at normal speed in each video format, and the bytes and time of each load.
 */
public final class ManagePlaybackMetrics implements PlaybackMetricsManagerApi, AnalyticsListener {

    /**
     * The player and trick-play control are fixed at construction; the metrics listener is
     * optional.
     */
    public static final class Builder {
        private final SimpleExoPlayer player;
        private final TrickPlayControl trickPlayControl;
        private MetricsEventListener listener;

        public Builder(SimpleExoPlayer player, TrickPlayControl trickPlayControl) {
            this.player = player;
            this.trickPlayControl = trickPlayControl;
        }

        public Builder setMetricsEventListener(MetricsEventListener listener) {
            this.listener = listener;
            return this;
        }

        public ManagePlaybackMetrics build() {
            return new ManagePlaybackMetrics(this);
        }
    }

    private final SimpleExoPlayer player;
    private final TrickPlayControl trickPlayControl;
    private final MetricsEventListener listener;
    private PlaybackMetrics current;
    private Format videoFormat;
    private Format audioFormat;
    /**
     * Empty until tick sees a media item with playback properties; after that, the last URI seen.
     */
    private String playUrl = "";
    private boolean playing;
    private boolean normalSpeed;
    private long lastTickMs;
    /**
     * Play time in the current video format only; reset to zero when the bitrate or height
     * changes.
     */
    private long profilePlayingMs;
    private long totalPlayingMs;
    /**
     * The sum of bitrate in bps times ms played; divided by totalPlayingMs, it gives a
     * time-weighted average in bps.
     */
    private double bitrateTimeProduct;
    private long loadTimeMs;
    private long bytesLoaded;

    private ManagePlaybackMetrics(Builder builder) {
        player = builder.player;
        trickPlayControl = builder.trickPlayControl;
        listener = builder.listener;
        // Registers at once so events flow from here on; the playing flag is seeded from the
        // player because onIsPlayingChanged fires only on a change.
        if (player != null) {
            player.addAnalyticsListener(this);
            playing = player.isPlaying();
        }
        normalSpeed = trickPlayControl == null || !trickPlayControl.isTrickPlay();
        // Starts the clock at construction, so the first tick measures from this moment.
        lastTickMs = SystemClock.elapsedRealtime();
    }

    /** Counts the time since the last tick if the player was playing at normal speed. */
    private void tick() {
        long now = SystemClock.elapsedRealtime();
        // For example, ticks 2000 ms apart at 3,000,000 bps add 2000 to both play times and
        // 6,000,000,000 to the product; paused or trick-play time adds nothing.
        if (playing && normalSpeed) {
            long played = now - lastTickMs;
            profilePlayingMs += played;
            totalPlayingMs += played;
            if (videoFormat != null && videoFormat.bitrate != Format.NO_VALUE) {
                bitrateTimeProduct += (double) videoFormat.bitrate * played;
            }
        }
        lastTickMs = now;
        // Speed is read after charging, so each interval uses the speed seen at the previous tick;
        // onPlaybackParametersChanged ticks so a speed change applies from then on.
        normalSpeed = trickPlayControl == null || !trickPlayControl.isTrickPlay();
        MediaItem item = player == null ? null : player.getCurrentMediaItem();
        if (item != null && item.playbackProperties != null) {
            playUrl = item.playbackProperties.uri.toString();
        }
    }

    @Override
    public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
        // Ticks before updating the flag, so time up to now is charged to the old playing state.
        tick();
        playing = isPlaying;
    }

    @Override
    public void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
        tick();
    }

    @Override
    public void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
        tick();
        // The first format, or one that differs in bitrate or height (for example 720p to 1080p),
        // starts a new profile; a change in codec alone keeps the count.
        if (videoFormat == null || videoFormat.bitrate != format.bitrate || videoFormat.height != format.height) {
            profilePlayingMs = 0;
        }
        videoFormat = format;
    }

    @Override
    public void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
        // Audio changes do not tick, since they affect only the codec string.
        audioFormat = format;
    }

    @Override
    public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        // Sums every reported load, so the network average covers the whole session.
        loadTimeMs += totalLoadTimeMs;
        bytesLoaded += totalBytesLoaded;
    }

    @Override
    public PlaybackMetrics createOrReturnCurrent() {
        // Created by the listener on first call and reused until endAllSessions; stays null when
        // there is no listener.
        if (current == null && listener != null) {
            current = listener.createEmptyPlaybackMetrics();
        }
        return current;
    }

    @Override
    public void updateFromCurrentStats(PlaybackMetrics metrics) {
        if (metrics == null) {
            return;
        }
        // Ticks first so the play times include time up to this call.
        tick();
        metrics.videoCodec = codec(videoFormat);
        metrics.audioCodec = codec(audioFormat);
        metrics.hdrType = videoFormat == null ? null : hdrType(videoFormat);
        // bits per ms is kbps; / 1000 gives Mbps.
        metrics.avgNetworkBitrate = loadTimeMs > 0 ? bytesLoaded * 8.0 / loadTimeMs / 1000.0 : 0;
        // With no play time yet, falls back to the current format's bitrate, else 0. For example,
        // 3 Mbps for 10 s then 6 Mbps for 5 s gives (3e6×10000 + 6e6×5000) / 15000 = 4e6 bps.
        metrics.avgVideoBitrate = totalPlayingMs > 0 ? bitrateTimeProduct / totalPlayingMs
                : videoFormat != null && videoFormat.bitrate != Format.NO_VALUE ? videoFormat.bitrate : 0;
        metrics.profilePlayingTime = profilePlayingMs;
    }

    @Override
    public void endAllSessions() {
        // Only a session opened by createOrReturnCurrent is reported; the object is then dropped,
        // so the next call creates a fresh one.
        if (current != null) {
            updateFromCurrentStats(current);
            if (listener != null) {
                listener.playbackMetricsAvailable(current, playUrl);
            }
            current = null;
        }
        // The listener is removed whether or not a session was reported, so later events no longer
        // reach this instance.
        if (player != null) {
            player.removeAnalyticsListener(this);
        }
    }

    private static String codec(Format format) {
        if (format == null) {
            return null;
        }
        // Prefers the codecs string, for example "avc1.64001f", and falls back to the MIME type.
        return format.codecs != null ? format.codecs : format.sampleMimeType;
    }

    private static String hdrType(Format format) {
        // A format with no color info counts as SDR, as does any transfer other than ST 2084
        // (HDR10) or HLG.
        int transfer = format.colorInfo == null ? Format.NO_VALUE : format.colorInfo.colorTransfer;
        if (transfer == C.COLOR_TRANSFER_ST2084) {
            return "HDR10";
        }
        return transfer == C.COLOR_TRANSFER_HLG ? "HLG" : "SDR";
    }
}
