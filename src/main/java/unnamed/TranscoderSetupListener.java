/*
 * Callbacks for a streaming setup. Steps report their start, progress and completion, and a
 * transcoder is either selected, with counts and an exclusion reason, or offered to the user to
 * choose. The stream is reported as ready or prepared, and the setup can finish, retry, or abort
 * with a reason, a reboot flag, a code and an error message.
 */
package unnamed;

import com.torvatro.uimodels.stream.setup.StreamingSetupAbortReason;
import com.torvatro.uimodels.stream.setup.TranscoderSetupStep;

/**
 * Interface for objects wanting to be notified about the progress of the transcoder and streaming setup.
 */
public interface TranscoderSetupListener {

    void onTranscoderSelected(boolean isNewSelection, int exclusionReason, int transcoderCount, int maxCount, double result, TranscoderInfo transcoderInfo);

	void onSetupAborted(StreamingSetupAbortReason reason, boolean rebootRequired, int code,  String errorMsg);

	void promptUserToSelectTranscoder(TranscoderChoice transcoderChoice);

	void onSetupFinished();

	void onStepStarted(TranscoderSetupStep step);

	void onStepCompleted(TranscoderSetupStep currentStep);

	void onStepProgress(TranscoderSetupStep currentStep, double progress, boolean steppable, double duration);

    void onStreamReady(StreamInfo streamInfo, boolean programDownloaded);

    void onStreamPrepared(PreparedStream preparedStream, PreparedStreamOptions options);

    void onRetry();
}
