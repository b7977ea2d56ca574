/*
 * Turns callbacks from a streaming session model into screen UI on a FragmentActivity: setup
 * spinners, short-lived whispers, toasts, error alerts, cellular and tuner-conflict prompts,
 * parental-control overlays and content cleanup prompts. Most callbacks notify the schedule
 * presenter through releaseListener, check canShowDialog, clear any spinner and then post the UI
 * work with runOnUiThread, so it runs on the main thread whatever thread delivered the callback.
 * Three slots hold shared UI state: activeDialog is the one tracked prompt and blocks new ones
 * while it is added, overlayDialog holds parental-control alerts, and progressDialog holds the
 * spinner. Dialog button handlers dismiss, retry, open other screens or call the abstract
 * onStreamingFinished, which a subclass implements to end the flow.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.BaseScreenActivity;
import com.torvatro.android.screens.ScreenNavigator;
import com.torvatro.android.screens.manage.ManageActivity;
import com.torvatro.android.screens.overlay.devicepcpinoverlay.DevicePCOverlayDialogUtil;
import com.torvatro.android.screens.overlay.devicepcpinoverlay.DevicePCPinOverlay;
import com.torvatro.android.screens.settings.SettingsActivity;
import com.torvatro.android.screens.setup.DeviceManagementActivity;
import com.torvatro.android.screens.setup.DeviceRegistrationActivity;
import com.torvatro.android.screens.setup.streaming.StreamingSetupActivity;
import com.torvatro.android.screens.videoplayer.VideoPlayerActivity;
import com.torvatro.android.utils.ErrorUtils;
import com.torvatro.android.utils.ResourceUrlUtil;
import com.torvatro.android.utils.TivoLogger;
import com.torvatro.android.widget.LegacyStreamingQualityDialog;
import com.torvatro.android.widget.SoundClickListener;
import com.torvatro.android.widget.StreamingQualityDialog;
import com.torvatro.android.widget.TivoAlertDialogFragment;
import com.torvatro.android.widget.TivoMediaPlayer;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.android.widget.WebViewActivity;
import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.UiMessageType;
import com.torvatro.uimodels.model.contentmodel.ParentalControlRestrictionType;
import com.torvatro.uimodels.model.parentalcontrol.ParentalControlsSettingsResponse;
import com.torvatro.uimodels.stream.RestartStreamSessionReason;
import com.torvatro.uimodels.stream.StreamNetworkStatus;
import com.torvatro.uimodels.stream.StreamingContentType;
import com.torvatro.uimodels.stream.VideoModeEnum;
import com.torvatro.uimodels.stream.seachange.SeaChangeUrlParams;
import com.torvatro.util.AndroidDeviceUtils;
import com.torvatro.util.FeatureActivationValue;
import com.torvatro.util.TivoDateUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * A delegate class for managing streaming session flow in an Android activity.
 * This class handles user interactions, dialogs, and overlays during streaming
 * sessions.
 */
public abstract class StreamingSessionFlowDelegate
        implements StreamingEventListener, StreamingQualityListener {

    /**
     * Tag passed to every logger call in this class, so all of its log lines can be filtered
     * together.
     */
    private static final String LOG_TAG = "StreamingSessionFlowDelegate";
    /**
     * Milliseconds a channel-switch or start-over whisper stays on screen before
     * hideWhisperDelayed hides it; with 2000, a whisper shown at t=0 gets its dismissal posted at
     * about t=2000.
     */
    private static final int DELAY_TO_HIDE_WHISPER = 2000;
    /**
     * Host activity; every dialog, toast, string lookup and screen launch goes through it, and
     * isActivityAlive checks that it is not finishing before most of that work.
     */
    protected final FragmentActivity activity;
    /**
     * Held weakly so the delegate does not keep the schedule presenter reachable; it stays null
     * when the one-argument constructor was used, and releaseListener handles that case.
     */
    private WeakReference<ScheduleFlowPresenter> listenerRef;
    /**
     * This is the single tracked prompt. While it is non-null and isAdded() returns true, new session
     * errors, cellular prompts, tuner conflicts and cleanup prompts are skipped.
     */
    private DialogFragment activeDialog = null;
    /**
     * Separate slot for parental-control alerts. Each method that fills it calls dismissOverlay
     * first, so at most one such alert is tracked; the activeDialog guards do not look at it, so
     * it can appear alongside a tracked prompt.
     */
    private DialogFragment overlayDialog = null;
    /**
     * Spinner for session setup and content deletion. clearProgress hides it and resets the slot
     * to null; showProgressDialog reuses an existing instance instead of creating a second one.
     */
    private ProgressDialogFragment progressDialog = null;

    /**
     * Session model looked up in onStreamingSessionModelCreated from streamingSessionId.
     * clearFlowListener and onStreamingSessionModelDone set it back to null; the background and
     * foreground hooks detach and reattach this delegate as its flow listener.
     */
    StreamingSessionModel streamingSession = null;
    /**
     * Set by onSetStreamingSessionId; -1 means no id has arrived yet, and
     * onStreamingSessionModelCreated treats that as a missing session. The same value is passed to
     * the video player as an intent extra.
     */
    private int streamingSessionId = -1;
    /**
     * Action the tuner-conflict dialog runs when OK is pressed; preset to the conflict's positive
     * action when the dialog is built, then replaced whenever the user checks a radio option.
     */
    private TunerConflictAction tunerConflictAction = null;
    /**
     * Callback stored by the last error that reached showStreamingError; retryStreaming and
     * onCancelStreaming use it only when non-null. Channel-change failures store null here.
     */
    private StreamFlowError streamingFlowListener = null;
    /**
     * When true, the cancel button of an error dialog also cancels streaming and calls
     * onStreamingFinished. onChannelChangeFailed clears it so that error only closes its prompt;
     * onCancelStreaming sets it back to true after every tap.
     */
    private boolean cancelOnErrorEnabled = true;
    /**
     * Set while a cellular prompt is up so repeated cellular callbacks do not stack a second
     * prompt; the allow and deny handlers reset it when the user answers.
     */
    private boolean cellularPromptShown = false;
    /**
     * True between onScreenBackground and onScreenForeground; canShowDialog returns false during
     * that time, so most prompts, whispers and spinners are skipped.
     */
    private boolean inBackground = false;

    /**
     * Builds a delegate with no schedule presenter; listenerRef stays null, so every
     * releaseListener call does nothing.
     */
    StreamingSessionFlowDelegate(final FragmentActivity newActivity) {
        this.activity = newActivity;
    }

    /**
     * Builds a delegate that tells the given presenter when the flow is interrupted; only a weak
     * reference to it is kept.
     */
    StreamingSessionFlowDelegate(
            final FragmentActivity context,
            final ScheduleFlowPresenter scheduleFlowListener) {
        this.activity = context;
        this.listenerRef = new WeakReference<>(scheduleFlowListener);
    }

    /**
     * Handles retry streaming action.
     * Dismisses dialog and initiates streaming retry.
     */
    private void retryStreaming(final DialogInterface dialog,
                                final int which) {
        // Closes the tracked prompt before asking the stored callback to retry, so a new attempt
        // does not start under the old alert. With no callback, as after a channel-change failure,
        // the tap only closes the prompt.
        dismissDialog();
        if (streamingFlowListener != null) {
            streamingFlowListener.tryStreamingAgain();
        }
    }

    /**
     * Handles tuner option selection.
     * Updates the selected tuner action based on radio button selection.
     */
    private void onTunerOptionChecked(
            final RadioButton acceptTunerOption,
            final RadioButton declineTunerOption,
            final RadioGroup radioGroup, final int checkedId) {
        // Each radio button carries its TunerConflictAction as a tag, set in
        // showTunerConflictDialog; checking one copies that tag into tunerConflictAction for the
        // OK button to run. Any other id leaves the current choice unchanged.
        if (checkedId == R.id.positiveOption) {
            this.tunerConflictAction = (TunerConflictAction) acceptTunerOption.getTag();
        } else if (checkedId == R.id.negativeOption) {
            this.tunerConflictAction = (TunerConflictAction) declineTunerOption.getTag();
        }
    }

    /**
     * Handles tuner conflict action execution.
     * Executes the selected tuner action and dismisses the dialog.
     */
    private void onTunerConflictAction(
            final TivoAlertDialogFragment dialogFragment,
            final DialogInterface dialog, final int which) {
        // With no action chosen the dialog only closes. NONE, GO_TO_MY_SHOWS and
        // STOP_WATCH_LIVE_TV_THEN_START_RECORDING all open My Shows, GO_TO_TODO_LIST opens the
        // to-do section of Manage, and every other action type runs its own execute().
        if (this.tunerConflictAction != null) {
            TivoLogger.warn(LOG_TAG, "Executing action "
                    + this.tunerConflictAction.getActionType());
            switch (this.tunerConflictAction.getActionType()) {
                case STOP_WATCH_LIVE_TV_THEN_START_RECORDING:
                case NONE:
                case GO_TO_MY_SHOWS:
                    ScreenNavigator.openMyShows(activity, true);
                    break;
                case GO_TO_TODO_LIST:
                    ScreenNavigator.openManage(activity, false, ManageActivity.ManageSection.TO_DO_LIST);
                    break;
                default:
                    tunerConflictAction.execute();
                    break;
            }
        }
        // Dismissed in every case, whether or not an action ran, using the fragment captured when
        // the dialog was built.
        dialogFragment.dismiss();
    }

    /**
     * Dismisses the provided progress dialog if the activity is still alive.
     *
     * @param progressDlg the ProgressDialogFragment to be dismissed
     */
    private void dismissWhisper(final ProgressDialogFragment progressDlg) {
        // Runs as a task posted to the main looper. Pending fragment transactions are executed
        // first so that isAdded also sees a show that was only queued; dismissAllowingStateLoss
        // lets the dismissal go ahead even after the activity state has been saved.
        if (isActivityAlive()) {
            activity.getSupportFragmentManager()
                    .executePendingTransactions();
            // check to see if the user has not dismissed it.
            if (progressDlg.isAdded()) {
                progressDlg.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Hides a progress dialog.
     *
     * @param progressDialog the progress dialog to hide
     */
    private void hideWhisperLater(final ProgressDialogFragment progressDialog) {
        // Called by the delayed task from hideWhisperDelayed; it passes straight to hideWhisper,
        // which posts the actual dismissal and notifies the host.
        hideWhisper(progressDialog);
    }

    /**
     * Opens the sign-in page when the user clicks the positive button.
     *
     * @param dialog the dialog to open the sign-in page from
     * @param which the button clicked
     */
    private void openSignIn(final DialogInterface dialog, final int which) {
        // Opens the sign-in screen with both flags true; it does not dismiss the prompt that
        // called it.
        ScreenNavigator.openSignIn(activity, true, true);
    }

    /**
     * Shows a dialog for cellular streaming and enables cellular streaming
     * when the user accepts.
     *
     * @param cellularNetworkInfo the information about the cellular network
     */
    private void observeCellular(CellularNetworkInfo cellularNetworkInfo) {
        // Declining changes nothing on the network info here, and accepting asks it to switch
        // cellular streaming on. The shared handlers from createCellularDialog still run their own
        // cleanup around these hooks, so declining can still finish a video player host.
        activeDialog = createCellularDialog(new CellularChoiceCallback() {
            @Override
            public void onDeclined() {
                /* no-op */
            }

            @Override
            public void onAccepted() {
                cellularNetworkInfo.updateCellularToEnableState();
            }
        });
    }

    /**
     * Closes only the dialog that was clicked; unlike the instance dismissDialog it leaves the
     * activeDialog reference set, where the isAdded-based guards then treat it as gone.
     */
    private static void dismissDialog(
            final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    /**
     * The flag named isPremiumContent receives onCleanupRequired's isRecording value: when true
     * the downloaded copy is deleted by its id, otherwise its reference is updated. The dialog
     * closes in both cases.
     */
    private static void updateSideloadRecording(
            final boolean isPremiumContent,
            final String contentId, final DialogInterface dialog,
            final int whichButton) {
        if (isPremiumContent) {
            AppPreferences.getSideLoadingManager()
                    .deletePremiumRecordingByRecordingId(contentId);
        } else {
            AppPreferences.getSideLoadingManager()
                    .updatePremiumRecordingReference(contentId);
        }
        dialog.dismiss();
    }

    /**
     * Displays the channel switch whisper progress in the streaming flow.
     * It shows an appropriate message depending on whether the user
     * is returning to live TV or simply switching channels.
     *
     * @param whispers An array of ProgressDialogFragments where the first element
     *                 will be replaced with the newly shown whisper progress dialog.
     */
    private void showChannelSwitchWhisper(final ProgressDialogFragment[] whispers) {
        // Runs on the UI thread and is skipped while backgrounded or finishing. The text defaults
        // to the channel-change message and switches to the returning-to-live message only when
        // the view model supports content switch and its converted content-switch model reports
        // catching up.
        if (canShowDialog()) {

            int progressMessage = R.string.CHANNEL_CHANGE_MESSAGE;
            if (streamingSession != null) {
                ShowViewModel showModel = streamingSession.getVideoPlayerViewModel();
                if (showModel != null && showModel.supportsContentSwitch()
                        && AppPreferences.getVideoPlayerViewModelConverter()
                                .getContentSwitchVideoPlayerViewModel(showModel)
                                .isCatchingUp()) {
                    progressMessage = R.string.STREAMING_RETURNING_TO_LIVE_TV_WHISPER_TEXT;
                }
            }
            // Stored in the caller's one-element array, since a lambda body can write into an
            // array element but not into a local variable of the enclosing method.
            whispers[0] =
                    ProgressDialogFragment.newWhisperInstance(0, progressMessage, 0, false, false, true);
            // Uses the same fragment tag as the start-over whisper, then schedules its own hide
            // after DELAY_TO_HIDE_WHISPER.
            whispers[0].showProgress(activity.getSupportFragmentManager(),
                    "streamingSessionProgressWhisper");
            hideWhisperDelayed(whispers[0]);
        }
    }

    /**
     * Displays the start over whisper in the streaming flow.
     *
     * @param whispers An array of ProgressDialogFragments where the first element
     *                 will be replaced with the newly shown whisper progress dialog.
     */
    private void showStartOverWhisper(final ProgressDialogFragment[] whispers) {
        // Same show-then-hide-after-2000-ms pattern as the channel-switch whisper, with fixed
        // start-over text; skipped while backgrounded or finishing.
        if (canShowDialog()) {
            whispers[0] = ProgressDialogFragment.newWhisperInstance(0,
                    R.string.STREAMING_START_OVER_WHISPER_TEXT, 0, false,
                    false, true);
            whispers[0].showProgress(activity.getSupportFragmentManager(),
                    "streamingSessionProgressWhisper");
            hideWhisperDelayed(whispers[0]);
        }
    }

    /**
     * Notifies that content switching has completed and triggers the required
     * UI updates when appropriate.
     */
    private void notifyContentSwitched() {

        // Only a video player host restarts its streaming models after a switch; other hosts, and
        // hosts that are backgrounded or finishing, get no update.
        if (canShowDialog()) {
            if (activity instanceof VideoPlayerActivity) {
                ((VideoPlayerActivity) activity).startStreamingModels();
            }
        }
    }

    /**
     * Fires the link's implicit intent string through AndroidDeviceUtils, then closes the dialog;
     * it does not end the streaming flow.
     */
    private void openExternalApp(final String implicitIntent,
                                 final DialogInterface dialog, final int which) {
        AndroidDeviceUtils.startImplicitIntent(activity, implicitIntent);
        dialog.dismiss();
    }

    /**
     * A missing store activity is logged instead of thrown, and the finally block closes the
     * dialog whether or not the store page opened.
     */
    private void openPlayStore(final String uri, final DialogInterface dialog,
                               final int which) {
        try {
            AndroidDeviceUtils.openPlayStore(activity, uri);
        } catch (ActivityNotFoundException e) {
            TivoLogger.error(LOG_TAG, uri + " was not found");
        } finally {
            dialog.dismiss();
        }
    }

    /**
     * Static body for the external-app dialog's second button; it touches none of the delegate's
     * dialog slots or flags.
     */
    private static void dismissOnly(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    /**
     * Shows the parental-control alert without the unhide variant, passing the account string as
     * the ratings text for its body.
     */
    private void onAccountRestricted(final String account) {
        showParentalControlDialog(false, account);
    }

    /**
     * Marks the prompt as shown before building it, so cellular callbacks that arrive meanwhile do
     * not start a second prompt. Standalone device mode gets the IPTV title and body, other modes
     * the default wording; the allow button runs onCellularAllowed and the deny button
     * onCellularDenied, each with its own click sound.
     */
    private DialogFragment createCellularDialog(final CellularChoiceCallback callback) {
        cellularPromptShown = true;

        String title;
        String body;

        if (AndroidDeviceUtils.getDeviceMode() == AndroidDeviceUtils.DeviceMode.STANDALONE_MODE) {
            title = activity.getString(R.string.STREAM_IPTV_ALERT_ALLOW_CELLULAR_TITLE);
            body = activity.getString(R.string.STREAM_IPTV_ALERT_ALLOW_CELLULAR_BODY);
        } else {
            title = activity.getString(R.string.STREAM_ALERT_ALLOW_CELLULAR_TITLE);
            body = activity.getString(R.string.STREAM_ALERT_ALLOW_CELLULAR_BODY);
        }

        return AlertDialogHelper.showAlertDialog(activity,
                "sessionFlowErrorDialog",
                title,
                body,
                activity.getString(R.string.STREAM_ALERT_ALLOW_CELLULAR_BUTTON_POS),
                activity.getString(R.string.STREAM_ALERT_ALLOW_CELLULAR_BUTTON_NEG),
                new SoundClickListener(
                        activity,
                        (dialog, which) -> StreamingSessionFlowDelegate.this.onCellularAllowed(callback, dialog, which),
                        TivoMediaPlayer.Sound.SELECT), new SoundClickListener(
                activity,
                (dialog, which) -> StreamingSessionFlowDelegate.this.onCellularDenied(callback, dialog, which),
                TivoMediaPlayer.Sound.PAGE_DOWN), "Network changed to cellular", null, false);
    }

    /**
     * Handles parental control restrictions based on the restriction type.
     *
     * @param parentalControlRestrictionType the type of restriction to handle
     * @param parentalControlInfo            the parental control information
     */
    private void handleParentalRestriction(final ParentalControlRestrictionType parentalControlRestrictionType, final ParentalControlInfo parentalControlInfo) {
        // Runs on the UI thread. DEFAULT_RESTRICTED shows the cannot-play-adult alert,
        // PIN_RESTRICTED opens the PIN overlay whose listener reports back to parentalControlInfo,
        // RESTRICTED_DUE_TO_DEVICE_PC_NOT_SET shows the unhide prompt, and ACCOUNT_RESTRICTED
        // shows the unhide variant of the parental alert; any other type shows nothing.
        switch (parentalControlRestrictionType) {
            case DEFAULT_RESTRICTED:
                showAdultContentDialog();
                break;
            case PIN_RESTRICTED:
                DevicePCOverlayDialogUtil pcPINSessionFlowOverlay =
                        new DevicePCOverlayDialogUtil();
                pcPINSessionFlowOverlay.showHideAdultPinOverlay(activity.getSupportFragmentManager(),
                        createPinListener(parentalControlInfo), getOverlayScreen());
                break;
            case RESTRICTED_DUE_TO_DEVICE_PC_NOT_SET:
                showUnhideAdultDialog();
                break;
            case ACCOUNT_RESTRICTED:
                showParentalControlDialog(true, null);
                break;
            default:
                break;
        }
    }

    /**
     * Listener for the ABR dialog's quality button; showQualityDialog closes the tracked prompt
     * and opens the quality picker. Unlike most listeners here it has no click sound wrapper.
     */
    private DialogInterface.OnClickListener createQualityListener() {
        return (dialog, which) -> StreamingSessionFlowDelegate.this.showQualityDialog(dialog, which);
    }

    /**
     * The pin argument receives the title string from onParentalControlRestrictedDueToPIN; the
     * overlay's listener reports success or a failed query through createPinListener.
     */
    private void showPinOverlay(final ParentalControlInfo parentalControlInfo, final String pin) {
        DevicePCOverlayDialogUtil pcPINVideoPlayerDialog = new DevicePCOverlayDialogUtil();
        pcPINVideoPlayerDialog.showPinOverlay(activity.getSupportFragmentManager(), createPinListener(parentalControlInfo), pin, getOverlayScreen());
    }

    /**
     * Stores the dialog in activeDialog itself and also returns it, so callers that assign the
     * result hold the same reference. The manage button opens device management; the OK button
     * goes through the cancel path of createDismissListener.
     */
    private DialogFragment showDeviceManagementDialog(final String title, final String body, final String manageButton, final String okButton) {

        DialogInterface.OnClickListener listener =
                new SoundClickListener(activity,
                        (dialog, which) -> StreamingSessionFlowDelegate.this.launchDeviceManagement(dialog, which),
                        TivoMediaPlayer.Sound.PAGE_DOWN);

        activeDialog = AlertDialogHelper.showAlertDialog(activity,
                "deviceManagementDialog", title, body, manageButton,
                okButton, listener, createDismissListener(), null, "",
                false);
        return activeDialog;
    }

    /**
     * Skipped when the activity is finishing, which also leaves cellularPromptShown false so a
     * later event can prompt. Null network info is tolerated: the user's choice then only reaches
     * the shared allow and deny handlers.
     */
    private void showCellularDialog(final StreamingNetworkInfo networkInfo) {
        if (isActivityAlive()) {
            activeDialog = createCellularDialog(new CellularChoiceCallback() {
                @Override
                public void onDeclined() {
                    if (networkInfo != null) {
                        networkInfo.doNotAllowStreamingOnCellular();
                    }
                }

                @Override
                public void onAccepted() {
                    if (networkInfo != null) {
                        networkInfo.allowStreamingOnCellular();
                    }
                }
            });
        }
    }

    /**
     * Used by the not-registered error; plays the select sound and starts device registration when
     * a registration config exists.
     */
    private SoundClickListener createRegistrationListener() {
        return new SoundClickListener(activity,
                (dialog, which) -> StreamingSessionFlowDelegate.this.launchRegistration(dialog, which),
                TivoMediaPlayer.Sound.SELECT);
    }

    /**
     * Runs on the UI thread. Restart and network-change statuses end in a short toast. Lost
     * network and airplane mode go through onSessionFlowError instead, set a result extra and
     * return before the toast; any other status shows nothing.
     */
    private void showNetworkStatus(final StreamNetworkStatus streamingNetworkStatus) {

        if (isActivityAlive()) {
            TivoLogger.info(LOG_TAG, "onStreamingNetworkStatusUpdate "
                    + streamingNetworkStatus);

            // Created for every call but filled only by the two error branches below.
            Intent intent = new Intent();
            String message;
            switch (streamingNetworkStatus) {
                case RESTARTING_VIDEO_NETWORK_CHANGED:
                    message = activity.getString(R.string.STREAMING_VIDEO_RESTART_MESSAGE);
                    break;
                case NETWORK_CHANGED:
                    message = activity.getString(R.string.STREAMING_NETWORK_CHANGED);
                    break;
                case NETWORK_LOST:
                    // The status text goes in the streamingSessionId position, so
                    // onSessionFlowError logs it as the debug message.
                    onSessionFlowError(StreamErrorEnum.LOST_NETWORK_CONNECTION, StreamErrorCodes.NO_ERROR_CODE_AVAILABLE,
                            " onStreamingNetworkStatusUpdate " + streamingNetworkStatus,
                            null);
                    // The result is set after the error call, so it is recorded whether or not the
                    // error alert was allowed to appear.
                    intent.putExtra("NetworkLostOnVideoPlayer", true);
                    activity.setResult(Activity.RESULT_OK, intent);
                    return;
                case IN_AIRPLANE_MODE:
                    onSessionFlowError(
                            StreamErrorEnum.AIRPLANE_MODE,
                            StreamErrorCodes.NO_ERROR_CODE_AVAILABLE,
                            " NetworkChanged " + streamingNetworkStatus, null);
                    intent.putExtra("NetworkLostOnVideoPlayer", true);
                    activity.setResult(Activity.RESULT_OK, intent);
                    return;
                default:
                    return;
            }
            ToastHelper.showToast(activity, message, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Used by the live-TV-away-from-home errors; its button closes the prompt and asks a
     * BaseScreenActivity host to start a rescan.
     */
    private DialogInterface.OnClickListener createCloseListener() {
        return new SoundClickListener(activity,
                (dialog, which) -> StreamingSessionFlowDelegate.this.closeScreen(dialog, which),
                TivoMediaPlayer.Sound.PAGE_DOWN);
    }

    /**
     * Toast text comes from onStreamingSessionRestartRequired, which passes an empty string for
     * any reason other than an audio track change.
     */
    private void showRestartToast(final String message) {
        if (isActivityAlive()) {
            ToastHelper.showToast(activity, message, Toast.LENGTH_SHORT);
        }
    }

    /**
     * The cancel path used by most error dialogs: onCancelStreaming closes the prompt and, unless
     * cancelOnErrorEnabled was cleared, cancels streaming and ends the flow.
     */
    private DialogInterface.OnClickListener createDismissListener() {
        return new SoundClickListener(activity,
                (dialog, which) -> StreamingSessionFlowDelegate.this.onCancelStreaming(dialog, which),
                TivoMediaPlayer.Sound.PAGE_DOWN);
    }

    /**
     * UI-thread entry point posted by onTunerConflict; all checks happened before the post.
     */
    private void showTunerConflict(final TunerConflictInfo tunerConflictInfo) {
        showTunerConflictDialog(tunerConflictInfo);
    }

    /**
     * Returns null when the activity is finishing, which leaves activeDialog null so later prompts
     * are not blocked. The delete button runs the sideload action and then ends the flow; the
     * cancel button ends the flow without running it.
     */
    private DialogFragment createExpiredSideloadDialog(
            final String title,
            final String body,
            final String positiveButton,
            final String negativeButton,
            final String oopsId,
            final String streamId,
            final SideloadInfo sideloadData) {

        if (this.isActivityAlive()) {
            return AlertDialogHelper.showAlertDialog(
                    activity,
                    "sessionFlowErrorDialog",
                    title,
                    body,
                    positiveButton,
                    negativeButton,
                    this.createExecuteListener(true, sideloadData),
                    this.createExecuteListener(false, sideloadData),
                    oopsId,
                    streamId,
                    true);
        }
        return null;
    }

    /**
     * Dismisses the parental dialog.
     *
     * @param dialog the dialog to dismiss
     * @param which  the button that was clicked
     */
    private void dismissParentalDialog(final DialogInterface dialog,
                                       final int which) {
        dismissDialog();
    }

    /**
     * runMissionOnComplete decides whether the sideload action runs before the flow ends; both
     * buttons of the expired-download dialog lead to onStreamingFinished.
     */
    private DialogInterface.OnClickListener createExecuteListener(final boolean runMissionOnComplete,
                                                                  final SideloadInfo sideloadData) {
        return new SoundClickListener(activity,
                (dialog, which) -> StreamingSessionFlowDelegate.this.executeAndRetry(runMissionOnComplete, sideloadData, dialog, which),
                TivoMediaPlayer.Sound.PAGE_DOWN);
    }

    /**
     * Keeps the content and exits the activity.
     *
     * @param cleanupDialog the cleanup dialog
     * @param dialog        the dialog to close
     * @param which         the button that was clicked
     */
    private void keepContentAndExit(final CleanupDialog cleanupDialog,
                                    final DialogInterface dialog, final int which) {
        // keepContent runs even when the activity is already finishing; dismissing the prompt,
        // clearing the spinner and finishing happen only while it is alive.
        cleanupDialog.keepContent();

        if (isActivityAlive()) {
            dismissDialog();
            clearProgress();
            activity.finish();
        }
    }

    /**
     * Used by the content-protected error's FAQ button; it opens the troubleshooting page in a web
     * view and does not dismiss the prompt itself.
     */
    private DialogInterface.OnClickListener createHelpListener() {
        return new SoundClickListener(activity,
                (dialog, which) -> StreamingSessionFlowDelegate.this.openStreamingSetupHelpPlaceholder(dialog, which),
                TivoMediaPlayer.Sound.RAW);
    }

    /**
     * Deletes the content and optionally navigates to My Shows on Device.
     *
     * @param cleanupDialog the cleanup dialog
     * @param dialog        the dialog to dismiss
     * @param which         the button that was clicked
     */
    private void deleteContentAndNotify(final CleanupDialog cleanupDialog,
                                        final DialogInterface dialog,
                                        final int which) {

        // Deletion starts first. For downloaded content a GoTo extra naming the on-device shows
        // screen is set as the activity result. After the prompt closes, a non-cancelable deleting
        // spinner appears unless the activity is finishing.
        cleanupDialog.deleteContent();

        if (cleanupDialog.isDownloadedContent()) {
            Intent intent = new Intent();
            intent.putExtra("GoTo", "MyShowsOnDevice");
            activity.setResult(Activity.RESULT_OK, intent);
        }

        dismissDialog();
        if (activity.isFinishing()) {
            return;
        }
        showProgressDialog(R.string.SCHEDULE_DELETING_PROGRESS);
    }

    /**
     * Used when the playback position stops moving. If the session's view model supports adaptive
     * bit rate, a three-button alert offers quality change, exit and retry; otherwise, including
     * with no session or model, a two-button alert offers retry and exit. Returns null when the
     * activity is finishing.
     */
    private DialogFragment showAbrDialog(final String oopsId,
                                         final String streamingSessionId) {
        if (isActivityAlive()) {
            if (streamingSession != null) {
                ShowViewModel showViewModel =
                        streamingSession.getVideoPlayerViewModel();
                if ((showViewModel != null)
                        && showViewModel.supportsAdaptiveBitRate()) {
                    return AlertDialogHelper.showThreeButtonDialog(this.activity,
                            "sessionFlowErrorDialog",
                            activity.getString(
                                    R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                            activity.getString(
                                    R.string.STREAMING_NOT_PERMITTED_ABR_ON),
                            activity.getString(
                                    R.string.STREAMING_CHANGE_VIDEO_QUALITY),
                            activity.getString(R.string.EXIT),
                            activity.getString(R.string.TRY_AGAIN),
                            createQualityListener(),
                            createDismissListener(),
                            createRetryListener(), oopsId,
                            streamingSessionId);
                }

            }
            return AlertDialogHelper.showDialogWithOptions(this.activity,
                    "sessionFlowErrorDialog",
                    activity.getString(
                            R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                    activity.getString(
                            R.string.STREAMING_NOT_PERMITTED_ABR_OFF),
                    activity.getString(R.string.TRY_AGAIN),
                    activity.getString(R.string.EXIT), createRetryListener(),
                    createDismissListener(), oopsId,
                    streamingSessionId,
                    false, true);
        }
        return null;
    }

    /**
     * Button handler for the cannot-play-adult alert; it closes whatever prompt activeDialog
     * holds.
     */
    private void dismissAdultDialog(final DialogInterface dialog, final int which) {
        dismissDialog();
    }

    /**
     * Creates a dialog listener that opens the streaming setup screen.
     */
    private SoundClickListener createSetupListener() {
        // Used by STREAMING_SETUP_REQUIRED: the select-sound button opens the streaming setup
        // activity and ends the flow.
        return new SoundClickListener(activity,
                (dialog, which) -> StreamingSessionFlowDelegate.this.openStreamingSetupScreen(dialog, which),
                TivoMediaPlayer.Sound.SELECT);
    }

    /**
     * Runs on the UI thread and maps each error to one alert stored in activeDialog, so later
     * errors, cellular and tuner prompts and cleanup prompts wait while it is added. Most cases
     * use createErrorDialog, a single OK that takes the cancel path; some add retry, setup,
     * registration, sign-in, rescan, FAQ or device management buttons. SIDELOAD_EXPIRED returns
     * without touching activeDialog, and any error not listed gets the generic cannot-stream
     * alert.
     */
    private void showSessionError(final StreamErrorEnum streamingSessionModelError,
                                  final String oopsId,
                                  final String streamingSessionId) {
        switch (streamingSessionModelError) {
            case TRANSCODER_NOT_SETUP_FOR_OOH_STREAMING:
            case ACTION_DISABLE_REASON_STREAMING_SETUP_REQUIRED:
                // Both setup errors share one dialog; createSetupErrorDialog picks the body for
                // each and its start button opens settings with the setup flag.
                activeDialog = createSetupErrorDialog(streamingSessionModelError);
                break;
            case STREAMING_DRM_ERROR:
            case TRANSCODER_PREMIUM_STREAMING_IH_NOT_ALLOWED:
            case TRANSCODER_PREMIUM_STREAMING_OOH_NOT_ALLOWED:
                activeDialog = createCopyrightDialog(true);
                break;
            case SIDELOAD_DRM_ERROR:
            case TRANSCODER_PREMIUM_DOWNLOAD_IH_NOT_ALLOWED:
            case TRANSCODER_PREMIUM_DOWNLOAD_OOH_NOT_ALLOWED:
                activeDialog = createCopyrightDialog(false);
                break;
            case SIDELOADED_PLAYLIST_NOT_EXISTS:
            case PREMIUM_DOWNLOAD_PLAYBACK_NOT_ALLOWED:
            case PREMIUM_DOWNLOAD_PLAYBACK_NOT_ALLOWED_WAIT_FOR_DELETE:
            case SIDELOADED_CONTENT_TOO_SHORT:
            case SIDELOAD_PLAYER_ERROR_GENERIC:
                // createSideloadErrorDialog picks title and body per error, and its too-short text
                // is the fallback for the cases it does not name.
                activeDialog = createSideloadErrorDialog(streamingSessionModelError);
                break;
            case TRANSCODER_CONTENT_DOWNLOADING_NOT_AUTHORISED_IH:
                activeDialog = createErrorDialog(activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                        activity.getString(R.string.SIDELOAD_NOT_PERMITTED_FOR_CONTENT_IH),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case TRANSCODER_CONTENT_DOWNLOADING_NOT_AUTHORISED_OOH:
                activeDialog = createErrorDialog(activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                        activity.getString(R.string.SIDELOAD_NOT_PERMITTED_FOR_CONTENT_WHILE_OOH),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case TRANSCODER_STATION_DOWNLOADING_NOT_AUTHORISED_IH:
                activeDialog = createErrorDialog(activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                        activity.getString(R.string.SIDELOAD_NOT_PERMITTED_FOR_STATION_IN),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case TRANSCODER_STATION_DOWNLOADING_NOT_AUTHORISED_OOH:
                activeDialog = createErrorDialog(activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                        activity.getString(R.string.SIDELOAD_NOT_PERMITTED_FOR_STATION_OOH),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case TRANSCODER_CONTENT_STREAMING_NOT_AUTHORISED_IH:
                activeDialog = createErrorDialog(activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_BLOCKED_FOR_CONTENT_IN),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case TRANSCODER_CONTENT_STREAMING_NOT_AUTHORISED_OOH:
                activeDialog = createErrorDialog(activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_BLOCKED_FOR_CONTENT_OOH),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case TRANSCODER_STATION_STREAMING_NOT_AUTHORISED_IH:
                activeDialog = createErrorDialog(activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_BLOCKED_FOR_STATION_WHILE_IN),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case TRANSCODER_STATION_STREAMING_NOT_AUTHORISED_OOH:
                activeDialog = createErrorDialog(activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_BLOCKED_FOR_STATION_WHILE_OOH),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case TRANSCODER_DOWNLOADING_NOT_AUTHORISED_BY_GEO_LOCATION:
                activeDialog = createErrorDialog(activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                        activity.getString(R.string.SIDELOAD_NOT_PERMITTED_BY_GEO_LOCATION),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case TRANSCODER_STREAMING_IH_NOT_ALLOWED:
            case STREAMING_NOT_PERMITTED_BY_DVR_LOCAL_MODE_AND_IN_HOME_STREAMING_FLAG_IS_OFF:
                // The third argument of createStreamErrorDialog is named oopsId; these cases pass
                // a fixed key string there instead of the incoming oopsId.
                activeDialog = createStreamErrorDialog(streamingSessionModelError,
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_BY_DVR_IN_HOME),
                        "Streaming_not_permitted_by_dvr_for_in_home", false);
                break;
            case TRANSCODER_STREAMING_OOH_NOT_ALLOWED:
            case STREAMING_NOT_PERMITTED_BY_DVR_AWAY_MODE_AND_OUT_OF_HOME_STREAMING_FLAG_IS_OFF:
                activeDialog = createStreamErrorDialog(streamingSessionModelError,
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_BY_DVR_OUT_OF_HOME),
                        "Streaming_not_permitted_by_dvr_for_out_of_home", false);
                break;
            case STREAMING_NOT_PERMITTED_BY_CONTENT_LOCAL_MODE_AND_IN_HOME_STREAMING_FLAG_IS_OFF:
            case TRANSCODER_STREAMING_NOT_PERMITTED_BY_STATION_IH:
                activeDialog = createStreamErrorDialog(streamingSessionModelError,
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_BY_STATION_IN_HOME),
                        "Streaming_not_permitted_by_content_for_in_home", false);
                break;
            case STREAMING_NOT_PERMITTED_BY_CONTENT_AWAY_MODE_AND_OUT_OF_HOME_STREAMING_FLAG_IS_OFF:
            case TRANSCODER_STREAMING_NOT_PERMITTED_BY_STATION_OOH:
                activeDialog = createStreamErrorDialog(streamingSessionModelError,
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_BY_STATION_OUT_OF_HOME),
                        "Streaming_not_permitted_by_content_for_out_of_home", false);
                break;
            case TRANSCODER_DOWNLOAD_IH_NOT_ALLOWED:
            case SIDELOAD_NOT_PERMITTED_BY_DVR_LOCAL_MODE_AND_IN_HOME_STREAMING_FLAG_IS_OFF:
                activeDialog = createDownloadDialog(streamingSessionModelError,
                        activity.getString(R.string.SIDELOAD_NOT_PERMITTED_IN_HOME),
                        "Downloading_not_permitted_by_dvr_for_in_home");
                break;
            case TRANSCODER_STREAMING_NOT_AUTHORISED_BY_GEO_LOCATION:
                activeDialog = createErrorDialog(activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_BY_GEO_LOCATION),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_NOT_AUTHORISED_BY_GEO_LOCATION:
                activeDialog = createErrorDialog(
                        activity.getString(R.string.VOD_STREAMING_NOT_PERMITTED_BY_GEO_LOCATION_TITLE),
                        activity.getString(R.string.VOD_STREAMING_NOT_PERMITTED_BY_GEO_LOCATION_MESSAGE),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case TRANSCODER_STREAMING_NOT_AUTHORISED_LOGIN_REQUIRED:
            case IP_LINEAR_NOT_REGISTERED:
            case IP_LINEAR_AUTHENTICATION_EXPIRED:
                // All three cases share a sign-in prompt; sign-in opens the sign-in screen without
                // closing the prompt, and cancel takes the cancel path.
                activeDialog = showLoginDialog(
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_LOGIN_REQUIRED),
                        streamingSessionId, oopsId);
                break;
            case TRANSCODER_DOWNLOADING_NOT_AUTHORISED_LOGIN_REQUIRED:
                activeDialog = showLoginDialog(
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                        activity.getString(R.string.SIDELOAD_NOT_PERMITTED_LOGIN_REQUIRED),
                        streamingSessionId, oopsId);
                break;
            case IP_LINEAR_NOT_AUTHORIZED:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.STREAM_ERROR_NOT_PERMITTED_DEVICE_TITLE),
                                activity.getString(R.string.STREAM_ERROR_NOT_PERMITTED_DEVICE_BODY),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case IP_LINEAR_NOT_AUTHORIZED_OOH:
            case IP_LINEAR_OOH_STREAMING_BLOCKED:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                                activity.getString(R.string.STREAM_ERROR_NOT_PERMITTED_BLOCKED_LIVETV_OOH_MSG),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case IP_LINEAR_NOT_AUTHORIZED_BLACKLISTED:
            case IP_VOD_NOT_AUTHORIZED_BLACKLISTED:
            case NPVR_NOT_AUTHORIZED_BLACKLISTED:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                                activity.getString(R.string.STREAM_ERROR_NOT_PERMITTED_VPN_BODY),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case IP_LINEAR_NOT_AUTHORIZED_OUT_OF_REGION:
            case IP_VOD_NOT_AUTHORIZED_OUT_OF_REGION:
            case NPVR_NOT_AUTHORIZED_OUT_OF_REGION:
            case IP_LINEAR_UNKNOWN_LOCATION:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                                activity.getString(R.string.STREAM_NOT_AUTHORIZED_OUT_OF_REGION_MSG),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case IP_VOD_OOH_STREAMING_BLOCKED:
            case NPVR_OOH_STREAMING_BLOCKED:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_OUT_OF_HOME_MESSAGE),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_ERROR_UNKNOWN_URL_EXTENSION:
            case STREAMING_SESSION_NOT_FOUND:
                // The first button takes the cancel path and the second retries through the stored
                // callback.
                activeDialog = AlertDialogHelper.showAlertDialog(activity,
                        "sessionFlowErrorDialog",
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                        activity.getString(R.string.PROBLEM_STREAMING_TRY_AGAIN),
                        activity.getString(R.string.OK), activity.getString(R.string.TRY_AGAIN),
                        createDismissListener(), createRetryListener(), oopsId, streamingSessionId, false);
                break;
            case PLAYER_PLAYLIST_PARSE_ERROR:
            case PLAYER_SRC_DOWNLOAD_FAILED:
            case PLAYER_ERROR_GENERIC:
                activeDialog = AlertDialogHelper.showAlertDialog(activity,
                        "sessionFlowErrorDialog",
                        activity.getString(R.string.PLAYER_ERROR_BODY),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_THIS_SHOW),
                        activity.getString(R.string.OK), null,
                        createDismissListener(), createRetryListener(), oopsId, streamingSessionId, false);
                break;
            case PLAYER_STREAM_BAD_INPUT:
            case PLAYER_PLAYLIST_STUCK:
            case PLAYER_PLAYLIST_RESET:
            case PLAYER_AUDIO_FAIL:
            case PLAYER_CODEC_ERROR:
            case PLAYER_RENDER_FAILED:
                activeDialog = AlertDialogHelper.showAlertDialog(activity,
                        "sessionFlowErrorDialog",
                        activity.getString(R.string.PLAYER_ERROR_BODY),
                        activity.getString(R.string.PROBLEM_STREAMING_TRY_AGAIN),
                        activity.getString(R.string.OK), null,
                        createDismissListener(), createRetryListener(), oopsId, streamingSessionId, false);
                break;
            case IP_LINEAR_STATION_EMPTY_URL:
            case STATION_NOT_FOUND:
            case IP_LINEAR_STATION_MISSING_PARTNER_ID:
            case IP_LINEAR_STATION_MISSING_PARTNER_STATION_ID:
            case IP_LINEAR_STATION_VIDEO_PROVIDER_INFO_NOT_FOUND:
            case IP_LINEAR_STATION_CONFIG_INSTRUCTIONS_NOT_FOUND:
                activeDialog = createErrorDialog(activity.getString(R.string.CANNOT_STREAM_TITLE),
                        activity.getString(R.string.STREAM_ERROR_CHANNEL_PROBLEM),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case IP_VOD_OFFER_MISSING_PARTNER_ID:
            case IP_VOD_OFFER_CONFIG_INSTRUCTIONS_NOT_FOUND:
            case IP_STREAMING_PARTNER_SERVICES_INFO_NOT_FOUND:
                activeDialog =
                        createErrorDialog(activity.getString(R.string.CANNOT_STREAM_TITLE),
                                activity.getString(R.string.VOD_STREAMING_ERROR_GENERIC),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case NPVR_CONFIG_INSTRUCTIONS_NOT_FOUND:
                activeDialog = createErrorDialog(activity.getString(R.string.CANNOT_STREAM_TITLE),
                        activity.getString(R.string.VOD_STREAMING_ERROR_GENERIC),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case SIDELOAD_CONTENT_DEVICE_LOCK_CHECK_ERROR:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.SIDELOAD_NOT_PERMITTED_VALID_FOR_THIS_DEVICE_TITLE),
                                activity.getString(R.string.SIDELOAD_NOT_PERMITTED_VALID_FOR_THIS_DEVICE_MSG),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case TOO_MANY_SESSIONS_FOR_ACCOUNT:
                activeDialog =
                        createStreamErrorDialog(streamingSessionModelError,
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_MAX_LIMIT_REACHED_TITLE),
                                oopsId, false);
                break;
            case TOO_MANY_SESSIONS_FOR_RESOURCE:
                // Only this case replaces the default not-permitted title, through
                // createStreamErrorDialogWithTitle.
                activeDialog = createStreamErrorDialogWithTitle(streamingSessionModelError,
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_MAX_LIMIT_PER_CHANNEL_REACHED_MSG),
                        oopsId, false,
                        activity.getString(R.string.STREAMING_NOT_ALLOWED_ALERT_TITLE));
                break;
            case SERVING_HLS_NOT_PERMITTED_LIVE_TV_STREAM_OOH_ONLY_CLOUD_SUPPORTED:
                // The rescan button closes the prompt and asks a BaseScreenActivity host to
                // rescan; OK takes the cancel path.
                activeDialog =
                        AlertDialogHelper.showAlertDialog(activity,
                                "sessionFlowErrorDialog",
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_CANT_WATCH_LIVE_TV_TITLE),
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_CANT_WATCH_LIVE_TV_CLOUD_ONLY_SUPPORTED),
                                activity.getString(R.string.AWAY_FROM_HOME_RESCAN),
                                activity.getString(R.string.OK),
                                createCloseListener(), createDismissListener(),
                                oopsId, streamingSessionId, false);
                break;
            case SERVING_HLS_NOT_PERMITTED_LIVE_TV_STREAM_OOH:
                activeDialog =
                        AlertDialogHelper.showAlertDialog(activity,
                                "sessionFlowErrorDialog",
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_CANT_WATCH_LIVE_TV_TITLE),
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_CANT_WATCH_LIVE_TV),
                                activity.getString(R.string.AWAY_FROM_HOME_RESCAN),
                                activity.getString(R.string.OK),
                                createCloseListener(), createDismissListener(),
                                oopsId, streamingSessionId, false);
                break;
            case IP_PPV_OFFER_NOT_PURCHASED:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.GUIDE_ERROR_PPV_DURING_EVENT_TITLE),
                                activity.getString(R.string.GUIDE_ERROR_PPV_DURING_EVENT_BODY),
                                activity.getString(R.string.GUIDE_ERROR_PPV_DURING_EVENT_BUTTON_INFO_PANE),
                                oopsId, streamingSessionId);
                break;
            case DOWNLOAD_PLAYBACK_NOT_ALLOWED_FOR_OVER_NUMBER_ALLOWED_PER_SHOW:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.PLAYBACK_NOT_PERMITTED_TITLE),
                                activity.getString(R.string.PLAYBACK_NOT_PERMITTED_NUMBER_OF_SIDELOAD_LIMIT),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case IN_PROGRESS_DOWNLOAD_PLAYBACK_NOT_ALLOWED:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.PLAYBACK_NOT_PERMITTED_IN_PROGRESSTITLE),
                                activity.getString(R.string.PLAYBACK_NOT_PERMITTED_WHILE_SIDELOAD),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case DOWNLOADING_CONTENT_DISABLED_OVER_MAX_COUNT:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.SIDELOAD_NOT_PERMITTED_TITLE),
                                activity.getString(R.string.SIDELOAD_NOT_PERMITTED_MAX_LIMIT_PER_SHOW),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case DOWNLOADING_STATION_DISABLED_OVER_MAX_COUNT:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.SIDELOAD_NOT_PERMITTED_TITLE),
                                activity.getString(R.string.SIDELOAD_NOT_PERMITTED_CHANNEL_RESTRICTED),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case TRANSCODER_CONTENT_DOWNLOADING_DISABLED_BROADCAST_TIME:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.SIDELOAD_NOT_PERMITTED_TITLE),
                                activity.getString(R.string.SIDELOAD_NOT_PERMITTED_DISABLED_EXPIRED),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_STREAM_OR_DOWNLOAD_CAPACITY_REACHED:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.STREAMING_OR_DOWNLOAD_CAPACITY_REACHED_TITLE),
                                activity.getString(R.string.STREAMING_OR_DOWNLOAD_CAPACITY_REACHED_MSG),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_WAIT_FOR_DOWNLOAD:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.STREAMING_PLEASE_WAIT_FOR_DOWNLOAD),
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_WAIT_FOR_DOWNLOAD),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case END_OF_CONTENT_FOR_NOT_COMPLETED_DOWNLOAD:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                                activity.getString(R.string.PLAYBACK_NOT_PERMITTED_NOT_FINISHED_SIDELOAD),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case AIRPLANE_MODE:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_IN_AIRPLANE_MODE),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case PLAYER_STREAMING_POSITION_IS_NOT_CHANGING:
                // showAbrDialog can return null when the activity is finishing, which leaves no
                // tracked prompt.
                activeDialog = showAbrDialog(oopsId, streamingSessionId);
                break;
            case SIDELOAD_NOT_PERMITTED_BY_CONTENT_AWAY_MODE_AND_OUT_OF_HOME_SIDE_LOADING_FLAG_IS_OFF:
            case TRANSCODER_DOWNLOADING_NOT_PERMITTED_BY_STATION_OOH:
                activeDialog = createDownloadDialog(streamingSessionModelError,
                        activity.getString(R.string.SIDELOAD_NOT_PERMITTED_BY_STATION_OUT_OF_HOME),
                        "Downloading_not_permitted_by_content_for_out_of_home");
                break;
            case SIDELOAD_NOT_PERMITTED_BY_CONTENT_LOCAL_MODE_AND_IN_HOME_SIDE_LOADING_FLAG_IS_OFF:
            case TRANSCODER_DOWNLOADING_NOT_PERMITTED_BY_STATION_IH:
                activeDialog = createDownloadDialog(streamingSessionModelError,
                        activity.getString(R.string.SIDELOAD_NOT_PERMITTED_BY_STATION_IN_HOME),
                        "Downloading_not_permitted_by_content_for_in_home");
                break;
            case SIDELOAD_NOT_PERMITTED_BY_CONTENT_PREMIUM_SIDE_LOADING_FLAG_IS_OFF:
                activeDialog = createDownloadDialog(streamingSessionModelError,
                        activity.getString(R.string.SIDELOAD_NOT_PERMITTED_BY_CONTENT_PREMIUM),
                        "Downloading_not_permitted_by_content_for_premium");
                break;
            case SIDELOAD_NOT_PERMITTED_FOR_SUBACCOUNT:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.SIDELOAD_NOT_PERMITTED_TITLE),
                                activity.getString(R.string.SIDELOAD_NOT_PERMITTED_FOR_SUBACCOUNT_MSG),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_NOT_PERMITTED_FOR_SUBACCOUNT:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.UNABLE_TO_WATCH_ERROR),
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_FOR_SUBACCOUNT_MSG),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case SIDELOAD_NOT_PERMITTED_BY_DVR_AWAY_MODE_AND_OUT_OF_HOME_STREAMING_FLAG_IS_OFF:
            case TRANSCODER_DOWNLOAD_OOH_NOT_ALLOWED:
                activeDialog = createDownloadDialog(streamingSessionModelError,
                        activity.getString(R.string.SIDELOAD_NOT_PERMITTED_OUT_OF_HOME),
                        "Downloading_not_permitted_by_dvr_for_out_of_home");
                break;
            case VOD_STREAMING_NO_ENTITLEMENT:
            case LINEAR_STREAMING_NO_ENTITLEMENT:
                // Both no-entitlement errors share the channel-unsubscribed alert, which has only
                // an OK button taking the cancel path.
                activeDialog = createChannelUnsubscribedDialog();
                break;
            case TRANSCODER_IS_NOT_COMPATIBLE_WITH_SELECTED_DVR:
                activeDialog = createStreamErrorDialog(streamingSessionModelError,
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_BY_NOT_COMPATIBLE_TO_SELECTED_DVR),
                        activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED), false);
                break;
            case BOX_NOT_SUPPORTED_IN_OOH:
                activeDialog = createStreamErrorDialog(streamingSessionModelError,
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_BY_BOX_NOT_SUPPORTED_IN_AND_OOH),
                        activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED), false);
                break;
            case DEVICE_CLOCK_IS_NOT_ACCURATE:
                // The body embeds the device's current time from AndroidDeviceUtils as its format
                // argument.
                activeDialog = createErrorDialog(activity.getString(R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_TRANSCODER_CANNOT_SEE_DVR, AndroidDeviceUtils.getDeviceTime(activity)),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case UNAUTHORISED:
                activeDialog = createStreamErrorDialog(streamingSessionModelError,
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_UNAUTHORISED),
                        activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED), false);
                break;
            case STREAMING_MAX_SESSIONS:
                activeDialog =
                        createStreamErrorDialog(streamingSessionModelError,
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_MAX_LIMIT_REACHED_TITLE),
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_MAX_LIMIT_REACHED_MSG),
                                false);
                break;
            case STREAMING_ROOTED_DEVICE:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_UNSECURED_DEVICE_DETECTED_TITLE),
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_UNSECURED_DEVICE_DETECTED_MSG, activity.getString(R.string.ANDROID)),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_NOT_REGISTERED:
                activeDialog =
                        AlertDialogHelper.showAlertDialog(activity,
                                "sessionFlowErrorDialog",
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_DEVICE_REGISTRATION_REQUIRED_TITLE),
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_DEVICE_REGISTRATION_REQUIRED_MSG),
                                activity.getString(R.string.STREAMING_SETUP_REGISTER_NOW),
                                activity.getString(R.string.CANCEL),
                                createRegistrationListener(),
                                createDismissListener(),
                                oopsId, streamingSessionId,
                                false);
                break;
            case STREAMING_NOT_SUPPORTED_FOR_THIS_FORMAT:
                activeDialog = createErrorDialog(
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_STREAMING_NOT_SUPPORTED_TITLE),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_STREAMING_NOT_SUPPORTED_MSG),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_SESSION_ENDED:
                activeDialog =
                        AlertDialogHelper.showAlertDialog(activity,
                                "sessionFlowErrorDialog",
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_SESSION_EXPIRED_TITLE),
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_SESSION_EXPIRED_MSG),
                                activity.getString(R.string.SIGN_IN), activity.getString(R.string.CANCEL),
                                null, createDismissListener(), oopsId,
                                streamingSessionId, false);
                break;
            case STREAMING_SESSION_TIMEOUT:
                activeDialog = createErrorDialog(activity.getString(R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_SESSION_TIMEOUT),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_PROBLEM_CANT_CONNECT_TO_DVR:
                activeDialog = createErrorDialog(activity.getString(R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                        activity.getString(DeviceManager.hasCurrentDevice()
                                && DeviceManager.get().getUiMessageType() == UiMessageType.NON_TIVO
                                ? R.string.STANDALONE_MODE_DISCONNECTED_ERROR
                                : R.string.STREAMING_NOT_PERMITTED_CANT_CONNECT_TO_DVR),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_NOT_AVAILABLE_ON_THIS_DEVICE:
            case NO_TRANSCODER_AVAILABLE:
                activeDialog = createErrorDialog(activity.getString(R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_ON_THIS_DEVICE),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case SIDELOAD_EXPIRED:
                // Returns without building a dialog, so activeDialog keeps whatever it held
                // before.
                return;
            case COULD_NOT_FIND_DEVICE:
            case INVALID_DEVICE_ID:
                // showDeviceManagementDialog already stored the dialog in activeDialog; this
                // assignment stores the same reference.
                activeDialog = showDeviceManagementDialog(
                        activity.getString(R.string.INVALID_DEVICE_ID_TITLE),
                        activity.getString(R.string.INVALID_DEVICE_ID_BODY),
                        activity.getString(R.string.DEVICE_LIMIT_EXCEEDED_BUTTON_MANAGE), activity.getString(R.string.OK));
                break;
            case DEVICE_LIMIT_EXCEEDED:
                activeDialog = showDeviceManagementDialog(
                        activity.getString(R.string.DEVICE_LIMIT_EXCEEDED_TITLE),
                        activity.getString(R.string.DEVICE_LIMIT_EXCEEDED_BODY),
                        activity.getString(R.string.DEVICE_LIMIT_EXCEEDED_BUTTON_MANAGE), activity.getString(R.string.OK));
                break;
            case STREAMING_SETUP_REQUIRED:
                activeDialog =
                        AlertDialogHelper.showAlertDialog(activity,
                                "sessionFlowErrorDialog",
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_STREAMING_DEVICE_TITLE),
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_STREAMING_DEVICE_MSG),
                                activity.getString(R.string.SETTINGS_START_SETUP),
                                activity.getString(R.string.CANCEL_SETUP),
                                createSetupListener(),
                                createDismissListener(), oopsId, streamingSessionId,
                                false);
                break;
            case THERMAL_SHUTDOWN:
                activeDialog = createErrorDialog(activity.getString(R.string.STREAMING_SETUP_FAILED_OVERHEATED_TITLE),
                        activity.getString(R.string.STREAMING_SETUP_FAILED_OVERHEATED_MSG),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case HW_CODEC_NOT_SUPPORTED:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.STREAMING_SETUP_FAILED_HW_CODEC_NOT_SUPPORTED_TITLE),
                                activity.getString(R.string.STREAMING_SETUP_FAILED_HW_CODEC_NOT_SUPPORTED_MSG),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case CHANNEL_UNSUBSCRIBED:
                activeDialog = createErrorDialog(
                        activity.getString(R.string.STREAMING_CHANNEL_UNSUBSCRIBED_TITLE),
                        activity.getString(R.string.STREAMING_CHANNEL_UNSUBSCRIBED_MSG),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case SESSION_VIDEO_NOT_READY:
                activeDialog = createErrorDialog(activity.getString(R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                        activity.getString(R.string.STREAM_ERROR_NO_VIDEO_BODY),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case NO_IP_ADDRESS_RECEIVED:
                activeDialog = createErrorDialog(activity.getString(R.string.STREAMING_NOT_PERMITTED_FOR_IP_ADDRESS_TITLE),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_FOR_IP_ADDRESS_MSG),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case SESSION_CONTENT_PROTECTED:
                // OK takes the cancel path; the FAQ button opens the troubleshooting web page and
                // leaves the prompt open.
                activeDialog = AlertDialogHelper.showAlertDialog(
                        activity,
                        "sessionFlowErrorDialog",
                        activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_BY_NETWORK_TYPE),
                        activity.getString(R.string.OK), activity.getString(R.string.SEE_FAQS),
                        createDismissListener(), createHelpListener(), oopsId, streamingSessionId, false);
                break;
            case SESSION_RECORDING_TOO_LONG:
                activeDialog = createErrorDialog(activity.getString(R.string.STREAMING_NOT_PERMITTED_RECORDING_TOO_LONG_TITLE),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_RECORDING_TOO_LONG_MSG),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case SESSION_RECORDING_NOT_FOUND:
                activeDialog = createErrorDialog(activity.getString(R.string.STREAMING_NOT_PERMITTED_RECORDING_NOT_FOUND_TITLE),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_RECORDING_NOT_FOUND_MSG), activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case LOST_NETWORK_CONNECTION:
                activeDialog = createErrorDialog(
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                        activity.getString(R.string.STREAMING_NETWORK_LOST),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_COPYRIGHT_PERMISSIONS_ERROR:
                activeDialog = createErrorDialog(
                        activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                        activity.getString(R.string.CONTENT_STREAMING_COPYRIGHT_PERMISSIONS_ERROR_MSG),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case DRM_VIDEO_EXTERNAL_OUTPUT_FORBIDDEN:
                activeDialog = createErrorDialog(
                        activity.getString(R.string.CANNOT_STREAM_TITLE),
                        activity.getString(R.string.CANNOT_STREAM_VIA_EXTERNAL_DEVICE),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_NOT_PERMITTED_BY_CONNECTION_TYPE:
                // true adds a FAQ button that opens the help page next to OK.
                activeDialog = createStreamErrorDialog(streamingSessionModelError,
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_BY_CONNECTION_TYPE),
                        "Streaming_not_permitted_by_connection_type",
                        true);
                break;
            case STREAMING_NOT_PERMITTED_BY_DEVICE_TYPE:
            case IP_LINEAR_NOT_AUTHENTICATED:
                activeDialog = createStreamErrorDialog(streamingSessionModelError,
                        activity.getString(R.string.STREAM_ERROR_NOT_PERMITTED_DEVICE_BODY),
                        "Streaming_not_permitted_by_device_type", true);
                break;
            case STREAMING_NOT_PERMITTED_BY_COPYRIGHT:
                activeDialog = createErrorDialog(
                        activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_BY_COPYRIGHT),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_NOT_PERMITTED_BY_COPYRIGHT_AWAY_MODE:
                activeDialog = createErrorDialog(
                        activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_BY_COPYRIGHT_AWAY_MODE),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_NOT_PERMITTED_BY_FORMAT_COPYRIGHT_POLICY:
                activeDialog = createErrorDialog(
                        activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_BY_FORMAT_COPYRIGHT_POLICY),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_NOT_PERMITTED_HDMI:
                activeDialog = createErrorDialog(
                        activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_ON_HDMI),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_RTT_SESSION_FAILED:
                activeDialog =
                        createErrorDialog(activity.getString(R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_RTT_FAILURE_MSG),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_NOT_SUPPORTED_BY_DVR:
                activeDialog = createErrorDialog(activity.getString(R.string.STREAMING_NOT_PERMITTED_STREAMING_NOT_SUPPORTED_TITLE),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_SUPPORTED_BY_DVR),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_PROBLEM_AWAY_MODE_CANT_CONNECT_TO_TRANSCODER:
                activeDialog = createErrorDialog(activity.getString(R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_CANT_CONNECT_TO_TRANSCODER_OUT_OF_HOME),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_PROBLEM_STREAM_NEEDS_TO_BUFFER:
                activeDialog = createErrorDialog(activity.getString(R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_STREAM_NEEDS_TO_BUFFER),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_PROBLEM_ISP_PROVIDER_BLOCKS_STREAMING:
                activeDialog = createErrorDialog(activity.getString(R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_ISP_PROVIDER_BLOCKS_STREAMING),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_PROBLEM_UNKNOWN_REASON:
                activeDialog = createErrorDialog(activity.getString(R.string.STREAMING_NOT_PERMITTED_PROBLEM_TITLE),
                        activity.getString(R.string.STREAMING_NOT_PERMITTED_UNKNOWN_REASON),
                        activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_CANT_STREAM_TO_DEVICE:
                activeDialog =
                        createErrorDialog(
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_CANT_STREAM_TO_DEVICE_TITLE),
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_MAX_NUM_DEVICES),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_CONTINUE_STREAMING:
                activeDialog = createErrorDialog(activity.getString(R.string.STREAMING_CONTINUE_TITLE),
                        activity.getString(R.string.STREAMING_CONTINUE_MSG), activity.getString(R.string.OK), oopsId, streamingSessionId);
                break;
            case STREAMING_CURRENTLY_OFFLINE:
                // Both listeners are null, so neither button runs any code of this delegate.
                activeDialog = AlertDialogHelper.showAlertDialog(
                        activity,
                        "sessionFlowErrorDialog",
                        activity.getString(R.string.OFFLINE_DIALOG_TITLE),
                        activity.getString(R.string.STREAMING_OFFLINE_MSG),
                        activity.getString(R.string.CONNECT_NOW), activity.getString(R.string.OK),
                        null, null, oopsId, streamingSessionId,
                        false);
                break;
            case STREAMING_VIDEO_HAS_STALLED:
                // Three labels, but only the stop-watching button has a listener, and it takes the
                // cancel path.
                activeDialog =
                        AlertDialogHelper.showThreeButtonDialog(activity,
                                "sessionFlowErrorDialog", activity.getString(
                                        R.string.STREAMING_NOT_PERMITTED_VIDEO_HAS_STALLED_TITLE),
                                activity.getString(
                                        R.string.STREAMING_NOT_PERMITTED_VIDEO_HAS_STALLED_MSG),
                                activity.getString(
                                        R.string.DOWNLOAD_NOW),
                                activity.getString(
                                        R.string.STREAMING_STOP_WATCHING_THIS_SHOW),
                                activity.getString(R.string.TRY_AGAIN), null,
                                createDismissListener(), null,
                                oopsId, streamingSessionId);
                break;
            default:
                // Fallback for every error not listed above: the generic cannot-stream alert with
                // a single OK.
                activeDialog =
                        createErrorDialog(activity.getString(R.string.CANNOT_STREAM_TITLE),
                                activity.getString(R.string.STREAMING_NOT_PERMITTED_THIS_SHOW),
                                activity.getString(R.string.OK), oopsId, streamingSessionId);
        }
    }

    /**
     * Single-button alert whose button takes the cancel path. Returns null when the activity is
     * finishing, so the caller's activeDialog becomes null and no later prompt is blocked by it.
     */
    private DialogFragment createErrorDialog(final String title,
                                             final String body, final String neutralButton,
                                             final String oopsId,
                                             final String streamingSessionId) {
        DialogFragment dialog = null;
        if (isActivityAlive()) {
            dialog =
                    AlertDialogHelper.showAlertDialog(activity,
                            "sessionFlowErrorDialog",
                            title,
                            body,
                            neutralButton,
                            null,
                            createDismissListener(),
                            null,
                            oopsId, streamingSessionId, false);
        }
        return dialog;
    }

    /**
     * Opens the sign-in screen with both flags true; the prompt is not dismissed here.
     */
    private void onLoginDialogAction(
            final DialogInterface dialog,
            final int which) {
        ScreenNavigator.openSignIn(activity,
                true,
                true);
    }

    /**
     * Creates a dialog listener for retry action.
     * The listener handles the retry process when triggered.
     */
    private DialogInterface.OnClickListener createRetryListener() {
        // No sound wrapper. The retry goes to streamingFlowListener, which is null after a
        // channel-change failure; then the tap only closes the prompt.
        return (dialog, which) -> StreamingSessionFlowDelegate.this.retryStreaming(dialog, which);
    }

    /**
     * Dismisses the current dialog.
     *
     * @param dialog the dialog to dismiss
     * @param which  the button that was clicked
     */
    private void dismissPinDialog(final DialogInterface dialog,
                                  final int which) {
        // Left button of the unhide-adult prompt; it closes activeDialog through dismissDialog.
        dismissDialog();
    }

    /**
     * Shows a tuner conflict dialog with appropriate messaging and actions.
     * Handles different conflict types and their respective user options.
     */
    private void showTunerConflictDialog(final TunerConflictInfo tunerConflictInfo) {
        // Nothing is shown without conflict info or body text. Title and message come from the
        // body text type and button labels from the positive and negative action types.
        // CANNOT_WATCH_LIVE_TV turns radio buttons off and uses a plain message; the other types
        // inflate a view with two radio options tagged with their actions.
        if (tunerConflictInfo == null
                || tunerConflictInfo.getBodyTextModel() == null) {
            return;
        }

        String title = null;
        String message = null;
        String positiveButton = null;
        String negativeButton = null;
        boolean showRadioButtons = true;
        // Body types not listed leave title and message null.
        switch (tunerConflictInfo.getBodyTextModel()
                .getBodyTextType()) {
            case CANNOT_WATCH_LIVE_TV:
                title = activity.getString(
                        R.string.STREAMING_TUNER_CONFLICT_TITLE_CANNOT_WATCH_LIVE_TV);
                message = activity.getString(
                        R.string.STREAMING_TUNER_CONFLICT_CANNOT_WATCH_LIVE_TV);
                showRadioButtons = false;
                break;
            case CURRENTLY_RECORDING:
                title = activity.getString(
                        R.string.STREAMING_TUNER_CONFLICT_TITLE_CURRENTLY_RECORDING);
                message = activity.getString(
                        R.string.STREAMING_TUNER_CONFLICT_CURRENTLY_RECORDING);
                break;
            case ABOUT_TO_START_RECORDING:
                title = activity.getString(
                        R.string.STREAMING_TUNER_CONFLICT_TITLE_START_RECORDING);
                // The message is formatted with the start time, the title and subtitle joined by "
                // - ", and the channel number; a title "News" with subtitle "Evening" becomes
                // "News - Evening".
                message = activity.getString(
                        R.string.STREAMING_TUNER_CONFLICT_START_RECORDING,
                        TivoDateUtils.formatTime(tunerConflictInfo.getBodyTextModel()
                                .getStartingTime()),
                        tunerConflictInfo.getBodyTextModel()
                                .getTitleModel()
                                .getTitle()
                                + " - "
                                + tunerConflictInfo.getBodyTextModel()
                                .getTitleModel()
                                .getSubtitle(),
                        tunerConflictInfo.getBodyTextModel()
                                .getChannelNumber());
                break;
            default:
                break;
        }

        // NONE and GO_TO_MY_SHOWS share the my-shows label; positive action types not listed leave
        // the label null.
        if (tunerConflictInfo.getPositiveAction() != null) {
            switch (tunerConflictInfo.getPositiveAction()
                    .getActionType()) {
                case NO_WATCH_LIVE_AND_CONTINUE_RECORDING:
                    positiveButton = activity.getString(
                            R.string.STREAMING_TUNER_CONFLICT_BUTTON_STOP_WATCHING_LIVE_TV);
                    break;
                case CONTINUE_WATCH_LIVE_TV_AND_CANCEL_RECORDING:
                    positiveButton = activity.getString(
                            R.string.STREAMING_TUNER_CONFLICT_BUTTON_CONTINUE_WATCHING_LIVE_TV);
                    break;
                case NONE:
                case GO_TO_MY_SHOWS:
                    positiveButton = activity.getString(
                            R.string.STREAMING_TUNER_CONFLICT_BUTTON_GO_TO_MY_SHOWS);
                    break;
                default:
                    break;
            }
        }

        // GO_TO_TODO_LIST is labelled stop recording and STOP_WATCH_LIVE_TV_THEN_START_RECORDING
        // continue recording; other types leave the label null.
        if (tunerConflictInfo.getNegativeAction() != null) {
            switch (tunerConflictInfo.getNegativeAction()
                    .getActionType()) {
                case GO_TO_TODO_LIST:
                    negativeButton = activity.getString(
                            R.string.STREAMING_TUNER_CONFLICT_BUTTON_STOP_RECORDING);
                    break;
                case STOP_WATCH_LIVE_TV_THEN_START_RECORDING:
                    negativeButton = activity.getString(
                            R.string.STREAMING_TUNER_CONFLICT_BUTTON_CONTINUE_RECORDING);
                    break;
                default:
                    break;
            }
        }

        // Created before the builder so the OK lambda below can capture it and dismiss it after
        // the chosen action runs.
        TivoAlertDialogFragment alertDialogFragment = TivoAlertDialogFragment.newInstance();

        TivoAlertDialogFragment.Builder builder =
                new TivoAlertDialogFragment.Builder(activity);

        // With radio buttons, the action labels go on the two options and the message on the
        // inflated view; without them, message, title and positive label are set directly on the
        // builder fields.
        if (showRadioButtons) {
            LinearLayout view =
                    (LinearLayout) LayoutInflater.from(activity)
                            .inflate(R.layout.tuner_conflict_view, null);
            final RadioGroup radioGroup = view.findViewById(R.id.conflictRadioGroup);
            final RadioButton acceptTunerOption = view.findViewById(
                    R.id.positiveOption);

            final RadioButton declineTunerOption = view.findViewById(R.id.negativeOption);

            acceptTunerOption.setText(positiveButton);
            acceptTunerOption.setTag(tunerConflictInfo.getPositiveAction());
            declineTunerOption.setText(negativeButton);
            declineTunerOption.setTag(tunerConflictInfo.getNegativeAction());

            // Each change in the group copies the tag of the chosen option into
            // tunerConflictAction.
            radioGroup.setOnCheckedChangeListener((tuneGroup, checkedId) -> StreamingSessionFlowDelegate.this.onTunerOptionChecked(acceptTunerOption, declineTunerOption, tuneGroup, checkedId));

            builder.setTitle(title);

            final TivoTextView tuneConflictMessage =
                    view.findViewById(R.id.conflictMessage);
            tuneConflictMessage.setText(message);
            builder.setContentView(view);
        } else {
            builder.message = message;
            builder.title = title;
            builder.positiveButtonText = positiveButton;
        }

        // Preselects the positive action, so pressing OK without touching the radio group runs it;
        // a null positive action makes OK only close the dialog.
        tunerConflictAction = tunerConflictInfo.getPositiveAction();
        // The radio layout gets a plain OK; the plain-message layout gets the go-to-my-shows text.
        String ok = showRadioButtons ? activity.getString(R.string.OK)
                : activity.getString(R.string.STREAMING_TUNER_CONFLICT_BUTTON_GO_TO_MY_SHOWS);
        builder.setPositiveButton(ok, (tuneConflictdialog, which) -> StreamingSessionFlowDelegate.this.onTunerConflictAction(alertDialogFragment, tuneConflictdialog, which));

        alertDialogFragment.setBuilder(builder);
        // Shown directly, not stored in activeDialog, so it blocks no other prompt,
        // isDialogShowing ignores it and dismissDialog does not close it.
        alertDialogFragment.show(activity.getSupportFragmentManager(),
                "sessionTunerConflictDialog");
    }

    /**
     * Opens the parental controls screen.
     *
     * @param dialog the dialog that was clicked
     * @param which  the button that was clicked
     */
    private void closeScreenPlaceholder(final DialogInterface dialog,
                                        final int which) {
        // Right button of the unhide-adult prompt; it opens the parental controls screen with the
        // flag true and does not dismiss the prompt.
        ScreenNavigator.openParentalControls(activity,
                true);
    }

    /**
     * Detaches this delegate from the session before dropping the reference, so the session no
     * longer holds this delegate as its listener.
     */
    private void clearFlowListener() {
        if (streamingSession != null) {
            streamingSession.setStreamingFlowListener(null);
            streamingSession = null;
        }
    }

    /**
     * Opens the streaming troubleshooting help page.
     */
    private void openStreamingSetupHelpPlaceholder(
            final DialogInterface dialog, final int which) {
        // Builds the same web-view intent as openHelp: the troubleshooting title and the how-to
        // URL resolved by ResourceUrlUtil.
        Intent intent =
                new Intent(activity,
                        WebViewActivity.class);
        intent.putExtra("webViewTitle",
                activity.getString(
                        R.string.STREAMING_SETUP_HELP_TROUBLESHOOTING));
        intent.putExtra("webViewUrl",
                ResourceUrlUtil.getResourceUrl(
                        activity, ResourceUrlUtil.ResourceFlagName.APP_HOW_TO_URL));
        activity.startActivity(intent);
    }

    /**
     * Opens the settings screen and starts the streaming setup.
     */
    private void openStreamingSetup(final DialogInterface dialog, final int which) {
        // Starts settings with the isStartStreamingSetup extra set; it neither dismisses the setup
        // error dialog nor ends the flow.
        Intent intent =
                new Intent(activity,
                        SettingsActivity.class);
        intent.putExtra("isStartStreamingSetup", true);
        activity.startActivity(intent);
    }

    /**
     * Closes and forgets the tracked prompt, doing nothing when none is held. Clearing the slot
     * lets the next error, cellular, tuner or cleanup prompt show.
     */
    private void dismissDialog() {
        if (activeDialog != null) {
            activeDialog.dismiss();
            activeDialog = null;
        }
    }

    /**
     * The presenter is notified through onFlowInterrupted only while it is still reachable.
     * Nothing happens without a presenter.
     */
    private void releaseListener() {
        // The weak reference may already be cleared, in which case the presenter is skipped like a
        // missing one.
        final ScheduleFlowPresenter listener = (listenerRef != null) ? listenerRef.get() : null;
        if (listener != null) {
            listener.onFlowInterrupted();
        }
    }

    /**
     * Hides and clears the currently displayed progress dialog, if any.
     */
    private void clearProgress() {
        // With no spinner, hideWhisper skips the dismissal but still tells a BaseScreenActivity
        // host that the whisper is hidden.
        hideWhisper(progressDialog);
        progressDialog = null;
    }

    /**
     * The dismissal is posted to the main looper rather than run inline, so it runs on the UI
     * thread after anything already queued there, such as a pending show. The host's
     * onWhisperHidden runs at once, before that posted dismissal.
     */
    private void hideWhisper(final ProgressDialogFragment progressDlg) {
        if (progressDlg != null) {
            // Make sure the progress clears regardless..
            Handler innerHandler = new Handler(
                    Looper.getMainLooper());
            innerHandler.post(
                    () -> StreamingSessionFlowDelegate.this.dismissWhisper(progressDlg));
        }
        if (activity instanceof BaseScreenActivity) {
            ((BaseScreenActivity) activity).onWhisperHidden();
        }
    }

    /**
     * Schedules a task to hide the provided progress dialog after a delay.
     *
     * @param progressDialog the progress dialog to hide
     */
    private void hideWhisperDelayed(final ProgressDialogFragment progressDialog) {
        // A new main-looper handler runs hideWhisperLater after 2000 ms. Nothing cancels the task,
        // so it still fires if the whisper was closed earlier; dismissWhisper's isAdded check then
        // skips the dismiss.
        Handler handler = new Handler(
                Looper.getMainLooper());
        handler.postDelayed(() -> hideWhisperLater(progressDialog),
                DELAY_TO_HIDE_WHISPER);
    }

    /**
     * Per-prompt hooks that the shared allow and deny handlers call before their common cleanup,
     * letting each caller update its own network object.
     */
    private interface CellularChoiceCallback {
        void onDeclined();

        void onAccepted();
    }

    /**
     * Cancel does nothing. A successful unlock tells the parental control info that the PIN
     * challenge passed, a failed settings query shows the parental-controls error dialog, and any
     * other response is ignored.
     */
    private DevicePCPinOverlay.Listener createPinListener(final ParentalControlInfo parentalControlInfo) {
        return new DevicePCPinOverlay.Listener() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onResponse(ParentalControlsSettingsResponse response) {
                if (response == ParentalControlsSettingsResponse.PC_UNLOCK_SUCCEEDED) {
                    parentalControlInfo.pinChallengeSucceeded();
                } else if (response == ParentalControlsSettingsResponse.PC_QUERY_FAILED) {
                    ParentalControlsErrorDialog.show(activity.getSupportFragmentManager());
                }
            }
        };
    }

    /**
     * The unhide variant always uses the unhide title, body and button, so ratings matter only for
     * the other variant: a non-empty string is formatted into the body and an empty one picks the
     * unrated text. Any earlier overlay is dismissed before the new alert is stored in
     * overlayDialog.
     */
    private void showParentalControlDialog(final boolean shouldShowUnhideLink,
                                           final String ratings) {
        if (this.isActivityAlive()) {
            String title = this.activity.getString(
                    shouldShowUnhideLink ? R.string.STREAM_ERROR_PARENTAL_CONTROL_UNHIDE_TITLE
                            : R.string.STREAM_ERROR_PARENTAL_CONTROL_TITLE);

            String body =
                    StringUtils.isNotEmpty(ratings) ? activity.getString(
                            R.string.STREAM_ERROR_PARENTAL_CONTROL_BODY,
                            ratings)
                            : activity.getString(
                            R.string.STREAM_ERROR_PARENTAL_CONTROL_UNRATED_BODY);

            if (shouldShowUnhideLink) {
                body = activity.getString(
                        R.string.STREAM_ERROR_PARENTAL_CONTROL_UNHIDE_BODY1);
            }

            String buttonText = activity.getString(
                    shouldShowUnhideLink ? R.string.STREAM_ERROR_PARENTAL_CONTROL_UNHIDE_BUTTON
                            : R.string.OK);

            SoundClickListener listener =
                    new SoundClickListener(
                            activity,
                            (dialog, which) -> StreamingSessionFlowDelegate.this.dismissParentalDialog(dialog, which),
                            TivoMediaPlayer.Sound.PAGE_DOWN);
            dismissOverlay();
            this.overlayDialog =
                    AlertDialogHelper.showAlertDialog(activity,
                            "sessionFlowErrorDialog",
                            title,
                            body,
                            buttonText,
                            null,
                            listener,
                            null,
                            null, null, false);
        }
    }

    /**
     * Single-OK alert that replaces any previous overlay; skipped when the activity is finishing.
     */
    private void showAdultContentDialog() {
        if (this.isActivityAlive()) {
            String title =
                    activity.getString(R.string.PC_OVERLAY_CANNOT_PLAY_ADULT_TITLE);
            String body =
                    activity.getString(R.string.PC_OVERLAY_CANNOT_PLAY_ADULT_BODY);
            String buttonText = activity.getString(R.string.OK);

            SoundClickListener listener =
                    new SoundClickListener(activity,
                            (dialog, which) -> StreamingSessionFlowDelegate.this.dismissAdultDialog(dialog, which),
                            TivoMediaPlayer.Sound.PAGE_DOWN);
            this.dismissOverlay();
            this.overlayDialog =
                    AlertDialogHelper.showAlertDialog(activity,
                            "sessionFlowErrorDialog",
                            title,
                            body,
                            buttonText,
                            null,
                            listener,
                            null,
                            null, null, false);
        }
    }

    /**
     * Tells the overlay utility whether it sits over the video player or over a regular screen.
     */
    private DevicePCOverlayDialogUtil.UIScreen getOverlayScreen() {
        return activity instanceof VideoPlayerActivity
                ? DevicePCOverlayDialogUtil.UIScreen.VIDEO_PLAYER_SCREEN
                : DevicePCOverlayDialogUtil.UIScreen.DEFAULT;
    }

    private DialogFragment createCopyrightDialog(final boolean isPremium) {
        String title;
        String body;
        boolean isStdbyMode = DeviceManager.get()
                .isLocalMode();

        if (isPremium) {
            title = activity.getString(
                    R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED);
            if (isStdbyMode || DeviceManager.get()
                    .getUiMessageType() == UiMessageType.NON_TIVO) {
                body = activity.getString(
                        R.string.STREAMING_NOT_PERMITTED_BY_COPYRIGHT);
            } else {
                body = activity.getString(
                        R.string.STREAMING_NOT_PERMITTED_BY_COPYRIGHT_AWAY_MODE);
            }
        } else {
            title = activity.getString(
                    R.string.SIDELOAD_NOT_PERMITTED_TITLE);
            if (isStdbyMode) {
                body = activity.getString(
                        R.string.SIDELOAD_NOT_PERMITTED_BY_COPYRIGHT);
            } else {
                body = activity.getString(
                        R.string.SIDELOAD_NOT_PERMITTED_BY_COPYRIGHT_AWAY_MODE);
            }
        }

        return AlertDialogHelper.showAlertDialog(activity,
                "streamingNotPermittedDialog",
                title,
                body,
                activity.getString(R.string.OK),
                null,
                createDismissListener(),
                null,
                "DRM_ERROR",
                SideLoadingErrorMessages.getStreamingErrorMessage(
                        StreamErrorEnum.STREAMING_DRM_ERROR,
                        -1), false);
    }

    /**
     * A null activity or one that is finishing counts as not alive; most UI paths check this
     * before touching fragments.
     */
    private boolean isActivityAlive() {
        return (this.activity != null) && !this.activity.isFinishing();
    }

    /**
     * Drops the error while a tracked prompt is added, so the first alert stays on screen and the
     * callback is not replaced. Otherwise it records the callback, removes the spinner and posts
     * the error mapping to the UI thread.
     */
    private void showStreamingError(final StreamErrorEnum streamingSessionModelError,
                                    final String streamingErrorMessage,
                                    final String streamingSessionId,
                                    final StreamFlowError callback) {
        if (activeDialog != null && activeDialog.isAdded()) {
            return;
        }
        streamingFlowListener = callback;
        clearProgress();
        activity.runOnUiThread(() -> StreamingSessionFlowDelegate.this.showSessionError(streamingSessionModelError, streamingSessionId, streamingErrorMessage));
    }

    /**
     * Adds the background check to isActivityAlive; used by entry points that stay silent while
     * the screen is not visible.
     */
    private boolean canShowDialog() {
        return isActivityAlive() && !inBackground;
    }

    /**
     * Sign-in opens the sign-in screen without closing the prompt; cancel takes the shared cancel
     * path.
     */
    private DialogFragment showLoginDialog(
            final String title,
            final String body,
            final String streamingSessionId,
            final String oopsId) {

        DialogInterface.OnClickListener listener =
                new SoundClickListener(activity,
                        (dialog, which) -> StreamingSessionFlowDelegate.this.onLoginDialogAction(dialog, which),
                        TivoMediaPlayer.Sound.PAGE_DOWN);

        return AlertDialogHelper.showAlertDialog(activity,
                "loginRequireErrorDialog",
                title,
                body,
                activity.getString(R.string.SIGN_IN),
                activity.getString(R.string.CANCEL),
                listener,
                createDismissListener(),
                oopsId, streamingSessionId, false);
    }

    /**
     * The caller's hook runs first. The prompt is then dismissed while activeDialog keeps the
     * reference, the shown flag is reset so a later cellular event can prompt again, cellular
     * streaming is allowed through StreamingUtils, and a confirmation toast appears.
     */
    private void onCellularAllowed(final CellularChoiceCallback callback,
                                   final DialogInterface dialog, final int which) {
        callback.onAccepted();
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
        cellularPromptShown = false;
        StreamingUtils.allowStreamingOnCellularNetwork();
        ToastHelper.showToast(activity, activity.getString(R.string.STREAM_WHISPER_ALLOW_CELLULAR),
                Toast.LENGTH_SHORT);
    }

    /**
     * Single-OK download-not-permitted alert; its error string comes from the sideloading message
     * table for this error.
     */
    private DialogFragment createDownloadDialog(final StreamErrorEnum streamingSessionModelError,
                                                final String body,
                                                final String oopsId) {
        return AlertDialogHelper.showAlertDialog(activity,
                "downloadingNotPermittedDialog",
                activity.getString(R.string.SIDELOAD_NOT_PERMITTED_TITLE),
                body, activity.getString(R.string.OK),
                null, createDismissListener(), null,
                oopsId,
                SideLoadingErrorMessages.getSideLoadingErrorMessage(streamingSessionModelError,
                        -1), false);
    }

    /**
     * After the hook, an alive host closes the prompt and the spinner, and a video player host
     * also finishes. The shown flag is reset last, even when the activity is finishing.
     */
    private void onCellularDenied(final CellularChoiceCallback callback,
                                  final DialogInterface dialog, final int which) {
        callback.onDeclined();
        if (isActivityAlive()) {
            dismissDialog();
            clearProgress();
            if (activity instanceof VideoPlayerActivity) {
                activity.finish();
            }
        }
        cellularPromptShown = false;
    }

    /**
     * Shortcut that fills in the common not-permitted title.
     */
    private DialogFragment createStreamErrorDialog(final StreamErrorEnum streamingSessionModelError,
                                                   final String body,
                                                   final String oopsId,
                                                   final boolean shouldShowFaqButton) {
        return createStreamErrorDialogWithTitle(streamingSessionModelError, body, oopsId,
                shouldShowFaqButton, activity.getString(R.string.CONTENT_TITLE_STREAMING_NOT_PERMITTED));
    }

    /**
     * Closes the tracked prompt, then the feature gate picks the new or the legacy quality picker.
     * Both get this delegate as their quality listener, whose onStreamingQualityChanged forwards
     * the mode to the view model, and the current local-mode flag.
     */
    private void showQualityDialog(final DialogInterface dialog, final int which) {
        dismissDialog();
        (FeatureGate.getInstance(activity)
                .isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)
                ? StreamingQualityDialog.newInstance(
                        activity, this, DeviceManager.get()
                                .isLocalMode())
                : LegacyStreamingQualityDialog.newInstance(
                        activity, this, DeviceManager.get()
                                .isLocalMode()))
                .show(activity.getSupportFragmentManager(),
                        "changeStreamingQualityDialog");
    }

    /**
     * With the FAQ flag a second button opens the help page; without it only OK appears. OK takes
     * the cancel path either way, and the error string is built from the given error.
     */
    private DialogFragment createStreamErrorDialogWithTitle(final StreamErrorEnum streamingSessionModelError,
                                                            final String body,
                                                            final String oopsId,
                                                            final boolean shouldShowFaqButton,
                                                            final String title) {
        if (shouldShowFaqButton) {
            return AlertDialogHelper.showAlertDialog(activity,
                    "streamingNotPermittedDialog", title,
                    body, activity.getString(R.string.OK),
                    activity.getString(R.string.SEE_FAQS),
                    createDismissListener(),
                    (dialog, which) -> StreamingSessionFlowDelegate.this.openHelp(dialog, which),
                    oopsId,
                    SideLoadingErrorMessages.getStreamingErrorMessage(
                            streamingSessionModelError,
                            -1), false);
        } else {
            return AlertDialogHelper.showAlertDialog(activity,
                    "streamingNotPermittedDialog", title,
                    body, activity.getString(R.string.OK),
                    null, createDismissListener(), null,
                    oopsId,
                    SideLoadingErrorMessages.getStreamingErrorMessage(
                            streamingSessionModelError,
                            -1), false);
        }
    }

    /**
     * Starts device management and then closes the tracked prompt; the flow is not ended.
     */
    private void launchDeviceManagement(final DialogInterface dialog, final int which) {
        Intent deviceManagementIntent =
                new Intent(activity, DeviceManagementActivity.class);
        activity.startActivity(deviceManagementIntent);
        dismissDialog();
    }

    /**
     * Reuses an existing spinner and only updates its text, so repeated calls keep a single
     * instance; it is made non-cancelable each time before showing.
     */
    private void showProgressDialog(final int message) {
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialogFragment.newInstance(0, message, 0, false,
                    false);
        }
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage(message);
        this.progressDialog.showProgress(activity.getSupportFragmentManager(),
                "streamingSessionProgressDialog");
    }

    /**
     * With no registration config the screen is not opened, but the prompt still closes.
     */
    private void launchRegistration(final DialogInterface dialog, final int which) {
        DeviceRegistrationConfig registrationModel =
                AppPreferences.createStreamingDeviceRegistrationModel();
        if (registrationModel != null) {
            Intent intent =
                    new Intent(activity,
                            DeviceRegistrationActivity.class);
            intent.putExtra("deviceRegistrationUrl",
                    registrationModel.getDeviceRegistrationUrl());
            activity.startActivity(intent);
        }
        dismissDialog();
    }

    /**
     * Start setup opens settings with the setup flag; cancel setup takes the cancel path. Errors
     * other than the two setup ones get the unknown text as body.
     */
    private DialogFragment createSetupErrorDialog(final StreamErrorEnum streamingSessionModelError) {
        SoundClickListener listener =
                new SoundClickListener(activity,
                        (dialog, which) -> StreamingSessionFlowDelegate.this.openStreamingSetup(dialog, which),
                        TivoMediaPlayer.Sound.PAGE_DOWN);

        String body;
        switch (streamingSessionModelError) {
            case ACTION_DISABLE_REASON_STREAMING_SETUP_REQUIRED:
                body = activity.getString(
                        R.string.STREAMING_SETUP_REQUIRED_MSG);
                break;
            case TRANSCODER_NOT_SETUP_FOR_OOH_STREAMING:
                body = activity.getString(
                        R.string.STREAMING_SETUP_OOH_DEVICE);
                break;
            default:
                body = activity.getString(
                        R.string.UNKNOWN);

        }

        return AlertDialogHelper.showAlertDialog(activity,
                "setupErrorDialog",
                activity.getString(
                        R.string.STREAMING_SETUP_DEVICE_TITLE),
                body,
                activity.getString(
                        R.string.SETTINGS_START_SETUP),
                activity.getString(
                        R.string.CANCEL_SETUP),
                listener,
                createDismissListener(),
                null,
                null, false);
    }

    /**
     * Does not finish the activity: it closes the prompt and asks a BaseScreenActivity host to
     * start a rescan.
     */
    private void closeScreen(final DialogInterface dialog, final int which) {
        dismissDialog();
        if (activity instanceof BaseScreenActivity) {
            ((BaseScreenActivity) activity).startRescan();
        }
    }

    /**
     * Single-OK alert for the no-entitlement errors; OK takes the cancel path.
     */
    private DialogFragment createChannelUnsubscribedDialog() {
        return AlertDialogHelper.showAlertDialog(activity,
                "channelUnsubscribed",
                activity.getString(
                        R.string.CONTENT_CHANNEL_UNSUBSCRIBE_DIALOG_TITLE),
                activity.getString(
                        R.string.CONTENT_CHANNEL_UNSUBSCRIBE_DIALOG_MESSAGE),
                activity.getString(R.string.OK),
                null, createDismissListener(), null, null,
                null, false);
    }

    /**
     * Always closes the tracked prompt. When cancelOnErrorEnabled is set, the stored callback, if
     * any, cancels streaming and onStreamingFinished ends the flow; after a channel-change failure
     * the flag is false, so only the prompt closes. The flag goes back to true either way, so that
     * exception lasts for one tap.
     */
    private void onCancelStreaming(final DialogInterface dialog, final int which) {
        dismissDialog();

        if (cancelOnErrorEnabled) {
            if (this.streamingFlowListener != null) {
                this.streamingFlowListener.cancelStreamingOnError();
            }
            onStreamingFinished();
        }
        cancelOnErrorEnabled = true;
    }

    /**
     * PREMIUM_DOWNLOAD_PLAYBACK_NOT_ALLOWED gets the during-download text, the wait-for-delete
     * error the is-being-deleted text, and the generic player error its own text; every other
     * error, such as a missing playlist, falls through to the too-short wording.
     */
    private DialogFragment createSideloadErrorDialog(
            final StreamErrorEnum streamingSessionModelError) {

        String title;
        String body;

        if (streamingSessionModelError
                == StreamErrorEnum.PREMIUM_DOWNLOAD_PLAYBACK_NOT_ALLOWED) {
            title = activity.getString(
                    R.string.PLAYBACK_NOT_PERMITTED_DURING_SIDELOAD);
            body = activity.getString(
                    R.string.PLAYBACK_NOT_PERMITTED_UNTIL_SIDELOAD_FINISH);
        } else if (streamingSessionModelError
                == StreamErrorEnum.PREMIUM_DOWNLOAD_PLAYBACK_NOT_ALLOWED_WAIT_FOR_DELETE) {
            title = activity.getString(
                    R.string.PLAYBACK_NOT_PERMITTED_THIS_SHOW_TITLE);
            body = activity.getString(
                    R.string.PLAYBACK_NOT_PERMITTED_IS_DELETE);
        } else if (streamingSessionModelError
                == StreamErrorEnum.SIDELOAD_PLAYER_ERROR_GENERIC) {
            title = activity.getString(R.string.SIDELOAD_PLAYER_ERROR_TITLE);
            body = activity.getString(R.string.SIDELOAD_PLAYER_ERROR_MSG);
        } else {
            title = activity.getString(
                    R.string.SIDELOAD_NOT_PERMITTED_CONTENT_TOO_SHORT_TITLE);
            body = activity.getString(
                    R.string.SIDELOAD_NOT_PERMITTED_CONTENT_TOO_SHORT_MSG);
        }
        return AlertDialogHelper.showAlertDialog(activity, "streamingNotPermittedDialog",
                title, body, activity.getString(R.string.OK), null,
                createDismissListener(), null, null, null, false);
    }

    /**
     * Executes the sideload action when requested, then finishes the
     * streaming flow.
     */
    private void executeAndRetry(final boolean shouldRunMissionOnComplete,
                                 final SideloadInfo sideloadData,
                                 final DialogInterface dialog,
                                 final int which) {
        // Order: close the prompt, run the sideload action only when asked, then end the flow.
        dismissDialog();
        if (shouldRunMissionOnComplete) {
            sideloadData.execute();
        }
        onStreamingFinished();
    }

    /**
     * Same intent as openStreamingSetupHelpPlaceholder; the prompt that called it is left open.
     */
    private void openHelp(final DialogInterface dialog, final int which) {
        Intent intent =
                new Intent(activity, WebViewActivity.class);
        intent.putExtra("webViewTitle",
                activity.getString(
                        R.string.STREAMING_SETUP_HELP_TROUBLESHOOTING));
        intent.putExtra("webViewUrl",
                ResourceUrlUtil.getResourceUrl(
                        activity, ResourceUrlUtil.ResourceFlagName.APP_HOW_TO_URL));
        activity.startActivity(intent);
    }

    /**
     * Opens the streaming setup screen.
     *
     * @param dialog the dialog to open the streaming setup screen from
     * @param which  the button that was clicked
     */
    private void openStreamingSetupScreen(final DialogInterface dialog, final int which) {
        // Closes the prompt before leaving, opens streaming setup, then ends the flow.
        dismissDialog();
        Intent intent =
                new Intent(activity, StreamingSetupActivity.class);
        activity.startActivity(intent);
        onStreamingFinished();
    }

    /**
     * Clears up resources and listeners when the delegate is being destroyed.
     */
    public void destroy() {
        // Only detaches from the session; dialogs, overlay and spinner are left as they are.
        clearFlowListener();
    }

    /**
     * Public; closes and forgets the parental alert, doing nothing when none is stored.
     */
    public void dismissOverlay() {
        if (overlayDialog != null) {
            overlayDialog.dismiss();
            overlayDialog = null;
        }
    }

    /**
     * Marks the screen hidden so canShowDialog turns false, detaches this delegate from the
     * session before telling the session about the background, and removes the spinner.
     */
    public void onScreenBackground() {
        TivoLogger.debug(LOG_TAG,
                "onScreenInBackground context = " + activity);
        inBackground = true;
        if (streamingSession != null) {
            streamingSession.setStreamingFlowListener(null);
            streamingSession.onScreenInBackground();
        }
        clearProgress();
    }

    /**
     * Reverses onScreenBackground: allows dialogs again and reattaches this delegate as the
     * session's listener before telling the session it is in the foreground.
     */
    public void onScreenForeground() {
        inBackground = false;
        if (streamingSession != null) {
            streamingSession.setStreamingFlowListener(this);
            streamingSession.onScreenInForegroud();
        }
    }

    /**
     * Called when the streaming flow ends after the user acts on one of the
     * dialogs shown by this delegate.
     */
    public abstract void onStreamingFinished();

    /**
     * Null until a session model has been found, and again once it is cleared.
     */
    public ShowViewModel getPlayerViewModel() {

        if (streamingSession != null) {
            return streamingSession.getVideoPlayerViewModel();
        }
        return null;
    }

    /**
     * Called when an authentication error occurs during streaming.
     * Displays a dialog to prompt the user to sign in.
     */
    @Override
    public void onAuthenticationErrorOccured() {
        // Notifies the presenter, then shows a sign-in prompt. The alert is not stored in
        // activeDialog and canShowDialog is not checked, so it shows even while a tracked prompt
        // is up or the screen is backgrounded, as long as the activity is not finishing.
        if (!this.isActivityAlive()) {
            return;
        }
        this.releaseListener();

        SoundClickListener listener =
                new SoundClickListener(activity,
                        (dialog, which) ->
                                StreamingSessionFlowDelegate.this.openSignIn(dialog, which),
                        TivoMediaPlayer.Sound.PAGE_DOWN);

        AlertDialogHelper.showAlertDialog(activity,
                "loginRequireErrorDialog",
                activity.getString(
                        R.string.VOD_STREAMING_NOT_PERMITTED_LOGIN_REQUIRED_TITLE),
                activity.getString(
                        R.string.VOD_STREAMING_NOT_PERMITTED_LOGIN_REQUIRED_MESSAGE),
                activity.getString(R.string.SIGN_IN), activity.getString(
                        R.string.CANCEL),
                listener,
                createDismissListener(), null, "", false);
    }

    /**
     * Called when streaming is not allowed over cellular network.
     * Displays a dialog to ask user to allow cellular streaming.
     */
    @Override
    public void onCellularStreamingNotAllowed(
            final CellularNetworkInfo cellularNetworkInfo) {
        // The presenter is notified before the visibility check, so it hears of the interruption
        // even when no prompt can show. The prompt is skipped while another tracked prompt is
        // added or a cellular prompt is already up.
        releaseListener();
        if (!canShowDialog()) {
            return;
        }
        clearProgress();
        if ((activeDialog != null) && activeDialog.isAdded()) {
            return;
        }
        if (!cellularPromptShown) {
            activity.runOnUiThread(() -> StreamingSessionFlowDelegate.this.observeCellular(cellularNetworkInfo));
        }
    }

    @Override
    public void onChannelChangeFailed(final StreamErrorEnum sessionError) {
        // Clears cancelOnErrorEnabled so dismissing this error closes only the prompt, and passes
        // no callback, so a retry button also only closes it. Unlike onSessionFlowError it does
        // not notify the presenter or report metrics.
        if (!canShowDialog()) {
            return;
        }
        cancelOnErrorEnabled = false;
        showStreamingError(sessionError,
                SideLoadingErrorMessages.getStreamingErrorMessage(sessionError,
                        StreamErrorCodes.NO_ERROR_CODE_AVAILABLE),
                "switched to restricted station", null);
    }

    /**
     * Called when cleanup of streaming content is required. Shows a dialog
     * that lets the user remove or update the downloaded recording.
     */
    @Override
    public void onCleanupRequired(final String sideLoadId,
                                  final boolean isRecording) {
        // For a recording, the body says it cannot be played and the action label deletes from the
        // DVR; for a download, the body is the DRM message and the action is OK. Cancel only
        // closes the dialog; the action deletes the download or updates its reference. It is not
        // checked against the tracked prompt and overwrites activeDialog.
        if (!this.isActivityAlive()) {
            return;
        }
        String description;
        String leftButtonText;

        if (isRecording) {
            description = activity.getString(R.string.PLAYBACK_NOT_PERMITTED_CANNOT_PLAY);
            leftButtonText = activity.getString(R.string.STREAMING_DELETE_FROM_DVR);
        } else {
            description = activity.getString(R.string.SIDELOAD_NOT_PERMITTED_DRM_ALERT_MESSAGE);
            leftButtonText = activity.getString(R.string.OK);
        }

        activeDialog =
                AlertDialogHelper.showAlertDialog(activity,
                        "playBackNotPermittedDialog",
                        activity.getString(
                                R.string.PLAYBACK_NOT_PERMITTED_THIS_SHOW_TITLE),
                        description,
                        activity.getString(R.string.CANCEL),
                        leftButtonText,
                        new SoundClickListener(activity,
                                (dialog, which) -> dismissDialog(dialog, which),
                                TivoMediaPlayer.Sound.PAGE_DOWN),
                        new SoundClickListener(activity,
                                (dialog, which) -> updateSideloadRecording(isRecording, sideLoadId, dialog, which),
                                TivoMediaPlayer.Sound.PAGE_DOWN),
                        null, null, false);
    }

    @Override
    public void onContentSwitchStarted(final StreamingContentType newContentType) {
        // CHANNEL gets the channel-switch whisper and OFFER the start-over whisper, each after the
        // spinner is cleared; any other type is only logged. The one-element array is the holder
        // the posted lambda writes the new whisper into.
        final ProgressDialogFragment[] progressDlgs = new ProgressDialogFragment[1];
        TivoLogger.debug(LOG_TAG, " onSwitchStarted received newContentType="
                + newContentType.toString());

        switch (newContentType) {
            case CHANNEL:
                clearProgress();
                activity.runOnUiThread(() -> StreamingSessionFlowDelegate.this.showChannelSwitchWhisper(progressDlgs));
                break;
            case OFFER:
                clearProgress();
                activity.runOnUiThread(() -> StreamingSessionFlowDelegate.this.showStartOverWhisper(progressDlgs));
                break;
            default:
                TivoLogger.error(LOG_TAG,
                        "onContentSwitchStarted: unhandled StreamingContentType "
                                + newContentType.toString());
                break;
        }
    }

    @Override
    public void onContentSwitched(final StreamingContentType newContentType) {
        // The update itself runs on the UI thread, where notifyContentSwitched applies the
        // visibility and host checks.
        TivoLogger.debug(LOG_TAG, "onContentSwitched received newContentType=" + newContentType.toString());
        activity.runOnUiThread(() -> StreamingSessionFlowDelegate.this.notifyContentSwitched());
    }

    /**
     * Called when an expired sideload needs to be deleted.
     * Shows a dialog with a delete option.
     */
    @Override
    public void onDeleteExpiredSideload(
            final StreamErrorEnum streamingSessionModelError,
            final int sessionError,
            final String oopsId,
            final SideloadInfo sideloadData) {
        // Builds the error text from the error and its numeric code, then shows a delete or cancel
        // prompt. The result, null when finishing, overwrites activeDialog without checking for an
        // existing tracked prompt.
        String streamingErrorMessage = SideLoadingErrorMessages.getStreamingErrorMessage(streamingSessionModelError,
                sessionError);
        activeDialog =
                createExpiredSideloadDialog(activity.getString(
                        R.string.DOWNLOAD_EXPIRED_PROMPT_TITLE),
                        activity.getString(
                                R.string.DOWNLOAD_EXPIRED_PROMPT_MESSAGE),
                        activity.getString(
                                R.string.ACTION_DELETE), activity.getString(
                                R.string.CANCEL),
                        oopsId, streamingErrorMessage,
                        sideloadData);
    }

    @Override
    @Deprecated
    public void onHandleDeepLinkUrl(final SeaChangeUrlParams linkParams) {
        TivoLogger.debug(LOG_TAG,
                "handle external URL = " + linkParams);

        // Returns before notifying the presenter when the activity is finishing; otherwise the
        // presenter is notified and any spinner removed.
        if (!this.isActivityAlive()) {
            return;
        }

        this.releaseListener();

        this.clearProgress();

        // Starts empty, so the format calls below receive an empty app name when the link carries
        // none.
        String uriText = "";
        String title = null;
        String message = null;
        String positiveButton = null;
        String negativeButton = null;
        SoundClickListener positiveButtonListener = null;

        if (StringUtils.isNotEmpty(linkParams.getAppName())) {
            uriText = linkParams.getAppName();
        }

        final String implicitIntent = linkParams.getImplicitIntent();
        final String appId = linkParams.getAppId();

        // The open-app branch needs both an implicit intent and an app id, and the app must be
        // installed; otherwise the not-installed branch runs.
        if (StringUtils.isNotEmpty(implicitIntent) && StringUtils.isNotEmpty(appId)
                && AndroidDeviceUtils.isAppInstalled(activity, appId)) {
            title = StringUtils.isNotEmpty(uriText)
                    ? activity.getString(
                    R.string.STREAMING_EXTERNAL_APP_TITLE_WITH_NAME,
                    uriText)
                    : activity.getString(
                            R.string.STREAMING_EXTERNAL_APP_TITLE);

            message =
                    activity.getString(
                            R.string.STREAMING_EXTERNAL_APP_INSTALLED_MESSAGE,
                            uriText);
            negativeButton =
                    activity.getString(
                            R.string.STREAMING_EXTERNAL_APP_EXIT_TO_WATCH);
            positiveButton = activity.getString(
                    R.string.CANCEL);
            positiveButtonListener =
                    new SoundClickListener(activity,
                            (dialog, which) -> StreamingSessionFlowDelegate.this.openExternalApp(implicitIntent, dialog, which),
                            TivoMediaPlayer.Sound.PAGE_DOWN);
        } else {
            title = activity.getString(
                    R.string.STREAMING_EXTERNAL_APPLICATION_NOT_INSTALLED_TITLE);
            // When this device check is true, only an OK label is set and no open listener is
            // attached; otherwise a store button opens the app's store page by its id.
            if (AndroidDeviceUtils.isAmazonDevice()) {
                TivoLogger.debug(LOG_TAG,
                        "Amazon App Store is unlikely has the 3rd party application");
                message =
                        activity.getString(
                                R.string.STREAMING_AMAZON_EXTERNAL_APPLICATION_NOT_INSTALLED_MSG,
                                uriText);


                positiveButton = activity.getString(
                        R.string.OK);
            } else {
                message = activity.getString(
                        R.string.STREAMING_EXTERNAL_APP_MESSAGE, uriText);
                negativeButton =
                        activity.getString(
                                R.string.STREAMING_EXTERNAL_APP_START_PLAY_STORE);
                positiveButton = activity.getString(
                        R.string.CANCEL);
                positiveButtonListener =
                        new SoundClickListener(activity,
                                (dialog, which) -> StreamingSessionFlowDelegate.this.openPlayStore(appId, dialog, which),
                                TivoMediaPlayer.Sound.PAGE_DOWN);
            }
        }

        // The variable named negativeButton fills the first label slot, which runs
        // positiveButtonListener; the variable named positiveButton fills the second slot and only
        // closes the dialog. So the exit-to-watch or store button opens the app or store, and
        // Cancel or OK just closes.
        AlertDialogHelper.showAlertDialog(activity,
                "externalApplicationDialog",
                title, message, negativeButton,
                positiveButton,
                positiveButtonListener,
                new SoundClickListener(activity,
                        (dialog, which) -> StreamingSessionFlowDelegate.dismissOnly(dialog, which),
                        TivoMediaPlayer.Sound.RAW), null,
                null, true);
    }

    @Override
    public void onParentalControlRestrictedDueToAccount(
            final String ratingsBitString) {
        // Same sequence as the other parental callbacks: notify the presenter, check visibility,
        // clear the spinner, post the UI work; the ratings string becomes the body's format
        // argument.
        releaseListener();
        if (!canShowDialog()) {
            return;
        }
        clearProgress();
        activity.runOnUiThread(() -> StreamingSessionFlowDelegate.this.onAccountRestricted(ratingsBitString));
    }

    /**
     * Handles parental control restrictions for hidden adult content.
     */
    @Override
    public void onParentalControlRestrictedDueToHideAdult(
            final ParentalControlRestrictionType parentalControlRestrictionType,
            final ParentalControlInfo parentalControlInfo) {
        // The presenter is notified even when the alert cannot show; the restriction type is
        // handled on the UI thread by handleParentalRestriction.
        releaseListener();
        if (!canShowDialog()) {
            return;
        }
        clearProgress();
        activity.runOnUiThread(() -> StreamingSessionFlowDelegate.this.handleParentalRestriction(parentalControlRestrictionType, parentalControlInfo));
    }

    @Override
    public void onParentalControlRestrictedDueToPIN(final String title,
                                                    final ParentalControlInfo parentalControlInfo) {
        // The title is passed on as the pin argument of showPinOverlay.
        releaseListener();
        if (!canShowDialog()) {
            return;
        }
        clearProgress();
        activity.runOnUiThread(() -> StreamingSessionFlowDelegate.this.showPinOverlay(parentalControlInfo, title));
    }

    @Override
    public void onSessionCreateResponseReceived() {
        /* intentionally blank */
    }

    /**
     * Called when a session flow error occurs.
     * Shows the error dialog with appropriate message.
     */
    @Override
    public void onSessionFlowError(
            final StreamErrorEnum sessionError,
            final int streamingSessionErrorCode, final String streamingSessionId,
            final StreamFlowError callback) {
        // The presenter is notified first, even when the alert is suppressed. Otherwise the error
        // is logged, shown through showStreamingError and reported with metrics; a code of 42, for
        // example, is stored as the string "42".
        releaseListener();
        if (!canShowDialog()) {
            return;
        }

        // The parameter named streamingSessionId carries free debug text from callers in this
        // class, such as "streaming session not found".
        String errorMessage = "sessionError = " + sessionError
                + " errorCode = " + streamingSessionErrorCode
                + " debugMessage = " + streamingSessionId;
        TivoLogger.debug(LOG_TAG,
                "onSessionFlowError " + errorMessage);
        showStreamingError(sessionError,
                SideLoadingErrorMessages.getStreamingErrorMessage(sessionError,
                        streamingSessionErrorCode),
                streamingSessionId, callback);
        // Reporting happens even when showStreamingError dropped the alert because a tracked
        // prompt was already up.
        HashMap<String, String> metrics = new HashMap<>();
        metrics.put("StreamSessionError", sessionError.name());
        metrics.put("StreamSessionErrorCode",
                String.valueOf(streamingSessionErrorCode));
        TivoLogger.report(LOG_TAG, errorMessage,
                ErrorUtils.buildErrorInfo(errorMessage),
                true, metrics);
    }

    @Override
    public void onSetStreamingSessionId(final int newSessionId) {
        // Has to arrive before onStreamingSessionModelCreated, which looks the session up by this
        // id and reports not-found while it is still -1.
        streamingSessionId = newSessionId;
    }

    /**
     * Handles cellular network changes.
     * Shows dialog if streaming is not allowed over cellular.
     */
    @Override
    public void onStreamingNetworkChangedToCellular(
            final StreamingNetworkInfo networkInfo) {
        // Only the shown flag gates this here; canShowDialog and the tracked-prompt guard are not
        // checked, and showCellularDialog checks only that the activity is alive.
        if (!cellularPromptShown) {
            activity.runOnUiThread(() -> StreamingSessionFlowDelegate.this.showCellularDialog(networkInfo));
        }
    }

    /**
     * Handles streaming network status updates.
     * Shows appropriate network status messages.
     */
    @Override
    public void onStreamingNetworkStatusUpdate(final StreamNetworkStatus streamNetworkStatus) {
        // Posted to the UI thread, where showNetworkStatus decides between toast, error alert and
        // nothing.
        activity.runOnUiThread(() -> StreamingSessionFlowDelegate.this.showNetworkStatus(streamNetworkStatus));
    }

    @Override
    public void onStreamingQualityChanged(VideoModeEnum vide,
                                          boolean newContentPlaying) {
        // Forwards the chosen mode to the session's view model, and drops it when either the
        // session or its model is missing.
        if ((streamingSession != null)
                && (streamingSession.getVideoPlayerViewModel() != null)) {
            streamingSession.getVideoPlayerViewModel()
                    .notifyStreamingQualityChange(vide, newContentPlaying);
        }
    }

    @Override
    public void onStreamingSessionCreated() {
        // Clears the spinner and detaches from and forgets the session before launching the
        // player. The intent carries the session id and picture-in-picture flags when supported.
        // The presenter is notified at the end even when the activity was finishing and nothing
        // launched.
        TivoLogger.debug(LOG_TAG,
                "streaming session established");
        clearProgress();
        clearFlowListener();
        if (isActivityAlive()) {
            Intent intent =
                    new Intent(activity, VideoPlayerActivity.class);
            if (VideoPlayerActivity.isPictureInPictureSupported(activity)) {
                intent.addFlags(VideoPlayerActivity.getPictureInPictureFlags());
            }
            intent.putExtra(VideoPlayerActivity.sessionIdExtraKey,
                    streamingSessionId);
            activity.startActivityForResult(intent, 1000);
        }
        releaseListener();
    }

    @Override
    public void onStreamingSessionCreationStarted() {
        // Any previous spinner is cleared, then a setup spinner is shown only while the screen is
        // visible.
        clearProgress();
        if (canShowDialog()) {
            this.progressDialog =
                    ProgressDialogFragment.newInstance(0, R.string.STREAMING_SESSION_SETUP,
                            0, false, false);
            this.progressDialog.showProgress(activity.getSupportFragmentManager(),
                    "streamingSessionProgressDialog");
        }
    }

    @Override
    public void onStreamingSessionModelCreated(final boolean isRecordAndWatch) {

        TivoLogger.debug(LOG_TAG,
                "streaming session creation is started");
        // Looks the session up by the stored id; with no id yet (-1) or no match it reports
        // STREAMING_SESSION_NOT_FOUND through onSessionFlowError and stops. Otherwise it clears
        // the old spinner and shows a setup spinner whose text depends on record-and-watch.
        this.streamingSession =
                AppPreferences.getCore()
                        .getStreamingSessionManager()
                        .getStreamingSessionModelBySessionId(
                                this.streamingSessionId);
        if ((this.streamingSessionId == -1) || (this.streamingSession == null)) {
            this.onSessionFlowError(StreamErrorEnum.STREAMING_SESSION_NOT_FOUND,
                    StreamErrorCodes.NO_ERROR_CODE_AVAILABLE,
                    "streaming session not found", null);
            return;
        }
        clearProgress();
        if (canShowDialog()) {
            Fragment previousDialog =
                    activity.getSupportFragmentManager()
                            .findFragmentByTag("flowProgressDialog");
            // Any fragment under this tag is cast to ProgressDialogFragment and dismissed before
            // the new spinner is shown.
            if (previousDialog != null) {
                ((ProgressDialogFragment) previousDialog).dismiss();
            }
            this.progressDialog =
                    ProgressDialogFragment.newInstance(0, isRecordAndWatch
                            ? R.string.STREAMING_SESSION_SETUP_RECORD_AND_WATCH
                            : R.string.STREAMING_SESSION_SETUP, 0, false,
                            false);
            this.progressDialog.showProgress(activity.getSupportFragmentManager(),
                    "streamingSessionProgressDialog");
        }
    }

    @Override
    public void onStreamingSessionModelDone() {
        // Drops the session reference without detaching the listener, hides the spinner and
        // finishes the host; does nothing when the activity is already finishing.
        if (this.isActivityAlive()) {
            this.streamingSession = null;
            this.clearProgress();
            activity.finish();
        }
    }

    @Override
    public void onStreamingSessionReleased(final String transcoderId) {
        // Schedules a job on the downloading service with a release request for the given
        // transcoder id; no UI work happens here.
        Intent getTranscoderIntent =
                new Intent(activity,
                        BaseDownloadingService.getServiceClass());
        getTranscoderIntent.putExtra("requestType",
                "releaseTranscoderForStreaming");
        getTranscoderIntent.putExtra("transcoderId",
                transcoderId);
        BaseDownloadingService.scheduleDownloadJob(getTranscoderIntent);
    }

    @Override
    public void onStreamingSessionRequired(final String transcoderId) {
        // Same job scheduling as onStreamingSessionReleased, with a require request instead of a
        // release.
        Intent getTranscoderIntent = new Intent(activity,
                BaseDownloadingService.getServiceClass());
        getTranscoderIntent.putExtra("requestType",
                "requireTranscoderForStreaming");
        getTranscoderIntent.putExtra("transcoderId",
                transcoderId);
        BaseDownloadingService.scheduleDownloadJob(getTranscoderIntent);
    }

    @Override
    public void onStreamingSessionRestartRequired(
            final RestartStreamSessionReason restartReason) {
        TivoLogger.info(LOG_TAG, "onStreamingSessionRestartRequired "
                + restartReason);

        String message;
        // Only an audio track change has a message; every other reason passes an empty string to
        // showRestartToast.
        switch (restartReason) {
            case AUDIO_TRACK_CHANGED:
                message = activity.getString(
                        R.string.STREAMING_RESTART_DUE_TO_AUDIO);
                break;
            default:
                message = "";
        }

        activity.runOnUiThread(() -> StreamingSessionFlowDelegate.this.showRestartToast(message));
    }

    @Override
    public void onStreamingSessionRestarted() {
        // A restarted session only needs its spinner cleared.
        this.clearProgress();
    }

    @Override
    public void onTranscoderCellularStreamingNotAllowed() {
        // Notifies the presenter and shows a long toast whose text is the callback's own name; no
        // alert or tracked prompt is involved.
        releaseListener();
        Toast.makeText(this.activity,
                "onTranscoderCellularStreamingNotAllowed", Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void onTranscoderLiveTvCellularStreamingNotAllowed() {
        /* intentionally blank */
    }

    /**
     * Handles tuner conflict scenarios.
     * Shows different messages based on conflict type and handles tuner selection.
     */
    @Override
    public void onTunerConflict(
            final TunerConflictInfo tunerConflictInfo) {
        // The presenter is notified first. The dialog is skipped while the screen is hidden or
        // finishing, and while another tracked prompt is added; the spinner is cleared before that
        // second check.
        releaseListener();
        if (!canShowDialog()) {
            return;
        }
        clearProgress();
        if ((activeDialog != null) && activeDialog.isAdded()) {
            return;
        }
        activity.runOnUiThread(() -> StreamingSessionFlowDelegate.this.showTunerConflict(tunerConflictInfo));
    }

    /**
     * Checks if the current dialog is being shown.
     */
    public boolean isDialogShowing() {
        // Reports only the tracked prompt; overlays, tuner conflict dialogs and untracked alerts
        // are not counted.
        return (activeDialog != null) && activeDialog.isAdded();
    }

    /**
     * Shows a dialog prompting the user to unhide adult content.
     */
    public void showUnhideAdultDialog() {
        // The body joins two strings with no separator added. The first label is the second button
        // text and runs closeScreenPlaceholder, opening parental controls; the second label is the
        // first button text and only closes the tracked prompt. Any earlier overlay is dismissed
        // first.
        if (this.isActivityAlive()) {
            String title =
                    activity.getString(R.string.STREAM_ERROR_PARENTAL_CONTROL_UNHIDE_TITLE);
            String body =
                    activity.getString(R.string.PC_OVERLAY_UNHIDE_ADULT_ON_BODY1);
            body +=
                    activity.getString(R.string.PC_OVERLAY_UNHIDE_ADULT_ON_BODY2);
            String buttonText =
                    activity.getString(R.string.PC_OVERLAY_UNHIDE_ADULT_ON_BUTTON1);
            String buttonText2 =
                    activity.getString(R.string.PC_OVERLAY_UNHIDE_ADULT_ON_BUTTON2);

            SoundClickListener leftButtonListener =
                    new SoundClickListener(
                            activity,
                            (dialog, which) -> StreamingSessionFlowDelegate.this.dismissPinDialog(dialog, which),
                            TivoMediaPlayer.Sound.PAGE_DOWN);
            SoundClickListener rightButtonListener =
                    new SoundClickListener(
                            activity,
                            (dialog, which) -> StreamingSessionFlowDelegate.this.closeScreenPlaceholder(dialog, which),
                            TivoMediaPlayer.Sound.PAGE_DOWN);

            this.dismissOverlay();
            this.overlayDialog =
                    AlertDialogHelper.showAlertDialog(activity,
                            "sessionFlowErrorDialog",
                            title,
                            body,
                            buttonText2,
                            buttonText,
                            rightButtonListener,
                            leftButtonListener,
                            null, null, false);
        }
    }

    /**
     * Shows a cleanup dialog for content management.
     */
    @Override
    public void showCleanupDialog(final CleanupDialog cleanupData) {
        // Skipped when the activity is finishing, the data is null or a tracked prompt is added.
        // Recording wording is the default and downloaded content swaps all four strings. Keep
        // runs keepContentAndExit and delete runs deleteContentAndNotify; unlike the error paths
        // it does not check inBackground.
        if ((activity.isFinishing()) || (cleanupData == null)) {
            return;
        }
        if ((activeDialog != null) && activeDialog.isAdded()) {
            return;
        }

        int title = R.string.STREAMING_RECORDING_DELETE_TITLE;
        int description = R.string.STREAMING_RECORDING_DELETE_MSG;
        int keepButtonText = R.string.STREAMING_RECORDING_KEEP;
        int deleteButtonText = R.string.ACTION_RECORDING_DELETE;

        if (cleanupData.isDownloadedContent()) {
            title = R.string.SIDELOAD_CONTENT_DELETE_TITLE;
            description = R.string.SIDELOAD_CONTENT_CLEANUP_DLG;
            keepButtonText = R.string.SIDELOAD_CONTENT_CLEANUP_KEEP;
            deleteButtonText = R.string.SIDELOAD_CONTENT_CLEANUP_DELETE;
        }

        SoundClickListener keepContent = new SoundClickListener(
                activity, (dialog, which) -> StreamingSessionFlowDelegate.this.keepContentAndExit(cleanupData, dialog, which),
                TivoMediaPlayer.Sound.RAW);
        SoundClickListener deleteContent =
                new SoundClickListener(
                        activity,
                        (dialog, which) -> StreamingSessionFlowDelegate.this.deleteContentAndNotify(cleanupData, dialog, which),
                        TivoMediaPlayer.Sound.SELECT);

        this.activeDialog =
                AlertDialogHelper.showDialogWithExtras(
                        activity,
                        "contentCleanupDialog",
                        activity.getString(title),
                        activity.getString(description),
                        activity.getString(keepButtonText),
                        activity.getString(deleteButtonText),
                        keepContent,
                        deleteContent,
                        null, null, null, null, false);
    }
}
