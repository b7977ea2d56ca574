// Stand-in for the favorite channels editor, which is not part of the first commit: it lists the current device's channels (number and name), without editing.
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import haxe.root.Array;

public class ChannelEditFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        List<String> rows = new ArrayList<>();
        if (DeviceManager.hasCurrentDevice()) {
            Array<Channel2> channels = DeviceManager.get().getChannelModel().getAllChannelArray();
            for (int i = 0; channels != null && i < channels.length; i++) {
                rows.add(channels.__get(i).getChannelNumberString() + "  " + channels.__get(i).getChannelName());
            }
        }
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows));
        return list;
    }
}
