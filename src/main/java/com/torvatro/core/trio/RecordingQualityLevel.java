/*
 * Four recording quality levels, from basic to best.
 */
package com.torvatro.core.trio;

public enum RecordingQualityLevel {
	BASIC, MEDIUM, HIGH, BEST;
}
