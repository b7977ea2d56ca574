package com.torvatro.exoplayer.library;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * The trick-play (speed) state of one player, read by the metrics and the stats overlay.
 */
public final class TrickPlayControl {
    private final SimpleExoPlayer player;

    TrickPlayControl(SimpleExoPlayer player) {
        this.player = player;
    }

    public float getSpeed() {
        return player.getPlaybackParameters().speed;
    }

    /** True while playing at any speed other than normal. */
    public boolean isTrickPlay() {
        return getSpeed() != 1f;
    }
}
