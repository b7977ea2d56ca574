/*
 * Drives the on-screen dialogs for downloading (sideloading) a recording to the device, in
 * response to callbacks from the sideload flow. When an options model arrives, the delegate stores
 * it and records whether the recording is too short or already downloaded. It then either shows a
 * one-time cellular note or goes straight to the choice chain: the too-short notice, the
 * already-downloaded prompt, or the download options dialog. The state-change callbacks show a
 * progress popup for scheduling or resuming, and they dismiss it when the change is done or a
 * schedule error arrives. The delegate also asks the user to confirm delete requests, shows toasts
 * for finished actions, and offers a route into Settings when streaming setup is required.
 */
package com.torvatro.android.screens;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.settings.SettingsActivity;
import com.torvatro.android.widget.TivoMediaPlayer;
import com.torvatro.android.widget.SoundClickListener;
import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.stream.sideload.SideLoadActionFlowType;
import com.torvatro.util.AndroidDeviceUtils;
import com.torvatro.util.PreferenceUtils;

import unnamed.ProgressDialogFragment;
import unnamed.StringUtils;
import unnamed.ConfirmDialogFragment;
import unnamed.ToastHelper;
import unnamed.DeletePromptModel;
import unnamed.DialogBuilder;
import unnamed.SideLoadingActionFlowListener;
import unnamed.StreamingUtils;
import unnamed.AlertDialogHelper;
import unnamed.SideLoadingOptionsModel;
import unnamed.DownloadOptionsDialogFragment;

/**
 * Delegate to handle onscreen sideloading action flows
 */
public class SideloadingActionFlowDelegate implements SideLoadingActionFlowListener, ProgressDialogFragment.BackKeyListener {

    /**
     * Fragment tags used when showing each popup, one tag per kind of popup.
     */
    private static final String SIDELOAD_ALREADY_EXIST_POPUP_TAG = "sideloadAlreadyExist";
    private static final String SIDELOAD_SCHEDULE_OPTS_POPUP_TAG = "downloadOptionsDialog";
    private static final String NO_RECORDING_POPUP_TAG = "noRecording";
    private static final String SIDELOAD_DELETE_POPUP_TAG = "deleteSideloadedContentDialog";
    private static final String SIDELOAD_SCHEDULE_PROGRESS_POPUP_TAG = "scheduleProgressDialog";
    private static final String SIDELOAD_RESUME_PROGRESS_POPUP_TAG = "resumeProgressDialog";
    private static final String ALLOW_SCHEDULE_CELLULAR_DOWNLOADING_POPUP_TAG = "allowScheduleCellularDownloading";

    private FragmentActivity mActivity;
    /**
     * Holds the alert last shown by onSideLoadScheduleError, so that a later error can dismiss it
     * before showing its own.
     */
    private DialogFragment mTivoAlertDialog = null;

    /**
     * Set by onSideLoadingOptionsModel and read by showDownloadOptionsFragment, so the options
     * dialog can only be built after a model has arrived.
     */
    private SideLoadingOptionsModel mSideLoadingOptionModel;

    /**
     * The single tracked progress popup: it is non-null from onStateChangeInProgress until
     * onSideLoadStateChangeDone clears it.
     */
    private ProgressDialogFragment mProgressDialogFragment;

    /**
     * These two flags are taken from the options model on the UI thread, and the cellular note's
     * button handlers read them later to choose the next dialog.
     */
    private Boolean mSideloadAlreadyExist = false;
    private Boolean mIsRecordingTooShort = false;

    /**
     * Constructor
     *
     * @param activity Activity that this delegate is managing action flows
     */
    public SideloadingActionFlowDelegate(FragmentActivity activity) {
        // Supplies strings, the fragment manager and the UI thread. showDownloadOptionsFragment
        // casts it to BaseScreenActivity, so that path needs an activity of that type or the cast
        // throws.
        this.mActivity = activity;
    }

    /**
     * Show dialog where user can choose resolution and confirm the sideloading
     */
    private void showDownloadOptionsFragment() {
        // Uses the latest options model and registers this delegate as the dialog's listener.
        DownloadOptionsDialogFragment downloadOptionsDialog = DownloadOptionsDialogFragment.newInstance(mActivity, mSideLoadingOptionModel);
        downloadOptionsDialog.setListener(this);

        // Shows the dialog embedded in the activity when the activity allows it; otherwise it
        // shows as a normal dialog under the same tag.
        if (((BaseScreenActivity) mActivity).canShowEmbeddedDialog()) {
            ((BaseScreenActivity) mActivity).showEmbeddedDialog(downloadOptionsDialog,
                                                SIDELOAD_SCHEDULE_OPTS_POPUP_TAG);
        }
        else {
            downloadOptionsDialog.show(mActivity.getSupportFragmentManager(), SIDELOAD_SCHEDULE_OPTS_POPUP_TAG);
        }
    }

    /**
     * Show Cellular note in case user has no permission setting for cellular downloading
     */
    private void showCellularSideloadNote() {
        // The note is marked as shown before it appears, so whichever button is chosen it will not
        // be offered again on the next options model.
        PreferenceUtils.setCellularSideloadNoteShown(true, mActivity);

        // Both listeners continue into the same choice chain, but only the first also allows
        // cellular streaming and shows a toast about it.
        ConfirmDialogFragment dialog = DialogBuilder.createCellularDownloadNote(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //Allow streaming on cellular network on dialog click, if permission not set before
                StreamingUtils.allowStreamingOnCellularNetwork();
                ToastHelper.showToast(mActivity, mActivity.getString(R.string.STREAM_WHISPER_ALLOW_CELLULAR), 0);

                // Uses the same priority as onSideLoadingOptionsModel: a recording that is both
                // too short and already downloaded gets only the too-short notice.
                if (mIsRecordingTooShort) {
                    showNoRecordingDialog();
                } else if (mSideloadAlreadyExist) {
                    showAlreadyDownloadedDialog();
                } else {
                    //Show download options
                    showDownloadOptionsFragment();
                }
            }

        }, new DialogInterface.OnClickListener() {
                // Declining cellular downloading still continues the flow; only the permission
                // change and the toast are left out.
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (mIsRecordingTooShort) {
                        showNoRecordingDialog();
                    } else if (mSideloadAlreadyExist) {
                        showAlreadyDownloadedDialog();
                    } else {
                        //Show download options
                        showDownloadOptionsFragment();
                    }
                }
            },
            mActivity);

        dialog.showDialog(mActivity, mActivity.getSupportFragmentManager(), ALLOW_SCHEDULE_CELLULAR_DOWNLOADING_POPUP_TAG);
    }

    /**
     * Dialog to tell the user that the recording is already downloaded; continuing opens the
     * download options
     */
    private void showAlreadyDownloadedDialog() {
        ConfirmDialogFragment.PromptDialogBuilder builder = new ConfirmDialogFragment.PromptDialogBuilder();
        // Continue still leads to the download options, and Cancel has a null listener, so it
        // simply closes the dialog and ends the flow.
        builder.setTitle(mActivity.getString(R.string.SIDELOAD_NOT_PERMITTED_RECORDING_ALREADY_DOWNLOADED_TITLE));
        builder.setMessage(mActivity.getString(R.string.SIDELOAD_NOT_PERMITTED_RECORDING_ALREADY_DOWNLOADED_MSG));
        builder.setConfirmButton(mActivity.getString(R.string.CONTINUE), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(
                DialogInterface dialogInterface,
                int i) {
                showDownloadOptionsFragment();
            }
        });
        builder.setNegativeButton(mActivity.getString(R.string.CANCEL), null);
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(builder);
        dialog.showDialog(mActivity, mActivity.getSupportFragmentManager(), SIDELOAD_ALREADY_EXIST_POPUP_TAG);
    }

    /**
     * Dialog to tell the user that the content is too short to be sideloaded
     */
    private void showNoRecordingDialog() {
        ConfirmDialogFragment.PromptDialogBuilder builder = new ConfirmDialogFragment.PromptDialogBuilder();
        builder.setTitle(mActivity.getString(R.string.SIDELOAD_NOT_PERMITTED_GENERIC_ISSUE));
        builder.setMessage(mActivity.getString(R.string.SIDELOAD_NOT_PERMITTED_CONTENT_TOO_SHORT));
        // OK only closes the dialog, so a too-short recording never reaches the download options.
        builder.setPositiveButton(mActivity.getString(R.string.OK), null);
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(builder);
        dialog.showDialog(mActivity, mActivity.getSupportFragmentManager(), NO_RECORDING_POPUP_TAG);
    }

    @Override
    /**
     * Callback to be invoked when delete on-device content action is requested
     */
    public void onDeleteContent(final DeletePromptModel deletePromptModel) {
        ConfirmDialogFragment.PromptDialogBuilder builder = new ConfirmDialogFragment.PromptDialogBuilder();

        builder.setTitle(mActivity.getString(R.string.SIDELOAD_CONTENT_DELETE_TITLE));
        // The prompt names the content by its title and subtitle, joined by StringUtils.
        builder.setMessage(mActivity.getString(R.string.SIDELOAD_CONTENT_DELETE_PROMPT_MESSAGE,
                            StringUtils.joinTitleAndSubtitle(deletePromptModel.getTivoTitleModel().getTitle(), deletePromptModel.getTivoTitleModel().getSubtitle())));
        builder.setPositiveButton(mActivity.getString(R.string.ACTION_DELETE), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Only the model's first action runs, and only when it exists; with no action, the
                // dialog still closes and the navigation below still happens.
                if (deletePromptModel.getAction(0) != null) {
                    deletePromptModel.getAction(0).execute();
                }

                // In a single-pane layout, the screen showing the deleted content is left: the
                // back stack is popped, or the activity finishes when the stack is empty. In other
                // layouts the screen stays as it is.
                if (AndroidDeviceUtils.isSinglePaneLayout(mActivity)) {
                    if (mActivity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                        // no other screen on the back stack, so close the activity
                        mActivity.finish();
                    } else {
                        mActivity.getSupportFragmentManager().popBackStack();
                    }

                }
            }
        });

        builder.setNegativeButton(mActivity.getString(R.string.CANCEL), null);

        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(builder);
        dialog.showDialog(mActivity, mActivity.getSupportFragmentManager(), SIDELOAD_DELETE_POPUP_TAG);
    }

    /**
     * Each progress popup is registered with this listener in onStateChangeInProgress.
     */
    @Override
    public void onBackKeyPressed(ProgressDialogFragment f) {
        // back key is ignored while the progress dialog is shown
    }

    /**
     * Show a confirmation whisper for the completed flow
     */
    @Override
    public void onSideLoadActionConfirmed(final SideLoadActionFlowType actionFlowType) {
        // A null flow type or activity means no toast is shown.
        if ((actionFlowType != null) && (mActivity != null)) {
            // The toast and string lookups are posted to the UI thread, so this callback may be
            // invoked from any thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Flow types without a case, such as SCHEDULE_SIDELOAD, leave this empty, and
                    // the isEmpty check then skips the toast.
                    String toastMsg = "";

                    switch (actionFlowType) {
                        case STOP_AND_KEEP_SIDELOADING:
                            toastMsg = mActivity.getString(R.string.RECORD_WHISPER_CONFIRM_KEEP_DOWNLOAD);
                            break;
                        case STOP_AND_DELETE_SIDELOADING:
                            toastMsg = mActivity.getString(R.string.RECORD_WHISPER_CONFIRM_DELETE_DOWNLOAD);
                            break;
                        case DELETE_SIDELOADING:
                            toastMsg = mActivity.getString(R.string.RECORD_WHISPER_CONFIRM_DELETE_RECORDING);
                            break;

                        default:
                            break;
                    }

                    if (!toastMsg.isEmpty()) {
                        ToastHelper.showToast(mActivity, toastMsg, 0);
                    }
                }
            });
        }
    }

    @Override
    public void onSideLoadScheduleError(final StreamErrorEnum errorType) {
        // The progress popup is dismissed first because the schedule attempt has ended, whatever
        // the error type.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onSideLoadStateChangeDone();

                // dismiss any existing alert dialog before showing a new one
                if (mTivoAlertDialog != null && mTivoAlertDialog.isVisible()) {
                    mTivoAlertDialog.dismiss();
                }

                final SoundClickListener positive;
                final SoundClickListener negative;
                // Only STREAMING_SETUP_REQUIRED shows a dialog; every other error only closes the
                // progress popup and any earlier visible alert.
                switch (errorType) {
                    //Special error case, where user need to go to a settings screen
                    case STREAMING_SETUP_REQUIRED:
                        String description = mActivity.getString(R.string.STREAMING_SETUP_REQUIRED_MSG);

                        // SoundClickListener wraps each click handler with a sound: PAGE_DOWN for
                        // starting setup and RAW for cancelling.
                        positive = new SoundClickListener(mActivity, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //Start streaming setup from Settings screen
                                Intent intentSettings = new Intent(mActivity, SettingsActivity.class);
                                intentSettings.putExtra("isStartStreamingSetup", true);
                                mActivity.startActivity(intentSettings);
                            }
                        }, TivoMediaPlayer.Sound.PAGE_DOWN);

                        negative = new SoundClickListener(mActivity, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }, TivoMediaPlayer.Sound.RAW);

                        // The returned dialog is stored so that the visibility check above can
                        // dismiss it when the next error arrives.
                        mTivoAlertDialog = AlertDialogHelper.showAlertDialog(mActivity,
                                                               "SIDELOAD_ERROR_SETUP_REQUIRED",
                                                               mActivity.getString(R.string.STREAMING_SETUP_DEVICE_TITLE),
                                                               description,
                                                               mActivity.getString(R.string.SETTINGS_START_SETUP),
                                                               mActivity.getString(R.string.CANCEL_SETUP), positive, negative, null, null, false);

                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * The download engine reported the download's new state: the state change that a progress
     * popup waits for is done.
     */
    @Override
    public void onSideLoadingProgress(Intent intent) {
        // Any progress report closes the pending popup, because a new state from the download
        // engine means the awaited change has happened.
        onSideLoadStateChangeDone();
    }

    @Override
    public void onSideLoadStateChangeDone() {
        // Repeat calls are harmless: once the field is null, nothing happens.
        // dismissAllowingStateLoss lets the dismissal go through even after the activity has saved
        // its state.
        if (mProgressDialogFragment != null) {
            mProgressDialogFragment.dismissAllowingStateLoss();
            mProgressDialogFragment = null;
        }
    }

    @Override
    public void onSideLoadingOptionsModel(SideLoadingOptionsModel optionsModel) {
        // Stored on the calling thread. The flags are read inside the runnable, so they reflect
        // the model that was current when the runnable runs.
        mSideLoadingOptionModel = optionsModel;

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Check if recording already exist
                mSideloadAlreadyExist = mSideLoadingOptionModel.isRecordingAlreadyDownloaded();
                //Check if recording is too short
                mIsRecordingTooShort = mSideLoadingOptionModel.isRecordingTooShort();

                // The cellular note is shown only when it has never been shown and cellular
                // streaming is not yet allowed; otherwise the choice chain runs at once.
                if (PreferenceUtils.isCellularSideloadNoteShown(false, mActivity) || StreamingUtils.isStreamingAllowedOnCellularNetwork()) {
                    if (mIsRecordingTooShort) {
                        //Recording too short popup
                        showNoRecordingDialog();
                    } else if (mSideloadAlreadyExist) {
                        //Already downloaded on-device dialog
                        showAlreadyDownloadedDialog();
                    } else {
                        //Show download options
                        showDownloadOptionsFragment();
                    }
                } else {
                    //Show cellular note to user, in case he has no cellular permission setting
                    showCellularSideloadNote();
                }
            }
        });
    }

    @Override
    public void onStateChangeInProgress(SideLoadActionFlowType actionFlowType) {
        // show progress popup for async operation
        int titleResourceId = 0;
        // The defaults are never used for a popup, because any type without a case returns early.
        String fragmentTag = "";

        // Only scheduling and resuming get a popup; other types return without touching the popup
        // already tracked.
        switch (actionFlowType) {
            case SCHEDULE_SIDELOAD:
                titleResourceId = R.string.SIDELOAD_PROGRESS;
                fragmentTag = SIDELOAD_SCHEDULE_PROGRESS_POPUP_TAG;
                break;

            case RESUME_SIDELOAD:
                titleResourceId = R.string.SIDELOAD_RESUMING;
                fragmentTag = SIDELOAD_RESUME_PROGRESS_POPUP_TAG;
                break;

            default:
                return;
        }

        // ensure existing dialog is dismissed, just in case
        if (mProgressDialogFragment != null) {
            // A popup that is still showing is dismissed before the field is replaced, so only the
            // newest popup is ever tracked.
            mProgressDialogFragment.dismissAllowingStateLoss();
        }

        mProgressDialogFragment = ProgressDialogFragment.newInstance(0, titleResourceId, 0, false, false);
        // Back presses on the popup reach onBackKeyPressed, which does nothing, so the popup stays
        // until the state change is reported.
        mProgressDialogFragment.setBackKeyListener(this);

        mProgressDialogFragment.showDialog(mActivity.getSupportFragmentManager(), fragmentTag);
    }

}
