/*
 * Builds the dialog that tells the user a recording conflicts with others: a prompt with a
 * localized title, body and OK button, wrapped around the event's conflict list.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;

/** Tells the user about a recording that conflicts with others. */
public final class ExplicitConflictDialogFactory {
	private ExplicitConflictDialogFactory() {
	}

	public static DialogFragment newInstance(FragmentActivity activity, ExplicitConflictEvent event) {
		ConfirmDialogFragment.PromptDialogBuilder builder = new ConfirmDialogFragment.PromptDialogBuilder();
		builder.setTitle(activity.getString(R.string.CONFLICT_EXPLICIT_TITLE));
		builder.setMessage(activity.getString(R.string.CONFLICT_EXPLICIT_BODY));
		builder.setPositiveButton(activity.getString(R.string.OK), null);
		// The builder carries only the prompt text; the rows of the list come from the event's
		// conflict model.
		return ConflictListDialogFragment.newInstance(builder, event.getConflictListModel());
	}
}
