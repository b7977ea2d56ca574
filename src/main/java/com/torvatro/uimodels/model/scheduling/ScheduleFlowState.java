package com.torvatro.uimodels.model.scheduling;

/** Where a schedule flow (record, delete, stop...) stands; the UI shows progress text for each. */
public enum ScheduleFlowState {
	PREQUERIES,
	SCHEDULING,
	ADDING,
	DELETING,
	CANCELING,
	STOPPING,
	STARTING_RECORDING
}
