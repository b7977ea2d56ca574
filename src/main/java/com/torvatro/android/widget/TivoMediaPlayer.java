package com.torvatro.android.widget;

import android.content.Context;
import android.media.AudioManager;

/**
 * Plays the short sounds that go with the user's actions, through the system's sound effects.
 */
public final class TivoMediaPlayer {

    /** The sounds of the app's actions. RAW leaves the action silent. */
    public enum Sound {
        PAGE_DOWN,
        SELECT,
        RAW
    }

    private static final TivoMediaPlayer INSTANCE = new TivoMediaPlayer();

    private TivoMediaPlayer() {
    }

    public static TivoMediaPlayer getInstance() {
        return INSTANCE;
    }

    public void playSound(Sound sound, Context context) {
        if (context == null || sound == Sound.RAW) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.playSoundEffect(sound == Sound.PAGE_DOWN
                    ? AudioManager.FX_FOCUS_NAVIGATION_DOWN : AudioManager.FX_KEY_CLICK);
        }
    }
}
