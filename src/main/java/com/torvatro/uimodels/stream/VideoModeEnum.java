package com.torvatro.uimodels.stream;

/** Streaming quality the user picks for a transcoder stream. */
public enum VideoModeEnum {
	BEST, GOOD, MEDIUM
}
