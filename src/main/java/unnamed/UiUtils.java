/*
 * Maps each navigation menu type to a localized title from the string resources, falling back to
 * the enum constant's name. It gives every type the same icon.
 */
package unnamed;

import android.content.Context;

import com.torvatro.android.buckeye.R;
import com.torvatro.uimodels.model.navigation.NavigationMenuItemType;

/**
 * The label and icon of each navigation menu entry.
 */
public final class UiUtils {

	private UiUtils() {
	}

	/**
	 * A null type throws NullPointerException at the switch.
	 */
	public static String getNavigationMenuTitle(Context context, NavigationMenuItemType type) {
		switch (type) {
			case MY_SHOWS:
				return context.getString(R.string.NAVIGATION_MY_SHOWS);
			case TO_DO_LIST:
				return context.getString(R.string.NAVIGATION_TO_DO_LIST);
			case SETTINGS:
				return context.getString(R.string.NAVIGATION_SETTINGS);
			case HELP:
				return context.getString(R.string.NAVIGATION_HELP);
			case ABOUT:
				return context.getString(R.string.NAVIGATION_ABOUT);
			// A type with no case here shows its enum constant name instead of a localized string.
			default:
				return type.name();
		}
	}

	/**
	 * Ignores both arguments and returns one drawable for every type.
	 */
	public static int getNavigationMenuIconResId(Context context, NavigationMenuItemType type) {
		return R.drawable.ic_navigation_item;
	}
}
