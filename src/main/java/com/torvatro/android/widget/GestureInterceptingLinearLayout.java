package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The linear layout that holds the guide's channel list.
 */
public class GestureInterceptingLinearLayout extends LinearLayout {

    public GestureInterceptingLinearLayout(Context context) {
        super(context);
    }

    public GestureInterceptingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
