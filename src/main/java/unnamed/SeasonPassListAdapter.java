/*
 * Recycler adapter for the season-pass list. It binds each item into a SeasonPassListItemView,
 * highlights one selected position, and starts a drag from an item's handle. On non-phone devices
 * each batch of loaded items clamps the selection to the list size and pushes it to the parent
 * fragment. An empty list shows an unavailable message and notifies the fragment. A loading-time
 * flag under one key is set on success or an empty list and cleared on a model error.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.torvatro.android.adapter.ModelListAdapter;
import com.torvatro.android.adapter.common.ListItemViewHolder;
import com.torvatro.android.adapter.common.ViewHolderListener;
import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.android.widget.TivoVerticalRecyclerView;
import com.torvatro.util.AndroidDeviceUtils;

public class SeasonPassListAdapter extends ModelListAdapter<ListItemViewHolder, SeasonPassListModel>  {
    /**
     * Starts at 0 and is clamped only in onItemsReady on non-phones; setSelectedPosition stores
     * any value as given.
     */
    private int selectedPosition;

    private SeasonPassListFragment parentFragment;

    private ViewHolderListener viewHolderFactory;

    private TivoTextView emptyView;

    private StartDragListener dragHandler;

    /**
     * Passed to every bound item view. The constructor sets it true, then overwrites it with the
     * model's value.
     */
    private boolean reorderable;

    SeasonPassListAdapter(SeasonPassListFragment fragment, TivoVerticalRecyclerView recyclerView, TivoTextView emptyTextView, SeasonPassListModel listModel, ViewHolderListener viewHolderListener, StartDragListener startDragListener) {
        super(fragment.getHostActivity(), recyclerView, emptyTextView, listModel, true);
        this.selectedPosition = 0;
        this.reorderable = true;
        this.parentFragment = fragment;
        this.viewHolderFactory = viewHolderListener;
        this.emptyView = emptyTextView;
        this.dragHandler = startDragListener;
        this.reorderable = listModel.isReorderable();
    }

    public SeasonPassListItem getItem(int position) {
        return getModel().getSeasonPassListItem(position, false);
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public void onBindViewHolder(final ListItemViewHolder viewHolder, int position) {
        final SeasonPassListItem item = getModel().getSeasonPassListItem(position, true);
        // The cast relies on onCreateViewHolder, which always wraps a SeasonPassListItemView.
        View v = viewHolder.itemView;
        ((SeasonPassListItemView) v).bind(item, position, this.reorderable, false);
        ((SeasonPassListItemView) v).dragHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // On ACTION_DOWN the edit switcher is hidden, the reorder layout is shown and
                // dragging starts.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    activity.findViewById(R.id.editSwitcher).setVisibility(View.GONE);
                    activity.findViewById(R.id.reorderLayout).setVisibility(View.VISIBLE);
                    // The touch listener is reinstalled on every bind, so a recycled view's handle
                    // drags its current holder.
                    SeasonPassListAdapter.this.dragHandler.onStartDrag(viewHolder);
                }

                // Returning false leaves the touch unconsumed, so other handlers still receive it.
                return false;
            }
        });
        // Every bind resets the selected state, so a recycled view never keeps a stale highlight.
        if (position == this.selectedPosition) {
            v.setSelected(true);
        } else {
            v.setSelected(false);
        }
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListItemViewHolder(new SeasonPassListItemView(this.activity), this.viewHolderFactory);
    }

    public boolean onItemMoved(int fromPosition, int toPosition) {
        // Only notifies the view of the move; the model order is not changed here.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh rebinds every row, so both the old and the new selected row update.
        notifyDataSetChanged();
    }

    @Override
    public void onEmptyList() {
        super.onEmptyList();
        // Skips the UI work once the activity is finishing.
        if (this.activity.isFinishing())
            return;
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The empty view may be null because the constructor stores it as given.
                if (SeasonPassListAdapter.this.emptyView != null)
                    SeasonPassListAdapter.this.emptyView.setText(R.string.MANAGE_ONEPASS_LIST_UNAVAILABLE);
                LoadingTimer.setFlag("onepass_manager_loading_time", true);
                SeasonPassListAdapter.this.parentFragment.onListUnavailable();
            }
        });
    }

    @Override
    public void onItemsReady(int start, int count) {
        super.onItemsReady(start, count);
        // Sets the flag only when it is not already set.
        if (!LoadingTimer.getFlag("onepass_manager_loading_time"))
            LoadingTimer.setFlag("onepass_manager_loading_time", true);
        if (!AndroidDeviceUtils.isPhone(this.activity)) {
            // Example: selection 5 with 3 items becomes 2. With 0 items it becomes -1, and the
            // next check raises it to 0.
            if (this.selectedPosition >= getModelCount())
                this.selectedPosition = getModelCount() - 1;
            if (this.selectedPosition < 0)
                this.selectedPosition = 0;
            this.parentFragment.selectPosition(this.selectedPosition);
        }
    }

    @Override
    public void onModelError(ModelError modelError) {
        super.onModelError(modelError);
        // An error clears the flag, unlike an empty list, which sets it.
        LoadingTimer.setFlag("onepass_manager_loading_time", false);
    }
}
