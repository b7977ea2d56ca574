/*
 * Recycler adapter that shows each item of a VodBrowseListModel as a VodBrowseItemView in a
 * horizontal list. Binding looks up the item model by position, sets its state and a click
 * handler, and binds the view. A click notifies the selection listener, then, for a folder item,
 * the folder listener with the model given to setBrowseModel, then calls onItemSelected and
 * records the selected index in the adapter's model.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.torvatro.android.widget.TivoHorizontalListView;

public class VodBrowseAdapter extends com.torvatro.android.adapter.ModelRecyclerAdapter<VodBrowseListModel> {
	private FolderSelectionListener folderSelectionListener;
	private VodBrowseListModel browseModel;
	private SelectionListener selectionListener;

	VodBrowseAdapter(Activity activity, TivoHorizontalListView view, View emptyView,
	                 VodBrowseListModel model, FlagSet flagSet) {
		super(activity, view, emptyView, model, flagSet);
	}

	@Override
	public com.torvatro.android.adapter.TivoRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every view type gets the same item view; getItemViewType only defers to the base class.
		VodBrowseItemView itemView = new VodBrowseItemView(context);
		return new com.torvatro.android.adapter.AdapterViewHolders.ItemViewHolder(itemView, this);
	}

	@Override
	public void onBindViewHolder(com.torvatro.android.adapter.TivoRecyclerAdapter.ViewHolder holder, final int position) {
		final VodBrowseListItemModel model = getModel().getVodBrowseListItemModel(position, true);

		holder.setItemState(getItemState(position));
		holder.setOnItemClickListener(new com.torvatro.android.adapter.TivoRecyclerAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(View v, int position1) {
				// The selection listener is told even when the item lookup below returns null.
				if (selectionListener != null) {
					selectionListener.onSelectionChanged(position1, true);
				}

				// Uses the position delivered with the click, not the one captured at bind time,
				// since recycled holders are rebound to other positions.
				VodBrowseListItemModel m = getModel().getVodBrowseListItemModel(position1, true);
				if (m != null) {
					if (folderSelectionListener != null && m.isFolder()) {
						// Passes browseModel, which stays null until setBrowseModel is called,
						// rather than the clicked item.
						folderSelectionListener.onFolderSelected(browseModel);
					}
					m.onItemSelected();
					getModel().setSelectedIndex(position1);
				}
			}

		});
		// contentView is the VodBrowseItemView created in onCreateViewHolder, so the cast holds
		// for every holder from this adapter.
		VodBrowseItemView vhItem = (VodBrowseItemView) holder.contentView;
		vhItem.bind(model);
	}

	public void setFolderSelectionListener(FolderSelectionListener listener) {
		folderSelectionListener = listener;
	}

	public void setSelectionListener(SelectionListener listener) {
		selectionListener = listener;
	}

	public void setBrowseModel(VodBrowseListModel m) {
		browseModel = m;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public void onModelStarted(boolean checkForInitialData) {
	}
}
