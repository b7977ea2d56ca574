/*
 * Makes a tap on a list row report both the row's holder and its current adapter position to the
 * listener given at construction.
 */
package com.torvatro.android.adapter.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a list whose taps go to a ViewHolderListener.
 */
public class ListItemViewHolder extends RecyclerView.ViewHolder {
    private final ViewHolderListener listener;

    public ListItemViewHolder(View itemView, ViewHolderListener listener) {
        super(itemView);
        this.listener = listener;
        // The position is read at tap time, not kept, because a recycled holder is bound to
        // different rows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener, or a row with no adapter position (NO_POSITION), ignores the
                // tap.
                if (ListItemViewHolder.this.listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    ListItemViewHolder.this.listener.onViewHolderClicked(ListItemViewHolder.this, getAdapterPosition());
                }
            }
        });
    }
}
