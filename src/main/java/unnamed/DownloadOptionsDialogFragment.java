package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;
import com.torvatro.uimodels.model.stream.sideload.SideLoadActionFlowType;

/**
 * Asks the user to confirm downloading a recording; the listener hears the confirmation.
 */
public class DownloadOptionsDialogFragment extends ConfirmDialogFragment {
	private SideLoadingActionFlowListener listener;
	private SideLoadingOptionsModel optionsModel;

	public static DownloadOptionsDialogFragment newInstance(FragmentActivity activity, SideLoadingOptionsModel optionsModel) {
		DownloadOptionsDialogFragment fragment = new DownloadOptionsDialogFragment();
		fragment.optionsModel = optionsModel;
		PromptDialogBuilder builder = new PromptDialogBuilder();
		builder.setTitle(activity.getString(R.string.DOWNLOAD_OPTIONS_TITLE));
		builder.setMessage(activity.getString(R.string.DOWNLOAD_OPTIONS_MSG));
		// Stacked buttons: the prompt's own view holds them, shown as a dialog or embedded in a screen.
		builder.setButton1(activity.getString(R.string.DOWNLOAD_NOW), (dialog, which) -> fragment.confirm());
		builder.setButton2(activity.getString(R.string.CANCEL), null);
		fragment.mBuilder = builder;
		return fragment;
	}

	public void setListener(SideLoadingActionFlowListener listener) {
		this.listener = listener;
	}

	public SideLoadingOptionsModel getOptionsModel() {
		return optionsModel;
	}

	private void confirm() {
		optionsModel.scheduleSideLoading();
		if (listener != null) {
			listener.onSideLoadActionConfirmed(SideLoadActionFlowType.SCHEDULE_SIDELOAD);
		}
	}
}
