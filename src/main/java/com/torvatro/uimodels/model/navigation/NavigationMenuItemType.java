package com.torvatro.uimodels.model.navigation;

/**
 * The screens the navigation menu lists.
 */
public enum NavigationMenuItemType {
	MY_SHOWS,
	TO_DO_LIST,
	SETTINGS,
	HELP,
	ABOUT
}
