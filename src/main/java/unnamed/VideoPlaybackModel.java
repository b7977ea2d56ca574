package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.IHxObject;

/**
 * The video playback model: what is playing now (its content view model, trickplay model and
 * watched list), its bookmark, the live log, and the listeners that hear content and channel changes.
 */
public interface VideoPlaybackModel extends IHxObject {
	void addListener(VideoPlaybackListener listener);

	void removeListener(VideoPlaybackListener listener);

	ContentItemModel3 getContentViewModel();

	TrickPlayModel getTrickPlayModel();

	WatchedContentListModel getWatchedContentListModel();

	ScreenArgumentModel getCachedScreenArgumentModel();

	void cacheScreenArgumentModel(ScreenArgumentModel screenArgumentModel);

	ITrioObject getPendingOnNowData();

	void updatePlaybackBookmark();

	void clearPlaybackBookmark();

	void logContentPlayback(boolean start);

	void logViewStopEvent();

	void logWatchTv4();

	void setLiveLogEventData(LiveLogEventData liveLogEventData);

	void processActionCompleted(ActionTarget target, ActionType action);

	String getChannelSubscribeAppUrl();

	String getUnboundAppUrl();
}
