// Stand-in for the streaming test dialog, which is not part of the first commit: a dialog that says the test is not available here.
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

public final class SettingsDialogUtil {
    private SettingsDialogUtil() {
    }

    public static DialogFragment openSettingsDialog(FragmentActivity activity, PreferenceFragmentCompat fragment) {
        return new StreamingTestDialog();
    }

    public static class StreamingTestDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setMessage("The streaming test is not available.")
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
    }
}
