package com.torvatro.uimodels.model.payperview;

/** Which pay-per-view prompt the player shows over the video. */
public enum PayPerViewVideoPromptType {
	WATCHABLE_PREVIEW,
	WATCHABLE_NO_PROMPT,
	NOT_WATCHABLE_CAN_PURCHASE,
	NOT_WATCHABLE_NO_PURCHASE
}
