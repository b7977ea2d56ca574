/*
 * Builds a ConfirmDialogFragment whose list items are the model's actions in order, each labelled
 * by its action type, with the prompt type choosing the heading and the program's title as the
 * message. The click listener keeps the model, so a tap looks up the action again by its position.
 */
package unnamed;

import android.content.DialogInterface;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.TivoApplication;
import com.torvatro.uimodels.model.scheduling.DeletePromptActionType;
import com.torvatro.uimodels.model.scheduling.DeletePromptType;

/**
 * The delete prompt of a DeletePromptModel: what it asks (by its delete type) about which program
 * (its title), with one choice per action of the model. A choice runs its action; Cancel runs none.
 */
public final class DeleteDialogFactory {
	private DeleteDialogFactory() {
	}

	public static ConfirmDialogFragment newInstance(final DeletePromptModel model) {
		// Strings come from the application context, so no activity is needed to build the dialog.
		android.content.Context context = TivoApplication.getInstance();
		TitleModel title = model.getTivoTitleModel();
		CharSequence[] choices = new CharSequence[model.getActionCount()];
		for (int i = 0; i < choices.length; i++) {
			// Slot i holds the text of action i, so the click position later maps straight back to
			// that action.
			choices[i] = context.getString(choiceText(model.getAction(i).getActionType()));
		}
		ConfirmDialogFragment.PromptDialogBuilder builder = new ConfirmDialogFragment.PromptDialogBuilder();
		builder.setTitle(context.getString(titleText(model.getDeleteType())));
		// No title model gives no message; a title with a subtitle reads as title, colon,
		// subtitle, as in News: Part 1.
		builder.setMessage(title == null ? null : title.getSubtitle() == null ? title.getTitle() : title.getTitle() + ": " + title.getSubtitle());
		builder.setItems(choices, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				model.getAction(which).execute();
			}
		});
		builder.setNegativeButton(context.getString(R.string.CANCEL), null);
		return ConfirmDialogFragment.newInstance(builder);
	}

	private static int titleText(DeletePromptType type) {
		// A missing prompt type falls back to the plain delete heading, the same as any type not
		// listed.
		if (type == null) {
			return R.string.DELETE_PROMPT_DELETE_RECORDING_TITLE;
		}
		switch (type) {
			case CANCEL_RECORDING:
				return R.string.DELETE_PROMPT_CANCEL_RECORDING_TITLE;
			case STOP_RECORDING:
			case STOP_AND_DELETE_RECORDING:
				return R.string.DELETE_PROMPT_STOP_RECORDING_TITLE;
			case PERMANENTLY_DELETE_RECORDING:
				return R.string.DELETE_PROMPT_PERMANENTLY_DELETE_RECORDING_TITLE;
			case REPLACE_RECORDING_WITH_STREAMING_VIDEO:
				return R.string.DELETE_PROMPT_REPLACE_RECORDING_TITLE;
			default:
				return R.string.DELETE_PROMPT_DELETE_RECORDING_TITLE;
		}
	}

	private static int choiceText(DeletePromptActionType type) {
		switch (type) {
			case STOP_RECORDING:
				return R.string.DELETE_PROMPT_ACTION_STOP_RECORDING;
			case CANCEL_RECORDING:
				return R.string.DELETE_PROMPT_ACTION_CANCEL_RECORDING;
			case STOP_AND_DELETE_RECORDING:
				return R.string.DELETE_PROMPT_ACTION_STOP_AND_DELETE_RECORDING;
			case PERMANENTLY_DELETE_RECORDING:
				return R.string.DELETE_PROMPT_ACTION_PERMANENTLY_DELETE_RECORDING;
			// All three replace-with-streaming or bookmark choices share one label.
			case DELETE_RECORDINGS_AND_REPLACE_WITH_STREAMING:
			case DELETE_AND_REPLACE_WITH_BOOKMARKS:
			case STOP_RECORDING_AND_REPLACE_WITH_BOOKMARK:
				return R.string.DELETE_PROMPT_ACTION_REPLACE_WITH_STREAMING;
			default:
				return R.string.DELETE_PROMPT_ACTION_DELETE_RECORDING;
		}
	}
}
