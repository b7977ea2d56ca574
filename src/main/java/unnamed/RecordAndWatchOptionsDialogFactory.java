package unnamed;

import android.content.DialogInterface;

import com.torvatro.android.TivoApplication;
import com.torvatro.android.buckeye.R;

/**
 * The prompt of an option set session that edits the options of a recording to watch while it records: Record commits the session with its
 * options, Cancel (or backing out) cancels it.
 */
public final class RecordAndWatchOptionsDialogFactory {
	private RecordAndWatchOptionsDialogFactory() {
	}

	public static ConfirmDialogFragment newInstance(final OptionSetSession session) {
		android.content.Context context = TivoApplication.getInstance();
		ConfirmDialogFragment.PromptDialogBuilder builder = new ConfirmDialogFragment.PromptDialogBuilder();
		builder.setTitle(context.getString(R.string.RECORD_AND_WATCH_OPTIONS_TITLE));
		builder.setPositiveButton(context.getString(R.string.RECORD), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				session.commitWithOptions();
			}
		});
		builder.setNegativeButton(context.getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				session.cancel();
			}
		});
		builder.setCancelListener(new ConfirmDialogFragment.SchedulingDialogCancelListener() {
			@Override
			public void onDialogCanceled() {
				session.cancel();
			}
		});
		return ConfirmDialogFragment.newInstance(builder);
	}
}
