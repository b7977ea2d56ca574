/*
 * Fills the guide's channel ListView from a ChannelListModel. The constructor hooks two listeners
 * to the model and then starts it. Both listeners' callbacks funnel into refresh, which on the UI
 * thread swaps the progress bar for the list and tells the list to redraw. getView then pulls each
 * row's channel and offer from the model when the row is drawn.
 */
package com.torvatro.android.screens.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoTextView;

import haxe.lang.HxObject;
import unnamed.Channel2;
import unnamed.ChannelListItem;
import unnamed.ChannelListModel;
import unnamed.ListModelListener;
import unnamed.ModelError;
import unnamed.ModelListener3;
import unnamed.OfferModel;

/**
 * The rows of the guide's channel list: each channel's number and call sign, and the offer on it
 * now. The progress bar shows until the model is ready; the empty view shows when it has no
 * channels. While suppressUpdates is set, new data does not redraw the list.
 */
public class ChannelListAdapter extends BaseAdapter {

    /**
     * Read by refresh on the UI thread; when set, the list still gets its visibility updates, but
     * notifyDataSetChanged is skipped, so rows drawn earlier stay as they were.
     */
    public boolean suppressUpdates = false;

    private final GuideActivity activity;
    private final ListView listView;
    private final View emptyView;
    private final ChannelListModel model;
    private final ProgressBar progressBar;

    public ChannelListAdapter(GuideActivity activity, ListView listView, View emptyView, ChannelListModel model,
                              ProgressBar progressBar) {
        this.activity = activity;
        this.listView = listView;
        this.emptyView = emptyView;
        this.model = model;
        this.progressBar = progressBar;
        // The listeners are attached before model.start() below, so any callback that start
        // triggers already reaches refresh.
        model.addListener(new ItemsListener());
        model.setListener(new StateListener());
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        model.start();
    }

    @Override
    public int getCount() {
        return model.getCount();
    }

    @Override
    public ChannelListItem getItem(int position) {
        // The model may return null for a row it does not hold yet; getView handles that.
        return (ChannelListItem) model.getGuideListItemModel(position, true);
    }

    @Override
    public long getItemId(int position) {
        // The position is the ID, so IDs are not stable once the model's rows change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // attachToRoot is false because the ListView adds the row itself; parent is still
            // passed so the layout's params apply.
            view = LayoutInflater.from(activity).inflate(R.layout.guide_channel_list_item, parent, false);
        }
        TivoTextView numberView = view.findViewById(R.id.guideChannelNumber);
        TivoTextView callSignView = view.findViewById(R.id.guideChannelCallSign);
        OfferListItemView offerView = view.findViewById(R.id.guideChannelOffer);

        ChannelListItem item = getItem(position);
        Channel2 channel = item == null ? null : item.getChannelItemModel();
        numberView.setText(channel == null ? "" : channel.getChannelNumberString());
        callSignView.setText(channel == null ? "" : channel.getChannelCallSign());
        OfferModel offer = item == null ? null : item.getOfferModel();
        // INVISIBLE rather than GONE keeps the row's height while its offer is missing.
        offerView.setVisibility(offer == null ? View.INVISIBLE : View.VISIBLE);
        // An unknown channel counts as subscribed.
        offerView.bindOffer(offer, channel == null || channel.isChannelSubscribed(), true);
        return view;
    }

    /**
     * Callbacks may arrive off the UI thread, so all view work is posted; the empty view reads the
     * model's count when the runnable runs, not when the callback fired.
     */
    private void refresh() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                listView.setVisibility(View.VISIBLE);
                if (emptyView != null) {
                    emptyView.setVisibility(model.getCount() == 0 ? View.VISIBLE : View.GONE);
                }
                if (!suppressUpdates) {
                    notifyDataSetChanged();
                }
            }
        });
    }

    private class ItemsListener extends HxObject implements ListModelListener {
        @Override
        public void onItemsReady(int index, int count) {
            refresh();
        }
    }

    private class StateListener extends HxObject implements ModelListener3 {
        @Override
        public void onModelStarted(boolean started) {
        }

        @Override
        public void onModelReady() {
            refresh();
        }

        @Override
        public void onModelError(ModelError error) {
            // An error also hides the progress bar, so a model with no channels then shows the
            // empty view.
            refresh();
        }
    }
}
