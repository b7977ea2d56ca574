package unnamed;

import com.torvatro.uimodels.model.navigation.NavigationMenuItemType;

import haxe.lang.IHxObject;

/**
 * One entry of the navigation drawer: the screen it opens, whether it can be chosen now, and
 * whether it is the screen showing.
 */
public interface NavigationMenuItem extends IHxObject {
	NavigationMenuItemType getMenuType();

	boolean isEnabled();

	boolean isItemSelected();
}
