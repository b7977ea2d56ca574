/*
 * A ListView subclass whose two constructors pass straight to ListView's, adding no behavior of
 * its own.
 */
package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The app's vertical list view.
 */
public class TivoVerticalListView extends ListView {

    public TivoVerticalListView(Context context) {
        super(context);
    }

    public TivoVerticalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
