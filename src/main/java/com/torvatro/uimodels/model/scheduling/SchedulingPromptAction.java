package com.torvatro.uimodels.model.scheduling;

/** What a scheduling prompt asks the user to confirm before the flow goes on. */
public enum SchedulingPromptAction {
	CANCEL_WISHLIST,
	CANCEL_COLLECTION,
	CANCEL_REPEAT_MANUAL,
	CANCEL_ONE_PASS,
	CANCEL_STREAMING_ONLY_ONE_PASS,
	CREATE_WITH_INSUFFICIENT_SPACE
}
