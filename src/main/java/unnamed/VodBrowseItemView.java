package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.torvatro.android.widget.TivoTextView;

/**
 * One tile of the video-on-demand browse list: the item's title.
 */
public class VodBrowseItemView extends LinearLayout {

	private final TivoTextView titleView;

	public VodBrowseItemView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		titleView = new TivoTextView(context);
		addView(titleView);
	}

	/** Shows the item; a null item (still loading) shows nothing. */
	public void bind(VodBrowseListItemModel model) {
		titleView.setText(model == null ? "" : model.getTitle());
	}
}
