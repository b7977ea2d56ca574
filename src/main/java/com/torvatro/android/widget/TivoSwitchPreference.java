package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreference;

/**
 * A settings row with an on/off switch.
 */
public class TivoSwitchPreference extends SwitchPreference {

    public TivoSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
