package com.torvatro.uimodels.model.scheduling;

/** What a delete prompt asks the user to confirm. */
public enum DeletePromptType {
	CANCEL_RECORDING,
	DELETE_RECORDING,
	PERMANENTLY_DELETE_RECORDING,
	REPLACE_RECORDING_WITH_STREAMING_VIDEO,
	STOP_AND_DELETE_RECORDING,
	STOP_RECORDING
}
