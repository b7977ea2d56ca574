package unnamed;

import com.torvatro.shared.common.ActionsErrorType;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.mediaplayer.VideoPlayDoneReason;

import haxe.lang.IHxObject;

/**
 * Hears the video player view model of a show.
 */
public interface VideoPlayerViewModelListener extends IHxObject, ModelListener3 {
	/** The session now plays another view model (the content switched). */
	void onVideoPlayerViewModelChanged(boolean changed);

	void onVideoPlayerViewModelError(ActionsErrorType actionsErrorType);

	/** An action run from the player (e.g. play on TV) completed. */
	void onActionCompleted(ActionType actionType);

	/** Live content's window moved: what is left ahead of the play head, and the window's length. */
	void onLiveProgressChanged(double remainingForwardTimeInSeconds, double durationSeconds);

	/** The view model ended the playback, for the reason. */
	void onVideoPlayDone(VideoPlayDoneReason playDoneReason);
}
