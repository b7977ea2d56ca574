package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.screens.BaseScreenActivity;

/**
 * The streaming flow started from a content list to play an item on this device: it shows the
 * session's progress and prompts over the list's screen, and takes its loading overlay down when
 * the flow ends.
 */
public class PlayOnDeviceConnector extends StreamingSessionFlowDelegate {

	public PlayOnDeviceConnector(FragmentActivity activity) {
		super(activity);
	}

	@Override
	public void onStreamingFinished() {
		if (activity instanceof BaseScreenActivity) {
			((BaseScreenActivity) activity).hideLoadingOverlay();
		}
	}
}
