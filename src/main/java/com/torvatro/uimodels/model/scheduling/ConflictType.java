package com.torvatro.uimodels.model.scheduling;

/** Which conflict a scheduling flow asks the user about. */
public enum ConflictType {
	KEEP_UNTIL_CONFLICT
}
