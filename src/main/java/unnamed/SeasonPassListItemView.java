package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvatro.android.widget.TivoTextView;

/**
 * A row of the season pass manager: the priority, the title, and (in a reorderable list) the
 * handle to drag the row by.
 */
public class SeasonPassListItemView extends LinearLayout {
	private final TextView priorityText;
	private final TextView titleText;
	/** The handle the row is dragged by. */
	public final ImageView dragHandle;

	public SeasonPassListItemView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		priorityText = new TivoTextView(context);
		titleText = new TivoTextView(context);
		dragHandle = new ImageView(context);
		dragHandle.setImageResource(android.R.drawable.ic_menu_sort_by_size);
		addView(priorityText);
		addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		addView(dragHandle);
	}

	/**
	 * Shows the item at its position (priority position + 1); the handle shows only when the
	 * list is reorderable and the row is not being edited.
	 */
	public void bind(SeasonPassListItem item, int position, boolean reorderable, boolean editing) {
		priorityText.setText(String.valueOf(position + 1));
		titleText.setText(item != null ? item.getTitle() : "");
		dragHandle.setVisibility(reorderable && !editing ? View.VISIBLE : View.GONE);
	}
}
