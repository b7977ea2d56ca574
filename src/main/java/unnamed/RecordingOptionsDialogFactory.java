package unnamed;

import android.content.DialogInterface;

import com.torvatro.android.TivoApplication;
import com.torvatro.android.buckeye.R;

/**
 * The prompt of an option set session that edits every recording option: it lists the choices of the session's
 * first option list, the one chosen checked; Record commits the session with its options, Cancel (or backing out)
 * cancels it.
 */
public final class RecordingOptionsDialogFactory {
	private RecordingOptionsDialogFactory() {
	}

	public static ConfirmDialogFragment newInstance(final OptionSetSession session) {
		return newInstance(session, R.string.RECORDING_OPTIONS_TITLE, R.string.RECORD);
	}

	/** The same prompt under another title and confirm button (KeepUntilOptionsDialogFactory, RecordAndWatchOptionsDialogFactory). */
	static ConfirmDialogFragment newInstance(final OptionSetSession session, int title, int confirm) {
		android.content.Context context = TivoApplication.getInstance();
		ConfirmDialogFragment.PromptDialogBuilder builder = new ConfirmDialogFragment.PromptDialogBuilder();
		builder.setTitle(context.getString(title));
		final OptionList list = session.getListCount() > 0 ? session.getOptionList(0, null) : null;
		if (list != null) {
			CharSequence[] choices = new CharSequence[list.getCount()];
			for (int i = 0; i < choices.length; i++) {
				choices[i] = list.getLabel(i);
			}
			builder.setSingleChoiceItems(choices, list.getSelectedIndex(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					list.setSelectedIndex(which);
				}
			});
		}
		builder.setPositiveButton(context.getString(confirm), new DialogInterface.OnClickListener() {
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
