package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torvatro.android.widget.TivoAlertDialogFragment;

/**
 * Shows the app's alerts (TivoAlertDialogFragment) over an activity, under a fragment tag. An
 * error alert carries its error type and code, shown as its last line. Nothing is shown, and null
 * is returned, once the activity is finishing or has saved its state.
 */
public final class AlertDialogHelper {
	private AlertDialogHelper() {
	}

	/** An alert with up to two buttons. */
	public static DialogFragment showAlertDialog(FragmentActivity activity, String tag, String title, String message,
			String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener, String errorType, String errorCode, boolean cancelable) {
		return showAlert(activity, tag, title, message, positiveText, null, negativeText, positiveListener, null,
				negativeListener, errorType, errorCode, cancelable, cancelable);
	}

	/** An alert with up to two buttons and a third, neutral one. */
	public static DialogFragment showDialogWithExtras(FragmentActivity activity, String tag, String title, String message,
			String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener, String neutralText, DialogInterface.OnClickListener neutralListener,
			String errorType, String errorCode, boolean cancelable) {
		return showAlert(activity, tag, title, message, positiveText, neutralText, negativeText, positiveListener,
				neutralListener, negativeListener, errorType, errorCode, cancelable, cancelable);
	}

	/** An alert with up to two buttons, that may be cancelled by back and by a touch outside. */
	public static DialogFragment showDialogWithOptions(FragmentActivity activity, String tag, String title, String message,
			String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener, String errorType, String errorCode,
			boolean cancelable, boolean cancelableOnTouchOutside) {
		return showAlert(activity, tag, title, message, positiveText, null, negativeText, positiveListener, null,
				negativeListener, errorType, errorCode, cancelable, cancelableOnTouchOutside);
	}

	/** An alert with three buttons: positive, neutral and negative, in that order. */
	public static DialogFragment showThreeButtonDialog(FragmentActivity activity, String tag, String title, String message,
			String positiveText, String neutralText, String negativeText, DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener neutralListener, DialogInterface.OnClickListener negativeListener,
			String errorType, String errorCode) {
		return showAlert(activity, tag, title, message, positiveText, neutralText, negativeText, positiveListener,
				neutralListener, negativeListener, errorType, errorCode, false, false);
	}

	public static DialogFragment showAlert(FragmentActivity activity, String tag, String title, String message,
			String positiveText, String neutralText, String negativeText, DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener neutralListener, DialogInterface.OnClickListener negativeListener,
			String errorType, String errorCode, boolean cancelable, boolean cancelableOnTouchOutside) {
		if (activity == null || activity.isFinishing()) {
			return null;
		}
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		if (fragmentManager.isStateSaved()) {
			return null;
		}
		TivoAlertDialogFragment.Builder builder = new TivoAlertDialogFragment.Builder(activity);
		builder.setTitle(title).setMessage(message);
		if (positiveText != null) {
			builder.setPositiveButton(positiveText, positiveListener);
		}
		if (neutralText != null) {
			builder.setNeutralButton(neutralText, neutralListener);
		}
		if (negativeText != null) {
			builder.setNegativeButton(negativeText, negativeListener);
		}
		builder.errorCode = formatErrorCode(errorType, errorCode);
		builder.cancelable = cancelable;
		builder.cancelableOnTouchOutside = cancelableOnTouchOutside;
		TivoAlertDialogFragment dialog = TivoAlertDialogFragment.newInstance();
		dialog.setBuilder(builder);
		dialog.show(fragmentManager, tag);
		return dialog;
	}

	/** "type: code", either part left out when empty; null when both are. */
	private static String formatErrorCode(String errorType, String errorCode) {
		boolean hasType = errorType != null && !errorType.isEmpty();
		boolean hasCode = errorCode != null && !errorCode.isEmpty();
		if (hasType && hasCode) {
			return errorType + ": " + errorCode;
		}
		return hasType ? errorType : hasCode ? errorCode : null;
	}
}
