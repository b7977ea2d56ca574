package unnamed;

import com.torvatro.uimodels.model.watchvideo.PlayabilityStatus;

/**
 * The argument of the player screen for a recording: the recording found, where to start, whether
 * it may be played, its DRM limits and its actions.
 */
public interface WatchVideoRecordingArgumentModel extends ScreenArgumentModel {
	boolean isChannelRemoved();

	boolean isNotSubscribed();

	double getBookmark();

	String getChannelNumber();

	String getChannelCallSignOrChannelName();

	boolean isSeriesEpisode();

	TitleModel getTitle();

	boolean isAdult();

	String getStreamHostName();

	ValidateModel getValidateModel();

	ActionList getActionListModel();

	String getRecordingId();

	PlayabilityStatus getRecordingPlayabilityStatus();

	boolean hasDrmRequiredDeletionTime();

	int getDrmMaxKeepAfterView();

	double getDrmRequiredDeletionTime();

	int getRecordingDuration();
}
