/*
 * Supplies a list view with one CheckedTextView row per SelectableSubtitle, labelled by its
 * toString text. The constructor measures each label at the popup title font size and adds the
 * right margin and checkmark width, which getMaxItemWidth returns for sizing the popup.
 * setSelectedAssetIndex stores a new choice and redraws, so getView re-checks whichever row's
 * asset index matches.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.torvatro.android.buckeye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the subtitle list in the audio and subtitles popup, one per subtitle, with the chosen
 * one marked. The widest row is measured once, when the adapter is made.
 */
public class SubtitleListAdapter extends BaseAdapter {
	private final Context context;
	private final List<SelectableSubtitle> subtitles;
	private final boolean showCheckmark;
	private int selectedAssetIndex;
	private final int maxItemWidth;

	public SubtitleListAdapter(Context context, List<SelectableSubtitle> subtitles, int selectedAssetIndex, boolean showCheckmark) {
		this.context = context;
		// A null list becomes an empty one, so getCount gives 0 and the width loop is skipped.
		this.subtitles = subtitles != null ? subtitles : new ArrayList<SelectableSubtitle>();
		this.selectedAssetIndex = selectedAssetIndex;
		this.showCheckmark = showCheckmark;
		int textSize = context.getResources().getDimensionPixelSize(R.dimen.subtitle_and_audio_title_font_size);
		int widest = 0;
		for (SelectableSubtitle subtitle : this.subtitles) {
			widest = Math.max(widest, TextMeasurer.getTextWidth(String.valueOf(subtitle), textSize, Typeface.DEFAULT));
		}
		// Width stays 0 when nothing measured wider than 0; otherwise, e.g. widest 120 px, margin
		// 8 and checkmark 24, it is 152.
		this.maxItemWidth = widest == 0 ? 0 : widest
				+ context.getResources().getDimensionPixelSize(R.dimen.subtitle_and_audio_item_textview_marging_right)
				+ context.getResources().getDimensionPixelSize(R.dimen.subtitle_and_audio_item_checkmark_width);
	}

	public int getMaxItemWidth() {
		return maxItemWidth;
	}

	public void setSelectedAssetIndex(int assetIndex) {
		this.selectedAssetIndex = assetIndex;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return subtitles.size();
	}

	@Override
	public SelectableSubtitle getItem(int position) {
		return subtitles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only if it is a CheckedTextView; anything else gets a fresh
		// row.
		CheckedTextView row = convertView instanceof CheckedTextView ? (CheckedTextView) convertView : new CheckedTextView(context);
		SelectableSubtitle subtitle = getItem(position);
		row.setText(String.valueOf(subtitle));
		// Selection matches by asset index, not list position; an index no subtitle has leaves
		// every row unchecked.
		boolean selected = subtitle.getAssetIndex() == selectedAssetIndex;
		row.setChecked(selected);
		// The mark shows on the chosen row only; 0 clears it on a recycled row.
		row.setCheckMarkDrawable(showCheckmark && selected ? android.R.drawable.checkbox_on_background : 0);
		return row;
	}
}
