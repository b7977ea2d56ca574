/*
 * Shows Android toasts from text or a string resource; for schedule-flow confirmations it maps the
 * event's subscribe type to a confirmation string, shows that toast, and returns a request whose
 * cancel hides it.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.torvatro.android.buckeye.R;
import com.torvatro.uimodels.model.scheduling.SubscribeConfirmType;

/**
 * Shows short messages at the bottom of the screen.
 */
public final class ToastHelper {

	private ToastHelper() {
	}

	public static void showToast(Context context, CharSequence message, int duration) {
		Toast.makeText(context, message, duration).show();
	}

	public static void showToast(Context context, int messageResId, int duration) {
		Toast.makeText(context, messageResId, duration).show();
	}

	/**
	 * Shows the confirmation of a finished schedule flow (what was done); the request returned
	 * takes it back. An event without a text of its own shows nothing.
	 */
	public static CancelableRequest sendRequest(Context context, SubscribeConfirmEvent event, int duration) {
		// A resource id of zero marks types without a confirmation text, so callers must accept a
		// null return.
		int messageResId = confirmationText(event.getSubscribeType());
		if (messageResId == 0) {
			return null;
		}
		final Toast toast = Toast.makeText(context, messageResId, duration);
		toast.show();
		// The toast is captured so that cancel hides this very toast, even while it is still on
		// screen.
		return new CancelableRequest() {
			@Override
			public void cancel() {
				toast.cancel();
			}
		};
	}

	/**
	 * Several delete variants, e.g. RECORDING_STOP_AND_DELETE, share one delete message; a null
	 * type or any type not listed gives 0.
	 */
	private static int confirmationText(SubscribeConfirmType type) {
		if (type == null) {
			return 0;
		}
		switch (type) {
			case RECORDING_SCHEDULED:
				return R.string.CONFIRM_RECORDING_SCHEDULED;
			case RECORDING_STOP:
				return R.string.CONFIRM_RECORDING_STOP;
			case RECORDING_CANCEL:
				return R.string.CONFIRM_RECORDING_CANCEL;
			case RECORDING_DELETE:
			case RECORDING_STOP_AND_DELETE:
			case RECORDING_DELETE_SHOW_REPLACE_BOOKMARK:
				return R.string.CONFIRM_RECORDING_DELETE;
			case RECORDING_DELETED_PERMANENTLY:
				return R.string.CONFIRM_RECORDING_DELETED_PERMANENTLY;
			case RECORDING_RECOVERED:
				return R.string.CONFIRM_RECORDING_RECOVERED;
			case WISHLIST_MODIFIED:
				return R.string.CONFIRM_WISHLIST_MODIFIED;
			case COLLECTION_MODIFIED:
				return R.string.CONFIRM_COLLECTION_MODIFIED;
			default:
				return 0;
		}
	}
}
