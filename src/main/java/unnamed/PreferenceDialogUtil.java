/*
 * Opens a list preference's choice dialog for a key, unless a dialog under the shared tag is
 * already in the fragment's parent manager.
 */
package unnamed;

import androidx.preference.ListPreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragmentCompat;

/**
 * Shows the standard choice dialog of a list preference of a settings fragment.
 */
public final class PreferenceDialogUtil {

	private static final String DIALOG_TAG = "androidx.preference.PreferenceFragment.DIALOG";

	private PreferenceDialogUtil() {
	}

	@SuppressWarnings("deprecation")
	public static void showPreferenceDialog(PreferenceFragmentCompat fragment, String key) {
		// Returns early so repeated calls never stack a second dialog.
		if (fragment.getParentFragmentManager().findFragmentByTag(DIALOG_TAG) != null) {
			return;
		}
		ListPreferenceDialogFragmentCompat dialog = ListPreferenceDialogFragmentCompat.newInstance(key);
		// The dialog finds its preference by key through this target fragment.
		dialog.setTargetFragment(fragment, 0);
		dialog.show(fragment.getParentFragmentManager(), DIALOG_TAG);
	}
}
