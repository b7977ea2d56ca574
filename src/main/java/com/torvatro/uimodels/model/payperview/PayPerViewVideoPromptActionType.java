package com.torvatro.uimodels.model.payperview;

/** What a button of the pay-per-view prompt does. */
public enum PayPerViewVideoPromptActionType {
	PPV_VIDEO_CLOSE_PLAYER_ACTION,
	PPV_VIDEO_CHANGE_CHANNEL_ACTION,
	PPV_VIDEO_DISMISS_PROMPT_ACTION,
	PPV_VIDEO_RETRY_STREAMING_ACTION
}
