package com.torvatro.uimodels.model.parentalcontrol;

/**
 * What the parental control settings model tells its response listeners.
 */
public enum ParentalControlsSettingsResponse {
	PC_DATA_RECEIVED,
	PC_DATA_CHANGED,
	PC_STATE_CHANGED,
	PC_QUERY_FAILED,
	PC_UNLOCK_SUCCEEDED,
	PIN_CHALLENGE_SUCCEEDED,
	PIN_CHALLENGE_FAILED
}
