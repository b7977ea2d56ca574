package unnamed;

import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

/**
 * A row of the downloads list (SideLoadingListModelImpl): a download task of the app's table with
 * the progress the download engine last reported. As a show row it is the recording the task
 * copies (kept with the task), read as a My Shows row reads its recording: its titles, air date,
 * poster and watched share, and its details (the recording's content model). It is its own explore
 * model: the content screen that a tablet opens on it shows those details.
 */
public class SideLoadingListItem extends ContentItemModelImpl implements SideLoadingItem2, SearchRange {
	public final SideLoadingItem mTask;
	public double mDownloadedSize;
	public double mPercent;
	public StreamErrorEnum mErrorType;
	public int mErrorCode;

	public SideLoadingListItem(SideLoadingItem task) {
		super(task.recording, null);
		this.mTask = task;
		this.mDownloadedSize = task.downloadedSize;
		this.mPercent = task.percent;
	}

	@Override
	public int getOrderableItemUniqueId() {
		return mTask.taskId;
	}

	@Override
	public SideLoadingProgressState getSideLoadingProgressState() {
		return mTask.state;
	}

	@Override
	public double getDownloadedPercentsProgress() {
		return mTask.state == SideLoadingProgressState.COMPLETE ? 100 : mPercent;
	}

	@Override
	public double getDownloadedSize() {
		return mDownloadedSize;
	}

	/** Worked out from the bytes and the share last reported. */
	@Override
	public double getTotalSize() {
		return mPercent > 0 ? mDownloadedSize * 100 / mPercent : 0;
	}

	/** The copy starts where the recording was watched to (its bookmark). */
	@Override
	public int getPercentWatched() {
		return getPlayedPercent();
	}

	/** A failed download without a reported reason counts as a plain failure. */
	@Override
	public StreamErrorEnum getErrorType() {
		if (mTask.state != SideLoadingProgressState.ERROR) {
			return null;
		}
		return mErrorType != null ? mErrorType : StreamErrorEnum.SIDELOAD_FAILED;
	}

	/** The recording went from the DVR (its reference was cleared) while the copy failed. */
	@Override
	public SideLoadErrorCode getSideLoadErrorCode() {
		return mTask.state == SideLoadingProgressState.ERROR && mTask.recordingId == null ? SideLoadErrorCode.NO_RECORDING : null;
	}

	/** The DVR was still making the recording when its download was scheduled. */
	@Override
	public boolean isRecordingInProgress() {
		return AbstractContentViewModel.field(this.mRecording, 5) == RecordingBodyState.IN_PROGRESS;
	}

	@Override
	public boolean isPremiumContent() {
		return mTask.isPremium;
	}

	@Override
	public boolean isSideLoadingAllowed() {
		return true;
	}

	@Override
	public String getImageUrl(int width, int height) {
		return getImageUrl(width, height, null);
	}

	/** Deletes the download (its task and the copy). */
	@Override
	public void expressDelete() {
		AppPreferences.getSideLoadingManager().deleteSideLoading(mTask.taskId);
	}

	@Override
	public boolean isDeleted() {
		return mTask.state == SideLoadingProgressState.DELETE;
	}

	@Override
	public SearchRange getHydraContentViewModel() {
		return this;
	}
}
