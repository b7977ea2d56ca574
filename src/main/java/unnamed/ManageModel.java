package unnamed;

import haxe.lang.IHxObject;

/**
 * Hands out the list models of the manage screens: to-do, cloud to-do, season passes and
 * recording history.
 */
public interface ManageModel extends IHxObject {
	CloudToDoListModel getCloudToDoListModel();

	RecordingHistoryModel getRecordingHistoryModel(RecordingHistoryListener recordingHistoryListener);

	SeasonPassListModel getSeasonPassListModel(ScheduleContext scheduleContext, boolean b, ScheduleFlowListener scheduleFlowListener);

	ToDoListModel getToDoListModel(ToDoListListener toDoListListener, ScheduleContext scheduleContext, ScheduleFlowListener scheduleFlowListener);
}
