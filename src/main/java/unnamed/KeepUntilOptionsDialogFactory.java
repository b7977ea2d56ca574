package unnamed;

import com.torvatro.android.buckeye.R;

/**
 * The prompt of an option set session that edits how long the recording is kept: Record commits the session with its
 * options, Cancel (or backing out) cancels it.
 */
public final class KeepUntilOptionsDialogFactory {
	private KeepUntilOptionsDialogFactory() {
	}

	public static ConfirmDialogFragment newInstance(final OptionSetSession session) {
		return RecordingOptionsDialogFactory.newInstance(session, R.string.KEEP_UNTIL_OPTIONS_TITLE);
	}
}
