/*
 * Shows downloaded and downloading recordings as RecyclerView rows, each bound from a
 * SideLoadingItem2 looked up by position in the SideLoadingListModel. The adapter registers itself
 * as the model's listener, so model lifecycle callbacks control an optional empty view, while
 * binding fills the poster, title, status text, size, airing date and two progress bars. Tapping a
 * row's status icon starts, pauses, resumes or retries the download through the shared
 * side-loading manager, after checking permission and the cellular setting, and redraws the row at
 * once. Row taps and selectItem share a SelectionController to keep one highlighted row and to
 * open its details in the hosting ContentScreenActivity.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.adapter.ModelListAdapter;
import com.torvatro.android.adapter.SwipeListAdapterBase;
import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.ScreenNavigator;
import com.torvatro.android.screens.SideloadingActionFlowDelegate;
import com.torvatro.android.screens.content.ContentTimeFormatter;
import com.torvatro.android.screens.content.ContentScreenActivity;
import com.torvatro.android.widget.ListWidget;
import com.torvatro.android.widget.TivoImageView;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.UiMessageType;
import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;
import com.torvatro.util.AndroidDeviceUtils;

import java.util.Objects;

/**
 * Acts as both the row adapter and the model listener registered in the constructor, so one
 * instance receives the model's lifecycle callbacks and renders the rows they describe.
 */
class DownloadListAdapter extends ModelListAdapter<DownloadListAdapter.DownloadViewHolder, SideLoadingListModel> implements ModelListener3 {
    /**
     * View shown in place of rows; it may be null, and then every visibility update is skipped.
     */
    private final ViewGroup emptyView;
    /**
     * Receives taps on a completed item's icon; it may be null and is checked before each use.
     */
    private OnDownloadCompleteListener completeListener;
    /**
     * When false, swipe gestures are off on every row; on tablets swipe is off regardless of this
     * flag.
     */
    private final boolean showActions;

    // width and height for poster
    private int mPosterImageWidth;
    /**
     * Both poster dimensions are read from resources once in the constructor and passed to
     * getImageUrl, so the requested image matches the row's poster size.
     */
    private int mPosterImageHeight;

    /**
     * Read once; it decides which view is hidden for a missing item and whether a row tap opens a
     * separate screen.
     */
    private final boolean isTablet;
    /**
     * When true, posters and titles are replaced and the watch-now icon is hidden on every bind
     * and status update.
     */
    private boolean obscureTitles;

    /**
     * Shared selection state; a row selection is recorded with type 1, and each holder derives its
     * highlight from it in isItemSelected.
     */
    private final SelectionController selectionManager;
    private final SelectionController.SelectionListener selectionListener;

    // for handling swipe to delete
    private SwipeListAdapterBase.SwipeListener swipeListener;

    /**
     * Hands the views, model and template to the base adapter, then registers this adapter as the
     * model's listener so later model callbacks reach the overrides below.
     */
    DownloadListAdapter(FragmentActivity activity,
            ListWidget mult,
            LinearLayout linearLayout,
            ProgressBar progressBar,
            SideLoadingListModel model,
            String itemTemplate,
            boolean showActions,
            ViewGroup emptyView,
            OnDownloadCompleteListener completeListener,
            SelectionController selectionManager,
            boolean obscureTitles) {
        super(activity, mult, linearLayout, progressBar, model, true, itemTemplate);
        model.setListener(this);
        this.completeListener = completeListener;

        this.emptyView = emptyView;
        this.isTablet = AndroidDeviceUtils.isTablet(this.activity);
        this.selectionManager = selectionManager;
        // Redraws every row when the reported id is below the adapter's item count, so the
        // highlight moves to the newly selected row; larger ids are ignored.
        this.selectionListener = new SelectionController.SelectionListener() {
            @Override
            public void onSelectionChanged(int id) {
                if (id < getItemCount()) {
                    notifyDataSetChanged();
                }
            }
        };
        this.showActions = showActions;

        mPosterImageWidth = AndroidDeviceUtils.getDimensionPixelSize(this.activity, R.dimen.episode_image_poster_width);
        mPosterImageHeight = AndroidDeviceUtils.getDimensionPixelSize(this.activity, R.dimen.episode_image_poster_height);

        this.obscureTitles = obscureTitles;
        // Only the delete action is handled: the item at the swiped position is asked to delete
        // itself, and a null item or any other action does nothing.
        swipeListener = new SwipeListAdapterBase.SwipeListener() {
            @Override
            public void onSwipeAction(View anchorView, int position, SwipeListAdapterBase.SwipeTypeAction swipeAction) {
                SideLoadingItem2 slm = getSideLoadingItemModel(position);
                if (slm != null) {
                    if (swipeAction == SwipeListAdapterBase.SwipeTypeAction.SWIPE_DELETE_ACTION) {
                        // Delete the item on swipe
                        slm.expressDelete();
                    }
                }
            }
        };
    }

    /**
     * Checks whether the item may be side loaded and whether downloading is
     * allowed on the current network. Shows a dialog and returns true if not.
     */
    private boolean checkSideloadPermitted(SideLoadingProgressState state, DownloadListAdapter.DownloadViewHolder holder) {
        // Reads the item at the holder's current adapter position, so the check follows the row
        // even after rows above it are inserted or removed.
        SideLoadingItem2 sli = getSideLoadingItemModel(holder.getAdapterPosition());
        // Order matters: content that may not be side loaded is reported first, and only a
        // permitted item reaches the cellular check, so at most one dialog appears per tap.
        if (!sli.isSideLoadingAllowed()) {
            String title;
            String message;
            String positiveBtnTitle;
            String dlgTag;
            String errorValueStr;

            // Premium content gets the DRM error text and tag; any other blocked item is reported
            // as not allowed outside the home network, each with its own dialog tag and error
            // string.
            if (sli.isPremiumContent()) {
                title = this.activity.getString(R.string.SIDELOAD_NOT_PERMITTED_TITLE);
                message = this.activity.getString(R.string.SIDELOAD_NOT_PERMITTED_BY_CONTENT_PREMIUM);
                positiveBtnTitle = this.activity.getString(R.string.OK);
                dlgTag = "DRM_ERROR";
                errorValueStr = SideLoadingErrorMessages.getStreamingErrorMessage(StreamErrorEnum.STREAMING_DRM_ERROR, -1);
            } else {
                title = this.activity.getString(R.string.SIDELOAD_NOT_PERMITTED_TITLE);
                message = this.activity.getString(R.string.SIDELOAD_NOT_PERMITTED_OUT_OF_HOME);
                positiveBtnTitle = this.activity.getString(R.string.OK);
                dlgTag = "Downloading_not_permitted_by_dvr_for_out_of_home";
                errorValueStr = SideLoadingErrorMessages.getSideLoadingErrorMessage(StreamErrorEnum.TRANSCODER_DOWNLOAD_OOH_NOT_ALLOWED, -1);
            }

            AlertDialogHelper.showAlertDialog((FragmentActivity) this.activity, null, title, message, positiveBtnTitle, null, null, null, dlgTag, errorValueStr, false);
            return true;
        }

        // When the cellular setting check returns false, the confirm dialog takes over; its
        // positive button replays the action for the given state, which is why true is returned
        // and the caller does nothing more.
        if (!StreamingUtils.isStreamingAllowedOnCellularNetwork()) {
            showCellularDownloadDialog(state, holder);
            return true;
        }

        return false;
    }

    /**
     * Updates the sideloading icon, status text and progress bars of a row for the given state
     */
    private void updateItemStatus(SideLoadingProgressState newState, DownloadListAdapter.DownloadViewHolder holder) {
        // Icon and text follow newState, which may be a state passed ahead of the model by
        // onItemAction, while the progress bars at the end follow the item's stored state.
        SideLoadingItem2 sli = getSideLoadingItemModel(holder.getAdapterPosition());
        // Error text is hidden and the icon shown first, so a recycled row never keeps the
        // previous item's error line or hidden icon; only ERROR shows the text again, and only
        // COMPLETE with obscured titles hides the icon.
        holder.errorText.setVisibility(View.GONE);
        holder.sideloadingIcon.setVisibility(View.VISIBLE);

        switch (newState) {
            case COMPLETE:
                if (!this.obscureTitles) {
                    holder.sideloadingIcon.setImageResource(R.drawable.ic_download_watch_now);
                    holder.sideloadingIcon.setContentDescription(activity.getString(R.string.OVERLAY_ACTION_WATCH_NOW));
                    AccessibilityHelper.setClickActionDescription(holder.sideloadingIcon, activity.getString(R.string.OVERLAY_ACTION_WATCH_NOW));
                } else {
                    // hide watch now button
                    holder.sideloadingIcon.setVisibility(View.GONE);
                }
                break;
            case ERROR:
                // error
                holder.sideloadingIcon.setImageResource(R.drawable.ic_download_failed);
                holder.sideloadingIcon.setContentDescription(activity.getString(R.string.ACCESSIBILITY_MYSHOWS_DOWNLOAD_FAILED));
                AccessibilityHelper.setClickActionDescription(holder.sideloadingIcon, activity.getString(R.string.ACCESSIBILITY_MYSHOWS_DOUBLE_TAP_TO_RETRY));
                // The status line is the label followed by the formatted download percent; the
                // content description reads the percent through a separate accessibility string.
                holder.stateText.setText(activity.getResources().getString(R.string.DOWNLOAD_STATUS_FAILED) + StringUtils.formatPercent(sli.getDownloadedPercentsProgress()));
                holder.stateText.setContentDescription(activity.getResources().getString(R.string.DOWNLOAD_STATUS_FAILED) +
                        " " + activity.getResources().getString(R.string.ACCESSIBILITY_MYSHOWS_DOWNLOAD_PERCENT_DOWNLOADED, StringUtils.formatPercent(sli.getDownloadedPercentsProgress())));

                String errorStr;
                // Network loss, out-of-home, geo-blocking and session-limit errors get their own
                // text; every other error type falls through to the side-load error code.
                switch (sli.getErrorType()) {
                    case LOST_NETWORK_CONNECTION:
                        errorStr = activity.getResources().getString(R.string.STREAMING_NETWORK_LOST);
                        break;
                    case TRANSCODER_CONTENT_DOWNLOADING_NOT_AUTHORISED_OOH:
                    case TRANSCODER_STATION_DOWNLOADING_NOT_AUTHORISED_OOH:
                        errorStr = activity.getResources().getString(R.string.DOWNLOAD_STATUS_NOT_AUTHORISED_OOH);
                        break;
                    case TRANSCODER_DOWNLOADING_NOT_AUTHORISED_BY_GEO_LOCATION:
                        errorStr = activity.getResources().getString(R.string.DOWNLOAD_STATUS_NOT_AUTHORISED_BY_GEO_BLOCK);
                        break;
                    case STREAMING_MAX_SESSIONS:
                        errorStr = activity.getResources().getString(R.string.DOWNLOAD_STATUS_MAX_SESSIONS_ERROR);
                        break;
                    default:
                        // Two side-load error codes have dedicated texts, no recording and
                        // recorder not responding; any other code uses the generic failure text.
                        errorStr =
                                (sli.getSideLoadErrorCode() == SideLoadErrorCode.NO_RECORDING) ? activity.getResources().getString(R.string.DOWNLOAD_STATUS_FAILED_NO_RECORDING) :
                                        ((sli.getSideLoadErrorCode() == SideLoadErrorCode.RECORDING_SEARCH_FAILED) ? activity.getResources().getString(R.string.DOWNLOAD_STATUS_FAILED_DVR_NOT_RESPONDING) :
                                                activity.getResources().getString(R.string.STATUS_DOWNLOAD_FAILED));
                        break;
                }

                holder.errorText.setVisibility(View.VISIBLE);
                holder.errorText.setText(errorStr);
                break;
            case PENDING:
                // pending
                holder.sideloadingIcon.setImageResource(R.drawable.ic_download_waiting);
                holder.sideloadingIcon.setContentDescription(activity.getString(R.string.ACCESSIBILITY_MYSHOWS_DOWNLOAD_WAITING));
                AccessibilityHelper.setClickActionDescription(holder.sideloadingIcon, activity.getString(R.string.ACCESSIBILITY_MYSHOWS_DOUBLE_TAP_TO_START));
                holder.stateText.setText(activity.getResources().getString(R.string.DOWNLOAD_STATUS_WAITING) + StringUtils.formatPercent(sli.getDownloadedPercentsProgress()));
                holder.stateText.setContentDescription(activity.getResources().getString(R.string.DOWNLOAD_STATUS_WAITING) +
                        " " + activity.getResources().getString(R.string.ACCESSIBILITY_MYSHOWS_DOWNLOAD_PERCENT_DOWNLOADED, StringUtils.formatPercent(sli.getDownloadedPercentsProgress())));
                break;
            // Both paused states look the same except for the text, which switches to the
            // paused-while-recording message, without a percent, while the recording is still in
            // progress.
            case AUTO_PAUSED:
            case PAUSED_BY_USER:
                // paused
                holder.sideloadingIcon.setImageResource(R.drawable.ic_download_waiting);
                holder.sideloadingIcon.setContentDescription(activity.getString(R.string.ACCESSIBILITY_MYSHOWS_DOWNLOAD_WAITING));
                AccessibilityHelper.setClickActionDescription(holder.sideloadingIcon, activity.getString(R.string.ACCESSIBILITY_MYSHOWS_DOUBLE_TAP_TO_START));
                if (sli.isRecordingInProgress()) {
                    holder.stateText.setText(activity.getResources().getString(R.string.MYSHOWS_STATUS_DOWNLOAD_PAUSED_WHILE_RECORDING));
                    holder.stateText.setContentDescription(activity.getResources().getString(R.string.ACCESSIBILITY_MYSHOWS_DOWNLOAD_PAUSED));
                } else {
                    holder.stateText.setText(activity.getResources().getString(R.string.DOWNLOAD_STATUS_PAUSED) + StringUtils.formatPercent(sli.getDownloadedPercentsProgress()));
                    holder.stateText.setContentDescription(activity.getResources().getString(R.string.ACCESSIBILITY_MYSHOWS_STATUS_DOWNLOAD_PAUSED, StringUtils.formatPercent(sli.getDownloadedPercentsProgress())));
                }

                break;
            // Every state not listed above, including IN_PROGRESS and RESUME, renders as
            // downloading.
            default:
                // downloading
                holder.sideloadingIcon.setImageResource(R.drawable.ic_download_in_progress);
                holder.sideloadingIcon.setContentDescription(activity.getString(R.string.ACCESSIBILITY_MYSHOWS_DOWNLOAD_PAUSED));
                AccessibilityHelper.setClickActionDescription(holder.sideloadingIcon, activity.getString(R.string.ACCESSIBILITY_MYSHOWS_DOUBLE_TAP_TO_PAUSE));
                if (sli.isRecordingInProgress()) {
                    holder.stateText.setText(activity.getResources().getString(R.string.MYSHOWS_STATUS_DOWNLOAD_IN_PROGRESS_WHILE_RECORDING));
                    holder.stateText.setContentDescription(activity.getResources().getString(R.string.MYSHOWS_STATUS_DOWNLOAD_IN_PROGRESS_WHILE_RECORDING));
                } else {
                    holder.stateText.setText(activity.getResources().getString(R.string.DOWNLOAD_STATUS_IN_PROGRESS) + StringUtils.formatPercent(sli.getDownloadedPercentsProgress()));
                    holder.stateText.setContentDescription(activity.getResources().getString(R.string.DOWNLOAD_STATUS_IN_PROGRESS) +
                            " " + activity.getResources().getString(R.string.ACCESSIBILITY_MYSHOWS_DOWNLOAD_PERCENT_DOWNLOADED, StringUtils.formatPercent(sli.getDownloadedPercentsProgress())));
                }
                break;
        }

        // A completed item swaps the download bar for the watched bar; otherwise the bar shows the
        // downloaded percent truncated to an int, e.g. 42.7 becomes 42.
        if (sli.getSideLoadingProgressState() == SideLoadingProgressState.COMPLETE) {
            holder.downloadProgress.setVisibility(View.GONE);
            holder.watchedProgress.setProgress(sli.getPercentWatched());
            holder.watchedProgress.setVisibility(View.VISIBLE);
        } else {
            holder.downloadProgress.setProgress((int) sli.getDownloadedPercentsProgress());
            holder.downloadProgress.setVisibility(View.VISIBLE);
            holder.watchedProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Every lookup in this adapter goes through here with true as the second argument; the result
     * may be null, which binding and the click and swipe listeners check.
     */
    private SideLoadingItem2 getSideLoadingItemModel(int i) {
        return getModel().getSideLoadingListItemModel(i, true);
    }

    /**
     * With a parent, the row gets the parent's layout params but is not attached, because
     * RecyclerView attaches rows itself; with no parent, the root's layout params are dropped.
     */
    private View inflateRow(int itemLayoutId, ViewGroup parent) {
        return (parent == null) ? LayoutInflater.from(activity).inflate(itemLayoutId, null) : LayoutInflater.from(activity).inflate(itemLayoutId, parent, false);
    }

    @Override // From ModelListAdapter
    protected TivoImageView[] getImageViews(DownloadListAdapter.DownloadViewHolder holder) {
        // Gives the base adapter the one image view per row that it should manage, the poster.
        return new TivoImageView[] {holder.getPoster()};
    }

    // From ModelListAdapter
    @Override
    protected int[] getVisibleRange(RecyclerView view) {
        // Assumes a LinearLayoutManager, and requireNonNull throws when none is set. The result is
        // start and count, e.g. first 3 and last 7 give {3, 5}.
        LinearLayoutManager layout = (LinearLayoutManager) view.getLayoutManager();
        int firstPos = Objects.requireNonNull(layout).findFirstVisibleItemPosition();
        int count = layout.findLastVisibleItemPosition() - firstPos + 1;
        return new int[] {firstPos, count};
    }

    private int clampPosition(int position, int itemCount) {
        // Maps -1 to 0 and positions past the end to the last index, e.g. 5 with 3 items becomes
        // 2; positions from 0 to itemCount - 1 come back unchanged.
        if (position == -1) {
            position = 0;
        } else if (position >= itemCount) {
            position = itemCount - 1;
        }

        return position;
    }

    private void onItemAction(final DownloadListAdapter.DownloadViewHolder holder) {
        // Runs when the status icon is clicked and acts on the item's stored state.
        SideLoadingItem2 sli = getSideLoadingItemModel(holder.getAdapterPosition());

        // A failed side load with no recording behind it has nothing to start or retry, so the tap
        // is ignored.
        if ((sli.getErrorType() == StreamErrorEnum.SIDELOAD_FAILED) && (sli.getSideLoadErrorCode() == SideLoadErrorCode.NO_RECORDING)) {
            return;
        }

        // Each branch redraws the row before calling the manager, so the icon changes at once
        // instead of waiting for a model callback: PENDING starts, paused states resume,
        // IN_PROGRESS pauses, ERROR retries and COMPLETE goes to the listener.
        switch (sli.getSideLoadingProgressState()) {
            case PENDING:
                // Nothing is started when the check returns true, because it has already shown a
                // dialog.
                if (!checkSideloadPermitted(sli.getSideLoadingProgressState(), holder)) {
                    // start download
                    updateItemStatus(SideLoadingProgressState.IN_PROGRESS, holder);
                    AppPreferences.getSideLoadingManager().startSideLoading(sli.getOrderableItemUniqueId());
                }
                break;
            case AUTO_PAUSED:
            case PAUSED_BY_USER:
                if (!checkSideloadPermitted(sli.getSideLoadingProgressState(), holder)) {
                    // resume download
                    updateItemStatus(SideLoadingProgressState.RESUME, holder);
                    AppPreferences.getSideLoadingManager().resumeSideLoading(sli.getOrderableItemUniqueId(), null);
                }
                break;
            case IN_PROGRESS:
                // Pausing skips the permission and cellular checks; only starting, resuming and
                // retrying are gated.
                updateItemStatus(SideLoadingProgressState.PAUSED_BY_USER, holder);
                AppPreferences.getSideLoadingManager().pauseSideLoading(sli.getOrderableItemUniqueId());
                break;
            case COMPLETE:
                // The listener is optional; the watched bar is refreshed either way.
                if (completeListener != null) {
                    completeListener.onDownloadCompleted(sli);
                }
                holder.watchedProgress.setProgress(sli.getPercentWatched());
                holder.watchedProgress.setVisibility(View.VISIBLE);
                break;
            case ERROR:
                if (!checkSideloadPermitted(sli.getSideLoadingProgressState(), holder)) {
                    updateItemStatus(SideLoadingProgressState.RESUME, holder);
                    // Retry receives a flow delegate built from the activity, which must be a
                    // FragmentActivity for this cast and the dialog casts to hold.
                    AppPreferences.getSideLoadingManager().retrySideLoading(sli.getOrderableItemUniqueId(), new SideloadingActionFlowDelegate((FragmentActivity) activity));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The positive button allows cellular downloads, shows a confirmation toast and replays the
     * action for the state captured when the dialog opened, looking the item up again at click
     * time by the holder's current position. The negative button only warns when cellular is still
     * disallowed.
     */
    private void showCellularDownloadDialog(final SideLoadingProgressState state, final DownloadListAdapter.DownloadViewHolder holder) {
        ConfirmDialogFragment dlg =
                DialogBuilder.createCellularDownloadDialog(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StreamingUtils.allowStreamingOnCellularNetwork();
                        ToastHelper.showToast(activity, activity.getString(R.string.STREAM_WHISPER_ALLOW_CELLULAR),
                                Toast.LENGTH_SHORT);
                        // Mirrors the branches of onItemAction without checking permission again,
                        // since this dialog is only reached after the item passed the side-loading
                        // check.
                        switch (state) {
                            case PENDING:
                                updateItemStatus(SideLoadingProgressState.IN_PROGRESS, holder);
                                AppPreferences.getSideLoadingManager().startSideLoading(getModel().getSideLoadingListItemModel(holder.getAdapterPosition(), true).getOrderableItemUniqueId());
                                break;
                            case AUTO_PAUSED:
                            case PAUSED_BY_USER:
                                updateItemStatus(SideLoadingProgressState.RESUME, holder);
                                AppPreferences.getSideLoadingManager().resumeSideLoading(
                                        getModel().getSideLoadingListItemModel(holder.getAdapterPosition(), true).getOrderableItemUniqueId(), null);
                                break;
                            case ERROR:
                                updateItemStatus(SideLoadingProgressState.RESUME, holder);
                                AppPreferences.getSideLoadingManager().retrySideLoading(
                                        getModel().getSideLoadingListItemModel(holder.getAdapterPosition(), true).getOrderableItemUniqueId(),
                                        new SideloadingActionFlowDelegate((FragmentActivity) activity));
                                break;
                            default:
                                break;
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!StreamingUtils.isStreamingAllowedOnCellularNetwork()) {
                            ToastHelper.showToast(activity, R.string.DOWNLOAD_WHISPER_DONT_ALLOW_CELLULAR, Toast.LENGTH_SHORT);
                        }
                    }
                }, activity);
        // The tag names this dialog in the activity's fragment manager.
        dlg.showDialog((FragmentActivity) activity, ((FragmentActivity) activity).getSupportFragmentManager(), "allowScheduleCellularDownloading");
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and gets the shared swipe listener.
        View view = inflateRow(R.layout.download_list_row_item, parent);
        return new DownloadViewHolder(view, this.swipeListener);
    }

    @Override
    protected String getErrorMessage(ModelError error) {
        String errorMsg;
        // The standalone disconnected text is used only when a current device exists and reports
        // this UI message type; every other case gets the generic content error.
        if (DeviceManager.hasCurrentDevice() && DeviceManager.get().getUiMessageType() == UiMessageType.NON_TIVO) {
            errorMsg = activity.getString(R.string.STANDALONE_MODE_DISCONNECTED_ERROR);
        } else {
            errorMsg = activity.getString(R.string.CONTENT_ERROR_MSG);
        }

        return errorMsg;
    }

    /**
     * Does nothing when the view or activity is missing, the view already has the requested
     * visibility, or the activity is finishing or destroyed. runOnUiThread applies the change at
     * once on the UI thread and posts it from any other thread.
     */
    private void setEmptyViewVisibility(final int visibility) {
        if (emptyView != null && activity != null) {
            if (emptyView.getVisibility() != visibility && !activity.isDestroyed() && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        emptyView.setVisibility(visibility);
                    }
                });
            }
        }
    }

    @Override
    public void onModelStarted(boolean empty) {
        // The empty view is shown as loading starts and hidden as soon as ids or items arrive.
        setEmptyViewVisibility(View.VISIBLE);
        super.onModelStarted(empty);
    }

    @Override
    public void onIdsReady() {
        setEmptyViewVisibility(View.GONE);
        super.onIdsReady();
    }

    @Override
    public void onItemsReady(int offset, int items) {
        setEmptyViewVisibility(View.GONE);
        super.onItemsReady(offset, items);
    }

    @Override
    public void onSizeChanged() {
        // Unlike the neighbouring callbacks, this one does not call the base method; the view
        // follows the model count, and 0 shows the empty view.
        setEmptyViewVisibility((getModelCount() == 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEmptyList() {
        setEmptyViewVisibility(View.VISIBLE);
        super.onEmptyList();
    }

    @Override
    public void onModelChanged() {
    }

    @Override
    public void onModelError(ModelError error) {
        setEmptyViewVisibility(View.VISIBLE);
        super.onModelError(error);
    }

    /**
     * Shows the empty view until the new model reports ids or items, then points the base adapter
     * at the new model and template.
     */
    void bindModel(SideLoadingListModel slModel, String template) {
        setEmptyViewVisibility(View.VISIBLE);
        setModel(slModel, template);
    }

    @Override
    public void onBindViewHolder(DownloadListAdapter.DownloadViewHolder holder, int position) {
        // Base binding runs first; the row fields below are then set from the item at this
        // position.
        super.bindItem(holder, position);
        SideLoadingItem2 sideLoadingItem = getSideLoadingItemModel(position);
        // A null item hides the row instead of binding it: the inner layout on tablets, the whole
        // item view on phones.
        if (sideLoadingItem != null) {
            if (this.isTablet) {
                holder.itemLayout.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                // Reapplies the selection highlight on phones, since a recycled holder may still
                // show the previous row's state.
                holder.setItemSelected(holder.isItemSelected());
            }

            // Completed items show size, an optional airing date and the watched bar and hide the
            // status text; every other state shows status text through updateItemStatus and hides
            // size and date.
            if (sideLoadingItem.getSideLoadingProgressState() == SideLoadingProgressState.COMPLETE) {
                holder.stateText.setVisibility(View.GONE);
                holder.errorText.setVisibility(View.GONE);
                if (!this.obscureTitles) {
                    holder.sideloadingIcon.setImageResource(R.drawable.ic_download_watch_now);
                    holder.sideloadingIcon.setContentDescription(activity.getString(R.string.OVERLAY_ACTION_WATCH_NOW));
                    AccessibilityHelper.setClickActionDescription(holder.sideloadingIcon, activity.getString(R.string.OVERLAY_ACTION_WATCH_NOW));
                } else {
                    // hide watch now button
                    holder.sideloadingIcon.setVisibility(View.GONE);
                }
                holder.sizeText.setVisibility(View.VISIBLE);
                holder.sizeText.setText(StringUtils.formatSize(activity, (float) sideLoadingItem.getTotalSize()));
                if (sideLoadingItem.hasDisplayTime()) {
                    ContentTimeFormatter.formatDisplayTime(sideLoadingItem.getDisplayTime(), holder.airingDateText, true);
                    holder.airingDateText.setVisibility(View.VISIBLE);
                } else {
                    holder.airingDateText.setVisibility(View.GONE);
                }
                holder.downloadProgress.setVisibility(View.GONE);
                holder.watchedProgress.setVisibility(View.VISIBLE);
                holder.watchedProgress.setProgress(sideLoadingItem.getPercentWatched());
            } else {
                holder.stateText.setVisibility(View.VISIBLE);
                updateItemStatus(sideLoadingItem.getSideLoadingProgressState(), holder);
                holder.sizeText.setVisibility(View.GONE);
                holder.airingDateText.setVisibility(View.GONE);
            }

            // With obscured titles, the poster is a locked placeholder and the title a fixed
            // obscured text; otherwise the poster loads at the cached size, with a default
            // drawable passed to the loader.
            if (this.obscureTitles) {
                holder.poster.setImageResource(R.drawable.ic_pc_locked_4x3);
            } else {
                ImageLoader.load(sideLoadingItem.getImageUrl(mPosterImageWidth, mPosterImageHeight), holder.poster,
                        R.drawable.ic_default_4x3_tv_6, null);
            }

            if (!this.obscureTitles) {
                // A subtitle wins over the title; it is sanitized and truncated at the shared
                // limit, and the plain title is used only when there is no subtitle.
                if (sideLoadingItem.hasSubtitle()) {
                    holder.title.setTruncatedText(StringUtils.sanitize(sideLoadingItem.getSubtitle()), StringUtils.TRUNCATE_AT);
                } else if (sideLoadingItem.hasTitle()) {
                    holder.title.setText(sideLoadingItem.getTitleModel().getTitle());
                }
            } else {
                holder.title.setText(activity.getString(R.string.CONTENT_OBSCURED_TITLE));
            }
        } else {
            if (this.isTablet) {
                holder.itemLayout.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds the first item whose id matches and requests a rebind only when its holder is
     * attached; missing items get id -1 and never match, and the loop stops at the first match
     * either way.
     */
    public void notifyItemUpdated(int orderableUniqueId) {
        for (int index = 0; index < getModelCount(); index++) {
            SideLoadingItem2 item = getSideLoadingItemModel(index);
            int id = (item != null) ? item.getOrderableItemUniqueId() : -1;
            if (id != -1 && orderableUniqueId == id) {
                DownloadListAdapter.DownloadViewHolder holder = (DownloadListAdapter.DownloadViewHolder) recyclerView.findViewHolderForAdapterPosition(index);
                if (holder != null) {
                    notifyItemChanged(index);
                }
                break;
            }
        }
    }

    /**
     * Same search as notifyItemUpdated, but patches the attached row's icon and status text in
     * place, with the downloading look and the item's current percent, instead of a full rebind.
     */
    public void refreshInProgressItem(int orderableUniqueId) {
        for (int index = 0; index < getModelCount(); index++) {
            SideLoadingItem2 item = getSideLoadingItemModel(index);
            int id = (item != null) ? item.getOrderableItemUniqueId() : -1;
            if (id != -1 && orderableUniqueId == id) {
                DownloadListAdapter.DownloadViewHolder holder = (DownloadListAdapter.DownloadViewHolder) recyclerView.findViewHolderForAdapterPosition(index);
                if (holder != null) {
                    holder.sideloadingIcon.setImageResource(R.drawable.ic_download_in_progress);
                    holder.sideloadingIcon.setContentDescription(activity.getString(R.string.ACCESSIBILITY_MYSHOWS_DOWNLOAD_PAUSED));
                    AccessibilityHelper.setClickActionDescription(holder.sideloadingIcon, activity.getString(R.string.ACCESSIBILITY_MYSHOWS_DOUBLE_TAP_TO_PAUSE));
                    holder.stateText.setText(activity.getResources().getString(R.string.DOWNLOAD_STATUS_IN_PROGRESS) +
                            StringUtils.formatPercent(getSideLoadingItemModel(index).getDownloadedPercentsProgress()));
                    holder.stateText.setContentDescription(activity.getResources().getString(R.string.DOWNLOAD_STATUS_IN_PROGRESS) +
                            " " + activity.getResources()
                            .getString(R.string.ACCESSIBILITY_MYSHOWS_DOWNLOAD_PERCENT_DOWNLOADED,
                                    StringUtils.formatPercent(getSideLoadingItemModel(index).getDownloadedPercentsProgress())));
                }
                break;
            }
        }
    }

    @Override
    public void selectItem(int position) {
        // Clamped first, so the base selection, the recorded selection and the details lookup all
        // use an in-range index.
        position = clampPosition(position, getModelCount());
        super.selectItem(position);

        // Type 1 marks a row selection, the same value isItemSelected tests.
        selectionManager.setSelection(1, position, selectionListener);

        // A full redraw moves the highlight, then details open in the host, which must be a
        // ContentScreenActivity for the cast.
        notifyDataSetChanged();
        ((ContentScreenActivity) activity).showContentDetails(position, getSideLoadingItemModel(position).createContentViewModel(null), true);
    }

    /**
     * Looks up each row's views once at creation; the item layout exists only on tablets.
     */
    class DownloadViewHolder extends ModelListAdapter.ItemViewHolder {
        private TivoTextView title;
        private TivoTextView stateText;
        private TivoImageView poster;
        private ProgressBar downloadProgress;
        private ProgressBar watchedProgress;
        private ImageView sideloadingIcon;
        private TivoTextView sizeText;
        private TivoTextView airingDateText;
        private TivoTextView errorText;
        private RelativeLayout itemLayout; // only looked up on tablets

        public DownloadViewHolder(View v, SwipeListAdapterBase.SwipeListener swipeListener) {
            super(v, swipeListener);
            if (AndroidDeviceUtils.isTablet(DownloadListAdapter.this.activity)) {
                itemLayout = v.findViewById(R.id.downloadItemLayout);
            }
            poster = v.findViewById(R.id.downloadPoster);
            sideloadingIcon = v.findViewById(R.id.sideloadingIcon);
            title = v.findViewById(R.id.downloadTitle);
            stateText = v.findViewById(R.id.sideLoadingState);
            downloadProgress = v.findViewById(R.id.downloadPercentProgressBar);
            watchedProgress = v.findViewById(R.id.watchedPercentProgressBar);
            sizeText = v.findViewById(R.id.downloadSize);
            airingDateText = v.findViewById(R.id.airingDateInfo);
            errorText = v.findViewById(R.id.detailErrorMsg);
            // The status icon has its own click path into onItemAction, separate from the row
            // click built by createClickListener.
            sideloadingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DownloadListAdapter.this.onItemAction(DownloadViewHolder.this);
                }
            });
        }

        public TivoImageView getPoster() {
            return this.poster;
        }

        @Override
        protected View.OnClickListener createClickListener() {
            // Tablets open a separate content screen; phones show details in the current activity
            // and record the selection, which lets the selection listener redraw the highlight.
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SideLoadingItem2 sideloadingItem = getSideLoadingItemModel(getAdapterPosition());
                    if (sideloadingItem != null) {
                        if (AndroidDeviceUtils.isTablet(DownloadListAdapter.this.activity)) {
                            ScreenNavigator.openContentScreen(DownloadListAdapter.this.activity, sideloadingItem.getHydraContentViewModel(), false);
                        } else {
                            ((ContentScreenActivity) DownloadListAdapter.this.activity).showContentDetails(getAdapterPosition(),
                                    sideloadingItem.createContentViewModel(null), false);

                            selectionManager.setSelection(1, getAdapterPosition(), selectionListener);
                        }
                    }
                }
            };
        }

        @Override
        protected boolean isSwipeEnabled() {
            // Swipe-to-delete works only on phones, and only when actions are shown.
            return !AndroidDeviceUtils.isTablet(DownloadListAdapter.this.activity) && showActions;
        }

        @Override
        protected boolean isDragEnabled() {
            return false;
        }

        @Override
        protected boolean isItemSelected() {
            // With no selection controller nothing is selected; otherwise this row is selected
            // when the recorded type is 1 and the recorded position equals the holder's current
            // adapter position.
            if (selectionManager != null) {
                return selectionManager.getSelectionType() == 1 && (selectionManager.getSelectedPosition() == getAdapterPosition());
            } else {
                return false;
            }
        }
    }

    /**
     * Called from onItemAction when the status icon of a completed item is tapped.
     */
    interface OnDownloadCompleteListener {
        void onDownloadCompleted(SideLoadingItem2 sideLoadingItem);
    }
}
