package unnamed;

import haxe.lang.IHxObject;

/**
 * The entries of the navigation drawer, in order.
 */
public interface NavigationMenu extends IHxObject {
	int getCount();

	NavigationMenuItem getNavigationMenuItemByIndex(int index);

	/** Builds the entries again, e.g. after the device or its features changed. */
	void refresh();
}
