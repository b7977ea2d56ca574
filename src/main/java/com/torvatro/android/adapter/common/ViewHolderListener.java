package com.torvatro.android.adapter.common;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hears a tap on a row of a list.
 */
public interface ViewHolderListener {
    void onViewHolderClicked(RecyclerView.ViewHolder viewHolder, int position);
}
