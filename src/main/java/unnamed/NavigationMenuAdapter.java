/*
 * Supplies rows for the navigation drawer ListView from a NavigationMenu, which owns the items and
 * their count. getView recycles rows through a ViewHolder kept in the view tag. It fills the label
 * and icon from the item's menu type, shows a download counter and marks the checked state in the
 * list. refresh asks the menu to reload and then notifies the list, so the rows are rebuilt.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.uimodels.model.navigation.NavigationMenuItemType;

public class NavigationMenuAdapter extends BaseAdapter {

	/**
	 * Caches the three child views so that recycled rows skip findViewById.
	 */
	static class ViewHolder {
		TivoTextView label;
		ImageView icon;
		TivoTextView counter;
	}

	private final Context context;
	private final LayoutInflater inflater;
	/**
	 * May be null; in that case getView does not update the checked state.
	 */
	private ListView listView;

	private NavigationMenu navigationMenu;

	public NavigationMenuAdapter(Context context, ListView listView, NavigationMenu navigationMenu) {
		this.context = context;

		inflater = LayoutInflater.from(context);

		this.navigationMenu = navigationMenu;
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return navigationMenu.getCount();
	}

	@Override
	public NavigationMenuItem getItem(int index) {
		return navigationMenu.getNavigationMenuItemByIndex(index);
	}

	@Override
	public long getItemId(int index) {
		// Every row reports the id 0.
		return 0;
	}

	public void refresh() {
		// The menu reloads before the notification, so the rebuilt rows read the refreshed items.
		navigationMenu.refresh();
		notifyDataSetChanged();
	}

	@Override
	public View getView(int index, View convertView, ViewGroup viewGroup) {

		View view = convertView;
		ViewHolder holder;

		// A new row is inflated only when no recycled view is offered. Otherwise the holder comes
		// from the tag set here.
		if (view == null) {
			view = inflater.inflate(R.layout.navigation_drawer_list_item, viewGroup, false);

			holder = new ViewHolder();
			holder.label = view.findViewById(R.id.menuTextView);
			holder.icon = view.findViewById(R.id.menuIconImageView);
			holder.counter = view.findViewById(R.id.categoryCounter);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		NavigationMenuItem currentEntry = getItem(index);
		NavigationMenuItemType menuItemType = currentEntry.getMenuType();
		final String labelText = UiUtils.getNavigationMenuTitle(context, menuItemType);
		holder.label.setText(labelText);

		Drawable menuIcon = context.getDrawable(UiUtils.getNavigationMenuIconResId(context, menuItemType));

		int iconSize = (int) context.getResources().getDimension(R.dimen.navigation_item_size);
		// The icon is bounded to a square of navigation_item_size, cut down to whole pixels.
		menuIcon.setBounds(0, 0, iconSize, iconSize);
		holder.icon.setImageDrawable(menuIcon);
		holder.icon.setEnabled(currentEntry.isEnabled());
		holder.label.setEnabled(currentEntry.isEnabled());

		// Display progress counter for downloads that are in process
		int incompletedDownloads = AppPreferences.getSideLoadingManager().getIncompletedDownloadsCount();
		// The counter is shown only for MY_SHOWS with a count above zero. Hiding it otherwise
		// keeps a recycled row from showing a counter left over from another item.
		if ((NavigationMenuItemType.MY_SHOWS == menuItemType) && incompletedDownloads > 0) {
			holder.counter.setText(String.valueOf(incompletedDownloads));
			holder.counter.setVisibility(View.VISIBLE);
		} else {
			holder.counter.setVisibility(View.GONE);
		}
		if (listView != null) {
			// The checked position is index + 1, one past the adapter index.
			listView.setItemChecked(index + 1, currentEntry.isItemSelected());
		}

		// Disabled items announce that they are unavailable
		if (!currentEntry.isEnabled()) {
			Resources resources = view.getResources();
			String accessibility_unavailable_label = resources.getString(R.string.ACCESSIBILITY_UNAVAILABLE_LABEL);
			// For example, the label "Guide" becomes "Guide . " followed by the unavailable
			// string.
			view.setContentDescription(labelText + " . " + accessibility_unavailable_label);
		} else view.setContentDescription(labelText);

		return view;
	}
}
