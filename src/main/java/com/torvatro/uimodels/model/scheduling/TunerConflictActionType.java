package com.torvatro.uimodels.model.scheduling;

/** What a way out of a tuner conflict does. */
public enum TunerConflictActionType {
	NONE,
	NO_WATCH_LIVE_AND_CONTINUE_RECORDING,
	CONTINUE_WATCH_LIVE_TV_AND_CANCEL_RECORDING,
	STOP_WATCH_LIVE_TV_THEN_START_RECORDING,
	GO_TO_MY_SHOWS,
	GO_TO_TODO_LIST
}
