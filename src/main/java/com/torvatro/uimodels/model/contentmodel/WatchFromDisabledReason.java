package com.torvatro.uimodels.model.contentmodel;

/**
 * Why a way to watch is offered but disabled (StreamingAvailability.getStreamingDisabledReason
 * says which rule gives each).
 */
public enum WatchFromDisabledReason {
	UNAVAILABLE,
	CHANNEL_REMOVED,
	NOT_SUBSCRIBED,
	PROHIBITED,
	RESTRICTED_BY_DEVICE_TYPE,
	NO_TRANSCODER,
	STREAMING_SETUP_REQUIRED,
	TRANSCODER_NOT_ALLOWED,
	NOT_AUTHORIZED,
	PARENTAL_CONTROL_RESTRICTED
}
