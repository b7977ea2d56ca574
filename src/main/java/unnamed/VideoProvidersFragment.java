/*
 * Lists the current device's video partners as a multiple-choice list and records taps as
 * selections; model work runs on the core thread and view work on the UI thread. onCreateView
 * builds the list and, on the core thread, creates the list model and the selection delegate and
 * starts the model. RowsListener hears that the model is ready, and showRows copies the names and
 * ticks on the core thread, then fills the adapter on the UI thread. onStop hands the selection
 * map to processSelectedItems, and onDestroy destroys both objects.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;

import java.util.ArrayList;
import java.util.List;

import haxe.lang.HxObject;

/**
 * Settings, Video providers: the current device's video partners, each ticked unless the user
 * excluded it. A tap ticks or unticks one; leaving the page saves what changed
 * (VideoPartnersSettingsListItemSelectionDelegate.processSelectedItems), and the service keeps it.
 * The models are used on the core thread.
 */
public class VideoProvidersFragment extends Fragment {

    /**
     * listModel and selection are created and used only inside core-thread tasks; list and names
     * only on the UI thread.
     */
    private VideoPartnersSettingsListModelImpl listModel;
    private VideoPartnersSettingsListItemSelectionDelegate selection;
    private ListView list;
    private ArrayAdapter<String> names;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(inflater.getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        names = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_multiple_choice);
        list.setAdapter(names);
        list.setOnItemClickListener((parent, view, position, id) -> onPartnerTapped(position));
        Device device = DeviceManager.get();
        // A second onCreateView destroys the earlier delegate and model before replacing them.
        CoreThreadDispatcher.transferToCoreThread(() -> {
            if (selection != null) {
                selection.destroy();
                listModel.destroy();
            }
            listModel = new VideoPartnersSettingsListModelImpl(device);
            listModel.setListener(new RowsListener());
            selection = new VideoPartnersSettingsListItemSelectionDelegate(listModel);
            listModel.start();
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(R.string.SETTINGS_TITLE_VIDEO_PROVIDERS);
    }

    /** Leaving the page saves the partners ticked or unticked. */
    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop and passes the whole selection map each time.
        CoreThreadDispatcher.transferToCoreThread(() -> selection.processSelectedItems(selection.mSelectionMap, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreThreadDispatcher.transferToCoreThread(() -> {
            selection.destroy();
            listModel.destroy();
        });
    }

    private void onPartnerTapped(int position) {
        // In multiple-choice mode the ListView flips the check before the click arrives, so this
        // reads the new state; the core-thread task then copies it to the item and to the
        // delegate.
        boolean selected = list.isItemChecked(position);
        CoreThreadDispatcher.transferToCoreThread(() -> {
            VideoPartnersSettingsListItem item = listModel.getVideoPartnersSettingsListItem(position, false);
            item.setSelected(selected);
            selection.selectItem(selected, item);
        });
    }

    private void showRows() {
        // The model is read on the core thread, and only plain copies of the names and ticks go to
        // the UI thread.
        CoreThreadDispatcher.transferToCoreThread(() -> {
            List<String> partners = new ArrayList<>();
            List<Boolean> ticked = new ArrayList<>();
            for (int i = 0; i < listModel.getCount(); i++) {
                VideoPartnersSettingsListItem item = listModel.getVideoPartnersSettingsListItem(i, false);
                partners.add(item.getPartnerName());
                ticked.add(item.isSelected());
            }
            FragmentActivity activity = getActivity();
            // A fragment that is no longer attached drops the update.
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    names.clear();
                    names.addAll(partners);
                    // Checks are set after addAll, by position, so each tick lines up with its
                    // name in model order.
                    for (int i = 0; i < ticked.size(); i++) {
                        list.setItemChecked(i, ticked.get(i));
                    }
                });
            }
        });
    }


    /** The partners are in: the page lists them, on the UI thread. */
    private class RowsListener extends HxObject implements ModelListener3 {
        @Override
        public void onModelStarted(boolean started) {
        }

        @Override
        public void onModelReady() {
            if (getActivity() != null) {
                // showRows runs on the UI thread and then hands the model read back to the core
                // thread.
                getActivity().runOnUiThread(VideoProvidersFragment.this::showRows);
            }
        }

        @Override
        public void onModelError(ModelError error) {
        }
    }
}
