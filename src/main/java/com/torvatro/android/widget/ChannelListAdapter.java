/*
 * Binds each row of the video player's channel list from a GuideProvider. It looks up the row's
 * guide item by position and hands it, with the logo size, to ChannelListItemHolder.bindItem. The
 * selected channel index comes from the provider on a bind and is used to pick the selected or
 * plain background, but only while highlighting is on. When the list turns up empty, the base
 * class is told first, and then a device-level handler runs on the UI thread.
 */
package com.torvatro.android.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torvatro.android.adapter.BaseRecyclerAdapter;
import com.torvatro.android.buckeye.R;
import com.torvatro.util.AndroidDeviceUtils;

import unnamed.BaseListAdapter;
import unnamed.GuideProvider;
import unnamed.ListModel;

/**
 * Channel list Adapter
 *
 */
public class ChannelListAdapter extends BaseListAdapter<ChannelListItemHolder, ListModel> {
    private Context context;
    private int logoHeight;
    private int logoWidth;
    private GuideProvider guideProvider;
    /**
     * -1 means not yet read from the provider; it is filled during binding and nothing here resets
     * it afterward.
     */
    private int selectedChannelIndex = -1;
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener;
    private boolean highlightSelected = false;

    ChannelListAdapter(Activity activity, TivoVerticalRecyclerView recyclerView, View noItemView, GuideProvider
            guideProvider, ProgressBar loadingProgressBar, BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
        super(activity, recyclerView, noItemView, loadingProgressBar, guideProvider, true);
        this.context = activity;
        this.guideProvider = guideProvider;
        this.itemClickListener = itemClickListener;

        // Dimensions come back in pixels and the cast drops any fraction; the same size goes with
        // every logo request.
        this.logoWidth = (int) activity.getResources().getDimension(R.dimen.raw_channel_logo_width);
        this.logoHeight = (int) activity.getResources().getDimension(R.dimen.raw_channel_logo_height);
    }

    @Override
    protected TivoImageView[] getImageViews(ChannelListItemHolder holder) {
        return new TivoImageView[]{holder.getLogoImageView()};
    }

    @Override
    public void onBindViewHolder(ChannelListItemHolder holder, int position) {
        holder.bindItem(this.guideProvider.getGuideListItemModel(position, false), context, 0, logoWidth, logoHeight);

        // Checked on every bind, but once it holds an index other than -1 the provider is not
        // asked again.
        if (this.selectedChannelIndex == -1) {
            this.selectedChannelIndex = this.guideProvider.getSelectedChannelIndex();
        }

        // With highlighting off, every row gets the unselected background, which also clears a
        // selected look left on a recycled row.
        if (position == this.selectedChannelIndex && this.highlightSelected) {
            holder.showSelectedBackground();
        } else {
            holder.showUnselectedBackground();
        }
    }

    @Override
    public ChannelListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_player_channels_list_item,
                parent, false);
        return new ChannelListItemHolder(view, this.itemClickListener);
    }

    public void setHighlightSelected(boolean highlight) {
        this.highlightSelected = highlight;
    }

    @Override
    public long getItemId(int position) {
        // Adapter positions double as item ids.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onEmptyList() {
        super.onEmptyList();

        // Skips the device-level handling once the activity is finishing; the base class call
        // above still runs.
        if (activity.isFinishing()) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AndroidDeviceUtils.handleEmptyChannelList(activity);
            }
        });
    }
}
