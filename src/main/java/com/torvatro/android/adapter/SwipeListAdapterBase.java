package com.torvatro.android.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows can be swiped open to show an action (delete), and tapped.
 */
public abstract class SwipeListAdapterBase<VH extends SwipeListAdapterBase.SwipeViewHolder> extends RecyclerView.Adapter<VH> {

    /** The action a swiped-open row offers. */
    public enum SwipeTypeAction {
        SWIPE_DELETE_ACTION
    }

    /** Hears the action of a swiped-open row, with the row's adapter position. */
    public interface SwipeListener {
        void onSwipeAction(View anchorView, int position, SwipeTypeAction swipeAction);
    }

    /**
     * A row that can be swiped and tapped. A tap on the row goes to the item click listener; the
     * swipe action goes to the swipe listener.
     */
    public static class SwipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected final TivoListAdapter2.ItemClickListener itemClickListener;
        protected final SwipeListener swipeListener;

        public SwipeViewHolder(View view, TivoListAdapter2.ItemClickListener itemClickListener, SwipeListener swipeListener) {
            super(view);
            this.itemClickListener = itemClickListener;
            this.swipeListener = swipeListener;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        /** Runs the swipe action on this row. */
        public void performSwipeAction(View anchorView, SwipeTypeAction swipeAction) {
            if (swipeListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                swipeListener.onSwipeAction(anchorView, getAdapterPosition(), swipeAction);
            }
        }
    }
}
