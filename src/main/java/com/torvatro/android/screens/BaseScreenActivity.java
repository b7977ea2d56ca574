package com.torvatro.android.screens;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReadyCallbacks;

/**
 * The base of the app's screens: it shows the screen's layout, lets the screen set itself up, and
 * runs the actions that wait for the screen to be ready (once it first resumes).
 */
public abstract class BaseScreenActivity extends FragmentActivity {

    private final ReadyCallbacks readyCallbacks = new ReadyCallbacks();
    private final List<Pair<DialogFragment, String>> dialogQueue = new ArrayList<>();

    /** The screen's name in analytics. */
    public abstract String getAnalyticsScreenName();

    protected abstract int getLayoutResId();

    /** Called once the layout is set, to set the screen up; screens that need it override it. */
    protected void onSetupScreen() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        onSetupScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        readyCallbacks.setReady();
        showQueuedDialogs();
    }

    /** Dialogs wait in a queue while the screen is not in front; they show when it resumes. */
    public boolean isDialogQueueActive() {
        return !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /** Shows the dialog once the screen is in front (at once if it is), after those queued before. */
    public void queueDialog(DialogFragment dialog, String tag) {
        dialogQueue.add(new Pair<>(dialog, tag));
        if (!isDialogQueueActive()) {
            showQueuedDialogs();
        }
    }

    private void showQueuedDialogs() {
        while (!dialogQueue.isEmpty()) {
            Pair<DialogFragment, String> next = dialogQueue.remove(0);
            next.first.show(getSupportFragmentManager(), next.second);
        }
    }

    /** Reads the screen's settings again; screens with settings override it. */
    protected void reloadSettings() {
    }

    /** Runs the callback once the screen is ready, or at once if it is. */
    public void addReadyCallback(ReadyCallbacks.ReadyCallback callback) {
        readyCallbacks.add(callback);
    }

    /** Asks the user to confirm the message; a yes goes to onConfirmationDialogConfirmed. */
    public void showConfirmationDialog(final int messageResId) {
        new AlertDialog.Builder(this)
                .setMessage(messageResId)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirmationDialogConfirmed(messageResId);
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    /** The user confirmed the message of showConfirmationDialog; screens that ask override it. */
    protected void onConfirmationDialogConfirmed(int messageResId) {
    }

    private android.widget.ProgressBar loadingOverlay;

    /** Whether the screen has a place to show a dialog inside its layout (embeddedDialogContainer). */
    public boolean canShowEmbeddedDialog() {
        return findViewById(com.torvatro.android.buckeye.R.id.embeddedDialogContainer) != null;
    }

    /** Shows the dialog's content inside the screen's embeddedDialogContainer instead of over it. */
    public void showEmbeddedDialog(DialogFragment dialog, String tag) {
        dialog.setShowsDialog(false);
        getSupportFragmentManager().beginTransaction()
                .replace(com.torvatro.android.buckeye.R.id.embeddedDialogContainer, dialog, tag)
                .commitAllowingStateLoss();
    }

    /** Covers the screen with a progress spinner until hideLoadingOverlay. */
    public void showLoadingOverlay() {
        if (loadingOverlay == null) {
            loadingOverlay = new android.widget.ProgressBar(this);
            ((android.view.ViewGroup) findViewById(android.R.id.content)).addView(loadingOverlay,
                    new android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                            android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
        loadingOverlay.setVisibility(android.view.View.VISIBLE);
    }

    public void hideLoadingOverlay() {
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(android.view.View.GONE);
        }
    }

    /** A whisper over the screen went away: the dialogs that waited can show. */
    public void onWhisperHidden() {
        if (!isDialogQueueActive()) {
            showQueuedDialogs();
        }
    }

    /** A preview is about to play over the screen: the dialogs still waiting to show are dropped. */
    public void prepareForPreview() {
        dialogQueue.clear();
    }

    /** Looks for the DVR on the home network again. */
    public void startRescan() {
        unnamed.AppPreferences.getCore().getNetworkScanManager().startDeviceScan(
                this instanceof unnamed.ScanStateListener ? (unnamed.ScanStateListener) this : null, false);
    }
}
