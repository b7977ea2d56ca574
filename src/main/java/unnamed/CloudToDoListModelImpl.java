package unnamed;

import com.torvatro.core.trio.CloudRecording;
import com.torvatro.core.trio.CloudRecordingSearch;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.TrioObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud to-do list: the account's cloud recordings in the scheduled state (a
 * CloudRecordingSearch on body 80 and state 5; the CloudRecordingList holds them in 1024).
 */
public class CloudToDoListModelImpl extends QueryListModel implements CloudToDoListModel {

	public CloudToDoListModelImpl() {
		super("CloudToDoListModel");
	}

	@Override
	protected ITrioObject createRequest() {
		com.torvatro.core.trio.Id bodyId = currentBodyId();
		if (bodyId == null) {
			return null;
		}
		return BookmarkRequests.set(BookmarkRequests.set(new CloudRecordingSearch(), 80, bodyId), 5, RecordingBodyState.SCHEDULED);
	}

	@Override
	protected List<ListItem> parseResponse(TrioObject response) {
		List<ListItem> items = new ArrayList<>();
		for (Object record : elements(response, 1024)) {
			if (record instanceof CloudRecording) {
				items.add(new RecordItem((CloudRecording) record));
			}
		}
		return items;
	}
}
