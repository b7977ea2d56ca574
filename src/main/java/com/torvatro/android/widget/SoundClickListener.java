/*
 * Wraps another dialog click listener. Each click first plays the given sound through the shared
 * TivoMediaPlayer instance, then passes the same dialog and button index on to the wrapped
 * listener, if there is one.
 */
package com.torvatro.android.widget;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog button listener that plays a sound before passing the click on.
 */
public class SoundClickListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final DialogInterface.OnClickListener listener;
    private final TivoMediaPlayer.Sound sound;

    public SoundClickListener(Context context, DialogInterface.OnClickListener listener, TivoMediaPlayer.Sound sound) {
        this.context = context;
        this.listener = listener;
        this.sound = sound;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TivoMediaPlayer.getInstance().playSound(sound, context);
        // A null listener gives a button that only plays the sound.
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }
}
