package com.torvatro.uimodels.model;

/**
 * Where a model is in its life cycle.
 */
public enum ModelRunningState {
	NEW,
	STARTED,
	READY,
	ERROR,
	STOPPED,
	DESTROYED
}
