package com.torvatro.uimodels.model.scheduling;

/**
 * Which end of a recording a conflict cuts off.
 */
public enum ConflictClippedType {
	START,
	END,
	START_AND_END
}
