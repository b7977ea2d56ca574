package com.torvatro.uimodels.model.myshows;

/**
 * Which list of a OnePass folder is shown: the showings available to watch, or the recordings.
 */
public enum OnePassViewType {
	AVAILABLE,
	RECORDINGS
}
