package unnamed;

import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

import haxe.lang.Function;
import haxe.lang.HxObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the download engine, which copies a recording from the DVR's transcoder to the
 * phone: the DVR and its stream are a device, not rebuilt here. It keeps each task's state in the
 * app's download table (SideLoadingTasks) and tells its listeners as the real engine would; a task
 * that it processes goes IN_PROGRESS, copies the recording (a transcoder session of it on the
 * session manager stand-in, whose stream the stand-in server serves: the segments of the master
 * playlist's variant, read here and counted, not kept), reporting the bytes copied as they come,
 * and goes COMPLETE; then the engine reads its tasks again and starts the oldest waiting one. The
 * copy needs the DVR's transcoder, which serves one session at a time: while a transcoder session
 * is open on the session manager stand-in (StreamingSessionHost, e.g. another client watching from
 * the DVR), the transcoder refuses and the task fails (ERROR, STREAMING_MAX_SESSIONS), as a real
 * one does; the user's retry processes it again. A copy that the stream breaks off fails
 * (SIDELOAD_FAILED). A task paused while it copies (no longer IN_PROGRESS) stops its copy at the
 * next segment and keeps the state it was paused with and the bytes copied so far.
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
		if (!copy(taskId)) {
			SideLoadingTasks.updateState(taskId, SideLoadingProgressState.ERROR, mDbHelper);
			for (DownloadingServiceListener listener : mListeners) {
				listener.onSideLoadingError(taskId, StreamErrorEnum.SIDELOAD_FAILED, -1);
			}
			return;
		}
		if (SideLoadingTasks.getState(taskId, mDbHelper) == SideLoadingProgressState.IN_PROGRESS) {
			setState(taskId, SideLoadingProgressState.COMPLETE);
			synchronizeDataFromDb();
		}
	}

	/**
	 * Copies the task's recording through a transcoder session of it: the master playlist's first
	 * variant, each of its segments in turn while the task is in progress, the bytes copied reported (and kept in the task's row) as each whole percent is
	 * reached. The session is given back after. False when the session or the stream fails.
	 */
	private boolean copy(int taskId) {
		java.util.concurrent.CompletableFuture<String[]> opened = new java.util.concurrent.CompletableFuture<>();
		StreamingSessionHost.get().open("transcoder", recordingId(taskId), new Function(2, 0) {
			@Override
			public Object __hx_invoke2_o(double d1, Object sessionId, double d2, Object url) {
				opened.complete(new String[] {(String) sessionId, (String) url});
				return null;
			}
		}, new Function(1, 0) {
			@Override
			public Object __hx_invoke1_o(double d1, Object reason) {
				opened.complete(null);
				return null;
			}
		});
		String[] session;
		try {
			session = opened.get(30, java.util.concurrent.TimeUnit.SECONDS);
		} catch (Exception e) {
			return false;
		}
		if (session == null) {
			return false;
		}
		long started = System.currentTimeMillis();
		try {
			java.net.URL master = new java.net.URL(session[1]);
			java.net.URL media = new java.net.URL(master, uris(new String(read(master), StandardCharsets.UTF_8)).get(0));
			List<String> segments = uris(new String(read(media), StandardCharsets.UTF_8));
			long copied = 0;
			int reported = 0;
			for (int i = 0; i < segments.size() && SideLoadingTasks.getState(taskId, mDbHelper) == SideLoadingProgressState.IN_PROGRESS; i++) {
				copied += read(new java.net.URL(media, segments.get(i))).length;
				int percent = (i + 1) * 100 / segments.size();
				if (percent > reported) {
					reported = percent;
					long elapsed = System.currentTimeMillis() - started;
					SideLoadingTasks.updateProgress(taskId, copied, percent, mDbHelper);
					for (DownloadingServiceListener listener : mListeners) {
						listener.onItemSideLoadUpdate(taskId, copied, elapsed * (100 - percent) / percent, elapsed, percent);
					}
				}
			}
			return true;
		} catch (java.io.IOException | IndexOutOfBoundsException e) {
			return false;
		} finally {
			StreamingSessionHost.get().release(session[0]);
		}
	}

	/** The recording the task copies, or null. */
	private String recordingId(int taskId) {
		haxe.root.Array<SideLoadingItem> tasks = SideLoadingTasks.getSideLoadingList(mDbHelper);
		for (int i = 0; i < tasks.length; i++) {
			if (tasks.__get(i).taskId == taskId) {
				return tasks.__get(i).recordingId;
			}
		}
		return null;
	}

	/** The URIs a playlist lists (its lines that are not tags). */
	private static List<String> uris(String playlist) {
		List<String> uris = new ArrayList<>();
		for (String line : playlist.split("\n")) {
			if (!line.trim().isEmpty() && !line.startsWith("#")) {
				uris.add(line.trim());
			}
		}
		return uris;
	}

	private static byte[] read(java.net.URL url) throws java.io.IOException {
		try (java.io.InputStream in = url.openStream()) {
			return in.readAllBytes();
		}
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

	/** Reads the tasks again: when none is downloading, the oldest waiting one starts. */
	@Override
	public void synchronizeDataFromDb() {
		haxe.root.Array waiting = SideLoadingTasks.getTaskIdsByState(SideLoadingProgressState.PENDING, mDbHelper);
		if (waiting.length > 0 && SideLoadingTasks.getTaskIdsByState(SideLoadingProgressState.IN_PROGRESS, mDbHelper).length == 0
				&& SideLoadingTasks.getTaskIdsByState(SideLoadingProgressState.RESUME, mDbHelper).length == 0) {
			processTask(haxe.lang.Runtime.toInt(waiting.__get(0)), -1);
		}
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
