package com.torvatro.uimodels.model.scheduling;

/** The kind of tuner conflict a session reports. */
public enum TunerConflictBodyTextType {
	CANNOT_WATCH_LIVE_TV, CURRENTLY_RECORDING, ABOUT_TO_START_RECORDING
}
