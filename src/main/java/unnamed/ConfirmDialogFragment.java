package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.torvatro.android.buckeye.R;

/**
 * A prompt: a title, a message, an optional content area, a list of choices and up to three
 * buttons, each as its PromptDialogBuilder gives them. Subclasses fill the title and the content
 * area themselves (setupTitle, setupContentView).
 */
public class ConfirmDialogFragment extends DialogFragment {
	/** Told when the user cancels the prompt (back, or a tap outside it). */
	public interface SchedulingDialogCancelListener {
		void onDialogCanceled();
	}

	/** What a prompt shows; a null listener on a button just closes the prompt. */
	public static class PromptDialogBuilder {
		String mTitle;
		String mMessage;
		String mPositiveText;
		DialogInterface.OnClickListener mPositiveListener;
		String mNegativeText;
		DialogInterface.OnClickListener mNegativeListener;
		String mNeutralText;
		DialogInterface.OnClickListener mNeutralListener;
		CharSequence[] mItems;
		DialogInterface.OnClickListener mItemsListener;
		/** The choice shown checked when the choices are to be chosen among (setSingleChoiceItems); -1 otherwise. */
		int mCheckedItem = -1;
		SchedulingDialogCancelListener mCancelListener;

		public PromptDialogBuilder setTitle(String title) {
			mTitle = title;
			return this;
		}

		public PromptDialogBuilder setMessage(String message) {
			mMessage = message;
			return this;
		}

		public PromptDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			mPositiveText = text;
			mPositiveListener = listener;
			return this;
		}

		/** The button that confirms what the prompt asks: the positive one. */
		public PromptDialogBuilder setConfirmButton(String text, DialogInterface.OnClickListener listener) {
			return setPositiveButton(text, listener);
		}

		public PromptDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			mNegativeText = text;
			mNegativeListener = listener;
			return this;
		}

		public PromptDialogBuilder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
			mNeutralText = text;
			mNeutralListener = listener;
			return this;
		}

		/** Choices listed in the prompt; the listener gets the index of the one tapped. */
		public PromptDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
			mItems = items;
			mItemsListener = listener;
			return this;
		}

		/** Choices listed in the prompt, one of them checked; the listener gets the index of the one tapped, and the prompt stays. */
		public PromptDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
			mCheckedItem = checkedItem;
			return setItems(items, listener);
		}

		public PromptDialogBuilder setCancelListener(SchedulingDialogCancelListener listener) {
			mCancelListener = listener;
			return this;
		}

		boolean mCancelable = true;
		String[] mButtonTexts = new String[3];
		DialogInterface.OnClickListener[] mButtonListeners = new DialogInterface.OnClickListener[3];

		/** Whether back or a tap outside may close the prompt. */
		public PromptDialogBuilder setCancelable(boolean cancelable) {
			mCancelable = cancelable;
			return this;
		}

		/** The first of the prompt's own stacked buttons (used instead of the dialog's). */
		public PromptDialogBuilder setButton1(String text, DialogInterface.OnClickListener listener) {
			return setButton(0, text, listener);
		}

		public PromptDialogBuilder setButton2(String text, DialogInterface.OnClickListener listener) {
			return setButton(1, text, listener);
		}

		public PromptDialogBuilder setButton3(String text, DialogInterface.OnClickListener listener) {
			return setButton(2, text, listener);
		}

		private PromptDialogBuilder setButton(int index, String text, DialogInterface.OnClickListener listener) {
			mButtonTexts[index] = text;
			mButtonListeners[index] = listener;
			return this;
		}
	}

	protected PromptDialogBuilder mBuilder = new PromptDialogBuilder();
	/** The prompt's view (confirm_dialog_fragment): the card, with the title, message and content in it. */
	protected View rootView;
	protected ViewGroup titleContainer;
	protected CardView cardView;
	/** The dialog being built, while onCreateDialog runs. */
	protected AlertDialog.Builder mDialogBuilder;
	protected TextView mTitleView;
	protected TextView mMessageView;
	protected FrameLayout mContentContainer;
	/** The prompt's own stacked buttons, made for the texts given by setButton1..3; null otherwise. */
	protected com.torvatro.android.widget.TivoButton button1;
	protected com.torvatro.android.widget.TivoButton button2;
	protected com.torvatro.android.widget.TivoButton button3;

	public ConfirmDialogFragment() {
	}

	public static ConfirmDialogFragment newInstance(PromptDialogBuilder builder) {
		ConfirmDialogFragment fragment = new ConfirmDialogFragment();
		fragment.mBuilder = builder;
		return fragment;
	}

	/** Shows the prompt, unless the activity is going away. */
	public void showDialog(Context activity, FragmentManager fragmentManager, String tag) {
		if (activity instanceof Activity && ((Activity) activity).isFinishing()) {
			return;
		}
		show(fragmentManager, tag);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context context = requireContext();
		rootView = LayoutInflater.from(context).inflate(R.layout.confirm_dialog_fragment, null);
		cardView = rootView.findViewById(R.id.confirmDialogCard);
		titleContainer = rootView.findViewById(R.id.confirmDialogTitleContainer);
		LinearLayout root = rootView.findViewById(R.id.confirmDialogBody);
		mTitleView = rootView.findViewById(R.id.confirmDialogTitle);
		mMessageView = rootView.findViewById(R.id.confirmDialogMessage);
		mContentContainer = rootView.findViewById(R.id.confirmDialogContent);
		setupTitle();
		setupMessage();
		setupContentView();
		button1 = addButton(root, 0);
		button2 = addButton(root, 1);
		button3 = addButton(root, 2);
		setUpButton1();
		setUpButton2();
		setUpButton3();
		setCancelable(mBuilder.mCancelable);
		updateDialog();
		AlertDialog.Builder dialog = new AlertDialog.Builder(context, getTheme()).setView(rootView);
		mDialogBuilder = dialog;
		if (mBuilder.mItems != null && mBuilder.mCheckedItem >= 0) {
			dialog.setSingleChoiceItems(mBuilder.mItems, mBuilder.mCheckedItem, mBuilder.mItemsListener);
		} else if (mBuilder.mItems != null) {
			dialog.setItems(mBuilder.mItems, mBuilder.mItemsListener);
		}
		setupConfirmButton();
		if (mBuilder.mNegativeText != null) {
			dialog.setNegativeButton(mBuilder.mNegativeText, mBuilder.mNegativeListener);
		}
		if (mBuilder.mNeutralText != null) {
			dialog.setNeutralButton(mBuilder.mNeutralText, mBuilder.mNeutralListener);
		}
		mDialogBuilder = null;
		return dialog.create();
	}

	/**
	 * The prompt's view is the fragment's view too, so that subclasses finish it in onViewCreated
	 * (the dialog shows it in its content area).
	 */
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null && !getShowsDialog()) {
			// Embedded in a screen (BaseScreenActivity.showEmbeddedDialog): no dialog is made, so
			// the prompt's view is built here.
			onCreateDialog(savedInstanceState);
		}
		return rootView;
	}

	/** Adds the confirm (positive) button that the builder names, if any. */
	protected void setupConfirmButton() {
		if (mBuilder.mPositiveText != null) {
			mDialogBuilder.setPositiveButton(mBuilder.mPositiveText, mBuilder.mPositiveListener);
		}
	}

	/** A stacked button for the builder's text; a tap runs its listener and closes the prompt. */
	private com.torvatro.android.widget.TivoButton addButton(LinearLayout root, final int index) {
		if (mBuilder.mButtonTexts[index] == null) {
			return null;
		}
		com.torvatro.android.widget.TivoButton button = new com.torvatro.android.widget.TivoButton(root.getContext());
		button.setText(mBuilder.mButtonTexts[index]);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mBuilder.mButtonListeners[index] != null) {
					mBuilder.mButtonListeners[index].onClick(getDialog(), index);
				}
				dismissAllowingStateLoss();
			}
		});
		root.addView(button);
		return button;
	}

	/** Hooks to style the stacked buttons once made; they do nothing here. */
	public void setUpButton1() {
	}

	public void setUpButton2() {
	}

	public void setUpButton3() {
	}

	/** Called once the prompt's views are all set up. */
	public void updateDialog() {
	}

	public void setupTitle() {
		mTitleView.setText(mBuilder.mTitle);
	}

	protected void setupMessage() {
		mMessageView.setText(mBuilder.mMessage);
		mMessageView.setVisibility(mBuilder.mMessage == null ? View.GONE : View.VISIBLE);
	}

	/** The base prompt has no content of its own: the content area stays hidden. */
	public void setupContentView() {
	}

	@Override
	public void onCancel(@NonNull DialogInterface dialog) {
		super.onCancel(dialog);
		if (mBuilder.mCancelListener != null) {
			mBuilder.mCancelListener.onDialogCanceled();
		}
	}
}
