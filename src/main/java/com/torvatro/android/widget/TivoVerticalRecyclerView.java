package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's vertical list: a recycler view laid out as one vertical line.
 */
public class TivoVerticalRecyclerView extends RecyclerView {

    public TivoVerticalRecyclerView(Context context) {
        this(context, null);
    }

    public TivoVerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}
