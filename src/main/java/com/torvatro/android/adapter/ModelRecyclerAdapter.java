package com.torvatro.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import haxe.lang.HxObject;
import unnamed.FlagSet;
import unnamed.ListModel;
import unnamed.ListModelListener;
import unnamed.ModelError;
import unnamed.ModelListener3;

/**
 * A TivoRecyclerAdapter over a ListModel: rows are refreshed as the model's items arrive, the
 * empty view shows while it has none, and a row is checked while the flag set holds its position.
 * The adapter starts the model.
 */
public abstract class ModelRecyclerAdapter<M extends ListModel> extends TivoRecyclerAdapter {

    protected final Activity activity;
    protected final Context context;
    protected final RecyclerView view;
    private final View emptyView;
    private final M model;
    private final FlagSet flagSet;

    protected ModelRecyclerAdapter(Activity activity, RecyclerView view, View emptyView, M model, FlagSet flagSet) {
        this.activity = activity;
        this.context = activity;
        this.view = view;
        this.emptyView = emptyView;
        this.model = model;
        this.flagSet = flagSet;
        model.addListener(new ItemsListener());
        model.setListener(new StateListener());
        model.start();
    }

    public M getModel() {
        return model;
    }

    @Override
    public int getItemCount() {
        return model.getCount();
    }

    /** ITEM_STATE_CHECKED while the flag set holds the position, else ITEM_STATE_NORMAL. */
    public int getItemState(int position) {
        return flagSet != null && flagSet.isSet(position) ? ITEM_STATE_CHECKED : ITEM_STATE_NORMAL;
    }

    /** The model started; checkForInitialData says whether it already holds data. */
    public void onModelStarted(boolean checkForInitialData) {
    }

    private void refresh() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (emptyView != null) {
                    emptyView.setVisibility(model.getCount() == 0 ? View.VISIBLE : View.GONE);
                }
                notifyDataSetChanged();
            }
        });
    }

    private class ItemsListener extends HxObject implements ListModelListener {
        @Override
        public void onItemsReady(int index, int count) {
            refresh();
        }
    }

    private class StateListener extends HxObject implements ModelListener3 {
        @Override
        public void onModelStarted(boolean started) {
            ModelRecyclerAdapter.this.onModelStarted(started);
        }

        @Override
        public void onModelReady() {
            refresh();
        }

        @Override
        public void onModelError(ModelError error) {
            refresh();
        }
    }
}
