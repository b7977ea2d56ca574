package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torvatro.android.adapter.ModelRecyclerAdapter;
import com.torvatro.android.adapter.TivoRecyclerAdapter;
import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoTextView;

import haxe.lang.HxObject;
import haxe.lang.Runtime;

/**
 * What to Watch, all of it: the titles of the What to Watch model in a grid under the screen's
 * title. The progress bar shows until the model has answered; the empty view while it has none.
 */
public class WtwViewAllFragment extends Fragment {

	private WtwViewAllFragmentBinding binding;
	private HydraWhatToWatchModel model;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = WtwViewAllFragmentBinding.inflate(inflater, container, false);
		binding.screenTitle.setText(R.string.WHAT_TO_WATCH_TITLE);
		model = new HydraWhatToWatchModelImpl();
		model.addListener(new ProgressListener());
		binding.gridView.setAdapter(new TitleAdapter());
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		model.destroy();
		binding = null;
		super.onDestroyView();
	}

	private void hideProgress() {
		requireActivity().runOnUiThread(() -> {
			if (binding != null) {
				binding.progressBar.setVisibility(View.GONE);
			}
		});
	}

	/** Hides the progress bar once the model's items, or their absence, are known. */
	private class ProgressListener extends HxObject implements ListModelListener {
		@Override
		public void onItemsReady(int index, int count) {
			hideProgress();
		}

		@Override
		public void onEmptyList() {
			hideProgress();
		}
	}

	/** One tile per offer: its title. */
	private class TitleAdapter extends ModelRecyclerAdapter<HydraWhatToWatchModel> {
		TitleAdapter() {
			super(requireActivity(), binding.gridView, binding.emptyView, model, null);
		}

		@Override
		public TivoRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			TivoTextView title = new TivoTextView(context);
			int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
			title.setPadding(padding, padding, padding, padding);
			return new TivoRecyclerAdapter.ViewHolder(title);
		}

		@Override
		public void onBindViewHolder(TivoRecyclerAdapter.ViewHolder holder, int position) {
			ListItem item = getModel().getItem(position, true);
			((TivoTextView) holder.contentView).setText(item instanceof QueryListModel.RecordItem
					? Runtime.toString(DeviceQueryModel.field(((QueryListModel.RecordItem) item).getRecord(), 161)) : "");
		}
	}
}
