package com.torvatro.shared.common;

/**
 * Whether a content item can be recorded, and if not, why.
 */
public enum RecordingAvailability {
	RECORDING_NOT_AVAILABLE_FOR_CHANNEL
}
