/*
 * Builds its view in code, a recycler filling a frame with an empty-text view above it, and hands
 * both with the list model to SeasonPassListAdapter. An ItemTouchHelper moves rows only when a
 * handle calls onStartDrag, and the adapter decides each move.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.adapter.common.ViewHolderListener;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.android.widget.TivoVerticalRecyclerView;

/**
 * The season pass manager's list: the season passes in priority order, reordered by dragging a
 * row by its handle.
 */
public class SeasonPassListFragment extends Fragment implements StartDragListener, ViewHolderListener {
	private SeasonPassListModel listModel;
	private SeasonPassListAdapter adapter;
	private ItemTouchHelper itemTouchHelper;
	private TivoTextView emptyView;

	/**
	 * Must be set before onCreateView; without it no adapter or drag helper is made and the list
	 * stays blank.
	 */
	public void setListModel(SeasonPassListModel listModel) {
		this.listModel = listModel;
	}

	public Activity getHostActivity() {
		return requireActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout root = new FrameLayout(inflater.getContext());
		TivoVerticalRecyclerView recyclerView = new TivoVerticalRecyclerView(inflater.getContext());
		emptyView = new TivoTextView(inflater.getContext());
		// Hidden at first; onListUnavailable shows it, and the adapter is given it too.
		emptyView.setVisibility(View.GONE);
		root.addView(recyclerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		root.addView(emptyView);
		if (listModel != null) {
			adapter = new SeasonPassListAdapter(this, recyclerView, emptyView, listModel, this, this);
			// Drag flags up and down, swipe flags 0: rows move only vertically and never swipe
			// away.
			itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
				@Override
				public boolean onMove(RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
					// The adapter's answer tells ItemTouchHelper whether the move took place.
					return adapter.onItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
				}

				@Override
				public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
				}

				// Off, so only the handle, through onStartDrag, starts a drag.
				@Override
				public boolean isLongPressDragEnabled() {
					return false;
				}
			});
			itemTouchHelper.attachToRecyclerView(recyclerView);
		}
		return root;
	}

	@Override
	public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
		if (itemTouchHelper != null) {
			itemTouchHelper.startDrag(viewHolder);
		}
	}

	@Override
	public void onViewHolderClicked(RecyclerView.ViewHolder viewHolder, int position) {
		selectPosition(position);
	}

	/** The list could not be had: the empty text says so. */
	public void onListUnavailable() {
		// Before onCreateView there is no empty view, and the call does nothing.
		if (emptyView != null) {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	public void selectPosition(int position) {
		// Picking the row already selected changes nothing, and with no adapter nothing happens.
		if (adapter != null && adapter.getSelectedPosition() != position) {
			adapter.setSelectedPosition(position);
		}
	}
}
