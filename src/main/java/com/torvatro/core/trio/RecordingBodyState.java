/*
 * Five recording states, from scheduled through complete, cancelled or deleted.
 */
package com.torvatro.core.trio;

public enum RecordingBodyState {
	SCHEDULED, IN_PROGRESS, COMPLETE, CANCELLED, DELETED;
}
