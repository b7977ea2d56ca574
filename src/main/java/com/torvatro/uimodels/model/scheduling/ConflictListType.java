package com.torvatro.uimodels.model.scheduling;

/** The section of a conflict list a row opens. */
public enum ConflictListType {
	WILL_RECORD,
	WILL_NOT_RECORD,
	WILL_NOT_RECORD_DISK,
	WILL_BE_CLIPPED,
	WILL_STOP_RECORDING
}
