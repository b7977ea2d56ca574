package com.torvatro.core.trio;

public enum UiDisplayArea {
	LIVE_TV, FIND_TV_MOVIES_VIDEOS, APPS_MENU, ALSO_AVAILABLE_FROM,
	DELETE_DIALOG_OVERLAY_GOLD_STAR;
}
