package com.torvatro.exoplayer.library.errorhandlers;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Told how the player factory dealt with each playback error: recovery under way, recovered, or
 * failed (left to the app).
 */
public interface PlayerErrorHandlerListener {
    enum HandlingStatus { IN_PROGRESS, SUCCESS, FAILED }

    void playerErrorProcessed(ExoPlaybackException error, HandlingStatus status);
}
