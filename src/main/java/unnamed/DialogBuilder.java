package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.torvatro.android.buckeye.R;

/**
 * The prompts about downloading over cellular data.
 */
public final class DialogBuilder {
	private DialogBuilder() {
	}

	/**
	 * The note shown before the first download while cellular downloads are not allowed: allow
	 * them, or go on without.
	 */
	public static ConfirmDialogFragment createCellularDownloadNote(DialogInterface.OnClickListener allowListener,
			DialogInterface.OnClickListener notNowListener, Context context) {
		ConfirmDialogFragment.PromptDialogBuilder builder = new ConfirmDialogFragment.PromptDialogBuilder();
		builder.setTitle(context.getString(R.string.DOWNLOAD_CELLULAR_NOTE_TITLE));
		builder.setMessage(context.getString(R.string.DOWNLOAD_CELLULAR_NOTE_MSG));
		builder.setPositiveButton(context.getString(R.string.DOWNLOAD_ALLOW_CELLULAR), allowListener);
		builder.setNegativeButton(context.getString(R.string.NOT_NOW), notNowListener);
		return ConfirmDialogFragment.newInstance(builder);
	}

	/**
	 * Asks whether a download may use cellular data now: yes allows it, no leaves it refused.
	 */
	public static ConfirmDialogFragment createCellularDownloadDialog(DialogInterface.OnClickListener yesListener,
			DialogInterface.OnClickListener noListener, Context context) {
		ConfirmDialogFragment.PromptDialogBuilder builder = new ConfirmDialogFragment.PromptDialogBuilder();
		builder.setTitle(context.getString(R.string.DOWNLOAD_CELLULAR_TITLE));
		builder.setMessage(context.getString(R.string.DOWNLOAD_CELLULAR_MSG));
		builder.setPositiveButton(context.getString(R.string.DOWNLOAD_ALLOW_CELLULAR), yesListener);
		builder.setNegativeButton(context.getString(R.string.CANCEL), noListener);
		return ConfirmDialogFragment.newInstance(builder);
	}
}
