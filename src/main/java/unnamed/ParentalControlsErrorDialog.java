/*
 * Shows a one-button error dialog, built from string resources, saying the parental control
 * settings could not be checked.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.torvatro.android.TivoApplication;
import com.torvatro.android.buckeye.R;

/**
 * Tells the user that the parental control settings could not be checked.
 */
public final class ParentalControlsErrorDialog {
	private ParentalControlsErrorDialog() {
	}

	public static void show(FragmentManager fragmentManager) {
		// Once the fragment manager has saved its state, a fragment commit would throw, so the
		// dialog is then simply not shown.
		if (fragmentManager.isStateSaved()) {
			return;
		}
		TivoApplication app = TivoApplication.getInstance();
		ConfirmDialogFragment.PromptDialogBuilder builder = new ConfirmDialogFragment.PromptDialogBuilder();
		builder.setTitle(app.getString(R.string.PARENTAL_CONTROLS_ERROR_TITLE));
		builder.setMessage(app.getString(R.string.PARENTAL_CONTROLS_ERROR_MSG));
		builder.setPositiveButton(app.getString(R.string.OK), null);
		ConfirmDialogFragment.newInstance(builder).show(fragmentManager, "parentalControlsErrorDialog");
	}
}
