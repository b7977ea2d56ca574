package com.torvatro.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A recycler adapter whose rows wrap a content view, show a state (normal or checked) and report
 * taps with their position.
 */
public abstract class TivoRecyclerAdapter extends RecyclerView.Adapter<TivoRecyclerAdapter.ViewHolder> {

    /** A row not checked. */
    public static final int ITEM_STATE_NORMAL = 0;
    /** A row checked: it shows activated. */
    public static final int ITEM_STATE_CHECKED = 1;

    /** Hears a tap on a row. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** A row: its content view inside a frame, its state and its tap listener. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View contentView;
        private OnItemClickListener onItemClickListener;

        public ViewHolder(View contentView) {
            super(wrap(contentView));
            this.contentView = contentView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }

        private static View wrap(View contentView) {
            FrameLayout frame = new FrameLayout(contentView.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.addView(contentView);
            return frame;
        }

        public void setItemState(int state) {
            itemView.setActivated(state == ITEM_STATE_CHECKED);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
        }
    }
}
