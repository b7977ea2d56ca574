package unnamed;

import haxe.lang.IHxObject;

/** The content clean-up a streaming session asks the user about. */
public interface CleanupDialog extends IHxObject {
	/** Keeps the content the session was about to clean up. */
	void keepContent();

	/** Deletes the content. */
	void deleteContent();

	/** True for a downloaded copy on this device, false for a recording on the DVR. */
	boolean isDownloadedContent();
}
