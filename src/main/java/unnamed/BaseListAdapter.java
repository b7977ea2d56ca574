package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.adapter.BaseRecyclerAdapter;
import com.torvatro.android.widget.TivoImageView;

import haxe.lang.HxObject;

/**
 * A recycler adapter over a ListModel: it shows the loading bar until the model is ready, the
 * rows as items arrive, and the no-item view when the model is ready and empty.
 */
public abstract class BaseListAdapter<VH extends BaseRecyclerAdapter.ItemViewHolder, M extends ListModel>
		extends BaseRecyclerAdapter<VH> {

	protected final Activity activity;
	protected final M listModel;
	private final View noItemView;
	private final ProgressBar loadingProgressBar;

	private final ListModelListener itemsListener = new ItemsListener();
	private final ModelListener3 modelListener = new StateListener();

	protected BaseListAdapter(Activity activity, RecyclerView recyclerView, View noItemView,
			ProgressBar loadingProgressBar, M listModel, boolean startModel) {
		super(recyclerView);
		this.activity = activity;
		this.listModel = listModel;
		this.noItemView = noItemView;
		this.loadingProgressBar = loadingProgressBar;
		listModel.addListener(itemsListener);
		listModel.setListener(modelListener);
		if (startModel) {
			listModel.start();
		}
	}

	/** The image views of a row, which are emptied when the row is recycled. */
	protected abstract TivoImageView[] getImageViews(VH holder);

	@Override
	public int getItemCount() {
		return listModel.getCount();
	}

	@Override
	public void onViewRecycled(VH holder) {
		super.onViewRecycled(holder);
		TivoImageView[] imageViews = getImageViews(holder);
		if (imageViews != null) {
			for (TivoImageView imageView : imageViews) {
				if (imageView != null) {
					imageView.setImageDrawable(null);
				}
			}
		}
	}

	/** The model is ready with no rows: the loading bar goes and the no-item view shows. */
	public void onEmptyList() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (loadingProgressBar != null) {
					loadingProgressBar.setVisibility(View.GONE);
				}
				if (noItemView != null) {
					noItemView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	private void onModelChanged() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (loadingProgressBar != null) {
					loadingProgressBar.setVisibility(View.GONE);
				}
				if (noItemView != null) {
					noItemView.setVisibility(listModel.getCount() == 0 ? View.VISIBLE : View.GONE);
				}
				notifyDataSetChanged();
			}
		});
	}

	private class ItemsListener extends HxObject implements ListModelListener {
		@Override
		public void onItemsReady(int index, int count) {
			onModelChanged();
		}
	}

	private class StateListener extends HxObject implements ModelListener3 {
		@Override
		public void onModelStarted(boolean started) {
		}

		@Override
		public void onModelReady() {
			if (listModel.getCount() == 0) {
				onEmptyList();
			} else {
				onModelChanged();
			}
		}

		@Override
		public void onModelError(ModelError error) {
			onEmptyList();
		}
	}
}
