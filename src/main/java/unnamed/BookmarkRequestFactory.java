/*
 * Builds the RecordingSavedPositionSet request that stores a recording's saved position, in
 * milliseconds, on a body.
 */
package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.RecordingSavedPositionSet;

/** The requests that save a DVR recording's bookmark. */
public final class BookmarkRequestFactory {
	private BookmarkRequestFactory() {
	}

	public static RecordingSavedPositionSet createUpdateBookmarkPositionRequest(Id recordingId, Id bodyId, int positionMs) {
		// create takes the body id first and the recording id second, the reverse of this method's
		// parameter order.
		return RecordingSavedPositionSet.create(bodyId, recordingId, positionMs);
	}
}
