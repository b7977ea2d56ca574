package com.torvatro.android.screens.content;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.BaseScreenActivity;
import com.torvatro.android.utils.TivoLogger;

import java.text.DateFormat;

import unnamed.AbstractContentViewModel;
import unnamed.Action;
import unnamed.ActionListAdapter;
import unnamed.ActionOverlayFragment;
import unnamed.AppPreferences;
import unnamed.ContentViewModel;
import unnamed.ExtendedActionConverter;
import unnamed.SubscribeActionListener;
import unnamed.UpsellAction;

/**
 * What the content's details show once its model is ready (layout content_details, in the content
 * screen and in the info pane): its channel number and call sign, its start and end times, its
 * rating, its pay-per-view terms, and its actions as rows. A tap on a row runs the action as the
 * action overlay's rows run theirs; an action that holds others (the ways to watch on this device)
 * lists them in the action overlay, and subscribing to a channel goes through its upsell app.
 */
public final class ContentDetails {

    private ContentDetails() {
    }

    /** Shows the content (nothing for null) in the details views under root. */
    public static void show(final FragmentActivity activity, View root, final ContentViewModel content) {
        RecyclerView actions = root.findViewById(R.id.detailsActions);
        if (content == null) {
            line(root, R.id.detailsChannel, null);
            line(root, R.id.detailsTimes, null);
            line(root, R.id.detailsRating, null);
            line(root, R.id.detailsPpv, null);
            actions.setAdapter(null);
            return;
        }
        DateFormat time = android.text.format.DateFormat.getTimeFormat(activity);
        line(root, R.id.detailsChannel, content.getChannelInfoString());
        line(root, R.id.detailsTimes, content.shouldDisplayStartStopTime() ? activity.getString(R.string.CONTENT_DETAILS_TIMES,
                time.format(new java.util.Date((long) content.getDisplayStartTime())),
                time.format(new java.util.Date((long) content.getDisplayEndTime()))) : null);
        line(root, R.id.detailsRating, content.getInternalRating());
        line(root, R.id.detailsPpv, content.isPpv() ? ppv(activity, content, time) : null);
        if (actions.getLayoutManager() == null) {
            actions.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        }
        actions.setAdapter(new ActionListAdapter(activity, content.getActionListModel(), new ActionListAdapter.ActionClickListener() {
            @Override
            public void onActionClicked(Action action) {
                run(activity, content, action);
            }
        }, content.getParentalControlContentLockState()));
    }

    /** Bought, or the price and, when the terms give one, the purchase window (its hours and minutes). */
    private static String ppv(FragmentActivity activity, ContentViewModel content, DateFormat time) {
        if (content.getIsRented()) {
            return activity.getString(R.string.CONTENT_DETAILS_PPV_RENTED);
        }
        double window = content instanceof AbstractContentViewModel
                ? ((AbstractContentViewModel) content).getPurchaseWindowDuration().getMilliseconds() : 0;
        if (window <= 0) {
            return activity.getString(R.string.CONTENT_DETAILS_PPV_PRICE, content.getFormattedPriceValue());
        }
        return activity.getString(R.string.CONTENT_DETAILS_PPV, content.getFormattedPriceValue(), (int) (window / 3600000), (int) (window / 60000 % 60),
                time.format(new java.util.Date((long) ((AbstractContentViewModel) content).getPurchaseWindowStart())));
    }

    private static void line(View root, int id, String text) {
        TextView view = root.findViewById(id);
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs the tapped action: subscribing through executeActionForSubscribe, then the upsell app
     * when the channel has one; an action holding others opens the action overlay with them; an
     * extended action through the converter (a preview or a provider's offer with the provider
     * listener, a way to watch on this device as itself); any other executes.
     */
    public static void run(FragmentActivity activity, ContentViewModel content, Action action) {
        if (action instanceof UpsellAction) {
            final UpsellAction upsell = (UpsellAction) action;
            upsell.executeActionForSubscribe(new SubscribeActionListener() {
                @Override
                public void onComplete() {
                    if (upsell.hasUpsellApp()) {
                        upsell.launchUpsellApp();
                    }
                }
            });
        } else if (action.allowedToDisplaySubActions()) {
            ActionOverlayFragment.newInstance(action.getActionType(), action.getSubActionListModel(), content.isMovie(), null,
                    content.getParentalControlContentLockState()).show(activity.getSupportFragmentManager(), "actionOverlay");
        } else if (action.isExtendedAction()) {
            ExtendedActionConverter converter = AppPreferences.getExtendedActionConverter();
            switch (converter.getExtendedType(action)) {
                case WATCH_PREVIEW:
                    ((BaseScreenActivity) activity).prepareForPreview();
                    // falls through: a preview is watched from its provider
                case WATCH_FROM_PROVIDER:
                    converter.getWatchFromProviderAction(action).executeAction();
                    break;
                case WATCH_ON_DEVICE:
                    converter.getWatchOnDeviceAction(action).executeAction();
                    break;
                default:
                    TivoLogger.error("ContentDetails", "No way to run " + action.getActionType());
            }
        } else {
            action.executeAction();
        }
    }
}
