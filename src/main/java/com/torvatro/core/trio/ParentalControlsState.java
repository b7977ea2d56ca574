/*
 * Four parental control states, numbered 1 through 4 by ParentalControlsStateUtils.
 */
package com.torvatro.core.trio;

public enum ParentalControlsState {
	NOT_SET, ON, OFF, TEMPORARILY_OFF;
}
