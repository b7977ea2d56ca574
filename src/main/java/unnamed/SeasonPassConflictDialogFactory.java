/*
 * Builds a confirm dialog with a fixed title, body and one OK button through
 * ConfirmDialogFragment's builder; the fragment is returned unshown, so the caller must show it.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;

/** Tells the user about a OnePass that conflicts with others. */
public final class SeasonPassConflictDialogFactory {
	private SeasonPassConflictDialogFactory() {
	}

	public static DialogFragment newInstance(FragmentActivity activity, SeasonPassConflictEvent event) {
		ConfirmDialogFragment.PromptDialogBuilder builder = new ConfirmDialogFragment.PromptDialogBuilder();
		builder.setTitle(activity.getString(R.string.CONFLICT_SEASON_PASS_TITLE));
		builder.setMessage(activity.getString(R.string.CONFLICT_SEASON_PASS_BODY));
		builder.setPositiveButton(activity.getString(R.string.OK), null);
		return ConfirmDialogFragment.newInstance(builder);
	}
}
