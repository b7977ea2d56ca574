/*
 * Shows one channel's schedule for one date, driven by a ScheduleModel that the host supplies
 * through setScheduleModel. The fragment owns that model: it destroys the previous one when a new
 * one is set, on clearSchedule, and when the view is destroyed. The model reports back through
 * onTimeChanged and onChannelChanged, and these post their view updates to the UI thread. The
 * channel picker's previous and next buttons and the tablet date picker send changes back to the
 * model. A tapped offer goes to the host activity, which must implement OfferSelectionListener.
 */
package com.torvatro.android.screens.guide;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.HorizontalScrollPicker;
import com.torvatro.android.widget.TivoMediaPlayer;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.util.AndroidDeviceUtils;
import com.torvatro.util.TivoDateUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import unnamed.AccessibilityHelper;
import unnamed.Channel2;
import unnamed.ChannelPickerListener;
import unnamed.OfferListAdapter;
import unnamed.OfferModel;
import unnamed.OfferSelectionListener;
import unnamed.BaseListFragment;
import unnamed.ScheduleEventListener;
import unnamed.ScheduleListBinding;
import unnamed.ScheduleModel;

public class ScheduleListFragment extends BaseListFragment implements ScheduleEventListener, DatePickerDialog.OnDateSetListener  {

    private LinearLayout contentLayout;
    private OfferSelectionListener offerListener;
    /**
     * Holds the time last reported by onTimeChanged, in UTC. It stays null until the first report,
     * and setSelectedDate only reads it.
     */
    private Calendar selectedDate;
    private ScheduleModel scheduleModel;
    private TivoTextView dateView;
    private TivoTextView emptyView;
    private HorizontalScrollPicker channelPicker;

    // Set decorations that modify the behavior displayed by the channel picker.
    private void updateDecorations(Channel2 channel) {
        // The streaming icon applies only in standalone mode with the resource flag on and a
        // channel decoration. It takes precedence over the not-recordable icon.
        if (AndroidDeviceUtils.getDeviceMode() == AndroidDeviceUtils.DeviceMode.STANDALONE_MODE &&
                getResources().getBoolean(R.bool.STREAMING_INDICATOR_DECORATION_ENABLED) &&
                channel.hasStreamingDecoration()) {
            // If we have streaming indication enabled, show the icon.

            channelPicker.setStreamingIndicatorVisibility(View.VISIBLE);
            // Each branch sets both icons, so a picker reused across channels drops the previous
            // channel's icon.
            channelPicker.setNotRecordableVisibility(View.GONE);

        } else if (channel.hasNotRecordableDecoration()) {
            // If we have not recordable, then show that icon instead.

            channelPicker.setNotRecordableVisibility(View.VISIBLE);
            channelPicker.setStreamingIndicatorVisibility(View.GONE);

        } else {
            // Otherwise remove any icons.

            channelPicker.setNotRecordableVisibility(View.GONE);
            channelPicker.setStreamingIndicatorVisibility(View.GONE);
        }
    }

    private void updateDateText(double millis) {
        // The visible text uses the short day format, and the spoken description uses the full
        // weekday and month names.
        dateView.setText(TivoDateUtils.format(TivoDateUtils.DateTimeFormat.EEE_MM_DD, millis));
        dateView.setContentDescription(TivoDateUtils.format(TivoDateUtils.DateTimeFormat.EEEE_MMMM_DD, millis));
    }

    protected void setUpListeners() {
        try {
            // A host that is not an OfferSelectionListener fails here, with a message naming it.
            offerListener = (OfferSelectionListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement OnOfferSelectedListener");
        }

        // Single choice lets onListItemClick keep only the tapped offer checked.
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // On tablets, the date text opens a date picker
        if (AndroidDeviceUtils.isTablet(getActivity())) {
            dateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog pickerDialog;
                    Object parent = getActivity();

                    // A GuideActivity host can supply its own date dialog, and that dialog is used
                    // instead of creating one here.
                    if (parent instanceof GuideActivity && ((GuideActivity) parent).getDatePickerDialog() != null) {
                        pickerDialog = ((GuideActivity) parent).getDatePickerDialog();

                    } else {
                        // With no reported time yet, the new dialog opens on today's date in UTC.
                        Calendar date = selectedDate != null ? selectedDate
                                : new GregorianCalendar(TimeZone.getTimeZone("UTC"));
                        // This fragment is the dialog's listener, so a pick arrives in onDateSet.
                        pickerDialog = new DatePickerDialog(getActivity(), ScheduleListFragment.this,
                                date.get(Calendar.YEAR),
                                date.get(Calendar.MONTH),
                                date.get(Calendar.DAY_OF_MONTH));
                    }

                    pickerDialog.show();
                }
            });
        }

        channelPicker.setOnClickListener(new ChannelPickerListener() {
            @Override
            public void onPreviousClicked() {
                // The buttons do nothing while no model is set, for example after clearSchedule.
                if (scheduleModel != null) {
                    scheduleModel.prevChannel();
                }
            }

            @Override
            public void onNextClicked() {
                if (scheduleModel != null) {
                    scheduleModel.nextChannel();
                }
            }

            @Override
            public void onSelectedClicked() {}
        });

        channelPicker.setPrevButtonContentDescription(getString(R.string.ACCESSIBILITY_PREVIOUS_CHANNEL_BUTTON_LABEL));
        channelPicker.setNextButtonContentDescription(getString(R.string.ACCESSIBILITY_NEXT_CHANNEL_BUTTON_LABEL));
    }

    public void clearSchedule() {
        if (scheduleModel != null) {
            // The model is destroyed before the field is cleared, so later calls find no model and
            // skip model work.
            scheduleModel.destroy();
            scheduleModel = null;

            // Removing the adapter empties the list, and the date text is blanked with it.
            setListAdapter(null);

            dateView.setText("");
            dateView.setContentDescription("");

            // The content stays hidden until the model reports a time or a channel again.
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Refresh the ui displaying data from the sub views.
     */
    public void refreshDisplay() {
        ListView view = getListView();
        ListAdapter adapter = view.getAdapter();

        // Assumes the list's adapter is an OfferListAdapter; a null adapter is skipped.
        if (adapter != null) {
            ((OfferListAdapter) adapter).notifyDataSetChanged();
        }

        // Redraws the date from selectedDate only when the view exists and a time has been
        // reported.
        if (dateView != null && selectedDate != null) {
            dateView.setText(TivoDateUtils.format(TivoDateUtils.DateTimeFormat.EEE_MM_DD, selectedDate.getTimeInMillis()));
            dateView.setContentDescription(TivoDateUtils.format(TivoDateUtils.DateTimeFormat.EEEE_MMMM_DD, selectedDate.getTimeInMillis()));
        }
    }


    public void onDataEmpty() {
    }

    public void setSelectedDate(Calendar date) {

        // If the date is null, default to the selected date.
        if (date == null) {

            // No selected date...
            if (selectedDate == null) {
                date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));

            } else {
                date = selectedDate;
            }
        }

        // The passed date is only displayed and sent to the model; selectedDate changes later,
        // when the model reports back through onTimeChanged.
        updateDateText(date.getTimeInMillis());

        // If a schedule model is set, update its date.
        if (scheduleModel != null) {
            scheduleModel.setDate(date.getTimeInMillis());
        }

    }

    public void setScheduleModel(ScheduleModel scheduleModel) {
        // Ignored while detached or finishing; the given model is then not stored.
        if (!isAdded() || getActivity().isFinishing()) {
            return;
        }

        if (this.scheduleModel != null) {
            // The outgoing model is destroyed, so the fragment holds one live model at a time.
            this.scheduleModel.destroy();
        }

        this.scheduleModel = scheduleModel;

        if (scheduleModel != null) {
            ListView view = getListView();

            // If the adapter is valid, then apply the adapter and proper settings.
            emptyView.setText(getString(R.string.GUIDE_SCHEDULE_NOT_AVAILABLE));

            // The adapter is given the empty view, whose text was just set to the not-available
            // message.
            setListAdapter(new ScheduleListAdapter(getActivity(), getListView(), emptyView, this.scheduleModel));

            String channelNumber = this.scheduleModel.getChannelItemModel().getChannelNumberString();
            channelPicker.setText(channelNumber);
            // The picker's inner text is hidden from accessibility, so only the composed
            // description is read. Example: label, then the spoken channel number, then the
            // channel name.
            channelPicker.setContentTextImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            channelPicker.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            channelPicker.setContentDescription(getResources().getString(R.string.ACCESSIBILITY_CHANNEL_LABEL) +
                    " " + AccessibilityHelper.toSpokenNumber(channelNumber) +
                    " " + this.scheduleModel.getChannelItemModel().getChannelName());

            // The logo URL is requested at the raw size but displayed at the smaller filter size.
            int rawLogoWidth = getResources().getDimensionPixelSize(R.dimen.raw_channel_logo_width);
            int rawLogoHeight = getResources().getDimensionPixelSize(R.dimen.raw_channel_logo_height);
            int targetLogoWidth = getResources().getDimensionPixelSize(R.dimen.channel_logo_filter_image_width);
            int targetLogoHeight = getResources().getDimensionPixelSize(R.dimen.channel_logo_filter_image_height);

            channelPicker.setChannelLogo(this.scheduleModel.getChannelItemModel().getChannelLogoUrl(rawLogoWidth, rawLogoHeight),
                    targetLogoWidth, targetLogoHeight,
                    scheduleModel.getChannelItemModel().getChannelCallSign());

            // Decorations depend on the channel just set, so they are refreshed with it.
            updateDecorations(scheduleModel.getChannelItemModel());

            // Tablets get a coloured list divider, and phones reset the picker logo instead.
            if (AndroidDeviceUtils.isTablet(getContext())) {
                ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.HYDRA_SECONDARY_HIGHLIGHT));
                int dividerHeight = getResources().getDimensionPixelSize(R.dimen.divider_width);

                view.setDivider(colorDrawable);
                view.setDividerHeight(dividerHeight);
            } else {
                channelPicker.resetLogo();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScheduleListBinding slb = ScheduleListBinding.inflate(inflater, container, false);
        contentLayout = slb.contentLayout;
        dateView = slb.dateView;
        channelPicker = slb.channelPicker;
        emptyView = slb.emptyView;

        return slb.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The adapter is destroyed and the schedule cleared before super, while the list view
        // still exists.
        ListAdapter adapter = getListView().getAdapter();

        if (adapter != null) {
            ((OfferListAdapter) adapter).destroy();
        }

        clearSchedule();

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpListeners();
    }

    @Override
    public void onTimeChanged(final double millis) {
        // Reports that arrive after the activity finishes or the fragment detaches are dropped.
        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {

            if (selectedDate == null) {
                selectedDate = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
            }

            // The fractional part of the reported milliseconds is dropped by the long cast.
            selectedDate.setTimeInMillis((long) millis);

            // View changes are posted to the UI thread, and this also shows the content again
            // after clearSchedule hid it.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    contentLayout.setVisibility(View.VISIBLE);
                    updateDateText(millis);
                }
            });
        }
    }

    /**
     * When the date is picked, apply it as the selected date.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The dialog's month is zero-based, like Calendar's, and the picked day starts at midnight
        // UTC.
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.set(year, month, day, 0, 0, 0);

        // The pick goes through setSelectedDate, which updates the text and asks the model for
        // that date.
        setSelectedDate(calendar);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        TivoMediaPlayer.getInstance().playSound(TivoMediaPlayer.Sound.PAGE_DOWN, getActivity());

        OfferModel item = (OfferModel) getListView().getItemAtPosition(position);

        if (item != null) {
            // The host receives the offer with a null channel item, unlike the channel list, which
            // passes its row.
            offerListener.onOfferSelected(item, null, true);
            l.setItemChecked(position, true);
        }
    }

    @Override
    public void onChannelChanged(final Channel2 channel) {
        // Unlike onTimeChanged, this check does not test isAdded.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Update channel selector view with new channel info
                    String channelNumber = channel.getChannelNumberString();
                    channelPicker.setText(channelNumber);

                    int rawLogoWidth = getResources().getDimensionPixelSize(R.dimen.raw_channel_logo_width);
                    int rawLogoHeight = getResources().getDimensionPixelSize(R.dimen.raw_channel_logo_height);
                    int targetLogoWidth = getResources().getDimensionPixelSize(R.dimen.channel_logo_filter_image_width);
                    int targetLogoHeight = getResources().getDimensionPixelSize(R.dimen.channel_logo_filter_image_height);

                    channelPicker.setChannelLogo(channel.getChannelLogoUrl(rawLogoWidth, rawLogoHeight),
                            targetLogoWidth, targetLogoHeight,
                            channel.getChannelCallSign());
                    // Only the picker's own importance is set here; its inner text was marked
                    // unimportant in setScheduleModel.
                    channelPicker.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    channelPicker.setContentDescription(getResources().getString(R.string.ACCESSIBILITY_CHANNEL_LABEL) +
                            " " + AccessibilityHelper.toSpokenNumber(channelNumber) + " " + channel.getChannelName());

                    // Decorations are recomputed for the new channel, and the content is shown
                    // again if clearSchedule had hidden it.
                    updateDecorations(channel);
                    contentLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
