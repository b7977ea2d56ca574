package com.torvatro.android.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A recycler adapter whose rows report taps by position, and that can scroll its list.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter.ItemViewHolder> extends RecyclerView.Adapter<VH> {

    /** Hears a tap on a row. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** A row whose taps go to the listener with the row's position; a null listener ignores them. */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View view, final OnItemClickListener onItemClickListener) {
            super(view);
            if (onItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            onItemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        }
    }

    protected final RecyclerView recyclerView;

    protected BaseRecyclerAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Brings the row at the position into view; a position outside the list is ignored. */
    public void onScrollToPosition(int position) {
        if (position >= 0 && position < getItemCount()) {
            recyclerView.scrollToPosition(position);
        }
    }
}
