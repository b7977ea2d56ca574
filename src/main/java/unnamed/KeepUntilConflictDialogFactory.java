/*
 * Builds the keep-until conflict dialog: an OK-only prompt with the conflict title and body,
 * wrapped together with the event's conflict list in one dialog fragment.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;

/** Tells the user about recordings that a keep-until setting conflicts with. */
public final class KeepUntilConflictDialogFactory {
	private KeepUntilConflictDialogFactory() {
	}

	public static DialogFragment newInstance(FragmentActivity activity, KeepUntilConflictsModel event) {
		ConfirmDialogFragment.PromptDialogBuilder builder = new ConfirmDialogFragment.PromptDialogBuilder();
		builder.setTitle(activity.getString(R.string.CONFLICT_KEEP_UNTIL_TITLE));
		builder.setMessage(activity.getString(R.string.CONFLICT_KEEP_UNTIL_BODY));
		// The OK button gets no click handler of its own.
		builder.setPositiveButton(activity.getString(R.string.OK), null);
		return ConflictListDialogFragment.newInstance(builder, event.getConflictListModel());
	}
}
