package com.torvatro.uimodels.stream;

/** Network state reported by a streaming session. */
public enum StreamNetworkStatus {
	NETWORK_LOST,
	NETWORK_CHANGED,
	RESTARTING_VIDEO_NETWORK_CHANGED,
	IN_AIRPLANE_MODE
}
