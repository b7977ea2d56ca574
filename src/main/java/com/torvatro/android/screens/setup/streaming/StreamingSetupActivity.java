/*
 * Runs the whole streaming setup in one activity by swapping content views: the options page
 * first, the failed page if setup stops, and the options page again on retry. The setup object is
 * created, started and cancelled inside core-thread tasks through CoreThreadDispatcher. The
 * TranscoderSetupListener callbacks hand their view work back with runOnUiThread. The setup field
 * is shared between these threads and is written only inside a core-thread task. Leaving the
 * screen calls cancelSetup, through close or onDestroy.
 */
package com.torvatro.android.screens.setup.streaming;

import android.view.View;
import android.view.ViewGroup;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.BaseScreenActivity;
import com.torvatro.android.screens.ScreenNavigator;
import com.torvatro.android.utils.ResourceUrlUtil;
import com.torvatro.uimodels.stream.setup.StreamingSetupAbortReason;
import com.torvatro.uimodels.stream.setup.TranscoderSetupStep;

import unnamed.CoreThreadDispatcher;
import unnamed.PreparedStream;
import unnamed.PreparedStreamOptions;
import unnamed.StreamInfo;
import unnamed.StreamSetupFailedBinding;
import unnamed.StreamingSetupOptionsBinding;
import unnamed.TranscoderChoice;
import unnamed.TranscoderInfo;
import unnamed.TranscoderSetup;
import unnamed.TranscoderSetupImpl;
import unnamed.TranscoderSetupListener;

/**
 * Streaming setup: the options (streaming away from home too; the user agreement, which must be
 * accepted before setup can start), then the setup of the current DVR's transcoder
 * (TranscoderSetupImpl). A finished setup closes the screen with RESULT_OK; one that stops shows
 * why, with a retry where the service did not answer. Not now closes it as cancelled.
 */
public class StreamingSetupActivity extends BaseScreenActivity implements TranscoderSetupListener {

    /**
     * Kept after the failed page replaces the content, so the retry can put back the same options
     * view with its checkbox states unchanged.
     */
    private StreamingSetupOptionsBinding options;
    /**
     * Null until the first start. Each retry replaces it with a new setup.
     */
    private TranscoderSetup setup;

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.SETTINGS_TITLE_STREAM_SETUP);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.streaming_setup_options_fragment;
    }

    @Override
    protected void onSetupScreen() {
        setTitle(R.string.SETTINGS_TITLE_STREAM_SETUP);
        // The options binding is taken from the first child of the content frame, which is where
        // the layout from getLayoutResId is inflated.
        options = StreamingSetupOptionsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Unticking the agreement disables start again, so the start button's state always follows
        // the checkbox.
        options.useAgreementCheckbox.setOnCheckedChangeListener((box, agreed) -> options.startSetupButton.setEnabled(agreed));
        options.startSetupButton.setOnClickListener(view -> startSetup());
        options.notNowButton.setOnClickListener(view -> close());
    }

    @Override
    protected void onDestroy() {
        // Runs on every way out, so any setup still running is told to cancel when the screen goes
        // away.
        cancelSetup();
        super.onDestroy();
    }

    private void startSetup() {
        // Disabled at once so that a second tap cannot queue a second setup while this one is
        // being handed to the core thread.
        options.startSetupButton.setEnabled(false);
        showLoadingOverlay();
        // The checkbox is read here on the UI thread, because the lambda below runs on the core
        // thread.
        boolean outOfHome = options.remoteStreamingCheckbox.isChecked();
        CoreThreadDispatcher.transferToCoreThread(() -> {
            // A fresh setup for each start, with this activity as the listener for every callback
            // below.
            setup = new TranscoderSetupImpl(outOfHome, this);
            setup.startSetup();
        });
    }

    private void cancelSetup() {
        CoreThreadDispatcher.transferToCoreThread(() -> {
            // Null when the user leaves before ever starting setup.
            if (setup != null) {
                setup.cancel();
            }
        });
    }

    private void close() {
        cancelSetup();
        // The failed page's OK and Not now buttons also come through here, so a failed setup ends
        // with RESULT_CANCELED too.
        setResult(RESULT_CANCELED);
        finish();
    }

    /** The failed page: why, the service's error if it gave one, and a retry where one may help. */
    private void showFailed(StreamingSetupAbortReason reason, String error) {
        hideLoadingOverlay();
        // Replaces the options view with the failed page. The options binding stays alive for the
        // retry button.
        setContentView(R.layout.stream_setup_failed_fragment);
        StreamSetupFailedBinding failed = StreamSetupFailedBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Only SERVICE_ERROR offers a retry. Every other reason gets the no-transcoder text and
        // the buttons without retry.
        boolean retry = reason == StreamingSetupAbortReason.SERVICE_ERROR;
        failed.setupFailedReason.setText(retry ? R.string.STREAMING_SETUP_FAILED_SERVICE : R.string.STREAMING_SETUP_FAILED_NO_TRANSCODER);
        // With no message the text is cleared and the line hidden, so no empty label takes space.
        failed.setupFailedErrorCode.setText(error == null ? null : getString(R.string.STREAMING_SETUP_FAILED_ERROR, error));
        failed.setupFailedErrorCode.setVisibility(error == null ? View.GONE : View.VISIBLE);
        failed.buttonSwitcher.setDisplayedChild(retry ? 1 : 0);
        failed.okButton.setOnClickListener(view -> close());
        failed.notNow.setOnClickListener(view -> close());
        failed.tryAgainButton.setOnClickListener(view -> {
            // Restores the kept options view, then starts again with the same out-of-home choice
            // as before, because the checkbox was never reset.
            setContentView(options.getRoot());
            startSetup();
        });
        failed.streamingHelp.setOnClickListener(view -> ScreenNavigator.openWebUrl(this,
                ResourceUrlUtil.getResourceUrl(this, ResourceUrlUtil.ResourceFlagName.STREAMING_HELP_TROUBLESHOOTING_URL)));
    }

    @Override
    public void onStepStarted(TranscoderSetupStep step) {
        // Only the out-of-home step has its own title; every other step shows the transcoder
        // title.
        runOnUiThread(() -> setTitle(step == TranscoderSetupImpl.OUT_OF_HOME
                ? R.string.STREAMING_SETUP_STEP_OUT_OF_HOME : R.string.STREAMING_SETUP_STEP_TRANSCODER));
    }

    @Override
    public void onSetupFinished() {
        runOnUiThread(() -> {
            hideLoadingOverlay();
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void onSetupAborted(StreamingSetupAbortReason reason, boolean rebootRequired, int code, String errorMsg) {
        // The reboot flag and numeric code stay unused here: only the reason and the message reach
        // the failed page.
        runOnUiThread(() -> showFailed(reason, errorMsg));
    }

    // This setup offers no choice of transcoder, reports only the start of each step and streams
    // nothing: it calls none of these.

    @Override
    public void onTranscoderSelected(boolean isNewSelection, int exclusionReason, int transcoderCount, int maxCount, double result, TranscoderInfo transcoderInfo) {
    }

    @Override
    public void promptUserToSelectTranscoder(TranscoderChoice transcoderChoice) {
    }

    @Override
    public void onStepCompleted(TranscoderSetupStep currentStep) {
    }

    @Override
    public void onStepProgress(TranscoderSetupStep currentStep, double progress, boolean steppable, double duration) {
    }

    @Override
    public void onStreamReady(StreamInfo streamInfo, boolean programDownloaded) {
    }

    @Override
    public void onStreamPrepared(PreparedStream preparedStream, PreparedStreamOptions options) {
    }

    @Override
    public void onRetry() {
    }

}
