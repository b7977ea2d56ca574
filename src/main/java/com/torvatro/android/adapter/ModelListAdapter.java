package com.torvatro.android.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoImageView;
import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.HxObject;
import unnamed.ListModel;
import unnamed.ListModelListener;
import unnamed.ModelError;
import unnamed.ModelListener3;

/**
 * A list adapter driven by a list model. It listens to the model and turns its callbacks (started,
 * ids ready, items ready, size changed, empty, error) into notify calls, and shows the list's
 * progress bar while the model loads and its empty view (with an error text, for an error) when
 * there is nothing to show. Subclasses bind the rows.
 */
public abstract class ModelListAdapter<VH extends RecyclerView.ViewHolder, M extends ListModel> extends RecyclerView.Adapter<VH> {
    protected final Activity activity;
    protected final RecyclerView recyclerView;
    private final View emptyView;
    private final ProgressBar progressBar;
    private final String emptyListMessage;
    private M model;
    private String itemTemplate;
    private int selectedPosition = -1;
    /** The model's count when the list was last notified: the count the list sees (getItemCount). */
    private int count;
    private final ItemsListener itemsListener = new ItemsListener();
    private final StateListener stateListener = new StateListener();

    /**
     * A list with a progress bar and a "no result" layout; emptyListMessage (may be null) is what
     * the layout's text says for an empty list.
     */
    protected ModelListAdapter(Activity activity, RecyclerView recyclerView, LinearLayout noResultLayout, ProgressBar progressBar,
            M model, boolean startModel, String emptyListMessage) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.emptyView = noResultLayout;
        this.progressBar = progressBar;
        this.emptyListMessage = emptyListMessage;
        attach();
        setModel(model, null, startModel);
    }

    /** A list with an empty text view and no progress bar. */
    protected ModelListAdapter(Activity activity, RecyclerView recyclerView, TextView emptyView, M model, boolean startModel) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.progressBar = null;
        this.emptyListMessage = null;
        attach();
        setModel(model, null, startModel);
    }

    private void attach() {
        if (recyclerView != null) {
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            }
            recyclerView.setAdapter(this);
            new ItemTouchHelper(new SwipeCallback()).attachToRecyclerView(recyclerView);
        }
        // The model changes on the core thread before the notify reaches the UI thread; a layout
        // in between must not see a count the list was not told of, so it is taken at each notify.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                count = getModelCount();
            }
        });
    }

    /**
     * A row whose holder allows it (ItemViewHolder.isSwipeEnabled) is swiped away to the left; its
     * holder then runs its swipe action (a delete), after which the model tells the list.
     */
    private static class SwipeCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView view, RecyclerView.ViewHolder holder) {
            boolean swipe = holder instanceof ItemViewHolder && ((ItemViewHolder) holder).isSwipeEnabled();
            return makeMovementFlags(0, swipe ? ItemTouchHelper.LEFT : 0);
        }

        @Override
        public boolean onMove(RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            ((ItemViewHolder) holder).performSwipeAction(holder.itemView, SwipeListAdapterBase.SwipeTypeAction.SWIPE_DELETE_ACTION);
        }
    }

    public M getModel() {
        return model;
    }

    /** Replaces the model (and the row template it is shown with), and starts the new one. */
    public void setModel(M newModel, String template) {
        setModel(newModel, template, true);
    }

    private void setModel(M newModel, String template, boolean start) {
        if (model != null) {
            model.removeListener(itemsListener);
            model.setListener(null);
        }
        model = newModel;
        itemTemplate = template;
        if (model != null) {
            model.addListener(itemsListener);
            model.setListener(stateListener);
            if (start) {
                model.start();
            }
        }
        notifyDataSetChanged();
    }

    public String getItemTemplate() {
        return itemTemplate;
    }

    /** True once the model holds its list. */
    public boolean isModelReady() {
        return model != null && model.getRunningState() == ModelRunningState.READY;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /** The model's count now, which may be ahead of getItemCount until the list is notified. */
    protected int getModelCount() {
        return model != null ? model.getCount() : 0;
    }

    /** Base binding: the row's click and selected state. */
    public void bindItem(VH holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.itemView.setOnClickListener(itemHolder.createClickListener());
            itemHolder.setItemSelected(itemHolder.isItemSelected());
        }
    }

    public void selectItem(int position) {
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Shuts any row left swiped open. */
    public void resetSwipe() {
        notifyDataSetChanged();
    }

    /** Stops listening to the model. */
    public void cleanUp() {
        if (model != null) {
            model.removeListener(itemsListener);
            model.setListener(null);
        }
    }

    /** The images of a row, loaded once the row is visible; none by default. */
    protected TivoImageView[] getImageViews(VH holder) {
        return new TivoImageView[0];
    }

    /** The first visible position and the number of visible rows. */
    protected int[] getVisibleRange(RecyclerView view) {
        LinearLayoutManager layout = (LinearLayoutManager) view.getLayoutManager();
        if (layout == null) {
            return new int[] {0, 0};
        }
        int first = layout.findFirstVisibleItemPosition();
        return new int[] {first, layout.findLastVisibleItemPosition() - first + 1};
    }

    /** The text the empty view shows after a model error. */
    protected String getErrorMessage(ModelError error) {
        return activity.getString(R.string.CONTENT_ERROR_MSG);
    }

    public void onModelStarted(boolean started) {
        runOnUiThread(() -> {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The model holds its list: the rows are refreshed. */
    public void onModelReady() {
        onModelChanged();
    }

    public void onModelChanged() {
        runOnUiThread(this::notifyDataSetChanged);
    }

    public void onIdsReady() {
        runOnUiThread(() -> {
            showEmpty(false, null);
            notifyDataSetChanged();
        });
    }

    public void onItemsReady(int start, int count) {
        runOnUiThread(() -> {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            showEmpty(getModelCount() == 0, emptyListMessage);
            notifyDataSetChanged();
        });
    }

    public void onItemsDeleted(int start, int count) {
        runOnUiThread(this::notifyDataSetChanged);
    }

    public void onSizeChanged() {
        runOnUiThread(() -> {
            showEmpty(getModelCount() == 0, emptyListMessage);
            notifyDataSetChanged();
        });
    }

    public void onEmptyList() {
        runOnUiThread(() -> {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            showEmpty(true, emptyListMessage);
            notifyDataSetChanged();
        });
    }

    public void onModelError(ModelError error) {
        runOnUiThread(() -> {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            showEmpty(true, getErrorMessage(error));
        });
    }

    private void showEmpty(boolean show, String message) {
        if (emptyView == null) {
            return;
        }
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show && message != null) {
            TextView text = emptyView instanceof TextView ? (TextView) emptyView : findText(emptyView);
            if (text != null) {
                text.setText(message);
            }
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void runOnUiThread(Runnable action) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(action);
        } else if (activity != null) {
            activity.runOnUiThread(this::notifyDataSetChanged); // a closing screen's list still follows its model
        }
    }

    private class ItemsListener extends HxObject implements ListModelListener {
        @Override
        public void onItemsReady(int index, int count) {
            ModelListAdapter.this.onItemsReady(index, count);
        }

        @Override
        public void onIdsReady() {
            ModelListAdapter.this.onIdsReady();
        }

        @Override
        public void onEmptyList() {
            ModelListAdapter.this.onEmptyList();
        }

        @Override
        public void onSizeChanged() {
            ModelListAdapter.this.onSizeChanged();
        }

        @Override
        public void onItemsDeleted(int index, int count) {
            ModelListAdapter.this.onItemsDeleted(index, count);
        }
    }

    private class StateListener extends HxObject implements ModelListener3 {
        @Override
        public void onModelStarted(boolean started) {
            ModelListAdapter.this.onModelStarted(started);
        }

        @Override
        public void onModelReady() {
            ModelListAdapter.this.onModelReady();
        }

        @Override
        public void onModelError(ModelError error) {
            ModelListAdapter.this.onModelError(error);
        }
    }

    /**
     * A row of the list: tappable (createClickListener), selectable, and swipeable when enabled.
     */
    public abstract static class ItemViewHolder extends SwipeListAdapterBase.SwipeViewHolder {
        public ItemViewHolder(View view, SwipeListAdapterBase.SwipeListener swipeListener) {
            super(view, null, swipeListener);
        }

        protected abstract View.OnClickListener createClickListener();

        protected abstract boolean isSwipeEnabled();

        protected abstract boolean isDragEnabled();

        protected abstract boolean isItemSelected();

        public void setItemSelected(boolean selected) {
            itemView.setSelected(selected);
            itemView.setActivated(selected);
        }
    }
}
