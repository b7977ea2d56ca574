/*
 * Callbacks the download engine makes while it side-loads recordings. Most are keyed by taskId and
 * carry progress byte counts and timings, status changes, errors, acquire-session start and end,
 * or recording ids. onDownloadingSettingsChanged and cancelAllJobs concern no single task.
 */
package unnamed;

import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

/** Told what the download engine does with each task. */
public interface DownloadingServiceListener {
	void onItemSideLoadUpdate(int taskId, double sentBytesTotal, double durationSinceStart, double durationToDownloadChunk,
			double downloadingDuration);
	void onAcquireSessionEnds(int taskId);
	void onAcquireSessionInProgress(int taskId);
	void onDownloadingSettingsChanged();
	void onSideLoadingError(int taskId, StreamErrorEnum errorType, int errorCode);
	void cancelAllJobs();
	void onSideLoadingStatusChanged(int taskId, SideLoadingProgressState state, double durationSinceStart);
	void onRecordingUpdate(int taskId, String bodyId, String recordingId);
}
