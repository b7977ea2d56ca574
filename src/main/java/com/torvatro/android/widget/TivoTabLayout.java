/*
 * A material TabLayout subclass whose two constructors pass straight to TabLayout's, adding no
 * behavior of its own.
 */
package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab strip.
 */
public class TivoTabLayout extends TabLayout {

    public TivoTabLayout(Context context) {
        super(context);
    }

    public TivoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
