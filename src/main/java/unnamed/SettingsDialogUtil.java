/*
 * Supplies the dialog that a settings row opens for the streaming test. openSettingsDialog returns
 * a new StreamingTestDialog. Its onCreateDialog builds an alert whose message result() computes
 * once, at creation, from the device manager and TranscoderSelector.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.torvatro.android.buckeye.R;
import com.torvatro.shim.stream.StreamErrorEnum;

/**
 * The dialogs that settings rows open: the streaming test.
 */
public final class SettingsDialogUtil {
    /**
     * The constructor is private because the class is used only through its static members.
     */
    private SettingsDialogUtil() {
    }

    /**
     * Neither argument is used. Each call returns a fresh dialog that the caller has to show.
     */
    public static DialogFragment openSettingsDialog(FragmentActivity activity, PreferenceFragmentCompat fragment) {
        return new StreamingTestDialog();
    }

    /**
     * The streaming test: which transcoder of the account streams the current DVR's shows to this
     * device (TranscoderSelector.selectBestTranscoder), or why none can
     * (TranscoderSelector.getDisabledReason).
     */
    public static class StreamingTestDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The OK button has no listener, so pressing it only dismisses the alert.
            return new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.SETTINGS_TITLE_STREAMING_TEST)
                    .setMessage(result())
                    .setPositiveButton(R.string.OK, null)
                    .create();
        }

        /**
         * The message is chosen in this order. A selected transcoder is named together with the
         * DVR. Otherwise the disabled reason picks the setup-required text, the out-of-home setup
         * text, or the no-transcoder text.
         */
        private String result() {
            DeviceManager devices = AppContext.getInstanceInternal().getDeviceManagerInternal();
            // The row shows only with a current DVR that streams.
            Device dvr = devices.getCurrentDeviceInternal();
            Device transcoder = TranscoderSelector.selectBestTranscoder(false, false);
            if (transcoder != null) {
                return getString(R.string.STREAMING_TEST_TRANSCODER, transcoder.getFriendlyName(), dvr.getFriendlyName());
            }
            // The reason is asked for with the DVR's body id and the same two false flags as the
            // selection above.
            StreamErrorEnum reason = TranscoderSelector.getDisabledReason(devices, dvr.getBodyId(), false, false);
            if (reason == StreamErrorEnum.ACTION_DISABLE_REASON_STREAMING_SETUP_REQUIRED) {
                return getString(R.string.STREAMING_SETUP_REQUIRED_MSG);
            }
            if (reason == StreamErrorEnum.TRANSCODER_NOT_SETUP_FOR_OOH_STREAMING) {
                return getString(R.string.STREAMING_SETUP_OOH_DEVICE);
            }
            // Any other reason, null included, falls through to the generic message that names the
            // DVR.
            return getString(R.string.STREAMING_TEST_NO_TRANSCODER, dvr.getFriendlyName());
        }
    }
}
