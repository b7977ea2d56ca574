package com.torvatro.uimodels.stream;

/** An application event the player reports to streaming analytics. */
public enum AppStatus {
	MEMORYWARNING
}
