package com.torvatro.android.adapter;

import android.view.View;

/**
 * What the app's list adapters share with their rows.
 */
public final class TivoListAdapter2 {
    private TivoListAdapter2() {
    }

    /** Hears a tap on a row, with the row's adapter position. */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
