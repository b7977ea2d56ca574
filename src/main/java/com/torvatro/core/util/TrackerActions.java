package com.torvatro.core.util;

/** The media and user actions the player reports to analytics. */
public enum TrackerActions {
	MEDIA_OPEN, MEDIA_START, MEDIA_FIRST_FRAME, MEDIA_PAUSE, MEDIA_RESUME, MEDIA_SCRUB, MEDIA_BUFFERING_START, MEDIA_BUFFERING_END, MEDIA_BITRATE_CHANGED, BUTTON_CLICK
}
