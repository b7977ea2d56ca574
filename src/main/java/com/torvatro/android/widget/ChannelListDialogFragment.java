/*
 * Shows a full-screen dialog listing channels over the video player, with a back button, a running
 * clock and a loading or empty state. setDataSources must supply the guide provider before the
 * fragment starts. onStart reads the device's DVR time offset, starts the clock, and builds a new
 * adapter and data observer; onStop unregisters that observer and stops the clock. The observer
 * hides the loader, toggles the empty view and, on its first change, scrolls to the selected
 * channel. Tapping a row either dismisses the dialog or asks the video player view model to switch
 * to that channel and then dismisses.
 */
package com.torvatro.android.widget;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.adapter.BaseRecyclerAdapter;
import com.torvatro.android.buckeye.R;
import com.torvatro.uimodels.stream.StreamingContentType;
import com.torvatro.util.TivoDateUtils;

import java.util.Calendar;
import java.util.TimeZone;

import unnamed.AppPreferences;
import unnamed.ChannelListCloseListener;
import unnamed.ConfirmDialogFragment;
import unnamed.DeviceCapabilities;
import unnamed.GuideListItemModel;
import unnamed.GuideProvider;
import unnamed.ListDividerDecoration;
import unnamed.OfferModel;
import unnamed.ShowViewModel;

/**
 * Use the {@link ChannelListDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChannelListDialogFragment extends ConfirmDialogFragment {
    /**
     * Source handed to the video player view model converter when switching channels; while it is
     * null, tapping a row never switches content.
     */
    private ShowViewModel contentSwitchSource;
    private GuideProvider guideModel;
    private ChannelListCloseListener closeListener;

    private LinearLayout overlayLayout;
    private ImageView backIcon;
    private TivoVerticalRecyclerView channelsRecyclerView;
    private TivoTextView dateView;
    protected TivoTextView noItemView;
    protected ProgressBar loadingProgressBar;
    private Chronometer clock;
    private ChannelListAdapter channelListAdapter;
    /**
     * Kept so onStop can unregister the same observer that setupAdapter registered.
     */
    private RecyclerView.AdapterDataObserver adapterObserver;

    // Whether the channel list should be closed when the already selected channel is selected again
    private boolean closeOnSelect = true;
    /**
     * Set by the first data change after setup, and nothing here sets it back. The automatic
     * scroll to the selected channel therefore happens once per fragment instance, even across
     * restarts.
     */
    private boolean initialScrollDone = false;
    /**
     * Offset of the DVR clock in milliseconds, read from the current device in onStart and added
     * to the shown time on each clock tick; it stays 0 when no device has been present.
     */
    private double dvrTimeOffsetMillis = 0d;
    private double baseTimeMillis = 0d;

    private void setupAdapter() {
        // Without a guide provider, no adapter or observer is created and the list gets no data.
        if (guideModel == null) {
            return;
        }

        FragmentActivity activity = getActivity();
        BaseRecyclerAdapter.OnItemClickListener listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GuideListItemModel item = guideModel.getGuideListItemModel(position, false);

                // A null item for the tapped position makes the tap do nothing.
                if (item != null) {
                    // Re-tapping the selected channel calls dismiss() without switching, but only while
                    // closeOnSelect is true. Otherwise it is switched like any other row.
                    if (position == guideModel.getSelectedChannelIndex() && closeOnSelect) {
                        dismiss();
                    } else {
                        switchContent(item.getOfferModel(), item);
                    }
                }
            }
        };

        channelListAdapter = new ChannelListAdapter(activity, channelsRecyclerView, noItemView, guideModel,
                loadingProgressBar, listener);

        // Highlighting takes the closeOnSelect value at setup time, while the click handler above
        // reads closeOnSelect afresh on each tap.
        channelListAdapter.setHighlightSelected(closeOnSelect);

        adapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Makes the list view visible before scrolling, because scrollToSelectedChannel
                // does nothing while the list is not visible.
                setLoading(false);
                // Driven by the provider's count, not the adapter; for example, a count of 0 shows
                // the no-item text.
                noItemView.setVisibility(guideModel.getCount() == 0 ? View.VISIBLE : View.GONE);

                if (!initialScrollDone) {
                    scrollToSelectedChannel();
                    initialScrollDone = true;
                }
            }
        };

        channelListAdapter.registerAdapterDataObserver(adapterObserver);

        channelsRecyclerView.setAdapter(channelListAdapter);
    }

    public static ChannelListDialogFragment newInstance() {
        return new ChannelListDialogFragment();
    }

    private void switchContent(OfferModel offer, GuideListItemModel item) {
        // With no offer, no source, or a source that cannot switch, nothing happens and dismiss() is
        // not called.
        if (offer == null || contentSwitchSource == null || !contentSwitchSource.supportsContentSwitch()) {
            return;
        }

        // The view model is looked up from the source on each switch and told that the new content
        // is this channel item; the dialog closes only after that notification.
        AppPreferences.getVideoPlayerViewModelConverter()
                .getContentSwitchVideoPlayerViewModel(contentSwitchSource)
                .notifyStreamingContentChange(StreamingContentType.CHANNEL, item);
        dismiss();
    }

    private void scrollToSelectedChannel() {
        // Each check covers a view or adapter that may not exist yet; the target index comes
        // straight from the guide provider.
        if (channelsRecyclerView != null && channelsRecyclerView.getVisibility() == View.VISIBLE &&
                channelListAdapter != null) {
            channelListAdapter.onScrollToPosition(guideModel.getSelectedChannelIndex());
        }
    }

    private void setupBackButton(ImageView backButton) {
        if (backButton == null) {
            return;
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then tells the listener with false; dismissals from a tap on a
                // row do not call the listener at all.
                dismiss();

                if (closeListener != null) {
                    closeListener.onChannelListClosed(false);
                }
            }
        });
    }

    /**
     * Setup Clock
     */
    private void startClock(final TivoTextView dateView, Chronometer clock) {
        if (clock != null) {
            // The chronometer only drives the ticks; the shown date is computed from wall-clock
            // time, not from this base.
            clock.setBase(SystemClock.elapsedRealtime());
            clock.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    Calendar gmtCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    // Epoch millis plus the DVR offset, minus the default zone's raw offset
                    // (daylight saving not included). For example, offset 0 in a zone at UTC+1
                    // formats now minus 3,600,000 ms.
                    String dateText = TivoDateUtils.formatDate(gmtCalendar.getTimeInMillis() + (long)
                            dvrTimeOffsetMillis - TimeZone.getDefault().getRawOffset());
                    // Text is set only when the formatted string changes, so most ticks leave the
                    // view untouched.
                    if (dateView != null && !dateView.getText().equals(dateText)) {
                        dateView.setText(dateText);
                    }
                }
            });
            clock.start();
        }
    }

    private void addDividerDecoration(RecyclerView channelsRecyclerView) {
        // The same side margin dimension is used for both the start and the end.
        int marginStart = (int) getResources().getDimension(R.dimen.video_player_channels_list_item_side_margin);
        int marginEnd = (int) getResources().getDimension(R.dimen.video_player_channels_list_item_side_margin);

        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(getContext(), marginStart,
                marginEnd, R.drawable.video_player_channels_list_divider, 100);
        channelsRecyclerView.addItemDecoration(listDividerDecoration);
    }

    private void setLoading(boolean isLoading) {
        // Does nothing until both views have been found in onViewCreated.
        if (loadingProgressBar != null && channelsRecyclerView != null) {
            if (isLoading) {
                loadingProgressBar.setVisibility(View.VISIBLE);
                channelsRecyclerView.setVisibility(View.GONE);
            } else {
                loadingProgressBar.setVisibility(View.GONE);
                channelsRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; setting it in onCreate applies the full-screen
        // theme before the dialog is built.
        setStyle(0, R.style.TivoFullScreenDialog);
    }

    @Override
    protected void setupConfirmButton() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears empty-state text left from before; the next data change sets it again from the
        // provider's count.
        if (noItemView != null && noItemView.getVisibility() == View.VISIBLE) {
            noItemView.setVisibility(View.GONE);
        }

        // Resumes the guide on every resume; resulting data changes reach the observer that
        // onStart registered, since onStart runs first.
        guideModel.resumeGuide(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // With no current device, the offset from an earlier start is kept, or 0 on the first
        // start.
        if (AppPreferences.getCore().getDeviceManager().hasCurrentDevice()) {
            DeviceCapabilities device = AppPreferences.getCore().getDeviceManager().getCurrentDevice();
            Calendar gmtCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            this.dvrTimeOffsetMillis = device.getDvrTimeOffsetMilliseconds();
            this.baseTimeMillis = gmtCalendar.getTimeInMillis() + dvrTimeOffsetMillis;
        }

        startClock(dateView, clock);
        // Runs on every start, creating a fresh adapter and observer that replace those from the
        // previous start.
        setupAdapter();
    }

    @Override
    public void onStop() {
        if (channelListAdapter != null) {
            // Removes the observer registered in onStart; a null adapter means setupAdapter
            // returned early and registered nothing.
            channelListAdapter.unregisterAdapterDataObserver(adapterObserver);
        }

        if (clock != null) {
            clock.stop();
        }

        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lets the root view be inset by system windows such as the status bar.
        rootView.setFitsSystemWindows(true);

        // Hides the base dialog's title row.
        titleContainer.setVisibility(View.GONE);

        // Make the dialog card view occupy the whole screen
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cardView.setLayoutParams(layoutParams);

        cardView.setContentPadding(0, 0, 0, 0);

        // Emulate a full screen dialog by setting 0 elevation and radius
        cardView.setPadding(0, 0, 0, 0);
        cardView.setCardElevation(0f);
        cardView.setRadius(0f);
        cardView.setUseCompatPadding(false);

        overlayLayout = (LinearLayout) view.findViewById(R.id.overlayLayout);

        // The overlay layout occupies the full screen as well
        FrameLayout.LayoutParams overlayLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        overlayLayout.setLayoutParams(overlayLayoutParams);

        // The channel list layout is inflated into this container below, so it is made visible and
        // unpadded first.
        mContentContainer.setVisibility(View.VISIBLE);
        mContentContainer.setPadding(0, 0, 0, 0);

        // Inflate the channel list into the content container
        LayoutInflater.from(view.getContext()).inflate(R.layout.video_player_channels_list,
                mContentContainer, true);

        // Find all the inflated views
        backIcon = (ImageView) view.findViewById(R.id.video_player_channels_list_back_icon);
        channelsRecyclerView = (TivoVerticalRecyclerView) view.findViewById(R.id.video_player_channels_list_view);
        dateView = (TivoTextView) view.findViewById(R.id.video_player_channels_list_date_container);
        noItemView = ((TivoTextView) view.findViewById(R.id.channelListNoItemView));
        loadingProgressBar = ((ProgressBar) view.findViewById(R.id.progressBarGuideChannel));
        // setLoading, startClock, scrollToSelectedChannel and setupBackButton check these views
        // for null before use.
        clock = (Chronometer) view.findViewById(R.id.chronometer);

        // Added once per view here rather than on every start, where the dividers would stack.
        addDividerDecoration(channelsRecyclerView);
        setupBackButton(backIcon);
    }

    /**
     * Call before onStart for the row highlight to match, since setupAdapter reads it once; tap
     * handling always reads the current value.
     */
    public void setCloseOnSelect(boolean closeOnSelect) {
        this.closeOnSelect = closeOnSelect;
    }

    /**
     * Must be called before onStart() and onResume() run, since both use the guide provider set here.
     */
    public void setDataSources(ShowViewModel contentSwitchSource, GuideProvider guideModel,
                               ChannelListCloseListener closeListener) {
        // Only stores references; nothing is loaded or started here.
        this.contentSwitchSource = contentSwitchSource;
        this.guideModel = guideModel;
        this.closeListener = closeListener;
    }
}
