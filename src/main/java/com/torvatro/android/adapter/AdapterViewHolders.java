package com.torvatro.android.adapter;

import android.view.View;

/**
 * The row holders of the app's recycler adapters.
 */
public final class AdapterViewHolders {

    private AdapterViewHolders() {
    }

    /** A plain row of a TivoRecyclerAdapter. */
    public static class ItemViewHolder extends TivoRecyclerAdapter.ViewHolder {
        public ItemViewHolder(View contentView, TivoRecyclerAdapter adapter) {
            super(contentView);
        }
    }
}
