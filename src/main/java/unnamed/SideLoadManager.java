package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torvatro.android.TivoApplication;
import com.torvatro.core.trio.Recording;
import com.torvatro.uimodels.model.stream.sideload.SideLoadActionFlowType;
import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

import haxe.lang.HxObject;
import haxe.root.Array;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The UI side of downloads: keeps the download tasks' states in the app's database
 * (SideLoadingTasks), hands each change to the download engine as a job intent
 * (BaseDownloadingService.scheduleDownloadJob with its extras), and passes the engine's progress
 * broadcasts on to its listeners. AppPreferences.getSideLoadingManager() holds the one instance.
 */
public class SideLoadManager extends HxObject implements SideLoadingManager, SideLoadingListener {
	public DatabaseHelper mDbHelper = new DatabaseHelper();
	/** The downloads list model, when one is attached; refreshed on every state change. */
	public SideLoadingListModel mSideLoadingModel;
	public Array<DbListener> mDbListener = new Array<DbListener>();
	private final CopyOnWriteArrayList<DownloadingServiceListener> mListeners = new CopyOnWriteArrayList<>();
	/** The flows waiting for their resume to take effect, by task id. */
	private final Map<Integer, SideLoadingActionFlowListener> mResumeListeners = new ConcurrentHashMap<>();
	private SideLoadingProgressReceiver mProgressReceiver;
	/** The application the receiver is registered with; a new application (process) registers it again. */
	private Context mReceiverContext;

	// ---- UI actions

	/** The user starts the task; the one downloading until now goes back to waiting. */
	public void startSideLoading(int taskId) {
		int previous = inProgressTaskId(taskId);
		new SideLoadingProgressNotifier(taskId, this).__hx_invoke0_o();
		processTask(taskId, previous);
	}

	public void pauseSideLoading(int taskId) {
		setState(taskId, SideLoadingProgressState.PAUSED_BY_USER);
		pauseTask(taskId, SideLoadingProgressState.PAUSED_BY_USER);
	}

	/** The user deletes the download: the task leaves the list and the engine drops its copy. */
	public void deleteSideLoading(int taskId) {
		setState(taskId, SideLoadingProgressState.DELETE);
		stopSideloading(taskId, SideLoadingProgressState.DELETE);
	}

	/**
	 * The user confirmed the download of the DVR's recording: a new task, which the engine starts
	 * (the one downloading until now goes back to waiting). Returns the task id, -1 without a database.
	 */
	public int scheduleSideLoading(String bodyId, String recordingId, String title, boolean isPremium, Recording recording) {
		int taskId = SideLoadingTasks.addTask(bodyId, recordingId, title, isPremium, recording, mDbHelper);
		if (taskId != -1) {
			startSideLoading(taskId);
		}
		return taskId;
	}

	/** The listener, if any, sees the resume in progress, then done once the engine downloads again. */
	public void resumeSideLoading(int taskId, SideLoadingActionFlowListener listener) {
		if (listener != null) {
			mResumeListeners.put(taskId, listener);
			listener.onStateChangeInProgress(SideLoadActionFlowType.RESUME_SIDELOAD);
		}
		int previous = inProgressTaskId(taskId);
		int state = SideLoadingTasks.updateStateForManualStartSideLoadingItem(taskId, true, mDbHelper);
		changed(taskId, state);
		resumeTask(taskId, previous);
	}

	/** Starts a failed task again; the listener confirms the schedule. */
	public void retrySideLoading(int taskId, SideLoadingActionFlowListener listener) {
		startSideLoading(taskId);
		if (listener != null) {
			listener.onSideLoadActionConfirmed(SideLoadActionFlowType.SCHEDULE_SIDELOAD);
		}
	}

	/** The engine downloads the resumed task again: ends the flow that asked for it. */
	public void updateUIOnResumeDone(int taskId) {
		SideLoadingActionFlowListener listener = mResumeListeners.remove(taskId);
		if (listener != null) {
			listener.onSideLoadStateChangeDone();
			listener.onSideLoadActionConfirmed(SideLoadActionFlowType.RESUME_SIDELOAD);
		}
	}

	/**
	 * A premium recording is on the device: its DVR copy goes, the task is complete and the engine
	 * closes it. notify refreshes the list and tells the DbListeners.
	 */
	public void deletePremiumRecording(int taskId, boolean notify) {
		SideLoadingTasks.clearRecordingId(taskId, mDbHelper);
		finish(taskId, notify);
	}

	/** The engine has the whole recording: the task is complete and the engine closes it. */
	public void notifyClientAfterDownloadComplete(int taskId, boolean notify) {
		finish(taskId, notify);
	}

	/** The premium recording went from the DVR: its download is deleted too. */
	public void deletePremiumRecordingByRecordingId(String recordingId) {
		int taskId = SideLoadingTasks.getTaskIdByRecordingId(recordingId, mDbHelper);
		if (taskId != -1) {
			setState(taskId, SideLoadingProgressState.DELETE);
			stopSideloading(taskId, SideLoadingProgressState.DELETE);
		}
	}

	/** The recording went from the DVR: the download stays, without its reference to it. */
	public void updatePremiumRecordingReference(String recordingId) {
		int taskId = SideLoadingTasks.getTaskIdByRecordingId(recordingId, mDbHelper);
		if (taskId != -1) {
			SideLoadingTasks.clearRecordingId(taskId, mDbHelper);
		}
	}

	public int getIncompletedDownloadsCount() {
		return SideLoadingTasks.getIncompleteSideLoadingList(mDbHelper, "").length;
	}

	/** Whether a download is complete on this device. */
	public boolean isShowsOnDeviceAvailable() {
		return SideLoadingTasks.getTaskIdsByState(SideLoadingProgressState.COMPLETE, mDbHelper).length > 0;
	}

	// ---- the engine (SideLoadingManager): each call becomes a job intent

	@Override
	public void processTask(int taskId, int previousInProgressTaskId) {
		sendState(SideLoadingProgressState.IN_PROGRESS, taskId, previousInProgressTaskId);
	}

	@Override
	public void pauseTask(int downloadTaskId, SideLoadingProgressState currentDownloadState) {
		sendState(currentDownloadState, downloadTaskId, -1);
	}

	@Override
	public void resumeTask(int downloadTaskId, int previousInProgressTaskId) {
		sendState(SideLoadingProgressState.RESUME, downloadTaskId, previousInProgressTaskId);
	}

	@Override
	public void stopSideloading(int taskId, SideLoadingProgressState currentState) {
		sendState(currentState, taskId, -1);
	}

	/** Refreshes the list and has the engine read the tasks again. */
	@Override
	public void synchronizeDataFromDb() {
		refreshList();
		sendState(SideLoadingProgressState.PENDING, -1, -1);
	}

	@Override
	public void requestStreamingResource(String bodyId) {
		sendTranscoderRequest(BaseDownloadingService.REQUIRE_TRANSCODER_FOR_STREAMING, bodyId);
	}

	@Override
	public void releaseStreamingResource(String bodyId) {
		sendTranscoderRequest(BaseDownloadingService.RELEASE_TRANSCODER_FOR_STREAMING, bodyId);
	}

	@Override
	public void onCellularSettingChanged(boolean isCellularDataEnabled) {
		Intent intent = new Intent();
		intent.putExtra(BaseDownloadingService.SETTING_TYPE, BaseDownloadingService.IS_CELLULAR_ALLOWED);
		intent.putExtra(BaseDownloadingService.SETTING_VALUE, isCellularDataEnabled);
		BaseDownloadingService.scheduleDownloadJob(intent);
	}

	@Override
	public void addListener(DownloadingServiceListener listener) {
		mListeners.addIfAbsent(listener);
	}

	@Override
	public void removeListener(DownloadingServiceListener listener) {
		mListeners.remove(listener);
	}

	/** Listens to the engine's progress broadcasts and runs the premium deletes left waiting. */
	@Override
	public synchronized void start() {
		Context context = TivoApplication.getInstance();
		if (context == null || (mProgressReceiver != null && mReceiverContext == context)) {
			return;
		}
		mReceiverContext = context;
		mProgressReceiver = new SideLoadingProgressReceiver();
		mProgressReceiver.addListener(this);
		context.registerReceiver(mProgressReceiver, new IntentFilter(BaseDownloadingService.UPDATE), Context.RECEIVER_NOT_EXPORTED);
		CoreThreadDispatcher.transferToCoreThread(new PremiumDeleteFunction(this));
	}

	@Override
	public synchronized void destroy() {
		if (mProgressReceiver != null) {
			mProgressReceiver.removeListener(this);
			mReceiverContext.unregisterReceiver(mProgressReceiver);
			mProgressReceiver = null;
		}
		mListeners.clear();
		mResumeListeners.clear();
	}

	// ---- the engine's broadcasts (SideLoadingProgressReceiver)

	@Override
	public void onSideLoadingProgress(Intent intent) {
		int taskId = intent.getIntExtra(BaseDownloadingService.TASK_ID, -1);
		SideLoadingProgressState state = SideLoadingProgressStates.fromInt(intent.getIntExtra(BaseDownloadingService.STATE, 0));
		boolean progress = state == SideLoadingProgressState.IN_PROGRESS && intent.hasExtra(BaseDownloadingService.DOWNLOADED);
		if (!progress && state != SideLoadingTasks.getState(taskId, mDbHelper)) {
			setState(taskId, state);
		}
		double duration = intent.getDoubleExtra(BaseDownloadingService.SIDE_LOADY_STATS_SIDE_LOADED_DURATION, 0);
		for (DownloadingServiceListener listener : mListeners) {
			if (progress) {
				listener.onItemSideLoadUpdate(taskId, intent.getDoubleExtra(BaseDownloadingService.DOWNLOADED, 0),
						intent.getDoubleExtra(BaseDownloadingService.ESTIMATED_REMAINING_TIME, 0), duration,
						intent.getDoubleExtra(BaseDownloadingService.SIDE_LOADY_STATS_SIDE_LOADED_PERCENTAGE, 0));
			} else if (state == SideLoadingProgressState.ERROR) {
				listener.onSideLoadingError(taskId,
						StreamErrorMapper.fromInt(intent.getIntExtra(BaseDownloadingService.SIDELOADING_ERROR_TYPE, -1)),
						intent.getIntExtra(BaseDownloadingService.SIDELOADING_ERROR_CODE, 0));
			} else {
				listener.onSideLoadingStatusChanged(taskId, state, duration);
			}
		}
	}

	// ---- helpers

	/** The task other than taskId that is downloading (or resuming), or -1. */
	private int inProgressTaskId(int taskId) {
		for (SideLoadingProgressState state : new SideLoadingProgressState[]{SideLoadingProgressState.IN_PROGRESS,
				SideLoadingProgressState.RESUME}) {
			Array ids = SideLoadingTasks.getTaskIdsByState(state, mDbHelper);
			for (int i = 0; i < ids.length; i++) {
				int id = haxe.lang.Runtime.toInt(ids.__get(i));
				if (id != taskId) {
					return id;
				}
			}
		}
		return -1;
	}

	private void finish(int taskId, boolean notify) {
		SideLoadingTasks.updateState(taskId, SideLoadingProgressState.COMPLETE, mDbHelper);
		if (notify) {
			changed(taskId, SideLoadingProgressStates.toInt(SideLoadingProgressState.COMPLETE));
		}
		stopSideloading(taskId, SideLoadingProgressState.COMPLETE);
	}

	private void setState(int taskId, SideLoadingProgressState state) {
		SideLoadingTasks.updateState(taskId, state, mDbHelper);
		changed(taskId, SideLoadingProgressStates.toInt(state));
	}

	/** Refreshes the list model and tells the DbListeners. */
	private void changed(int taskId, int state) {
		refreshList();
		for (int i = 0; i < mDbListener.length; i++) {
			mDbListener.__get(i).onStateUpdated(taskId, state);
		}
	}

	private void refreshList() {
		if (mSideLoadingModel != null) {
			mSideLoadingModel.setIncompleteList(SideLoadingTasks.getIncompleteSideLoadingList(mDbHelper, ""));
		}
	}

	private static void sendState(SideLoadingProgressState state, int taskId, int previousInProgressTaskId) {
		Intent intent = new Intent();
		intent.putExtra(BaseDownloadingService.STATE, SideLoadingProgressStates.toInt(state));
		intent.putExtra(BaseDownloadingService.TASK_ID, taskId);
		intent.putExtra(BaseDownloadingService.PREVIOUS_IN_PROGRESS_TASK_ID, previousInProgressTaskId);
		BaseDownloadingService.scheduleDownloadJob(intent);
	}

	private static void sendTranscoderRequest(String requestType, String bodyId) {
		Intent intent = new Intent();
		intent.putExtra(BaseDownloadingService.REQUEST_TYPE, requestType);
		if (bodyId != null && bodyId.length() != 0) {
			intent.putExtra(BaseDownloadingService.TRANSCODER_ID, bodyId);
		}
		BaseDownloadingService.scheduleDownloadJob(intent);
	}
}
