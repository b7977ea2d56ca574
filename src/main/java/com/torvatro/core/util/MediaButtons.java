package com.torvatro.core.util;

/** The player button a BUTTON_CLICK analytics event names. */
public enum MediaButtons {
	PLAY_BUTTON, PAUSE_BUTTON, SKIP_BACKWARD_BUTTON, SKIP_FORWARD_BUTTON, SWITCH_ON_TV_BUTTON, INFO_BUTTON, DOWNLOAD_BUTTON, DONE_BUTTON
}
