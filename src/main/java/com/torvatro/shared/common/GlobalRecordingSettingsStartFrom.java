package com.torvatro.shared.common;

/**
 * Where a new OnePass starts by default: the current season, season 1, or new episodes only.
 */
public enum GlobalRecordingSettingsStartFrom {
	CURRENT_SEASON,
	FIRST_SEASON,
	NEW_ONLY
}
