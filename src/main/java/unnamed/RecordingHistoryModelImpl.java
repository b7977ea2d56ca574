/*
 * Builds the query for the recording history and turns its answer into list items. createRequest
 * gives a search for the current body, or null when there is none. parseResponse wraps each
 * Recording of the answer in a RecordItem, in the answer's order.
 */
package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.RecordingSearch;
import com.torvatro.core.trio.TrioObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The recording history: the current DVR's completed recordings (a RecordingSearch on body 80 and
 * state 5; the RecordingList holds them in 143).
 */
public class RecordingHistoryModelImpl extends QueryListModel implements RecordingHistoryModel {
	public RecordingHistoryListener mRecordingHistoryListener;

	public RecordingHistoryModelImpl(RecordingHistoryListener recordingHistoryListener) {
		super("RecordingHistoryModel");
		this.mRecordingHistoryListener = recordingHistoryListener;
	}

	@Override
	protected ITrioObject createRequest() {
		com.torvatro.core.trio.Id bodyId = currentBodyId();
		// With no current device there is nothing to search, so no request is built.
		if (bodyId == null) {
			return null;
		}
		return BookmarkRequests.set(BookmarkRequests.set(new RecordingSearch(), 80, bodyId), 5, RecordingBodyState.COMPLETE);
	}

	@Override
	protected List<ListItem> parseResponse(TrioObject response) {
		List<ListItem> items = new ArrayList<>();
		for (Object record : elements(response, 143)) {
			// Elements that are not Recordings are skipped, so the list can hold fewer items than
			// the answer has elements.
			if (record instanceof Recording) {
				items.add(new RecordItem((Recording) record));
			}
		}
		return items;
	}
}
