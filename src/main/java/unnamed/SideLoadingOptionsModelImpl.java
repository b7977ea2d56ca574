package unnamed;

import com.torvatro.core.trio.Recording;
import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

import haxe.lang.HxObject;

/**
 * The download options of one of the DVR's recordings (its body id, recording id, title and
 * length, from the Recording's fields 80, 218, 161 and 28): whether a copy is already on this
 * device, whether it has any length to copy, and the download that the options dialog confirms.
 */
public class SideLoadingOptionsModelImpl extends HxObject implements SideLoadingContentViewModel {
	private final Recording mRecording;

	public SideLoadingOptionsModelImpl(Recording recording) {
		this.mRecording = recording;
	}

	private String recordingId() {
		Object id = mRecording.mFields.get(218);
		return id != null ? id.toString() : null;
	}

	@Override
	public boolean isRecordingAlreadyDownloaded() {
		DatabaseHelper db = AppPreferences.getSideLoadingManager().mDbHelper;
		int taskId = SideLoadingTasks.getTaskIdByRecordingId(recordingId(), db);
		return taskId != -1 && SideLoadingTasks.getState(taskId, db) == SideLoadingProgressState.COMPLETE;
	}

	/** A recording without a length has nothing to copy. */
	@Override
	public boolean isRecordingTooShort() {
		Object duration = mRecording.mFields.get(28);
		return !(duration instanceof Number) || ((Number) duration).intValue() <= 0;
	}

	@Override
	public void scheduleSideLoading() {
		Object bodyId = mRecording.mFields.get(80);
		Object title = mRecording.mFields.get(161);
		AppPreferences.getSideLoadingManager().scheduleSideLoading(bodyId != null ? bodyId.toString() : null, recordingId(),
				title != null ? title.toString() : null, false, mRecording);
	}
}
