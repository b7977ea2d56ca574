package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvatro.android.buckeye.R;
import com.torvatro.uimodels.model.myshows.MyShowsStatusIndicator;

/**
 * Shows a My Shows item's status icon (and its name, in an optional text view).
 */
public final class StatusIconBinder {
	private StatusIconBinder() {
	}

	/**
	 * With no status the icon (and text) is hidden when hideWhenNone is true, else left as it is.
	 */
	public static void bind(ShowListItem item, Activity activity, ImageView icon, TextView statusText, boolean hideWhenNone) {
		MyShowsStatusIndicator status = item != null ? item.getStatusIndicator() : null;
		if (status == null) {
			if (hideWhenNone) {
				icon.setVisibility(View.GONE);
				if (statusText != null) {
					statusText.setVisibility(View.GONE);
				}
			}
			return;
		}
		icon.setImageResource(R.drawable.ic_schedule_status);
		icon.setContentDescription(status.name());
		icon.setVisibility(View.VISIBLE);
		if (statusText != null) {
			statusText.setText(status.name());
			statusText.setVisibility(View.VISIBLE);
		}
	}
}
