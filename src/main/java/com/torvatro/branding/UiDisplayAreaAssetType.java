package com.torvatro.branding;

/**
 * The places in the app whose title the service can brand.
 */
public enum UiDisplayAreaAssetType {
	UNKNOWN,
	FIND_TV_MOVIES_VIDEOS,
	APPS_MENU,
	ALSO_AVAILABLE_FROM_ENABLED
}
