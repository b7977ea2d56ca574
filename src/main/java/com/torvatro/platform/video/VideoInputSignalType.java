package com.torvatro.platform.video;

/** What feeds a video input: a local tuner or a remote host's stream. */
public enum VideoInputSignalType {
	REMOTE_HOST
}
