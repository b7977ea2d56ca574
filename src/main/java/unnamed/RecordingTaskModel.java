package unnamed;

import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.SubscriptionConflicts;

import haxe.lang.Function;
import haxe.lang.IHxObject;

/**
 * A recording being scheduled or changed: the recording it changes, the conflicts the change
 * runs into, and the step that resolves them by cancelling or clipping the other shows.
 */
public interface RecordingTaskModel extends IHxObject {
	Recording get_recordingToModify();

	SubscriptionConflicts get_conflicts();

	/** Cancels or clips the shows that the keep-until setting conflicts with; done is called after. */
	void cancelOrClipOtherShowsKeepUntil(Function done);
}
