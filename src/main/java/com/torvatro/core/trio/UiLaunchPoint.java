/*
 * Ten launch points, which UiLaunchPointUtils numbers 1 to 10 by ordinal.
 */
package com.torvatro.core.trio;

public enum UiLaunchPoint {
	DIAL, HOME, SEARCH, MY_SHOWS, GUIDE, LIVE_TV, APPS_MENU, WHAT_TO_WATCH, BROWSE,
	CONTENT_DETAILS;
}
