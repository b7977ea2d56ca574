package unnamed;

import com.torvatro.uimodels.model.navigation.NavigationMenuItemType;

import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The navigation drawer's entries: each screen type that the current device displays, in the
 * order of NavigationMenuItemType, enabled as the device allows, and the screen showing marked
 * selected. refresh reads the device again.
 */
public class NavigationMenuImpl extends HxObject implements NavigationMenu {
	public Array<NavigationMenuItem> mItems = new Array<NavigationMenuItem>();
	public NavigationMenuItemType mSelectedType;

	public NavigationMenuImpl(NavigationMenuItemType selectedType) {
		this.mSelectedType = selectedType;
		this.refresh();
	}

	@Override
	public int getCount() {
		return this.mItems.length;
	}

	@Override
	public NavigationMenuItem getNavigationMenuItemByIndex(int index) {
		return this.mItems.__get(index);
	}

	@Override
	public void refresh() {
		Array<NavigationMenuItem> items = new Array<NavigationMenuItem>();
		Device device = DeviceManager.hasCurrentDevice() ? DeviceManager.get() : null;
		for (NavigationMenuItemType type : NavigationMenuItemType.values()) {
			if (device == null || device.isMenuItemDisplayEnabled(type)) {
				items.push(new Item(type, device != null && device.isMenuItemEnabled(type), type == this.mSelectedType));
			}
		}
		this.mItems = items;
	}

	/** The screen showing; its entry is marked selected from the next refresh on. */
	public void setSelectedType(NavigationMenuItemType selectedType) {
		this.mSelectedType = selectedType;
	}

	private static class Item extends HxObject implements NavigationMenuItem {
		private final NavigationMenuItemType type;
		private final boolean enabled;
		private final boolean selected;

		Item(NavigationMenuItemType type, boolean enabled, boolean selected) {
			this.type = type;
			this.enabled = enabled;
			this.selected = selected;
		}

		@Override
		public NavigationMenuItemType getMenuType() {
			return type;
		}

		@Override
		public boolean isEnabled() {
			return enabled;
		}

		@Override
		public boolean isItemSelected() {
			return selected;
		}
	}
}
