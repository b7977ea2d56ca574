package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog that shows a message with a spinning progress wheel while something loads.
 */
public class ProgressDialogFragment extends DialogFragment {

	/** Hears the back key pressed while the dialog shows. */
	public interface BackKeyListener {
		void onBackKeyPressed(ProgressDialogFragment fragment);
	}

	/** Hears that the dialog has gone. */
	public interface DismissListener {
		void onDismiss();
	}

	private BackKeyListener backKeyListener;
	private DismissListener dismissListener;

	private static final String ARG_TITLE = "title";
	private static final String ARG_MESSAGE = "message";
	private static final String ARG_ICON = "icon";
	private static final String ARG_CANCELABLE = "cancelable";
	private static final String ARG_CANCEL_ON_TOUCH_OUTSIDE = "cancelOnTouchOutside";
	private static final String ARG_WHISPER = "whisper";

	/** The ids of the title, message and icon; 0 for none. */
	public static ProgressDialogFragment newInstance(int titleResId, int messageResId, int iconResId,
			boolean cancelable, boolean cancelOnTouchOutside) {
		ProgressDialogFragment fragment = new ProgressDialogFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_TITLE, titleResId);
		args.putInt(ARG_MESSAGE, messageResId);
		args.putInt(ARG_ICON, iconResId);
		args.putBoolean(ARG_CANCELABLE, cancelable);
		args.putBoolean(ARG_CANCEL_ON_TOUCH_OUTSIDE, cancelOnTouchOutside);
		fragment.setArguments(args);
		fragment.setCancelable(cancelable);
		return fragment;
	}

	/** A whisper: the same dialog, but when whisper is true it leaves the screen behind undimmed. */
	public static ProgressDialogFragment newWhisperInstance(int titleResId, int messageResId, int iconResId,
			boolean cancelable, boolean cancelOnTouchOutside, boolean whisper) {
		ProgressDialogFragment fragment = newInstance(titleResId, messageResId, iconResId, cancelable, cancelOnTouchOutside);
		fragment.requireArguments().putBoolean(ARG_WHISPER, whisper);
		return fragment;
	}

	/** Replaces the message, also on the dialog showing. */
	@SuppressWarnings("deprecation")
	public void setMessage(int messageResId) {
		requireArguments().putInt(ARG_MESSAGE, messageResId);
		Dialog dialog = getDialog();
		if (dialog instanceof ProgressDialog && messageResId != 0) {
			((ProgressDialog) dialog).setMessage(getString(messageResId));
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = requireArguments();
		ProgressDialog dialog = new ProgressDialog(requireContext());
		dialog.setIndeterminate(true);
		if (args.getBoolean(ARG_WHISPER) && dialog.getWindow() != null) {
			dialog.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		if (args.getInt(ARG_TITLE) != 0) {
			dialog.setTitle(args.getInt(ARG_TITLE));
		}
		if (args.getInt(ARG_MESSAGE) != 0) {
			dialog.setMessage(getString(args.getInt(ARG_MESSAGE)));
		}
		if (args.getInt(ARG_ICON) != 0) {
			dialog.setIcon(args.getInt(ARG_ICON));
		}
		dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCEL_ON_TOUCH_OUTSIDE));
		dialog.setOnKeyListener(new android.content.DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(android.content.DialogInterface d, int keyCode, android.view.KeyEvent event) {
				if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_UP
						&& backKeyListener != null) {
					backKeyListener.onBackKeyPressed(ProgressDialogFragment.this);
					return true;
				}
				return false;
			}
		});
		return dialog;
	}

	/** The listener hears the back key while the dialog shows; null for none. */
	public void setBackKeyListener(BackKeyListener listener) {
		this.backKeyListener = listener;
	}

	public void showDialog(FragmentManager fragmentManager, String tag) {
		show(fragmentManager, tag);
	}

	/** Shows the dialog while something is in progress. */
	public void showProgress(FragmentManager fragmentManager, String tag) {
		show(fragmentManager, tag);
	}

	/** The listener hears that the dialog has gone; null for none. */
	public void setDismissListener(DismissListener listener) {
		this.dismissListener = listener;
	}

	/** Shows the message of the id instead (0 for none). */
	public void updateMessage(int messageResId) {
		requireArguments().putInt(ARG_MESSAGE, messageResId);
		if (getDialog() instanceof ProgressDialog) {
			((ProgressDialog) getDialog()).setMessage(messageResId == 0 ? null : getString(messageResId));
		}
	}

	@Override
	public void onDismiss(android.content.DialogInterface dialog) {
		super.onDismiss(dialog);
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
	}

	/** Closes the dialog, also after the activity saved its state. */
	public void dismissDialog() {
		if (getFragmentManager() != null) {
			dismissAllowingStateLoss();
		}
	}
}
