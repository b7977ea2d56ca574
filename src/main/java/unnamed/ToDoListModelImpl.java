package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.RecordingSearch;
import com.torvatro.core.trio.TrioObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The to-do list: the current DVR's recordings in the scheduled state (a RecordingSearch on body
 * 80 and state 5; the RecordingList holds them in 143).
 */
public class ToDoListModelImpl extends QueryListModel implements ToDoListModel {
	public ToDoListListener mToDoListListener;
	public ScheduleContext mScheduleContext;
	public ScheduleFlowListener mScheduleFlowListener;

	public ToDoListModelImpl(ToDoListListener toDoListListener, ScheduleContext scheduleContext, ScheduleFlowListener scheduleFlowListener) {
		super("ToDoListModel");
		this.mToDoListListener = toDoListListener;
		this.mScheduleContext = scheduleContext;
		this.mScheduleFlowListener = scheduleFlowListener;
	}

	@Override
	protected ITrioObject createRequest() {
		com.torvatro.core.trio.Id bodyId = currentBodyId();
		if (bodyId == null) {
			return null;
		}
		return BookmarkRequests.set(BookmarkRequests.set(new RecordingSearch(), 80, bodyId), 5, RecordingBodyState.SCHEDULED);
	}

	@Override
	protected List<ListItem> parseResponse(TrioObject response) {
		List<ListItem> items = new ArrayList<>();
		for (Object record : elements(response, 143)) {
			if (record instanceof Recording) {
				items.add(new RecordItem((Recording) record));
			}
		}
		return items;
	}
}
