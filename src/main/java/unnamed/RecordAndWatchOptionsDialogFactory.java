package unnamed;

import com.torvatro.android.buckeye.R;

/**
 * The prompt of an option set session that edits the options of a recording to watch while it records: Record commits the session with its
 * options, Cancel (or backing out) cancels it.
 */
public final class RecordAndWatchOptionsDialogFactory {
	private RecordAndWatchOptionsDialogFactory() {
	}

	public static ConfirmDialogFragment newInstance(final OptionSetSession session) {
		return RecordingOptionsDialogFactory.newInstance(session, R.string.RECORD_AND_WATCH_OPTIONS_TITLE, R.string.RECORD);
	}
}
