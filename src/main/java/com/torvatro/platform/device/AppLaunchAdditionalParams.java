package com.torvatro.platform.device;

/**
 * Extra state handed to a provider's app when it is launched: for Netflix, where the launch came
 * from (source type and its payload) and the tracking id.
 */
public enum AppLaunchAdditionalParams {
	NETFLIX_SOURCE_TYPE,
	NETFLIX_SOURCE_TYPE_PAYLOAD,
	NETFLIX_TRACK_ID
}
