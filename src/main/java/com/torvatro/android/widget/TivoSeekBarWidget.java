package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The player's scrubber: a seek bar whose scale is the content's duration in milliseconds, with a
 * secondary level for what is buffered.
 */
public class TivoSeekBarWidget extends SeekBar {

    public TivoSeekBarWidget(Context context) {
        super(context);
    }

    public TivoSeekBarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TivoSeekBarWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the scale and the play head together; a negative duration counts as none.
     */
    public void setPlaybackPosition(int positionMs, int durationMs) {
        setMax(Math.max(durationMs, 0));
        setProgress(Math.max(0, Math.min(positionMs, getMax())));
    }

    /**
     * The buffered share of the content, in percent of the scale.
     */
    public void setBufferedPercent(int percent) {
        setSecondaryProgress((int) ((long) getMax() * Math.max(0, Math.min(percent, 100)) / 100));
    }
}
