/*
 * A Button subclass whose three constructors pass straight to Button's. It adds no behavior, so it
 * lays out and acts as a plain Button.
 */
package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's button.
 */
public class TivoButton extends Button {

    public TivoButton(Context context) {
        super(context);
    }

    public TivoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TivoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
