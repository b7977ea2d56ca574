/*
 * Binds one row of a downloads list to a side-loading item, and turns taps on its download button
 * into start, pause, resume or retry calls on the side-loading manager. bind chooses the row
 * layout and the selection controls. It then calls updateStatus, which draws the icon and status
 * text for a progress state and calls updateTitles and, for a running download, updateProgress.
 * onDownloadButtonClicked reads the item's current state, checks blockIfNotPermitted, and redraws
 * the row in the state it expects before calling the manager, so the row changes before the
 * manager reports back. The item field is shared by all of these and is set only when bind gets a
 * non-null item.
 */
package com.torvatro.android.screens.myshows;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.adapter.SwipeListAdapterBase;
import com.torvatro.android.adapter.TivoListAdapter2;
import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.SideloadingActionFlowDelegate;
import com.torvatro.android.widget.SwipeLayout;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

import unnamed.SideLoadErrorCode;
import unnamed.StringUtils;
import unnamed.ConfirmDialogFragment;
import unnamed.AccessibilityHelper;
import unnamed.SideLoadingItem2;
import unnamed.ToastHelper;
import unnamed.DialogBuilder;
import unnamed.DownloadActions;
import unnamed.StreamingUtils;
import unnamed.ResumeState;
import unnamed.AlertDialogHelper;
import unnamed.AppPreferences;
import unnamed.SideLoadingErrorMessages;

/**
 * Holds the row's views, found once in bindViews, and the item last bound. The parent class
 * receives the item and swipe listeners, and the holder itself serves as the View.OnClickListener
 * of the dragged content.
 */
public class SideLoadingViewHolder extends SwipeListAdapterBase.SwipeViewHolder {
    protected ImageView orderIcon;
    protected CheckBox itemSelection;
    protected ViewSwitcher sideLoadingItemSwitcher;
    protected TivoTextView titleView;
    protected TivoTextView subtitleView;
    protected TivoTextView dateView;
    protected TivoTextView stateView;
    protected TivoTextView sizeView;
    protected ProgressBar progressBar;
    protected ProgressBar percentProgress;
    protected FrameLayout swipeDraggedContent;
    protected ImageView downloadIcon;
    protected ViewSwitcher downloadButtonSwitcher;
    protected ProgressBar buttonProgressBar;
    // Helper fields
    private SideLoadingItem2 item;
    private Context context;
    /**
     * May be null. When present and reporting a resume in progress, taps on the download button
     * are ignored.
     */
    private ResumeState sideLoadingActions;
    protected SwipeLayout swipeLayout;
    protected TivoTextView swipeDeleteButton;
    /**
     * When false, updateStatus hides the download button switcher and icon at the end of every
     * redraw, after its branches have set them.
     */
    private boolean showActions = true;
    /**
     * Gates every button action through isActionAllowed, and is told the item's unique id whenever
     * an action started from the button goes ahead.
     */
    private DownloadActions downloadManager;

    /**
     * True only during the showInProgressIcon call inside updateProgress, and only when the swipe
     * layout is open. It keeps the button icon unchanged while the row is swiped aside.
     */
    private boolean suppressStateUpdates = false;

    /**
     * Views are looked up here, before any bind. showActions is unboxed on assignment, so a null
     * Boolean throws a NullPointerException.
     */
    public SideLoadingViewHolder(View view, TivoListAdapter2.ItemClickListener itemListener, SwipeListAdapterBase.SwipeListener swipeListener, Context context, ResumeState sideLoadingActions,
                                 Boolean showActions, DownloadActions downloadManager) {
        super(view, itemListener, swipeListener);
        this.sideLoadingActions = sideLoadingActions;
        this.showActions = showActions;
        this.context = context;
        this.downloadManager = downloadManager;
        bindViews(view);
    }

    /**
     * A null item shows the switcher's first child and leaves the previously bound item in the
     * field. A non-null item shows the second child after all its views are filled. The touch
     * listener argument is not used.
     */
    public void bind(SideLoadingItem2 item, View.OnTouchListener onTouchListener) {
        if (item != null) {
            this.item = item;

            // Selection mode swaps the download icon for a checkbox and an order icon. The
            // checkbox mirrors the item's selected flag, so a recycled row does not keep an old
            // tick.
            if (this.item.inSelectionMode()) {
                this.itemSelection.setVisibility(View.VISIBLE);
                this.itemSelection.setChecked(this.item.isSelected());
                this.orderIcon.setVisibility(View.VISIBLE);
                this.downloadIcon.setVisibility(View.GONE);

            } else {
                this.itemSelection.setVisibility(View.GONE);
                this.orderIcon.setVisibility(View.GONE);
                this.downloadIcon.setVisibility(View.VISIBLE);
            }

            // Draws the icon and status text for the item's stored state. For the paused and
            // resume states this already calls updateTitles, which then runs again below for every
            // state.
            updateStatus(this.item.getSideLoadingProgressState());
            // Date and size are always hidden in this row and the status line is always shown,
            // whatever the state branch drew.
            this.dateView.setVisibility(View.GONE);
            this.sizeView.setVisibility(View.GONE);
            this.stateView.setVisibility(View.VISIBLE);

            updateTitles();
            sideLoadingItemSwitcher.setDisplayedChild(1);
        } else {
            sideLoadingItemSwitcher.setDisplayedChild(0);
        }
    }

    /**
     * Obscured adult content always replaces the title. Otherwise, with no title, the subtitle is
     * promoted into the title view. The subtitle view is hidden when the subtitle is promoted.
     */
    private void updateTitles() {
        // show subtitle if exists
        if (item.shouldObscureAdultContent()) {
            // Obscured content sets only the title; the subtitle view keeps whatever visibility it
            // had before.
            titleView.setText(R.string.CONTENT_OBSCURED_TITLE);
            titleView.setContentDescription(context.getString(R.string.CONTENT_OBSCURED_TITLE));
        } else {
            if (item.hasTitle()) {
                // The spoken description joins the title and the movie year with a single space,
                // so a title with year 1999 reads as the title followed by 1999.
                titleView.setTitleAndYear(this.item.getTitleModel().getTitle(), this.item.getTitleModel().getMovieYear());
                titleView.setContentDescription(this.item.getTitleModel().getTitle() + " "
                                                        + this.item.getTitleModel().getMovieYear());
                if (item.hasSubtitle()) {
                    subtitleView.setText(StringUtils.formatSubtitle(this.item.getSubtitle()));
                    subtitleView.setContentDescription(this.item.getSubtitle());
                    subtitleView.setVisibility(View.VISIBLE);
                } else {
                    subtitleView.setVisibility(View.GONE);
                }
            } else if (item.hasSubtitle()) {
                titleView.setText(StringUtils.formatSubtitle(this.item.getSubtitle()));
                titleView.setContentDescription(this.item.getSubtitle());
                // The subtitle is in the title view now; a recycled row must not show an old one.
                subtitleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Must run before bind or any status method, since they use these fields without null checks.
     * It is public, and calling it again with another view repoints every field. Taps on the
     * dragged content go to this holder as a click listener; taps on the download icon go to
     * onDownloadButtonClicked.
     */
    public void bindViews(View view) {
        this.sideLoadingItemSwitcher = (ViewSwitcher) view.findViewById(R.id.sideLoadingItemSwitcher);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress);
        this.titleView = (TivoTextView) view.findViewById(R.id.title);
        this.stateView = (TivoTextView) view.findViewById(R.id.sideLoadingState);
        this.dateView = (TivoTextView) view.findViewById(R.id.date);
        this.sizeView = (TivoTextView) view.findViewById(R.id.size);
        this.subtitleView = (TivoTextView) view.findViewById(R.id.subtitle);
        this.downloadIcon = (ImageView) view.findViewById(R.id.downloadIcon);
        this.orderIcon = (ImageView) view.findViewById(R.id.orderIcon);
        this.itemSelection = (CheckBox) view.findViewById(R.id.itemSelection);
        this.percentProgress = (ProgressBar) view.findViewById(R.id.sideloadedPercentProgress);
        this.downloadButtonSwitcher = (ViewSwitcher) view.findViewById(R.id.download_button_view_switcher);
        this.buttonProgressBar = (ProgressBar) view.findViewById(R.id.button_progressBar);
        this.swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe_layout);
        this.swipeDeleteButton = (TivoTextView) view.findViewById(R.id.swipeDeleteButton);
        this.swipeDraggedContent = (FrameLayout) view.findViewById(R.id.swipeDraggedContent);
        this.swipeDraggedContent.setOnClickListener(this);
        downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownloadButtonClicked();
            }
        });

    }

    /**
     * Shows the in progress icon
     *
     * @param sideLoadingItem item to be used for status in certain cases
     */
    void showInProgressIcon(final SideLoadingItem2 sideLoadingItem) {
        // Acts only when the passed item is in progress and updates are not suppressed; otherwise
        // the switcher and icon stay as they are. When it acts, it shows the switcher's second
        // child with the downloading icon and a double-tap-to-pause action label.
        if (!suppressStateUpdates && sideLoadingItem.getSideLoadingProgressState() == SideLoadingProgressState.IN_PROGRESS) {
            downloadButtonSwitcher.setDisplayedChild(1);
            downloadIcon.setVisibility(View.VISIBLE);
            downloadIcon.setImageResource(R.drawable.ic_myshows_downloading);
            downloadIcon.setContentDescription(context.getString(R.string.ACCESSIBILITY_MYSHOWS_DOWNLOAD_PAUSED));
            AccessibilityHelper.setClickActionDescription(downloadIcon, context.getString(R.string.ACCESSIBILITY_MYSHOWS_DOUBLE_TAP_TO_PAUSE)
            );
        }
    }

    void onDownloadButtonClicked() {
        // A resume already under way makes every tap a no-op, whatever the row shows.
        if (sideLoadingActions != null && sideLoadingActions.getIsResumeInProgress()) {
            return;
        }

        // A failed download with the NO_RECORDING code does nothing on tap; updateStatus shows it
        // with the no-recording message.
        if (item.getErrorType() == StreamErrorEnum.SIDELOAD_FAILED &&
            item.getSideLoadErrorCode() == SideLoadErrorCode.NO_RECORDING) {
            return;
        }

        // Every action first requires isActionAllowed. Then, except for pausing,
        // blockIfNotPermitted may stop the action and show a dialog instead. An action that goes
        // ahead registers its unique id with the download manager, redraws the row in the state it
        // expects, and only then calls the side-loading manager.
        SideLoadingProgressState progressState = item.getSideLoadingProgressState();
        switch (progressState) {
            // Both paused states are drawn as resuming, with the spinner in the button, and
            // resumed with no extra callback.
            case PAUSED_BY_USER:
            case AUTO_PAUSED:
                if (downloadManager.isActionAllowed()) {
                    if (blockIfNotPermitted(item.getSideLoadingProgressState())) {
                        return;
                    }

                    downloadManager.onItemActionStarted(item.getOrderableItemUniqueId());
                    updateStatus(SideLoadingProgressState.RESUME);
                    AppPreferences.getSideLoadingManager().resumeSideLoading(item.getOrderableItemUniqueId(), null);
                }
                break;
            // Pausing does not go through blockIfNotPermitted, so it proceeds without any dialog
            // and draws the paused state at once.
            case IN_PROGRESS:
                if (downloadManager.isActionAllowed()) {
                    downloadManager.onItemActionStarted(item.getOrderableItemUniqueId());
                    updateStatus(SideLoadingProgressState.PAUSED_BY_USER);
                    AppPreferences.getSideLoadingManager().pauseSideLoading(item.getOrderableItemUniqueId());
                }
                break;
            // A waiting download is started and drawn as in progress through the default branch of
            // updateStatus. That branch shows the percent bar through updateProgress unless a
            // recording is under way.
            case PENDING:
                if (downloadManager.isActionAllowed()) {
                    if (blockIfNotPermitted(item.getSideLoadingProgressState())) {
                        return;
                    }

                    downloadManager.onItemActionStarted(item.getOrderableItemUniqueId());
                    updateStatus(SideLoadingProgressState.IN_PROGRESS);
                    AppPreferences.getSideLoadingManager().startSideLoading(item.getOrderableItemUniqueId());
                }
                break;
            // A failed download is retried. The retry call gets a flow delegate built on the
            // context, so the context must be a FragmentActivity here or the cast throws.
            case ERROR:
                if (downloadManager.isActionAllowed()) {
                    if (blockIfNotPermitted(item.getSideLoadingProgressState())) {
                        return;
                    }

                    downloadManager.onItemActionStarted(item.getOrderableItemUniqueId());
                    updateStatus(SideLoadingProgressState.RESUME);
                    AppPreferences.getSideLoadingManager().retrySideLoading(item.getOrderableItemUniqueId(),
                                                                         new com.torvatro.android.screens.SideloadingActionFlowDelegate((FragmentActivity) context));
                }
                break;
            // Any other state, such as RESUME, does nothing on tap.
            default:
        }
    }

    /**
     * Returns true when the caller must stop. If the item does not allow side-loading, an alert is
     * shown: premium content gets the not-permitted-by-content message with the DRM error code,
     * and all other content gets the out-of-home message. Otherwise, while cellular use is not yet
     * allowed, the cellular prompt is shown and the action is left to it. The state is passed
     * along so the prompt can carry on with the same action.
     */
    private boolean blockIfNotPermitted(SideLoadingProgressState state) {
        boolean result = false;
        String errorTitle;
        String errorMessage;
        String errorButton;
        String errorTag;
        String errorCode;

        if (!item.isSideLoadingAllowed()) {
            // If premium content show that error message else out-of-home message
            if (item.isPremiumContent()) {
                errorTitle = context.getString(R.string.SIDELOAD_NOT_PERMITTED_TITLE);
                errorMessage = context.getString(R.string.SIDELOAD_NOT_PERMITTED_BY_CONTENT_PREMIUM);
                errorButton = context.getString(R.string.OK);
                errorTag = "DRM_ERROR";
                errorCode = SideLoadingErrorMessages.getStreamingErrorMessage(StreamErrorEnum.STREAMING_DRM_ERROR, -1);
            } else {
                errorTitle = context.getString(R.string.SIDELOAD_NOT_PERMITTED_TITLE);
                errorMessage = context.getString(R.string.SIDELOAD_NOT_PERMITTED_OUT_OF_HOME);
                errorButton = context.getString(R.string.OK);
                errorTag = "Downloading_not_permitted_by_dvr_for_out_of_home";
                errorCode = SideLoadingErrorMessages.getSideLoadingErrorMessage(StreamErrorEnum.TRANSCODER_DOWNLOAD_OOH_NOT_ALLOWED, -1);
            }

            // Passes no second button and no listeners, only the OK label, the tag and the error
            // code of whichever of the two cases applied; the row itself is not redrawn.
            AlertDialogHelper.showAlertDialog((FragmentActivity) context, null,
                                                              errorTitle,
                                                              errorMessage,
                                                              errorButton,
                                                              null, null,
                                                              null, errorTag,
                                                              errorCode, false);

            result = true;
        } else {
            if (!StreamingUtils.isStreamingAllowedOnCellularNetwork()) {
                // The prompt runs asynchronously, so returning true here stops the tap handler.
                // Any start, resume or retry happens later in the prompt's agree listener.
                promptCellularDownload(state);
                result = true;
            }
        }
        return result;
    }

    /**
     * Draws a running download: the in-progress icon, the percent bar and a status text. The bar
     * takes the percent cast to int, so a progress of 42.7 shows as 42. The text reads as
     * calculating until any bytes are downloaded and shows the formatted percent after that.
     */
    public void updateProgress(final SideLoadingItem2 sideLoadingItem) {
        // While the row is swiped open, the icon is left alone. The flag is cleared right after
        // the call, so later calls are not affected.
        suppressStateUpdates = !swipeLayout.isClosed();

        showInProgressIcon(sideLoadingItem);
        suppressStateUpdates = false;

        percentProgress.setProgress((int) sideLoadingItem.getDownloadedPercentsProgress());

        percentProgress.setVisibility(View.VISIBLE);

        String stringStatus = context.getResources().getString(R.string.MYSHOWS_STATUS_DOWNLOAD_CALCULATING);
        String accessibilityStatus = stringStatus;

        // A downloaded size of 0.0 keeps the calculating text even if a percent is set; a size
        // such as 0.5 switches both the shown and the spoken text to the percent form.
        if (sideLoadingItem.getDownloadedSize() > 0.0) {
            stringStatus = context.getResources().getString(R.string.MYSHOWS_STATUS_DOWNLOAD_IN_PROGRESS,
                                                            StringUtils.formatPercent(sideLoadingItem.getDownloadedPercentsProgress()));
            accessibilityStatus = context.getResources()
                                         .getString(R.string.ACCESSIBILITY_MYSHOWS_STATUS_DOWNLOAD_IN_PROGRESS,
                                                    StringUtils.formatPercent(sideLoadingItem.getDownloadedPercentsProgress()));
        }

        stateView.setText(stringStatus);
        stateView.setContentDescription(accessibilityStatus);
    }

    /**
     * Redraws the button switcher, icon and status text for a state. That state may differ from
     * the item's stored state when it is called ahead of a manager action. The percent bar is
     * hidden first, and only the default branch can show it again, through updateProgress.
     */
    private void updateStatus(SideLoadingProgressState progressState) {
        percentProgress.setVisibility(View.INVISIBLE);
        switch (progressState) {
            // Paused states show the waiting icon with a double-tap-to-start label. While a
            // recording is still being made, the text says paused while recording instead of
            // giving the percent.
            case PAUSED_BY_USER:
            case AUTO_PAUSED:
                updateTitles();
                downloadButtonSwitcher.setDisplayedChild(1);
                downloadIcon.setVisibility(View.VISIBLE);
                downloadIcon.setImageResource(R.drawable.ic_myshows_waiting);
                downloadIcon.setContentDescription(context.getString(R.string.ACCESSIBILITY_MYSHOWS_DOWNLOAD_WAITING));
                AccessibilityHelper.setClickActionDescription(downloadIcon, context.getString
                        (R.string.ACCESSIBILITY_MYSHOWS_DOUBLE_TAP_TO_START));
                if (item.isRecordingInProgress()) {
                    stateView.setText(context.getResources()
                                             .getString(R.string.MYSHOWS_STATUS_DOWNLOAD_PAUSED_WHILE_RECORDING));
                    stateView.setContentDescription(context.getResources()
                                                           .getString(R.string
                                                                              .ACCESSIBILITY_MYSHOWS_DOWNLOAD_PAUSED));
                } else {
                    stateView.setText(context.getResources()
                                             .getString(R.string.MYSHOWS_STATUS_DOWNLOAD_PAUSED,
                                                        StringUtils.formatPercent(item
                                                                              .getDownloadedPercentsProgress())));
                    stateView.setContentDescription(context.getResources()
                                                           .getString(R.string
                                                                              .ACCESSIBILITY_MYSHOWS_STATUS_DOWNLOAD_PAUSED,
                                                                      StringUtils
                                                                              .formatPercent(item
                                                                                         .getDownloadedPercentsProgress())));
                }
                break;
            // Resume shows the switcher's first child with the button spinner in place of the
            // icon. The text says in progress while recording, or gives the current percent.
            case RESUME:
                updateTitles();
                downloadButtonSwitcher.setDisplayedChild(0);
                buttonProgressBar.setVisibility(View.VISIBLE);
                if (item.isRecordingInProgress()) {
                    stateView.setText(context.getResources()
                                             .getString(R.string
                                                                .MYSHOWS_STATUS_DOWNLOAD_IN_PROGRESS_WHILE_RECORDING));
                    stateView.setContentDescription(context.getResources()
                                                           .getString(R.string
                                                                              .MYSHOWS_STATUS_DOWNLOAD_IN_PROGRESS_WHILE_RECORDING));

                } else {
                    stateView.setText(context.getResources()
                                             .getString(R.string.MYSHOWS_STATUS_DOWNLOAD_IN_PROGRESS,
                                                        StringUtils.formatPercent(item
                                                                              .getDownloadedPercentsProgress())));
                    stateView.setContentDescription(context.getResources()
                                                           .getString(R.string
                                                                              .ACCESSIBILITY_MYSHOWS_STATUS_DOWNLOAD_IN_PROGRESS,
                                                                      StringUtils
                                                                              .formatPercent(item
                                                                                         .getDownloadedPercentsProgress())));

                }
                break;
            // The waiting text has the percent appended directly, with no separator. The spoken
            // text adds a space and a percent-downloaded phrase.
            case PENDING:
                downloadButtonSwitcher.setDisplayedChild(1);
                downloadIcon.setVisibility(View.VISIBLE);
                downloadIcon.setImageResource(R.drawable.ic_myshows_waiting);
                downloadIcon.setContentDescription(context.getString(R.string.ACCESSIBILITY_MYSHOWS_DOWNLOAD_WAITING));
                AccessibilityHelper.setClickActionDescription(downloadIcon, context.getString
                        (R.string.ACCESSIBILITY_MYSHOWS_DOUBLE_TAP_TO_START));
                stateView.setText(context.getResources()
                                         .getString(R.string.DOWNLOAD_STATUS_WAITING) + StringUtils.formatPercent(item
                                                                                                              .getDownloadedPercentsProgress()));
                stateView.setContentDescription(context.getResources()
                                                       .getString(R.string.DOWNLOAD_STATUS_WAITING) + " " +
                                                        context.getResources().getString(R.string
                                                                                                 .ACCESSIBILITY_MYSHOWS_DOWNLOAD_PERCENT_DOWNLOADED,
                                                                                         StringUtils
                                                                                                 .formatPercent(item
                                                                                                            .getDownloadedPercentsProgress())));
                break;
            case ERROR:
                // set the icon, message and retry icon
                downloadButtonSwitcher.setDisplayedChild(1);
                downloadIcon.setImageResource(R.drawable.ic_myshows_downloads);
                downloadIcon.setContentDescription(context.getString(R.string
                                                                             .ACCESSIBILITY_MYSHOWS_DOWNLOAD_FAILED));
                AccessibilityHelper.setClickActionDescription(downloadIcon, context.getString(R.string
                                                                                  .ACCESSIBILITY_MYSHOWS_DOUBLE_TAP_TO_RETRY));
                ForegroundColorSpan secondaryTextColor =
                        new ForegroundColorSpan(ContextCompat.getColor(context,
                                                                   R.color.LIST_ITEMS_SECONDARY_COLOR));
                ForegroundColorSpan brightTextColor =
                        new ForegroundColorSpan(ContextCompat.getColor(context,
                                                                   R.color.BRIGHT));
                SpannableString errorMessageSpannable;
                switch (item.getErrorType()) {
                    case LOST_NETWORK_CONNECTION:
                        errorMessageSpannable = SpannableString.valueOf(context.getResources()
                                                                               .getString(R.string
                                                                                                  .STREAMING_NETWORK_LOST));
                        errorMessageSpannable.setSpan(brightTextColor, 0,
                                                      errorMessageSpannable
                                                              .length(),
                                                      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case TRANSCODER_CONTENT_DOWNLOADING_NOT_AUTHORISED_OOH:
                    case TRANSCODER_STATION_DOWNLOADING_NOT_AUTHORISED_OOH:
                        errorMessageSpannable = SpannableString.valueOf(context.getResources()
                                                                               .getString(R.string
                                                                                                  .DOWNLOAD_STATUS_NOT_AUTHORISED_OOH));
                        errorMessageSpannable.setSpan(brightTextColor, 0,
                                                      errorMessageSpannable
                                                              .length(),
                                                      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case TRANSCODER_DOWNLOADING_NOT_AUTHORISED_BY_GEO_LOCATION:
                        errorMessageSpannable = SpannableString.valueOf(context.getResources()
                                                                               .getString(R.string
                                                                                                  .DOWNLOAD_STATUS_NOT_AUTHORISED_BY_GEO_BLOCK));
                        errorMessageSpannable.setSpan(brightTextColor, 0,
                                                      errorMessageSpannable
                                                              .length(),
                                                      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case STREAMING_MAX_SESSIONS:
                        errorMessageSpannable = SpannableString.valueOf(context.getResources()
                                                                               .getString(R.string
                                                                                                  .DOWNLOAD_STATUS_MAX_SESSIONS_ERROR));
                        errorMessageSpannable.setSpan(brightTextColor, 0,
                                                      errorMessageSpannable
                                                              .length(),
                                                      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    default:
                        // For unlisted error types, the side-load code picks the message: no
                        // recording and a failed recording search each get one bright message.
                        if (item.getSideLoadErrorCode() == SideLoadErrorCode.NO_RECORDING) {
                            errorMessageSpannable = SpannableString.valueOf(context.getResources()
                                                                                   .getString(R.string.DOWNLOAD_STATUS_FAILED_NO_RECORDING));
                            errorMessageSpannable.setSpan(brightTextColor, 0,
                                                          errorMessageSpannable
                                                                  .length(),
                                                          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (item.getSideLoadErrorCode() == SideLoadErrorCode.RECORDING_SEARCH_FAILED) {
                            errorMessageSpannable = SpannableString.valueOf(context.getResources()
                                                                                   .getString(R.string
                                                                                                      .DOWNLOAD_STATUS_FAILED_DVR_NOT_RESPONDING));
                            errorMessageSpannable.setSpan(brightTextColor, 0,
                                                          errorMessageSpannable
                                                                  .length(),
                                                          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // Generic failure: a bright description line, then a newline and the
                            // failed text with the percent in the secondary colour. With a
                            // 15-character description, the bright span covers 0 to 15 and the
                            // secondary span covers 15 to the end, newline included.
                            String errorStatus = context.getResources()
                                                        .getString(R.string
                                                                           .DOWNLOAD_STATUS_FAILED)
                                                         .concat(StringUtils
                                                                         .formatPercent(item
                                                                                    .getDownloadedPercentsProgress
                                                                                             ()));
                            String errorDescription = context.getResources()
                                                             .getString(R.string
                                                                                .STATUS_DOWNLOAD_FAILED);
                            errorMessageSpannable =
                                    SpannableString.valueOf(errorDescription + "\n" + errorStatus);
                            errorMessageSpannable.setSpan(brightTextColor, 0,
                                                          errorDescription.length(),
                                                          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            errorMessageSpannable.setSpan(secondaryTextColor,
                                                          errorDescription.length(),
                                                          errorMessageSpannable.length(),
                                                          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        break;
                }
                stateView.setText(errorMessageSpannable);
                // The same span string also serves as the spoken description, so the screen reader
                // gets both lines.
                stateView.setContentDescription(errorMessageSpannable);

                break;
            default:
                // Any other state, including IN_PROGRESS, draws a running download. During a
                // recording that means the pause icon and a fixed in-progress-while-recording
                // text; otherwise updateProgress shows the icon, the percent bar and the percent.
                if (item.isRecordingInProgress()) {
                    downloadButtonSwitcher.setDisplayedChild(1);
                    downloadIcon.setVisibility(View.VISIBLE);
                    downloadIcon.setImageResource(R.drawable.ic_myshows_downloading);
                    downloadIcon.setContentDescription(context.getString
                                                               (R.string
                                                                        .ACCESSIBILITY_MYSHOWS_DOWNLOAD_PAUSED));
                    AccessibilityHelper.setClickActionDescription(downloadIcon, context.getString
                            (R.string.ACCESSIBILITY_MYSHOWS_DOUBLE_TAP_TO_PAUSE));
                    stateView.setText(context.getResources()
                                             .getString(R.string
                                                                .MYSHOWS_STATUS_DOWNLOAD_IN_PROGRESS_WHILE_RECORDING));
                    stateView.setContentDescription(context.getResources()
                                                           .getString(R.string.MYSHOWS_STATUS_DOWNLOAD_IN_PROGRESS_WHILE_RECORDING));
                } else {
                    updateProgress(item);
                }
                break;
        }

        // Non-error states reset the base text colour to the secondary colour. Error text takes
        // its colours from its spans instead.
        if (progressState != SideLoadingProgressState.ERROR) {
            stateView.setTextColor(ContextCompat.getColor(context, R.color.LIST_ITEMS_SECONDARY_COLOR));
        }

        // Applied last, so it overrides any button or icon visibility set by the branches above.
        if (!this.showActions) {
            this.downloadButtonSwitcher.setVisibility(View.GONE);
            this.downloadIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the user to allow downloading over cellular. On agreement it enables cellular use and
     * then continues the action for the state that was blocked; a paused download (by the user or
     * not) resumes.
     */
    private void promptCellularDownload(final SideLoadingProgressState currentState) {
        // The first listener enables cellular use, shows a confirmation toast and repeats the
        // blocked action for its state. The second listener only warns, and only if cellular use
        // is still off.
        ConfirmDialogFragment confirmDialog = DialogBuilder.createCellularDownloadDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StreamingUtils.allowStreamingOnCellularNetwork();
                ToastHelper.showToast(context, context
                        .getString(R.string.STREAM_WHISPER_ALLOW_CELLULAR), Toast.LENGTH_SHORT);
                // Follows the same redraw-then-call order as onDownloadButtonClicked, but without
                // calling onItemActionStarted. IN_PROGRESS does not arrive here, because pausing
                // never goes through blockIfNotPermitted.
                switch (currentState) {
                    case PENDING:
                        updateStatus(SideLoadingProgressState.IN_PROGRESS);
                        AppPreferences.getSideLoadingManager().startSideLoading(item.getOrderableItemUniqueId());
                        break;
                    case ERROR:
                        updateStatus(SideLoadingProgressState.RESUME);
                        AppPreferences.getSideLoadingManager().retrySideLoading(item
                                                                                     .getOrderableItemUniqueId(),
                                                                             new com.torvatro.android.screens
                                                                                     .SideloadingActionFlowDelegate
                                                                                     ((FragmentActivity) context)
                        );
                        break;
                    case AUTO_PAUSED:
                    case PAUSED_BY_USER:
                        updateStatus(SideLoadingProgressState.RESUME);
                        AppPreferences.getSideLoadingManager().resumeSideLoading(item.getOrderableItemUniqueId(), null
                        );
                        break;
                    default:
                        break;

                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!StreamingUtils.isStreamingAllowedOnCellularNetwork()) {
                    ToastHelper.showToast(context, R.string
                            .DOWNLOAD_WHISPER_DONT_ALLOW_CELLULAR, Toast.LENGTH_SHORT);
                }
            }

        }, context);
        // The context must be a FragmentActivity. The dialog is shown through its support fragment
        // manager under a fixed tag.
        confirmDialog.showDialog((FragmentActivity) context, ((FragmentActivity) context)
                .getSupportFragmentManager(), "allowScheduleCellularDownloading");
    }
}
