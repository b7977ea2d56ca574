package com.torvatro.uimodels.model;

/**
 * The recording status icon of a showing in an upcoming list.
 */
public enum ScheduleStatusIndicator {
	CHANNEL_NOT_RECORDABLE
}
