package unnamed;

import com.torvatro.core.trio.CancellationReason;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.RecordingSearch;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.uimodels.model.ModelRunningState;
import com.torvatro.uimodels.model.todo.ToDoListFilter;

import haxe.root.Array;

import java.util.ArrayList;
import java.util.List;

/**
 * The to-do list: the current DVR's recordings in the scheduled state, which will record, and in
 * the cancelled state, which won't (their cancellation reason in 151; a conflict's reason is one of
 * the conflicts). A RecordingSearch on body 80 and states 5; the RecordingList holds them in 143.
 * The list shows the rows of its filter: at first, those that will record and the conflicts.
 */
public class ToDoListModelImpl extends QueryListModel implements ToDoListModel {
	public ToDoListListener mToDoListListener;
	public ScheduleContext mScheduleContext;
	public ScheduleFlowListener mScheduleFlowListener;
	public ToDoListFilter mFilter = ToDoListFilter.WILL_RECORD_AND_CONFLICTS;
	public final List<ListItem> mAllItems = new ArrayList<>();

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
		return BookmarkRequests.set(BookmarkRequests.set(new RecordingSearch(), 80, bodyId), 5,
				new Array<Object>(new Object[] {RecordingBodyState.SCHEDULED, RecordingBodyState.CANCELLED}));
	}

	@Override
	protected List<ListItem> parseResponse(TrioObject response) {
		mAllItems.clear();
		for (Object record : elements(response, 143)) {
			if (record instanceof Recording) {
				mAllItems.add(new RecordItem((Recording) record));
			}
		}
		return filtered();
	}

	/** Shows the rows of the filter. */
	@Override
	public void setFilter(ToDoListFilter filter) {
		mFilter = filter;
		if (mState == ModelRunningState.READY) {
			mItems.clear();
			mItems.addAll(filtered());
			notifyItems();
		}
	}

	private List<ListItem> filtered() {
		List<ListItem> rows = new ArrayList<>();
		for (ListItem item : mAllItems) {
			TrioObject recording = ((RecordItem) item).getRecord();
			boolean willRecord = recording.mFields.get(5) != RecordingBodyState.CANCELLED;
			Object reason = recording.mFields.get(151);
			boolean conflict = !willRecord && reason instanceof CancellationReason && ((CancellationReason) reason).name().endsWith("_CONFLICT");
			if (mFilter == ToDoListFilter.ALL || (willRecord && mFilter != ToDoListFilter.CONFLICTS_ONLY)
					|| (conflict && mFilter != ToDoListFilter.WILL_RECORD_ONLY)) {
				rows.add(item);
			}
		}
		return rows;
	}
}
