package com.torvatro.android.framework.events;

/** The app-wide events that InAppEventBus carries. */
public enum InAppEvent {
	EVENT_GLOBAL_CORE_INIT_DONE,
	EVENT_VIDEO_PLAYER_STARTED
}
