package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's horizontal list: a recycler view laid out as one horizontal line.
 */
public class TivoHorizontalListView extends RecyclerView {

    public TivoHorizontalListView(Context context) {
        this(context, null);
    }

    public TivoHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
