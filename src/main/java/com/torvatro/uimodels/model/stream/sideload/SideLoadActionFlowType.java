package com.torvatro.uimodels.model.stream.sideload;

/** The download action whose flow a SideLoadingActionFlowListener follows. */
public enum SideLoadActionFlowType {
	STOP_AND_KEEP_SIDELOADING, STOP_AND_DELETE_SIDELOADING, DELETE_SIDELOADING, SCHEDULE_SIDELOAD, RESUME_SIDELOAD
}
