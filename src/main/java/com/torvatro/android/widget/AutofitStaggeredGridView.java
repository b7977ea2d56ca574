package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A grid of tiles of uneven heights: a recycler view with a staggered grid of two columns (in
 * place of the horizontal line of the list it extends; VodBrowseAdapter takes either).
 */
public class AutofitStaggeredGridView extends TivoHorizontalListView {

    public AutofitStaggeredGridView(Context context) {
        this(context, null);
    }

    public AutofitStaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }
}
