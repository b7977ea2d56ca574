package unnamed;

import com.torvatro.android.buckeye.R;

/**
 * The prompt of an option set session that edits how long the recording is kept: it lists the keep-until choices;
 * OK commits the session with the one chosen, Cancel (or backing out) cancels it.
 */
public final class KeepUntilOptionsDialogFactory {
	private KeepUntilOptionsDialogFactory() {
	}

	public static ConfirmDialogFragment newInstance(final OptionSetSession session) {
		return RecordingOptionsDialogFactory.newInstance(session, R.string.KEEP_UNTIL_OPTIONS_TITLE, R.string.OK);
	}
}
