package com.torvatro.uimodels.stream;

/** Where a stream session stands. */
public enum StreamSessionState {
	SESSION_CREATED
}
