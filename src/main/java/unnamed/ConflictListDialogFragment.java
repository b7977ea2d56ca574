/*
 * Shows a conflict list inside the base prompt. newInstance stores the builder and the list model.
 * When the base onCreateDialog calls setupContentView, one ScheduleItemView per conflict item is
 * stacked vertically into the content area, which is then made visible. With no model, or an empty
 * one, the content area stays hidden as the base leaves it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * A prompt about conflicts: its title and message, then one ScheduleItemView row per item of the
 * conflict list.
 */
public class ConflictListDialogFragment extends ConfirmDialogFragment {
	private ConflictListModel mConflictListModel;

	public ConflictListDialogFragment() {
	}

	/**
	 * The list model must be set here, before the dialog is created, because setupContentView
	 * reads it during onCreateDialog.
	 */
	public static ConflictListDialogFragment newInstance(PromptDialogBuilder builder, ConflictListModel conflictListModel) {
		ConflictListDialogFragment fragment = new ConflictListDialogFragment();
		fragment.mBuilder = builder;
		fragment.mConflictListModel = conflictListModel;
		return fragment;
	}

	@Override
	public void setupContentView() {
		if (mConflictListModel == null || mConflictListModel.getCount() == 0) {
			return;
		}
		LinearLayout rows = new LinearLayout(mContentContainer.getContext());
		rows.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < mConflictListModel.getCount(); i++) {
			ScheduleItemView row = new ScheduleItemView(mContentContainer.getContext());
			row.bind(mConflictListModel.getConflictItem(i));
			rows.addView(row);
		}
		mContentContainer.addView(rows);
		mContentContainer.setVisibility(View.VISIBLE);
	}
}
