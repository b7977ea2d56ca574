package unnamed;

import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.scheduling.ScheduleFlowState;

/**
 * What a schedule flow (record, delete, stop, cancel, recover, wishlist...) tells the UI: its
 * progress, the prompts and dialogs it needs answered, its confirmation and its errors.
 * ScheduleFlowDelegate answers it on an activity.
 */
public interface ScheduleFlowListener {
	void onScheduleResult(ScheduleResult result);

	void onScheduleError(ModelError error);

	void onScheduleAlert(ScheduleAlert alert);

	void onSchedulingNotice(SchedulingNotice notice);

	void onFlowIdle();

	/** Shows the editor of a wishlist (its title, for a rename). */
	void onWishlistEditor(WishlistEditor editor);

	void onConflictResolution(ConflictResolution resolution);

	/** The flow moved to state: show its progress. */
	void updateFlowState(ScheduleFlowState state, int timeInMillis);

	/** The flow ended: drop the progress. */
	void suppressAndDismissProgress();

	void handleRecordingOptions(RecordingOptionsEvent event);

	void showRecordingOptionsDialog(RecordingOptionsEvent event);

	/** The flow's confirmation. */
	void showRecordAndWatchPrompt(SubscribeConfirmEvent event);

	/** Asks which of the model's delete actions to run. */
	void showDeleteDialog(DeletePromptModel model);

	void showExplicitConflict(ExplicitConflictEvent event);

	void showKeepUntilConflict(KeepUntilConflictsModel event);

	void showSeasonPassConflict(SeasonPassConflictEvent event);

	/** The flow failed: error is worded for the action that failed (actionType may be null). */
	void showScheduleErrorDialog(ModelError error, ActionType actionType);

	void showSchedulingPrompt(SchedulingPromptEvent event);

	/** Asks the user to choose among the action's choices (the sports pass: away, home, league). */
	void startAction(SportsPassSelectionAction action);

	/** Tells the user that a recording will be extended, with a way to act on it. */
	void showExtendedOverlay(ExtendedOverlayInfo info);
}
