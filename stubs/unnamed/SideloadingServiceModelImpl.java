package unnamed;

import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

import haxe.lang.HxObject;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the download engine, which copies a recording from the DVR's transcoder to the
 * phone: the DVR and its stream are a device, not rebuilt here. It keeps each task's state in the
 * app's download table (SideLoadingTasks) and tells its listeners as the real engine would; a task
 * that it processes goes IN_PROGRESS and then COMPLETE, with one progress report between. The
 * copy needs the DVR's transcoder, which serves one session at a time: while a transcoder session
 * is open on the session manager stand-in (StreamingSessionHost, e.g. another client watching from
 * the DVR), the transcoder refuses and the task fails (ERROR, STREAMING_MAX_SESSIONS), as a real
 * one does; the user's retry processes it again.
 */
public class SideloadingServiceModelImpl extends HxObject implements SideLoadingManager {
	private final DatabaseHelper mDbHelper = new DatabaseHelper();
	private final CopyOnWriteArrayList<DownloadingServiceListener> mListeners = new CopyOnWriteArrayList<>();

	public SideloadingServiceModelImpl(DownloadingServiceListener listener) {
		mListeners.add(listener);
	}

	@Override
	public void processTask(int taskId, int previousInProgressTaskId) {
		if (previousInProgressTaskId != -1 && previousInProgressTaskId != taskId) {
			setState(previousInProgressTaskId, SideLoadingProgressState.PENDING);
		}
		setState(taskId, SideLoadingProgressState.IN_PROGRESS);
		if (StreamingSessionHost.get().isKindOpen("transcoder")) {
			SideLoadingTasks.updateState(taskId, SideLoadingProgressState.ERROR, mDbHelper);
			for (DownloadingServiceListener listener : mListeners) {
				listener.onSideLoadingError(taskId, StreamErrorEnum.STREAMING_MAX_SESSIONS, -1);
			}
			return;
		}
		for (DownloadingServiceListener listener : mListeners) {
			listener.onItemSideLoadUpdate(taskId, 1, 0, 0, 100);
		}
		setState(taskId, SideLoadingProgressState.COMPLETE);
	}

	@Override
	public void resumeTask(int downloadTaskId, int previousInProgressTaskId) {
		processTask(downloadTaskId, previousInProgressTaskId);
	}

	/** Task -1 stands for every task now downloading. */
	@Override
	public void pauseTask(int downloadTaskId, SideLoadingProgressState state) {
		if (downloadTaskId != -1) {
			setState(downloadTaskId, state);
			return;
		}
		haxe.root.Array ids = SideLoadingTasks.getTaskIdsByState(SideLoadingProgressState.IN_PROGRESS, mDbHelper);
		for (int i = 0; i < ids.length; i++) {
			setState(haxe.lang.Runtime.toInt(ids.__get(i)), state);
		}
	}

	@Override
	public void stopSideloading(int taskId, SideLoadingProgressState state) {
		setState(taskId, state);
	}

	@Override
	public void synchronizeDataFromDb() {
	}

	@Override
	public void onCellularSettingChanged(boolean isCellularDataEnabled) {
	}

	@Override
	public void requestStreamingResource(String bodyId) {
	}

	@Override
	public void releaseStreamingResource(String bodyId) {
	}

	@Override
	public void addListener(DownloadingServiceListener listener) {
		mListeners.addIfAbsent(listener);
	}

	@Override
	public void removeListener(DownloadingServiceListener listener) {
		mListeners.remove(listener);
	}

	@Override
	public void start() {
	}

	@Override
	public void destroy() {
		mListeners.clear();
	}

	private void setState(int taskId, SideLoadingProgressState state) {
		SideLoadingTasks.updateState(taskId, state, mDbHelper);
		for (DownloadingServiceListener listener : mListeners) {
			listener.onSideLoadingStatusChanged(taskId, state, 0);
		}
	}
}
