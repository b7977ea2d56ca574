package com.torvatro.platform.video;

/** What VideoPlayer.play answers at once; the result itself reaches the handler later. */
public enum VideoPlayerPlayStatus {
	INITIATED, REQUEST_ALREADY_IN_PROGRESS, UNSUPPORTED_REQUEST
}
