package com.torvatro.uimodels.model.parentalcontrol;

/**
 * Parental control as the parental control settings model reports it.
 */
public enum ParentalControlState {
	ON,
	TEMP_OFF,
	OFF
}
