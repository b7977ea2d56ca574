package unnamed;

import android.content.DialogInterface;

import com.torvatro.android.TivoApplication;
import com.torvatro.android.buckeye.R;

/**
 * The prompt of an option set session that edits every recording option: Record commits the session with its
 * options, Cancel (or backing out) cancels it.
 */
public final class RecordingOptionsDialogFactory {
	private RecordingOptionsDialogFactory() {
	}

	public static ConfirmDialogFragment newInstance(final OptionSetSession session) {
		return newInstance(session, R.string.RECORDING_OPTIONS_TITLE);
	}

	/** The same prompt under another title (KeepUntilOptionsDialogFactory, RecordAndWatchOptionsDialogFactory). */
	static ConfirmDialogFragment newInstance(final OptionSetSession session, int title) {
		android.content.Context context = TivoApplication.getInstance();
		ConfirmDialogFragment.PromptDialogBuilder builder = new ConfirmDialogFragment.PromptDialogBuilder();
		builder.setTitle(context.getString(title));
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
