/*
 * Shows the player's live figures as text and rewrites them once a second on the main thread while
 * the container is visible. The constructor picks or makes the TextView and hides the container.
 * toggleVisible flips visibility and starts or stops the refresh, and setPlayer swaps the player
 * and trick-play control, redrawing at once if the overlay is shown. run both draws and
 * reschedules itself through one Handler, so at most one refresh is pending at any time.
 */
package com.torvatro.exoplayer.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * A text overlay of the player's live figures (formats, frames, buffer, bandwidth, speed), shown in
 * the given view (a TextView, or a ViewGroup it adds one to) and refreshed every second while
 * visible. Hidden at first.
 */
public final class GeekStatsOverlay implements Runnable {
    private static final long REFRESH_MS = 1000;

    private final Context context;
    private final View container;
    private final TextView text;
    /**
     * Bound to the main looper, so every refresh and text update runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SimpleExoPlayer player;
    private TrickPlayControl trickPlayControl;

    public GeekStatsOverlay(View view, Context context) {
        this.context = context;
        this.container = view;
        if (view instanceof TextView) {
            text = (TextView) view;
        } else {
            // A view that is neither a TextView nor a ViewGroup gets a new TextView that is never
            // attached to any layout.
            text = new TextView(context);
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).addView(text);
            }
        }
        // With a null container the overlay stays hidden: isVisible is false and toggleVisible
        // returns at once.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void setPlayer(SimpleExoPlayer player, TrickPlayControl trickPlayControl) {
        this.player = player;
        this.trickPlayControl = trickPlayControl;
        // Redraws at once only when shown; a hidden overlay picks up the new player when it is
        // next toggled on.
        if (isVisible()) {
            run();
        }
    }

    public void toggleVisible() {
        if (container == null) {
            return;
        }
        boolean show = !isVisible();
        container.setVisibility(show ? View.VISIBLE : View.GONE);
        // Cancels any pending refresh first, so hiding ends the loop and showing starts exactly
        // one new one.
        handler.removeCallbacks(this);
        if (show) {
            run();
        }
    }

    private boolean isVisible() {
        return container != null && container.getVisibility() == View.VISIBLE;
    }

    /** Refreshes the text and schedules the next refresh while visible. */
    @Override
    public void run() {
        text.setText(describe());
        // Removing before posting keeps a single pending refresh, even when setPlayer or
        // toggleVisible calls run directly.
        handler.removeCallbacks(this);
        if (isVisible()) {
            handler.postDelayed(this, REFRESH_MS);
        }
    }

    private String describe() {
        // Shown until setPlayer supplies a player. After that, a missing format prints "-", and
        // the frame and speed lines are left out when there are no counters or no trick-play
        // control.
        if (player == null) {
            return "No player";
        }
        StringBuilder sb = new StringBuilder();
        Format video = player.getVideoFormat();
        Format audio = player.getAudioFormat();
        sb.append("Video: ").append(video == null ? "-" : video.width + "x" + video.height + " "
                + video.sampleMimeType + " " + video.codecs + " " + video.bitrate + " bps").append('\n');
        sb.append("Audio: ").append(audio == null ? "-" : audio.sampleMimeType + " " + audio.codecs
                + " " + audio.channelCount + "ch " + audio.language).append('\n');
        DecoderCounters counters = player.getVideoDecoderCounters();
        if (counters != null) {
            sb.append("Frames: rendered ").append(counters.renderedOutputBufferCount)
                    .append(" dropped ").append(counters.droppedBufferCount).append('\n');
        }
        sb.append("Position: ").append(player.getCurrentPosition()).append(" ms, buffered ")
                .append(player.getTotalBufferedDuration()).append(" ms\n");
        // The estimate is read from the DefaultBandwidthMeter singleton for this context.
        sb.append("Bandwidth: ").append(DefaultBandwidthMeter.getSingletonInstance(context).getBitrateEstimate()).append(" bps\n");
        if (trickPlayControl != null) {
            sb.append("Speed: ").append(trickPlayControl.getSpeed()).append('x');
        }
        return sb.toString();
    }
}
