/*
 * Shows the guide's channel rows as a single-choice list and reports a tapped row's offer to the
 * host activity, which must implement OfferSelectionListener. onCreateView keeps the binding's
 * views in fields, then onViewCreated resolves the listener and sets phone padding. The host then
 * calls setChannelAdapter with a ChannelListModel. That call needs the list view, and clicks need
 * the adapter it makes.
 */
package com.torvatro.android.screens.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.torvatro.android.widget.GestureInterceptingLinearLayout;
import com.torvatro.android.widget.TivoMediaPlayer;
import com.torvatro.util.AndroidDeviceUtils;

import java.util.Objects;

import unnamed.ChannelListBinding;
import unnamed.ChannelListItem;
import unnamed.ChannelListModel;
import unnamed.BaseListFragment;
import unnamed.GuideBinding;
import unnamed.OfferModel;
import unnamed.OfferSelectionListener;

public class ChannelListFragment extends BaseListFragment {

    private ChannelListAdapter channelAdapter;
    private OfferSelectionListener offerSelectionListener;
    private ProgressBar progressBar;
    private GuideBinding guideBinding;

    private GestureInterceptingLinearLayout gestureLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is not kept; only the gesture layout, guide binding and progress bar are
        // stored for later calls.
        ChannelListBinding binding = ChannelListBinding.inflate(inflater, container, false);
        gestureLayout = binding.gestureLayout;
        guideBinding = binding.guideBinding;
        progressBar = binding.progressBar;

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already run, so gestureLayout is set when this adjusts its padding.
        attachOfferListener();
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        TivoMediaPlayer.getInstance().playSound(TivoMediaPlayer.Sound.PAGE_DOWN, getActivity());
        // channelAdapter is used without a null check, so setChannelAdapter must have run before
        // any row is clicked.
        channelAdapter.suppressUpdates = false;

        ChannelListItem item = (ChannelListItem) getListView().getItemAtPosition(position);

        if (item != null) {
            OfferModel offerModel = item.getOfferModel();

            if (offerModel != null) {
                // Only a row with an offer is checked and reported, but saveChannel runs for every
                // non-null item.
                l.setItemChecked(position, true);

                // If the offer is valid then propagate the click event
                offerSelectionListener.onOfferSelected(offerModel, item, false);
            }

            item.saveChannel();

        }
    }

    public void showProgress() {
        getListView().setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);
    }


    protected void attachOfferListener() {
        try {
            offerSelectionListener = (OfferSelectionListener) getActivity();
        } catch (ClassCastException e) {
            // The cast failure is rethrown with a message that names the host activity.
            throw new ClassCastException(getActivity().toString() + " must implement OnOfferSelectedListener");
        }

        Context context = getContext();
        Objects.requireNonNull(context);
        if (!AndroidDeviceUtils.isTablet(context)) {
            gestureLayout.setPadding(0, 0, 0, 0);
        }
    }

    public void refreshAdapter() {
        if (channelAdapter != null) {
            channelAdapter.notifyDataSetChanged();
        }
    }


    public void setChannelAdapter(ChannelListModel model) {
        ListView listView = getListView();
        // Needs the created list view, and the host must be a GuideActivity for the cast to
        // succeed.
        channelAdapter = new ChannelListAdapter((GuideActivity) getActivity(), listView, guideBinding.getRoot(), model, progressBar);

        setListAdapter(channelAdapter);
        // Single choice mode keeps one checked row when onListItemClick checks another.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }


}
