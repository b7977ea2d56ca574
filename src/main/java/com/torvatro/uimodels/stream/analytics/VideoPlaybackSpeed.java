package com.torvatro.uimodels.stream.analytics;

/** The trickplay change reported to streaming diagnostics. */
public enum VideoPlaybackSpeed {
	PLAY, PAUSE, SEEK
}
