package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.ListWidget;
import com.torvatro.uimodels.model.myshows.MyShowsFolderType;

/**
 * The list of an explore screen (the special folder) or of a show's information screen: the
 * episodes or items of a ShowListModel in an EpisodeListAdapter. loadContent shows the list once
 * the view exists; a tap on a row shows its details in the hosting screen and records the row in
 * the SelectionController.
 */
public class ExploreFragment extends Fragment {
    private SelectionController selectionController;
    private boolean fromRecentlyDeleted;
    private MyShowsFolderType folderType;
    private boolean loadingEnabled;
    private SearchRange exploreModel;
    private ShowListModel listModel;
    private boolean launchInPlace;
    private int selectedPosition = -1;
    private ListWidget listView;
    private LinearLayout noResultLayout;
    private ProgressBar progressBar;
    private EpisodeListAdapter adapter;

    public static ExploreFragment newInstance() {
        return new ExploreFragment();
    }

    public void setSelectionController(SelectionController selectionController) {
        this.selectionController = selectionController;
    }

    public void setFromRecentlyDeleted(boolean fromRecentlyDeleted) {
        this.fromRecentlyDeleted = fromRecentlyDeleted;
    }

    public void setFolderType(MyShowsFolderType folderType) {
        this.folderType = folderType;
    }

    /** Whether the list shows its progress bar while its model loads. */
    public void setLoadingEnabled(boolean loadingEnabled) {
        this.loadingEnabled = loadingEnabled;
        if (progressBar != null && !loadingEnabled) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the list: listModel, or (null) the available list of the content (the folder's or the
     * show's). The list is made once for an explore model; a later load with the same one (the
     * host reloading after its model changed, an item recovered or deleted) asks it again.
     */
    public void loadContent(SearchRange exploreModel, ShowListModel listModel, ContentViewModel contentViewModel, boolean launchInPlace) {
        boolean sameList = this.listModel != null && this.exploreModel == exploreModel && (listModel == null || listModel == this.listModel);
        this.exploreModel = exploreModel;
        this.launchInPlace = launchInPlace;
        if (sameList) {
            refreshContent();
            return;
        }
        if (this.listModel != null) {
            this.listModel.destroy();
        }
        this.listModel = listModel != null ? listModel : contentViewModel.createAvailableListModel();
        showList();
    }

    private void showList() {
        if (listView == null || listModel == null) {
            return;
        }
        if (adapter != null) {
            adapter.cleanUp();
        }
        progressBar.setVisibility(loadingEnabled ? View.VISIBLE : View.GONE);
        adapter = new EpisodeListAdapter(requireActivity(), listView, noResultLayout, loadingEnabled ? progressBar : null, null, listModel,
                null, getString(R.string.EXPLORE_EMPTY_LIST), false, selectionController, false, launchInPlace);
        if (selectedPosition >= 0) {
            adapter.selectItem(selectedPosition);
        }
    }

    /** Opens the row at the position once it is loaded (the host's remembered selection). */
    public void updateSelectedPosition(int position) {
        selectedPosition = position;
        if (adapter != null && position >= 0) {
            adapter.selectItem(position);
            adapter.notifyDataSetChanged();
        }
    }

    /** Shows the list again as it was: the same model, the remembered selection. */
    public void restoreState() {
        showList();
    }

    /** Asks the list's model again for its items. */
    public void refreshContent() {
        if (listModel != null) {
            listModel.stop();
            listModel.start();
        }
    }

    public ShowListModel getListModel() {
        return listModel;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.explore_fragment, container, false);
        listView = view.findViewById(R.id.exploreList);
        noResultLayout = view.findViewById(R.id.exploreEmpty);
        progressBar = view.findViewById(R.id.exploreProgress);
        showList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.cleanUp();
            adapter = null;
        }
        listView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listModel != null) {
            listModel.destroy();
            listModel = null;
        }
    }
}
