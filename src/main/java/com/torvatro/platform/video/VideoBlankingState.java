package com.torvatro.platform.video;

/** Whether the player's video is blanked. */
public enum VideoBlankingState {
	NOT_BLANKED, BLANKED
}
