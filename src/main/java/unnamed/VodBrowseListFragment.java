package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The video-on-demand browse screen: the DVR's catalogue as a grid of tiles (vodBrowseRecyclerView,
 * with vodBrowseEmptyView while it has none). Choosing a tile sends the DVR there.
 */
public class VodBrowseListFragment extends Fragment {

	private VodBrowseListFragmentBinding binding;
	private VodBrowseAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = VodBrowseListFragmentBinding.inflate(inflater, container, false);
		adapter = new VodBrowseAdapter(requireActivity(), binding.vodBrowseRecyclerView, binding.vodBrowseEmptyView,
				new VodBrowseListModelImpl(), null);
		binding.vodBrowseRecyclerView.setAdapter(adapter);
		binding.vodBrowseTypeViewFlipper.setDisplayedChild(binding.vodBrowseTypeViewFlipper.indexOfChild(binding.vodBrowseRecyclerView));
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		adapter.getModel().destroy();
		binding = null;
		super.onDestroyView();
	}
}
