/*
 * Draws one channel's schedule rows for a ListView, on top of OfferListAdapter, which gets the
 * same ScheduleModel. getView reuses a view binding kept in each row's tag, reads the row's offer,
 * and compares its start and end with the clock to decide whether it is live. Only a live offer
 * shows its progress bar.
 */
package com.torvatro.android.screens.guide;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torvatro.android.widget.TivoTextView;
import com.torvatro.util.TivoDateUtils;

import unnamed.Channel2;
import unnamed.OfferListAdapter;
import unnamed.OfferModel;
import unnamed.ScheduleModel;
import unnamed.ScheduleOfferItemBinding;

/**
 * The rows of one channel's schedule: each offer's start time and its offer row. The offer on now
 * also shows how much of it has aired.
 */
public class ScheduleListAdapter extends OfferListAdapter {

    /**
     * Kept as a ScheduleModel for getOfferModel and getChannelItemModel.
     */
    private final ScheduleModel scheduleModel;

    public ScheduleListAdapter(Activity activity, ListView listView, TivoTextView emptyView, ScheduleModel scheduleModel) {
        super(activity, listView, emptyView, scheduleModel);
        this.scheduleModel = scheduleModel;
    }

    @Override
    public OfferModel getOffer(int position) {
        return scheduleModel.getOfferModel(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScheduleOfferItemBinding binding;
        if (convertView == null) {
            binding = ScheduleOfferItemBinding.inflate(LayoutInflater.from(activity), parent, false);
            // The binding goes into the root's tag so that a recycled convertView gives it back
            // without inflating or searching for views again.
            binding.getRootView().setTag(binding);
        } else {
            binding = (ScheduleOfferItemBinding) convertView.getTag();
        }

        OfferModel offer = getOffer(position);
        // An offer not loaded yet blanks the row; the progress bar is hidden so a recycled row
        // shows no stale progress.
        if (offer == null) {
            binding.startTime.setText("");
            binding.offerItemView.setVisibility(View.INVISIBLE);
            binding.progressBarLayout.setVisibility(View.GONE);
            return binding.getRootView();
        }

        double start = offer.getDisplayProgramStartTime();
        double end = offer.getDisplayProgramEndTime();
        double now = System.currentTimeMillis();
        // The interval is half-open: with start 1000 and end 2000, now 2000 is no longer live.
        boolean isLive = start <= now && now < end;

        binding.startTime.setText(TivoDateUtils.formatTime(start));
        Channel2 channel = scheduleModel.getChannelItemModel();
        binding.offerItemView.setVisibility(View.VISIBLE);
        binding.offerItemView.bindOffer(offer, channel == null || channel.isChannelSubscribed(), isLive);

        // end > start keeps the division from using zero. For example, start 0, end 60000 and now
        // 15000 give 15000*100/60000 = 25; the cast truncates, and since now < end the result
        // stays below 100.
        if (isLive && end > start) {
            binding.progressBar.setMax(100);
            binding.progressBar.setProgress((int) ((now - start) * 100 / (end - start)));
            binding.progressBarLayout.setVisibility(View.VISIBLE);
        } else {
            binding.progressBarLayout.setVisibility(View.GONE);
        }
        return binding.getRootView();
    }
}
