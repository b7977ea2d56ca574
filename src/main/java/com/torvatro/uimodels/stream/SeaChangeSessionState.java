package com.torvatro.uimodels.stream;

/**
 * The state of a SeaChange on-demand streaming session as its server reports it.
 */
public enum SeaChangeSessionState {
	NOT_CREATED,
	CREATED,
	PLAYING,
	PAUSED,
	ENTITLEMENT_TIMED_OUT,
	UNAUTHORISED,
	DELETED
}
