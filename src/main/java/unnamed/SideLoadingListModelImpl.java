package unnamed;

import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.ModelRunningState;
import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

import haxe.root.Array;

/**
 * The downloads list: every download task of the app's table but the deleted ones, oldest first,
 * with the progress the download engine reports. Started, it attaches itself to the download
 * manager (AppPreferences.getSideLoadingManager()), which hands it the tasks on every state change
 * and passes it the engine's progress; its list listeners then hear the rows that changed.
 */
public class SideLoadingListModelImpl extends SimpleListModel implements SideLoadingListModel, DownloadingServiceListener {
	public Array<SideLoadingListItem> mItems = new Array<SideLoadingListItem>();

	@Override
	public void start() {
		SideLoadManager manager = AppPreferences.getSideLoadingManager();
		this.mRunningState = ModelRunningState.STARTED;
		if (this.mModelListener != null) {
			this.mModelListener.onModelStarted(true);
		}
		manager.mSideLoadingModel = this;
		manager.addListener(this);
		reload();
	}

	@Override
	public void stop() {
		detach();
		super.stop();
	}

	@Override
	public void destroy() {
		detach();
		super.destroy();
	}

	private void detach() {
		SideLoadManager manager = AppPreferences.getSideLoadingManager();
		manager.removeListener(this);
		if (manager.mSideLoadingModel == this) {
			manager.mSideLoadingModel = null;
		}
	}

	@Override
	public ListItem getItem(int index, boolean prefetch) {
		return getSideLoadingListItemModel(index, prefetch);
	}

	@Override
	public SideLoadingItem2 getSideLoadingListItemModel(int index, boolean prefetch) {
		return index >= 0 && index < this.mItems.length ? this.mItems.__get(index) : null;
	}

	@Override
	public SelectionDelegate getSelectionDelegate() {
		throw new UnsupportedOperationException("Selection in the downloads list is not available in this app");
	}

	/** A task's state changed: the rows are read again from the table (the list holds finished tasks too). */
	@Override
	public void setIncompleteList(Array<SideLoadingItem> list) {
		reload();
	}

	/** Reads the tasks again, keeping each remaining row's reported progress. */
	private void reload() {
		if (this.mRunningState == ModelRunningState.DESTROYED) {
			return;
		}
		Array<SideLoadingItem> tasks = SideLoadingTasks.getSideLoadingList(AppPreferences.getSideLoadingManager().mDbHelper);
		Array<SideLoadingListItem> items = new Array<SideLoadingListItem>();
		for (int i = 0; i < tasks.length; i++) {
			SideLoadingListItem item = new SideLoadingListItem(tasks.__get(i));
			SideLoadingListItem old = find(item.mTask.taskId);
			if (old != null) {
				item.mDownloadedSize = old.mDownloadedSize;
				item.mPercent = old.mPercent;
				item.mErrorType = old.mErrorType;
				item.mErrorCode = old.mErrorCode;
			}
			items.push(item);
		}
		int before = this.mItems.length;
		this.mItems = items;
		this.setRows(items.length);
		if (items.length == 0) {
			for (ListModelListener listener : listenersCopy()) {
				listener.onEmptyList();
			}
		} else if (before != items.length) {
			for (ListModelListener listener : listenersCopy()) {
				listener.onSizeChanged();
			}
		}
	}

	private java.util.List<ListModelListener> listenersCopy() {
		java.util.List<ListModelListener> copy = new java.util.ArrayList<>();
		for (int i = 0; i < this.mListeners.length; i++) {
			copy.add(this.mListeners.__get(i));
		}
		return copy;
	}

	private SideLoadingListItem find(int taskId) {
		for (int i = 0; i < this.mItems.length; i++) {
			if (this.mItems.__get(i).mTask.taskId == taskId) {
				return this.mItems.__get(i);
			}
		}
		return null;
	}

	private void notifyRow(int taskId) {
		for (int i = 0; i < this.mItems.length; i++) {
			if (this.mItems.__get(i).mTask.taskId == taskId) {
				this.notifyItems(i, 1);
				return;
			}
		}
	}

	// ---- the engine's reports (DownloadingServiceListener, through the download manager)

	/** The engine copied sentBytesTotal bytes, percent of the recording. */
	@Override
	public void onItemSideLoadUpdate(int taskId, double sentBytesTotal, double estimatedRemainingTime, double duration, double percent) {
		SideLoadingListItem item = find(taskId);
		if (item != null) {
			item.mDownloadedSize = sentBytesTotal;
			item.mPercent = percent;
			notifyRow(taskId);
		}
	}

	@Override
	public void onSideLoadingError(int taskId, StreamErrorEnum errorType, int errorCode) {
		reload();
		SideLoadingListItem item = find(taskId);
		if (item != null) {
			item.mErrorType = errorType;
			item.mErrorCode = errorCode;
			notifyRow(taskId);
		}
	}

	/** The engine may have stored the state itself: the rows are read again. */
	@Override
	public void onSideLoadingStatusChanged(int taskId, SideLoadingProgressState state, double durationSinceStart) {
		reload();
	}

	@Override
	public void onRecordingUpdate(int taskId, String bodyId, String recordingId) {
	}

	@Override
	public void onAcquireSessionEnds(int taskId) {
	}

	@Override
	public void onAcquireSessionInProgress(int taskId) {
	}

	@Override
	public void onDownloadingSettingsChanged() {
	}

	@Override
	public void cancelAllJobs() {
	}
}
