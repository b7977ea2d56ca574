package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import haxe.lang.HxObject;

/**
 * A list adapter over a model of offers: it starts the model, refreshes the list as offers arrive,
 * and shows the empty view while the model holds none. destroy stops it hearing the model.
 */
public abstract class OfferListAdapter extends BaseAdapter {

	protected final Activity activity;
	protected final ListView listView;
	private final View emptyView;
	private final ListModel model;
	private final ListModelListener itemsListener = new ItemsListener();

	protected OfferListAdapter(Activity activity, ListView listView, View emptyView, ListModel model) {
		this.activity = activity;
		this.listView = listView;
		this.emptyView = emptyView;
		this.model = model;
		model.addListener(itemsListener);
		updateEmptyView();
		model.start();
	}

	/** The offer of the row; null while it loads. */
	public abstract OfferModel getOffer(int position);

	@Override
	public int getCount() {
		return model.getCount();
	}

	@Override
	public Object getItem(int position) {
		return getOffer(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		updateEmptyView();
	}

	public void destroy() {
		model.removeListener(itemsListener);
	}

	private void updateEmptyView() {
		if (emptyView != null) {
			emptyView.setVisibility(model.getCount() == 0 ? View.VISIBLE : View.GONE);
		}
	}

	private class ItemsListener extends HxObject implements ListModelListener {
		@Override
		public void onItemsReady(int index, int count) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					notifyDataSetChanged();
				}
			});
		}
	}
}
