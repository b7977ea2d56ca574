/*
 * Interface for a service that runs side-loading tasks. It is started and destroyed as a whole,
 * and its tasks are processed, paused, resumed and stopped by id. It also requests and releases
 * streaming resources by body id, syncs from the database, reacts to cellular setting changes and
 * manages listeners.
 */
package unnamed;

import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

import haxe.lang.IHxObject;

public interface SideLoadingManager extends IHxObject {
	void releaseStreamingResource(String bodyId);
	void synchronizeDataFromDb();
	void processTask(int taskId, int currentEpoch);
	void addListener(DownloadingServiceListener listener);
	void requestStreamingResource(String bodyId);
	void onCellularSettingChanged(boolean isCellularDataEnabled);
	void pauseTask(int downloadTaskId, SideLoadingProgressState currentDownloadState);
	/**
	 * The resume delay is given in milliseconds.
	 */
	void resumeTask(int downloadTaskId, int delayMilliSeconds);
	void removeListener(DownloadingServiceListener listener);
	void stopSideloading(int taskId, SideLoadingProgressState currentState);
	void destroy();
	void start();
}
