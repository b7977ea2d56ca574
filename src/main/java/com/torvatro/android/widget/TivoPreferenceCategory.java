/*
 * A PreferenceCategory subclass with only the inflation constructor, which passes context and
 * attributes unchanged to its parent.
 */
package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;

/**
 * A titled group of settings rows.
 */
public class TivoPreferenceCategory extends PreferenceCategory {

    public TivoPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
