/*
 * A horizontal row of two text views that setItem fills: the channel number first, then the call
 * sign, or the name when there is no call sign.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One row of the channel search results: the channel's number and its call sign or name. */
public class ChannelSearchItemView extends LinearLayout {
	private final TextView mNumber;
	private final TextView mName;
	private ChannelSearchItem mItem;

	public ChannelSearchItemView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		mNumber = new TextView(context);
		mName = new TextView(context);
		addView(mNumber);
		addView(mName);
	}

	public void setItem(ChannelSearchItem item) {
		// The item is kept so that getItem returns what the row shows.
		mItem = item;
		mNumber.setText(item == null ? "" : item.getChannelNumberString());
		String name = item == null ? null : item.getChannelCallSign();
		// A null item, or one with neither call sign nor name, leaves empty text.
		mName.setText(name != null ? name : item == null || item.getChannelName() == null ? "" : item.getChannelName());
	}

	public ChannelSearchItem getItem() {
		return mItem;
	}
}
