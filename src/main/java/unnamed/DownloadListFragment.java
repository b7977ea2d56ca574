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

/**
 * The downloads on this device, in the content screen (ContentScreenActivity, which DownloadListAdapter
 * shows a tapped row's details in): a row a download task with its state and progress; its icon
 * starts, pauses, resumes or retries the download, a swipe deletes it.
 */
public class DownloadListFragment extends Fragment {
    private SideLoadingListModel model;
    private DownloadListAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_list_fragment, container, false);
        LinearLayout empty = view.findViewById(R.id.downloadListEmpty);
        model = new SideLoadingListModelImpl();
        adapter = new DownloadListAdapter(requireActivity(), (ListWidget) view.findViewById(R.id.downloadList), empty,
                (ProgressBar) view.findViewById(R.id.downloadListProgress), model, null, true, empty, null,
                new SelectionController(), false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (model != null) {
            model.destroy();
            model = null;
        }
    }

    public SideLoadingListModel getListModel() {
        return model;
    }
}
