/*
 * Two lock request types, SHOWING_VIOLATION and CLOUD_RECORDING_VIOLATION, in declaration order.
 */
package com.torvatro.core.trio;

public enum CheckParentalControlsLockRequestType {
	SHOWING_VIOLATION, CLOUD_RECORDING_VIOLATION;
}
