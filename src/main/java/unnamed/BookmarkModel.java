package unnamed;

import haxe.lang.HxObject;

/**
 * A streaming session of content that keeps a bookmark (a recording): while it plays, a timer
 * (BookmarkUpdateTask) sends the play position to the service as the bookmark at a fixed interval.
 */
public abstract class BookmarkModel extends HxObject implements StreamingSessionModel {
	/** The running bookmark timer; null while none runs. */
	public RunningTimer mBookmarkUpdateTimer;

	public void stopBookmarkUpdateTimer() {
		if (mBookmarkUpdateTimer != null) {
			mBookmarkUpdateTimer.stop();
			mBookmarkUpdateTimer = null;
		}
	}

	/** Sends the current play position to the service as the content's bookmark. */
	public abstract void sendBookmarkUpdate();
}
