package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's vertical list, shown by the list model adapters.
 */
public class ListWidget extends TivoVerticalRecyclerView {

    public ListWidget(Context context) {
        super(context);
    }

    public ListWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
