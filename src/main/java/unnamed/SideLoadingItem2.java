package unnamed;

import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

/**
 * A row of the downloads list: a show item with its download's state and progress.
 */
public interface SideLoadingItem2 extends ListItem, ContentItemModel {
	/** The download's id in the download manager; -1 for none. */
	int getOrderableItemUniqueId();

	SideLoadingProgressState getSideLoadingProgressState();

	/** How much of the recording is downloaded, 0 to 100. */
	double getDownloadedPercentsProgress();

	/** The bytes downloaded so far. */
	double getDownloadedSize();

	/** The size of the whole download in bytes. */
	double getTotalSize();

	/** How much of the downloaded copy was watched, 0 to 100. */
	int getPercentWatched();

	/** Why the download failed; null unless it did. */
	StreamErrorEnum getErrorType();

	/** The download's own failure code; null unless it failed for one of its reasons. */
	SideLoadErrorCode getSideLoadErrorCode();

	/** Whether the recording is still being made on the DVR. */
	boolean isRecordingInProgress();

	/** Premium content, whose download is deleted on the DVR once copied. */
	boolean isPremiumContent();

	/** Whether the content may be downloaded here (in or out of home). */
	boolean isSideLoadingAllowed();

	/** The download's poster at the size. */
	String getImageUrl(int width, int height);
}
