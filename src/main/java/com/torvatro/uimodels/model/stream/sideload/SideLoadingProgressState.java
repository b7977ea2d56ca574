package com.torvatro.uimodels.model.stream.sideload;

/**
 * The state of a download task, as kept in the downloads table and sent in the engine's intents
 * (as an int, through SideLoadingProgressStates).
 */
public enum SideLoadingProgressState {
	PENDING, IN_PROGRESS, PAUSED_BY_USER, AUTO_PAUSED, RESUME, COMPLETE, ERROR, DELETE,
	WAITING_FOR_PREMIUM_DELETE, WAITING_FOR_NOTIFY_CLIENT_DOWNLOAD_COMPLETE
}
