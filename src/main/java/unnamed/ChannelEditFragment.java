package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.torvatro.android.buckeye.R;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * Settings, Edit favorite channels: the current device's channels (number and name), each ticked
 * when it is a favorite (Channel 186). A tap makes the channel a favorite or takes it off: the
 * channel (its ids 199, 201 and 206, with 186) goes to the service, which keeps it. Once the
 * service has answered, the lineup's channel says so too; if it refuses, the tick goes back. The
 * models are used on the core thread.
 */
public class ChannelEditFragment extends Fragment {

    private ListView list;
    private ArrayAdapter<String> rows;
    private Array<Channel2> channels = new Array<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(inflater.getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        rows = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_multiple_choice);
        list.setAdapter(rows);
        list.setOnItemClickListener((parent, view, position, id) -> onChannelTapped(position));
        CoreThreadDispatcher.transferToCoreThread(() -> {
            Array<Channel2> lineup = DeviceManager.hasCurrentDevice() ? DeviceManager.get().getChannelModel().getAllChannelArray() : new Array<>();
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> showRows(lineup));
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(R.string.SETTINGS_TITLE_EDIT_FAVORITE_CHANNELS);
    }

    private void showRows(Array<Channel2> lineup) {
        channels = lineup;
        rows.clear();
        for (int i = 0; i < lineup.length; i++) {
            Channel2 channel = lineup.__get(i);
            rows.add(channel.getChannelNumberString() + "  " + channel.getChannelName());
            list.setItemChecked(i, Runtime.toBool(((ChannelItemModel) channel).getChannel().mFields.get(186)));
        }
    }

    private void onChannelTapped(int position) {
        boolean favorite = list.isItemChecked(position);
        Channel channel = ((ChannelItemModel) channels.__get(position)).getChannel();
        CoreThreadDispatcher.transferToCoreThread(() -> store(channel, favorite, position));
    }

    /** Sends the channel, a favorite or not, to the service. */
    private void store(Channel channel, boolean favorite, int position) {
        Channel request = Channel.create();
        for (int id : new int[] {199, 201, 206}) {
            DeviceQueryModel.put(request, id, DeviceQueryModel.field(channel, id));
        }
        DeviceQueryModel.put(request, 186, favorite);
        Query query = QueryFactory2.get_factory().createQuestionAnswer(request, "ChannelEditFragment", null, null);
        Function answered = new Function(0, 0) {
            @Override
            public Object __hx_invoke0_o() {
                if (query.get_isError()) {
                    Logger.feedLogger(LogLevel.ERROR, "ChannelEditFragment", "favorite not stored: " + query.get_response());
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> list.setItemChecked(position, !favorite));
                    }
                } else {
                    channel.mDescriptor.auditSetValue(186, favorite);
                    channel.mFields.set(186, favorite);
                }
                query.destroy();
                return null;
            }
        };
        query.get_responseSignal().add(answered);
        query.get_errorSignal().add(answered);
        query.start(null, null);
    }

}
